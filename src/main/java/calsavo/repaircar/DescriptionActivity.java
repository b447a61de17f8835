/*
 * Shows one repaircar row, chosen by MainActivity.Listviewid, with its header, detail and asset
 * image. The user can mark it as a favorite, share or copy its text, or close the screen. onCreate
 * loads the font named by MainActivity.fontName, then SelectFromDB fills the static descriptions
 * list, then FillObject reads element 0. The order matters because FillObject needs that list
 * filled. The favorite button queries the row again before toggling, so the stored fav value
 * decides the new state, not the icon.
 */
package calsavo.repaircar;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

public class DescriptionActivity extends Activity {

    /**
     * Result of DBAdapter.getDescription. An id that matches no row leaves it empty, and get(0)
     * then throws.
     */
    static ArrayList<ObjectTable> descriptions;
    private ImageButton btnAM, btnAUS, btnBR, btnCA;
    private TextToSpeech tts;

    public static Typeface fontType;
    public TextView txtword;
    int sdk = Build.VERSION.SDK_INT;

    public void FillObject() {

        TextView txtheader = findViewById(R.id.txtheader);
        TextView txtdetail = findViewById(R.id.txtdetail);
        ImageView imageView = findViewById(R.id.imagedesc);

        // Both text views use the font loaded in onCreate and the size in MainActivity.fontsize.
        txtheader.setTypeface(fontType);
        txtheader.setTextSize(MainActivity.fontsize);

        txtdetail.setTypeface(fontType);
        txtdetail.setTextSize(MainActivity.fontsize);

        txtheader.setText(descriptions.get(0).getHeader());

        txtdetail.setText(descriptions.get(0).getDetail());

        // The stored value is an asset name without an extension; ".jpg" is appended. If the asset
        // is missing, the exception is printed and the image view keeps its previous content.
        String imageFile = descriptions.get(0).getImage();

        Drawable d = null;

        try {
            InputStream stream = getApplicationContext().getAssets().open(imageFile + ".jpg");
            d = Drawable.createFromStream(stream, null);
            stream.close();
            imageView.setImageDrawable(d);

        } catch (Exception e) {
            e.printStackTrace();
        }

        final ImageButton imgfav = findViewById(R.id.btnfav);
        Integer obj_Fav;

        obj_Fav = descriptions.get(0).getFavorite();
        // fav 0 shows the white icon; any other value shows the blue one.
        if (obj_Fav == 0) {
            imgfav.setBackgroundResource(R.mipmap.favoritewhite);
        } else {
            imgfav.setBackgroundResource(R.mipmap.favoriteblue);
        }

        imgfav.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Integer obj_Fav;

                // Queries the row again so the toggle uses the stored value. This also replaces
                // the static descriptions list.
                SelectFromDB();

                obj_Fav = descriptions.get(0).getFavorite();

                // Runs the same check, create and open sequence as SelectFromDB before writing.
                DBAdapter db = DBAdapter.getDBAdapter(getApplicationContext());
                if (!db.checkDatabase()) {
                    db.createDatabase(getApplicationContext());
                }

                db.openDatabase();

                // Example: a stored fav of 0 writes 1 and turns the icon blue. The next tap reads
                // 1 back, writes 0 and turns it white.
                if (obj_Fav == 0) {
                    db.SetFavorit(1, descriptions.get(0).getID());
                    imgfav.setBackgroundResource(R.mipmap.favoriteblue);

                } else {
                    db.SetFavorit(0, descriptions.get(0).getID());
                    imgfav.setBackgroundResource(R.mipmap.favoritewhite);

                }

            }
        });


        ImageButton btnShare = findViewById(R.id.btnshare);
        btnShare.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, txtheader.getText());
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, txtdetail.getText());
                startActivity(Intent.createChooser(sharingIntent, "Share Text"));
            }

        });

        ImageButton btnCopy = findViewById(R.id.btnCopy);
        btnCopy.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                // An empty detail text shows the "Nothing to Copy" toast instead.
                String CopyText = txtdetail.getText().toString();
                if (CopyText.length() != 0) {
                    // Below Honeycomb, the older text-only clipboard is used. Otherwise a
                    // plain-text ClipData labelled "Clip" becomes the primary clip.
                    if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                        clipboard.setText(CopyText);
                        Toast.makeText(getApplicationContext(), "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Clip", CopyText);
                        Toast.makeText(getApplicationContext(), "متن مورد نظر کپی شد", Toast.LENGTH_SHORT).show();
                        clipboard.setPrimaryClip(clip);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Nothing to Copy", Toast.LENGTH_SHORT).show();
                }

            }

        });

        ImageButton btnreturn = findViewById(R.id.btnreturn);
        btnreturn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                finish();
            }
        });


    }

    /**
     * Opens the database with the usual sequence, then loads the row whose _id is
     * MainActivity.Listviewid.
     */
    public void SelectFromDB() {

        DBAdapter db = DBAdapter.getDBAdapter(getApplicationContext());
        if (!db.checkDatabase()) {
            db.createDatabase(getApplicationContext());
        }
        db.openDatabase();
        descriptions = db.getDescription(MainActivity.Listviewid);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The platform requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.description);

        // The font path is "fonts/" plus the stored name plus ".TTF". A name with no matching
        // asset makes createFromAsset fail before any views are filled.
        fontType = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" + MainActivity.fontName + ".TTF");
        SelectFromDB();

        FillObject();

    }
}
