// Stand-in for the support library's AppCompatActivity: the framework Activity, whose action bar
// the toolbar becomes.
package android.support.v7.app;

import android.app.Activity;
import android.app.ActionBar;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns the framework ActionBar, not the library's own ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
