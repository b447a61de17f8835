/*
 * Opens an external view chosen by the "id" extra. With "1", the "packagename" extra is parsed as
 * a URI and viewed directly. With "2", it becomes the q parameter of a custom-scheme search URI.
 * Any other id starts nothing.
 */
package calsavo.repaircar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class AnotherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String packagename = getIntent().getExtras().getString("packagename");
        String id = getIntent().getExtras().getString("id");


            if(id.equals("1")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(packagename));
                startActivity(browserIntent);
            }
            if(id.equals("2")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("jhoobin://search?q=" + packagename));
                startActivity(intent);
            }

            }
}
