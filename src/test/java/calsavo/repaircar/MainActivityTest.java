/*
 * Exercises MainActivity on a fresh copy of the shipped database: first start, picking a category,
 * search, the favorites switch and its refresh on resume, tapping a row, the settings button, and
 * a stored font holding over a restart. Lists are read through the adapter's cursor rather than
 * the views, so the headers compared are the rows FillList chose.
 */
package calsavo.repaircar;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Walks every position of the list and reads the "header" column from the cursor the adapter
     * has moved to that row, in display order; StartApp reuses it to print the launcher's list.
     */
    static List<String> headers(MainActivity activity) {
        List<String> headers = new ArrayList<>();
        ListView list = activity.listView;
        for (int i = 0; i < list.getCount(); i++) {
            Cursor row = (Cursor) list.getItemAtPosition(i);
            headers.add(row.getString(row.getColumnIndexOrThrow("header")));
        }
        return headers;
    }

    @Test
    public void firstStartCopiesTheDatabaseAndListsTheFirstCategoryInTheStoredFont() {
        // The database file is absent before the first start, so this shows that SelectFromDB
        // creates it.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("car").exists());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("car").exists());
        assertEquals(18, MainActivity.fontsize);
        assertEquals("BYekan", MainActivity.fontName);
        // Category position 0 maps to type "1", which holds these two rows.
        assertEquals(Arrays.asList("تعویض روغن موتور", "تعویض شمع موتور"), headers(activity));

        // getView builds a row view directly, to check that the adapter applies the stored font
        // size and family and sets the row image.
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        TextView header = row.findViewById(R.id.txtheader);
        assertEquals("تعویض روغن موتور", header.getText().toString());
        assertEquals(18f, header.getTextSize(), 0.01);
        assertEquals("fonts/BYekan.TTF", shadowOf(header.getTypeface()).getFontDescription().getFamilyName());
        assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void pickingACategoryListsItsRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.spinner_type.setSelection(1);
        // The spinner delivers onItemSelected through the main looper, so the looper must idle
        // before FillList runs for type "2".
        shadowOf(getMainLooper()).idle();

        assertEquals(Arrays.asList("تعویض لنت ترمز", "تعویض روغن ترمز"), headers(activity));
    }

    @Test
    public void searchListsTheCategoryRowsWhoseHeaderHoldsTheText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // setText fires afterTextChanged at once, so FillList has run without idling; the search
        // keeps to type "1".
        activity.txtsearch.setText("روغن");
        assertEquals(Arrays.asList("تعویض روغن موتور"), headers(activity));

        activity.txtsearch.setText("گیربکس");
        assertTrue(headers(activity).isEmpty());
    }

    @Test
    public void favoritesListTheCategoryFavoritesAndShowAChangeOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        activity.findViewById(R.id.btnfavorite).performClick();
        // Only row 2 is a favorite in type "1" of the shipped data.
        assertEquals(Arrays.asList("تعویض شمع موتور"), headers(activity));

        // Pausing and resuming runs onResume, whose FillList picks up the row 1 favorite set
        // meanwhile, with the favorites switch still on.
        controller.pause();
        DBAdapter.getDBAdapter(activity).SetFavorit(1, 1);
        controller.resume();
        assertEquals(Arrays.asList("تعویض روغن موتور", "تعویض شمع موتور"), headers(activity));
    }

    @Test
    public void tappingARowOpensItsDescription() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.spinner_type.setSelection(2);
        shadowOf(getMainLooper()).idle();

        // getItemIdAtPosition gives the row's _id, as the CursorAdapter passes it to the click
        // listener; position 1 of type "3" is row 6.
        activity.listView.performItemClick(null, 1, activity.listView.getItemIdAtPosition(1));

        assertEquals("6", MainActivity.Listviewid);
        assertEquals(DescriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingButtonOpensTheSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btnsetting).performClick();

        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedFontSizeAndNameHoldAtTheNextStart() {
        // The first start creates the database that the settings below are written to.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        DBAdapter db = DBAdapter.getDBAdapter(RuntimeEnvironment.getApplication());
        db.SetSetting(24, 4);
        db.SetSetting_FontName("DejaVuSansMono", 1);
        // Clearing the statics makes the checks prove that the next start reads them back from the
        // setting row.
        MainActivity.fontsize = 0;
        MainActivity.fontName = null;

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(24, MainActivity.fontsize);
        assertEquals("DejaVuSansMono", MainActivity.fontName);
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals(24f, ((TextView) row.findViewById(R.id.txtheader)).getTextSize(), 0.01);
    }
}
