/*
 * Runs DBAdapter's queries against the database that ships with the app, put in place before each
 * test, and checks which row ids each query returns. The ids and values asserted are those of the
 * shipped rows, so changing the bundled database means changing these lists.
 */
package calsavo.repaircar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    DBAdapter db;

    /**
     * Same order as MainActivity's start: create only when no database exists, then open, since
     * every query needs an open database.
     */
    @Before
    public void copyAndOpen() {
        db = DBAdapter.getDBAdapter(RuntimeEnvironment.getApplication());
        if (!db.checkDatabase()) {
            db.createDatabase(RuntimeEnvironment.getApplication());
        }
        db.openDatabase();
    }

    static List<Integer> ids(List<ObjectTable> rows) {
        List<Integer> ids = new ArrayList<>();
        for (ObjectTable row : rows) {
            ids.add(row.getID());
        }
        return ids;
    }

    @Test
    public void getsearchMatchesByPrefixAndFlagWhereReturnRowsOfSearchMatchesAnywhereInTheType() {
        // The second argument of getsearch is a flag, not a category: the same prefix gives rows
        // 1, 2, 3 and 6 under "1" and row 4 under "0". A word from inside a header finds nothing
        // here.
        assertEquals(Arrays.asList(1, 2, 3, 6), ids(db.getsearch("تعویض", "1")));
        assertEquals(Arrays.asList(4), ids(db.getsearch("تعویض", "0")));
        assertTrue(db.getsearch("روغن", "1").isEmpty());

        // ReturnRowsOfSearch does find that inner word, limited to the type: row 1 in type "1",
        // row 4 in type "2".
        assertEquals(Arrays.asList(1), ids(ObjectTable.ConverttoObject(db.ReturnRowsOfSearch("روغن", "1"))));
        assertEquals(Arrays.asList(4), ids(ObjectTable.ConverttoObject(db.ReturnRowsOfSearch("روغن", "2"))));
    }

    @Test
    public void getfavoriteListsTheFavoritesOfAllCategories() {
        // The first argument is the stored value and the second the row id; row 2 is already a
        // favorite in the shipped data, and row 5 is of type 3, so the result spans categories.
        db.SetFavorit(1, 5);

        List<ObjectTable> favorites = db.getfavorite();

        assertEquals(Arrays.asList(2, 5), ids(favorites));
        assertEquals(3, favorites.get(1).getType());
    }

    @Test
    public void converttoObjectReadsRowsAndSettingsFromTheirCursors() {
        ArrayList<ObjectTable> rows = ObjectTable.ConverttoObject(db.ReturnRowsOfType("2"));
        assertEquals(Arrays.asList(3, 4), ids(rows));
        assertEquals("pad", rows.get(0).getImage());

        ArrayList<ObjectTable_Setting> settings =
                ObjectTable_Setting.ConverttoObject(db.getReadableDatabase().rawQuery("SELECT * FROM setting", null));
        assertEquals(1, settings.size());
        assertEquals("18", settings.get(0).getFontSize());
        assertEquals(2, settings.get(0).getFontSize_id());
        assertEquals("BYekan", settings.get(0).getFontType_Name());
    }
}
