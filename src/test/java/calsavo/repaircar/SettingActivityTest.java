/*
 * Checks that SettingActivity restores its spinners from the stored setting positions, writes a
 * new choice both to the setting row and to MainActivity's statics, and applies it to its sample
 * text. MainActivity starts first so that the database exists.
 */
package calsavo.repaircar;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void restoresStoredPositionsStoresAChoiceAndItsTestButtonAppliesIt() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Size 20 is stored with position 3, which the size spinner must show on opening.
        DBAdapter.getDBAdapter(RuntimeEnvironment.getApplication()).SetSetting(20, 3);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Spinner selection listeners run through the main looper, so it must idle before the
        // stored values change.
        shadowOf(getMainLooper()).idle();
        assertEquals(3, activity.spinner_fontSize.getSelectedItemPosition());
        assertEquals(0, activity.spinner_fontName.getSelectedItemPosition());

        activity.spinner_fontSize.setSelection(4);
        activity.spinner_fontName.setSelection(1);
        shadowOf(getMainLooper()).idle();

        ObjectTable_Setting stored = DBAdapter.getDBAdapter(activity).ReturnSetting().get(0);
        // Position 4 of the size spinner holds 24 and position 1 of the name spinner holds this
        // font; each choice is stored both by value and by position.
        assertEquals("24", stored.getFontSize());
        assertEquals(4, stored.getFontSize_id());
        assertEquals("DejaVuSansMono", stored.getFontType_Name());
        assertEquals(1, stored.getFontName_id());
        assertEquals(24, MainActivity.fontsize);
        assertEquals("DejaVuSansMono", MainActivity.fontName);

        activity.findViewById(R.id.btn_testFontName).performClick();
        TextView sample = activity.findViewById(R.id.txttexttest_fontname);
        assertEquals(24f, sample.getTextSize(), 0.01);
        assertEquals("fonts/DejaVuSansMono.TTF", shadowOf(sample.getTypeface()).getFontDescription().getFamilyName());

        activity.findViewById(R.id.btnreturn).performClick();
        assertTrue(activity.isFinishing());
    }
}
