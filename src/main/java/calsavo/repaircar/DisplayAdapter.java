/*
 * Binds each repaircar cursor row to an inflated formrow view. The view shows the row's header in
 * the user's font and size, plus the asset image named by the row's image column. newView only
 * inflates, while bindView fills a view each time it is shown or reused.
 */
package calsavo.repaircar;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

public class DisplayAdapter extends CursorAdapter {

    private LayoutInflater cursorInflater;

    public DisplayAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
        cursorInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return cursorInflater.inflate(R.layout.formrow, parent, false);

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The typeface is built on every bind from the current MainActivity.fontName, so a changed
        // setting appears on the next bind.
        Typeface fontType = Typeface.createFromAsset(context.getAssets(), "fonts/"+MainActivity.fontName+".TTF");


        final ImageView imageView = view.findViewById(R.id.imageView);
        TextView txtheader = view.findViewById(R.id.txtheader);

        String header =
                cursor.getString(cursor.getColumnIndexOrThrow("header"));
        // The value is discarded, but getColumnIndexOrThrow still throws if the cursor has no _id
        // column.
        cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

        final String imageFile = cursor.getString(cursor.getColumnIndexOrThrow("image"));

        txtheader.setText(header);

        txtheader.setTypeface(fontType);
        txtheader.setTextSize(MainActivity.fontsize);


        Drawable d = null;
        try {
            // ".jpg" is appended to the stored name. A missing asset is printed, and a reused view
            // keeps the drawable from its previous row.
            InputStream stream = context.getAssets().open(imageFile+".jpg");
            d = Drawable.createFromStream(stream, null);
            stream.close();
            imageView.setImageDrawable(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
