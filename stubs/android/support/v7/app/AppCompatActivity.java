// Stand-in for the support library's AppCompatActivity: the framework Activity, whose action bar
// the toolbar becomes.
package android.support.v7.app;

import android.app.Activity;
import android.app.ActionBar;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    /** The action bar as the support library calls it. */
    public static class a {
        private final ActionBar bar;

        a(ActionBar bar) {
            this.bar = bar;
        }

        public void a(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a g() {
        return new a(getActionBar());
    }
}
