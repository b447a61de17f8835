/*
 * Checks how AnotherActivity turns its "packagename" and "id" extras into the intent it starts: id
 * "1" views the extra as a URI, id "2" views a store search URI built from it, and any other id
 * starts nothing.
 */
package calsavo.repaircar;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnotherActivityTest {

    /**
     * Builds the activity with both extras and takes it through setup, then returns the next
     * intent it started, or null when it started none.
     */
    Intent started(String packagename, String id) {
        Intent intent = new Intent().putExtra("packagename", packagename).putExtra("id", id);
        AnotherActivity activity = Robolectric.buildActivity(AnotherActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void idOneOpensTheUriIdTwoSearchesTheStoreAndOtherIdsNothing() {
        Intent view = started("https://example.com/car", "1");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/car", view.getDataString());

        Intent search = started("calsavo.repaircar", "2");
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("jhoobin://search?q=calsavo.repaircar", search.getDataString());

        assertNull(started("calsavo.repaircar", "3"));
    }
}
