/*
 * Lets the user pick a font size and a font name from two spinners. Each choice is saved to the
 * setting table and copied into MainActivity's static fontsize and fontName, which the description
 * and list screens read. onCreate must find the spinners before SelectFromDB runs, because
 * SelectFromDB restores their positions from the stored indexes. The preview button applies the
 * static FontSize and FontName that the listeners last set.
 */
package calsavo.repaircar;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingActivity extends Activity {
    public Spinner spinner_fontSize;
    public Spinner spinner_fontName;

    static ArrayList<ObjectTable_Setting> settings;

    public static TextView txttexttest;

    /**
     * Static state shared by the listeners and the preview button. FontSize is set only by the
     * size listener, so it stays null until that listener fires.
     */
    public static String FontSize;
    public static String FontName;
    public static int id_fontsize;
    public static int id_fontName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_layout);


        spinner_fontSize = findViewById(R.id.spinner_fontSize);
        spinner_fontName = findViewById(R.id.spinner_fontName);

        SelectFromDB();

        txttexttest = findViewById(R.id.txttexttest_fontname);

        Button btn_testPreferences = findViewById(R.id.btn_testFontName);
        btn_testPreferences .setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Relies on the size listener having already set FontSize.
                txttexttest.setTextSize(Integer.parseInt(FontSize));
                Typeface fontTypeSel = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/"+FontName+".TTF");
                txttexttest.setTypeface(fontTypeSel);
            }
        });


        // A spinner also reports its initial selection, so the restored size is written back and
        // FontSize set without a user tap.
        spinner_fontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                DBAdapter db = DBAdapter.getDBAdapter(getApplicationContext());
                if (!db.checkDatabase()) {
                    db.createDatabase(getApplicationContext());
                }
                db.openDatabase();
                // The item text must parse as an integer. For example, item "18" at position 2
                // calls SetSetting(18, 2), which stores textfontsize=18 and idfontsize=2 in every
                // setting row.
                db.SetSetting( Integer.valueOf(parent.getItemAtPosition(pos).toString()), pos);


                FontSize=   parent.getItemAtPosition(pos).toString();

                // Updating the static value right away lets screens opened afterwards use the new
                // size.
                MainActivity.fontsize=Integer.parseInt(FontSize);

                id_fontsize = pos;


            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });


        spinner_fontName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                DBAdapter db = DBAdapter.getDBAdapter(getApplicationContext());
                if (!db.checkDatabase()) {
                    db.createDatabase(getApplicationContext());
                }
                db.openDatabase();
                // Stores the name and its position. These later build the asset path "fonts/" +
                // name + ".TTF".
                db.SetSetting_FontName( parent.getItemAtPosition(pos).toString(), pos);


                FontName=parent.getItemAtPosition(pos).toString();

                MainActivity.fontName= FontName;

                id_fontName = pos;


            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });


        ImageButton btnreturn = findViewById(R.id.btnreturn);
        btnreturn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                finish();
            }
        });



    }

    public void SelectFromDB(){
        DBAdapter db = DBAdapter.getDBAdapter(getApplicationContext());
        if (!db.checkDatabase()) {
            db.createDatabase(getApplicationContext());
        }
        db.openDatabase();

        settings = db.ReturnSetting();

        // Only the first setting row is used; an empty table makes get(0) throw. The stored size
        // text is not read here.
        id_fontsize = settings.get(0).getFontSize_id();
        FontName = settings.get(0).getFontType_Name();
        id_fontName = settings.get(0).getFontName_id();

        spinner_fontSize.setSelection(id_fontsize);
        spinner_fontName.setSelection(id_fontName);

    }


}
