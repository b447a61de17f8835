/*
 * Drives DescriptionActivity over row 1 of the shipped database and checks what it shows and what
 * its buttons do: the favorite toggle writes through DBAdapter, share and copy pass on the header
 * and detail text, and return finishes the screen. It relies on MainActivity's statics, so each
 * test starts MainActivity first.
 */
package calsavo.repaircar;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DescriptionActivityTest {

    DescriptionActivity activity;

    @Before
    public void openFirstRow() {
        // Starting MainActivity creates and opens the database and loads fontsize and fontName,
        // which DescriptionActivity reads; Listviewid must be set before the description is built,
        // because that id picks the row shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.Listviewid = "1";
        activity = Robolectric.buildActivity(DescriptionActivity.class).setup().get();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRowThatListviewidNames() {
        assertEquals("تعویض روغن موتور", text(R.id.txtheader));
        assertTrue(text(R.id.txtdetail).startsWith("موتور را خاموش"));
        TextView detail = activity.findViewById(R.id.txtdetail);
        // getTextSize gives pixels, which equal the stored size 18 at the default density the test
        // runs with.
        assertEquals(18f, detail.getTextSize(), 0.01);
        // The typeface is loaded from the assets path built as "fonts/" plus the stored font name
        // plus ".TTF".
        assertEquals("fonts/BYekan.TTF", shadowOf(detail.getTypeface()).getFontDescription().getFamilyName());
        assertNotNull(((ImageView) activity.findViewById(R.id.imagedesc)).getDrawable());
    }

    @Test
    public void favoriteToggleStoresOneThenZeroAndSwitchesTheIcon() {
        // Row 1 starts as no favorite in the shipped data, so the white icon shows first; each
        // click flips the stored value and the icon together.
        assertEquals(R.mipmap.favoritewhite, favoriteIcon());

        activity.findViewById(R.id.btnfav).performClick();
        assertEquals(1, DBAdapter.getDBAdapter(activity).getDescription("1").get(0).getFavorite());
        assertEquals(R.mipmap.favoriteblue, favoriteIcon());

        activity.findViewById(R.id.btnfav).performClick();
        assertEquals(0, DBAdapter.getDBAdapter(activity).getDescription("1").get(0).getFavorite());
        assertEquals(R.mipmap.favoritewhite, favoriteIcon());
    }

    /**
     * Reads which resource the button's background drawable was built from.
     */
    int favoriteIcon() {
        return shadowOf(activity.findViewById(R.id.btnfav).getBackground()).getCreatedFromResId();
    }

    @Test
    public void shareSendsHeaderAsSubjectAndDetailAsText() {
        activity.findViewById(R.id.btnshare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text(R.id.txtheader), send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
        assertEquals(text(R.id.txtdetail), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void copyPutsTheDetailOnTheClipboardAndAnEmptyDetailNothing() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        activity.findViewById(R.id.btnCopy).performClick();
        assertEquals(text(R.id.txtdetail), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("متن مورد نظر کپی شد", ShadowToast.getTextOfLatestToast());

        // Clearing the clip first makes the later check prove that the empty detail put nothing on
        // the clipboard, rather than the earlier clip still being there.
        clipboard.clearPrimaryClip();
        ((TextView) activity.findViewById(R.id.txtdetail)).setText("");
        activity.findViewById(R.id.btnCopy).performClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals("Nothing to Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnClosesTheDescription() {
        activity.findViewById(R.id.btnreturn).performClick();

        assertTrue(activity.isFinishing());
    }
}
