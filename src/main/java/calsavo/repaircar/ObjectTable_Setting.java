/*
 * Holds one row of the setting table: id, font size as text with its spinner position, and font
 * name with its spinner position. DBAdapter.ReturnSetting fills it by column position through the
 * setters, and ConverttoObject fills it by column name.
 */
package calsavo.repaircar;

import android.database.Cursor;

import java.util.ArrayList;

public class ObjectTable_Setting {

    /**
     * FontSize_id and FontName_id are spinner positions. SettingActivity writes them when the user
     * picks an item and uses them to restore the selection.
     */
    public int ID, FontSize_id, FontName_id;
    public String FontSize, FontType_Name;


    public int getID() {
        return ID;
    }

    public String getFontSize() {
        return FontSize;
    }

    public int getFontSize_id() {
        return FontSize_id;
    }

    public String getFontType_Name() {
        return FontType_Name;
    }

    public int getFontName_id() {
        return FontName_id;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setFontSize(String FontSize) {
        this.FontSize = FontSize;
    }

    public void setFontSize_id(int FontSize_id) {
        this.FontSize_id = FontSize_id;
    }

    public void setFontType_Name(String FontType_Name) {
        this.FontType_Name = FontType_Name;
    }

    public void setFontName_id(int FontName_id) {
        this.FontName_id = FontName_id;
    }

    /**
     * Needs the columns _id, textfontsize, idfontsize, fontname and fontname_id. An empty cursor
     * gives an empty list, and the cursor is closed before returning.
     */
    public static ArrayList<ObjectTable_Setting> ConverttoObject (Cursor cursor){

        ArrayList<ObjectTable_Setting> tmp = new ArrayList<>();

        if(cursor.moveToFirst()){
            do{
                ObjectTable_Setting obj = new ObjectTable_Setting();

                obj.ID = cursor.getInt(cursor.getColumnIndex("_id"));
                obj.FontSize = cursor.getString(cursor.getColumnIndex("textfontsize"));
                obj.FontSize_id = cursor.getInt(cursor.getColumnIndex("idfontsize"));
                obj.FontType_Name = cursor.getString(cursor.getColumnIndex("fontname"));
                obj.FontName_id = cursor.getInt(cursor.getColumnIndex("fontname_id"));

                tmp.add(obj);
            }while(cursor.moveToNext());
        }

        cursor.close();
        return tmp;

    }

}
