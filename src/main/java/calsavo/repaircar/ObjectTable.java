/*
 * Holds one repaircar row: id, header, detail, image name, fav value and type, as public fields
 * with getters and setters. DBAdapter fills it by column position through the setters, while
 * ConverttoObject assigns the fields directly from named cursor columns.
 */
package calsavo.repaircar;

import android.database.Cursor;

import java.util.ArrayList;

public class ObjectTable {

    /**
     * Favorite holds the fav column. DescriptionActivity treats 0 as not a favorite and any other
     * value as a favorite.
     */
    public int ID, Favorite, Type;
    /**
     * Image_name is an asset base name; callers append ".jpg" before opening it.
     */
    public String Header, Detail, Image_name;


    public int getID() {
        return ID;
    }

    public String getHeader() {
        return Header;
    }

    public String getDetail() {
        return Detail;
    }

    public String getImage() {
        return Image_name;
    }

    public int getFavorite() {
        return Favorite;
    }

    public int getType() {
        return Type;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public void setImage(String Image_name) {
        this.Image_name = Image_name;
    }

    public void setFavorite(int Favorite) {
        this.Favorite = Favorite;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    /**
     * Reads columns by name, so the cursor must contain _id, header, detail, image, fav and type.
     * An empty cursor gives an empty list. The cursor is closed before returning.
     */
    public static ArrayList<ObjectTable> ConverttoObject (Cursor cursor){

        ArrayList<ObjectTable> tmp = new ArrayList<>();

        if(cursor.moveToFirst()){
            do{
                ObjectTable obj = new ObjectTable();

                // getColumnIndex returns -1 for a column that is absent, so every read here
                // depends on the columns listed above.
                obj.ID = cursor.getInt(cursor.getColumnIndex("_id"));
                obj.Header = cursor.getString(cursor.getColumnIndex("header"));
                obj.Detail = cursor.getString(cursor.getColumnIndex("detail"));
                obj.Image_name = cursor.getString(cursor.getColumnIndex("image"));
                obj.Favorite = cursor.getInt(cursor.getColumnIndex("fav"));
                obj.Type = cursor.getInt(cursor.getColumnIndex("type"));

                tmp.add(obj);
            }while(cursor.moveToNext());
        }

        cursor.close();
        return tmp;

    }

}
