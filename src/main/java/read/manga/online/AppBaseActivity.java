/*
 * Base activity for the app's screens: it installs a layout's Toolbar as the action bar and turns
 * the home (up) button into a back press.
 */
package read.manga.online;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class AppBaseActivity extends AppCompatActivity {
    public void setupToolbar(int id) {
        setSupportActionBar((Toolbar) findViewById(id));
    }

    /**
     * Call after setupToolbar so that the action bar is the installed toolbar.
     */
    public void enableHomeAsUp() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow; it acts exactly like the back key and consumes the
        // event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
