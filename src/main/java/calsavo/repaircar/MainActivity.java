package calsavo.repaircar;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * The launcher. Lists the rows of the chosen category, its search matches or its favorites, and
 * holds the font and row choices that the other screens read.
 */
public class MainActivity extends Activity {

    public static String fontName;
    public static int fontsize;
    /**
     * The _id of the tapped row, read by DescriptionActivity.
     */
    public static String Listviewid;

    public ListView listView;
    public Spinner spinner_type;
    public EditText txtsearch;
    DBAdapter db;
    DisplayAdapter adapter;

    /**
     * The type column of the listed rows: category position plus one.
     */
    String type = "1";
    boolean favorit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        SelectFromDB();

        listView = findViewById(R.id.listView);
        adapter = new DisplayAdapter(this, null);
        listView.setAdapter(adapter);

        spinner_type = findViewById(R.id.spinner_type);
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                type = String.valueOf(pos + 1);
                FillList();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        txtsearch = findViewById(R.id.txtsearch);
        txtsearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                FillList();
            }
        });

        // Switches between the favorites of the category and all its rows.
        Button btnfavorite = findViewById(R.id.btnfavorite);
        btnfavorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                favorit = !favorit;
                FillList();
            }
        });

        Button btnsetting = findViewById(R.id.btnsetting);
        btnsetting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });

        // The CursorAdapter gives the row's _id as id.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Listviewid = String.valueOf(id);
                startActivity(new Intent(MainActivity.this, DescriptionActivity.class));
            }
        });
    }

    /**
     * Runs again on return, so a favorite toggled or a font chosen meanwhile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FillList();
    }

    public void FillList() {
        Cursor cursor;
        if (favorit) {
            cursor = db.ReturnRowsOfFavorit(type);
        } else if (txtsearch.length() > 0) {
            cursor = db.ReturnRowsOfSearch(txtsearch.getText().toString(), type);
        } else {
            cursor = db.ReturnRowsOfType(type);
        }
        // changeCursor closes the cursor listed before.
        adapter.changeCursor(cursor);
    }

    public void SelectFromDB() {
        db = DBAdapter.getDBAdapter(getApplicationContext());
        if (!db.checkDatabase()) {
            db.createDatabase(getApplicationContext());
        }
        db.openDatabase();

        ArrayList<ObjectTable_Setting> settings = db.ReturnSetting();

        fontsize = Integer.parseInt(settings.get(0).getFontSize());
        fontName = settings.get(0).getFontType_Name();
    }
}
