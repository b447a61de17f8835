/*
 * Manages one prebuilt SQLite file named "car". When checkDatabase cannot open the file,
 * createDatabase copies it from the app's assets into the app's database directory. openDatabase
 * then keeps a read-write handle in the static sdb, which the list-returning queries for
 * description, favorites and search use. The cursor-returning queries and ReturnSetting use the
 * helper's getReadableDatabase instead. Each update method goes through RunCommand on a writable
 * handle. Callers run checkDatabase, then createDatabase if needed, then openDatabase, before
 * querying. Rows map by column position: _id, header, detail, image, fav, type.
 */
package calsavo.repaircar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBAdapter extends SQLiteOpenHelper {

    /**
     * Shared by all instances. It is null until the first openDatabase call, so getDescription,
     * getfavorite and getsearch need that call first.
     */
    static SQLiteDatabase sdb;
    static String name = "car";
    /**
     * Directory that holds the database file. Each constructor call sets it from its context, and
     * it stays empty until then.
     */
    static String path = "";
    static ArrayList<ObjectTable> descriptions;
    static ArrayList<ObjectTable_Setting> settings;

    /**
     * Both hooks are empty, so the helper never creates tables itself; the schema comes only from
     * the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private DBAdapter(Context context) {
        super(context, name, null, 1);

        path = context.getDatabasePath(name).getParent();
    }

    /**
     * Returns true only if the file at path/name opens read-only. Any exception from the open
     * leaves db null and gives false. A successful open is closed at once.
     */
    public boolean checkDatabase() {
        SQLiteDatabase db = null;
        boolean check = true;
        try {
            db = SQLiteDatabase.openDatabase(path + "/" + name, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db == null) {
            check = false;
        } else
            db.close();
        return check;

    }

    /**
     * Each call builds a new instance; instances share state only through the static fields.
     */
    public synchronized static DBAdapter getDBAdapter(Context context) {
        return new DBAdapter(context);
    }

    /**
     * Calls getReadableDatabase first so the helper creates the file and its directory. The asset
     * bytes then overwrite that file in 1024-byte chunks. On an IOException the exception is
     * printed and the method returns.
     */
    public void createDatabase(Context context) {

        getReadableDatabase();
        int length;
        try {
            InputStream myInput = context.getAssets().open(name);
            String outFileName = path + "/" + name;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, so the loop stops there; it also stops on a
            // zero-length read.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (IOException e) {
            System.out.println(e);
        }
    }

    public void openDatabase() {

        try {
            if (sdb != null)
                sdb.close();
            sdb = SQLiteDatabase.openDatabase(path + "/" + name, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * The id is appended to the SQL text, so it must be a numeric string. For example, "5" gives
     * "SELECT * FROM repaircar where _id=5". The result is also stored in the static descriptions
     * field.
     */
    public ArrayList<ObjectTable> getDescription(String id) {
        String query = "SELECT * FROM repaircar where _id=" + id;
        Cursor cursor = sdb.rawQuery(query, null);
        descriptions = new ArrayList<ObjectTable>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ObjectTable item = new ObjectTable();
                item.setID(cursor.getInt(0));
                item.setHeader(cursor.getString(1));
                item.setDetail(cursor.getString(2));
                item.setImage(cursor.getString(3));
                item.setFavorite(cursor.getInt(4));
                item.setType(cursor.getInt(5));
                descriptions.add(item);
            }
        }
        cursor.close();
        return descriptions;
    }

    /**
     * The type is appended to the SQL text. The returned cursor stays open, and the caller must
     * close it.
     */
    public Cursor ReturnRowsOfType(String type) {
        String selectQuery = "SELECT * FROM repaircar where type="+type;
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    public ArrayList<ObjectTable> getfavorite() {
        String query = "SELECT * FROM repaircar where fav=1";
        Cursor cursor = sdb.rawQuery(query, null);
        descriptions = new ArrayList<ObjectTable>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ObjectTable item = new ObjectTable();
                item.setID(cursor.getInt(0));
                item.setHeader(cursor.getString(1));
                item.setDetail(cursor.getString(2));
                item.setImage(cursor.getString(3));
                item.setFavorite(cursor.getInt(4));
                item.setType(cursor.getInt(5));
                descriptions.add(item);
            }
        }
        cursor.close();
        return descriptions;
    }

    /**
     * Prefix match: "ab" is bound as "ab%". Rows are filtered by the flag column, not by type.
     */
    public ArrayList<ObjectTable> getsearch(String searchentry, String id) {
        String query = "SELECT * from [repaircar] where [header] LIKE ? and flag=" + id;
        Cursor cursor = sdb.rawQuery(query, new String[]{searchentry + "%"});
        descriptions = new ArrayList<ObjectTable>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ObjectTable item = new ObjectTable();
                item.setID(cursor.getInt(0));
                item.setHeader(cursor.getString(1));
                item.setDetail(cursor.getString(2));
                item.setImage(cursor.getString(3));
                item.setFavorite(cursor.getInt(4));
                item.setType(cursor.getInt(5));
                descriptions.add(item);
            }
        }
        cursor.close();
        return descriptions;
    }

    /**
     * Example: (1, 7) runs "update repaircar set fav=1 where _id =7" through RunCommand.
     */
    public void SetFavorit(
            final Integer favorite,
            final Integer id)
    {
        final String sqlstr = "  update repaircar set fav="
                + favorite + " where _id ="
                + id;

        RunCommand(sqlstr);
    }

    public Cursor ReturnRowsOfFavorit(String type) {

        final String query =
                "SELECT * from [repaircar] where [repaircar].[fav]=1 and type="+type;
        final SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery(query, null);
    }


    /**
     * Substring match: TxtSearch is wrapped as "%TxtSearch%". Unlike getsearch, this filters on
     * type.
     */
    public Cursor ReturnRowsOfSearch(String TxtSearch,String type) {

        final String query =
                "SELECT * from [repaircar] where [header] LIKE ?"+" and type="+type;
        final SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery(query, new String[]{"%" + TxtSearch + "%"});
    }

    /**
     * Maps columns by position, in the order id, size text, size index, font name, name index. It
     * uses the helper's readable handle, not sdb.
     */
    public ArrayList<ObjectTable_Setting> ReturnSetting() {
        final String query =
                "SELECT * from [setting] ";
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor res = db.rawQuery(query, null);

        settings = new ArrayList<ObjectTable_Setting>();

        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                ObjectTable_Setting item = new ObjectTable_Setting();

                item.setID(res.getInt(0));
                item.setFontSize(res.getString(1));
                item.setFontSize_id(res.getInt(2));
                item.setFontType_Name(res.getString(3));
                item.setFontName_id(res.getInt(4));
                settings.add(item);
            }
        }
        res.close();
        return settings;
    }

    /**
     * The statement has no WHERE clause, so every row of the setting table gets the new size and
     * index.
     */
    public void SetSetting(
            final Integer fontsize,
            final Integer fontsize_id)
    {
        final String sqlstr = "  update setting set textfontsize="
                + fontsize + ", idfontsize="
                + fontsize_id;

        RunCommand(sqlstr);
    }


    /**
     * fontname goes inside single quotes. A name that contains a quote makes execSQL throw, and
     * RunCommand then returns false.
     */
    public void SetSetting_FontName(
            final String fontname,
            final Integer fontname_id)
    {
        final String sqlstr = "  update setting set fontname='"
                + fontname + "', fontname_id="
                + fontname_id;

        RunCommand(sqlstr);
    }


    /**
     * Returns true only if execSQL completes. Any exception is printed and gives false. The
     * finally block closes the handle on the failure path as well.
     */
    public boolean RunCommand(final String sqlstr) {
        SQLiteDatabase db = null;
        boolean success = false;
        try {
            db = getWritableDatabase();
            db.execSQL(sqlstr);
            db.close();
            success = true;

        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return success;
    }


}
