package calsavo.repaircar;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would: resolves the launcher intent that the manifest declares,
 * takes the activity through its lifecycle and prints the headers that its list shows.
 * Not part of the test run: README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("calsavo.repaircar");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Started " + activity.getLocalClassName() + "; its list shows:");
        for (String header : MainActivityTest.headers((MainActivity) activity)) {
            System.out.println("  " + header);
        }
    }
}
