/*
 * Runs the whole app once as a JUnit test and prints what it shows, and it also holds helpers the
 * other tests share. The start test seeds two scores through the server's /saveMB endpoint,
 * launches the activity named by the package's launch intent, presses Start, waits for the run and
 * opens the top list. Nothing posted to Robolectric's main looper or to the top list's loader
 * looper runs until it is idled, so waitFor, openTopList and load all idle these loopers by hand.
 */
package c.h.a.d.o.rambench;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.goebl.david.Webb;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import scoreserver.ScoreServer;

/**
 * The app's start: runs it in Robolectric, its host, with the score server stand-in, does what a
 * user does (launch, Start, top list) and prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * The nine result fields: min, avg and max for rows 0, 1 and 2.
	 */
	static final int[] RESULT_IDS = { R.id.min_0, R.id.avg_0, R.id.max_0, R.id.min_1, R.id.avg_1, R.id.max_1,
			R.id.min_2, R.id.avg_2, R.id.max_2 };

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String url = context.getString(R.string.server_url);
		ScoreServer server = new ScoreServer(url);
		try {
			// Two other devices' scores, uploaded as the app uploads its own.
			Webb.create().post(url + "/saveMB").body(new JSONObject().put("s", 1).put("d", "Slow phone")).asVoid();
			Webb.create().post(url + "/saveMB").body(new JSONObject().put("s", 1000000).put("d", "Fast phone")).asVoid();
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			// The activity class is read from the launch intent, so this starts whichever activity
			// the manifest marks as the launcher.
			Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			// A single pass lets work posted during start-up run before the button label is read.
			waitFor(() -> true);
			TextView startButton = main.findViewById(R.id.startbutton);
			System.out.println("Start button: " + startButton.getText());

			startButton.performClick();
			waitFor(startButton::isEnabled);
			for (int id : RESULT_IDS)
				System.out.println(context.getResources().getResourceEntryName(id) + ": " + ((TextView) main.findViewById(id)).getText());
			System.out.println("Share button: " + ((TextView) main.findViewById(R.id.share_btn)).getText());

			Bars bars = openTopList(main);
			System.out.println("Top list:");
			for (String bar : bars(bars))
				System.out.println("  " + bar);
		} finally {
			server.stop();
		}
	}

	/** Lets the main looper run until the condition holds, for at most ten minutes. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 600000;
		do {
			// The sleep gives background threads time to post, and each idle runs what they
			// posted. The condition is checked only after a pass, so at least one pass always
			// runs, even when the condition is already true.
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		} while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline);
	}

	/** Taps the view whose onClick is ChangePage and starts Bars with the intent it sent. */
	static Bars openTopList(Activity main) {
		ArrayList<View> found = new ArrayList<View>();
		// The first view showing the top_list text is taken; if none shows it, get(0) throws
		// IndexOutOfBoundsException.
		main.getWindow().getDecorView().findViewsWithText(found, main.getString(R.string.top_list), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		// Robolectric records the intent rather than starting the activity, so Bars is built here
		// from that intent.
		Bars bars = Robolectric.buildActivity(Bars.class, shadowOf(main).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		load(bars);
		return bars;
	}

	/** Lets the top list's loader thread run what is due, then the screen show what it loaded. */
	static void load(Bars bars) {
		// The loader looper is idled first so that what it posts to the main looper is there when
		// the main looper is idled second; in the reverse order, the newly loaded data would not
		// be shown yet.
		shadowOf(ReflectionHelpers.<Handler>getField(bars, "handler").getLooper()).idle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Each bar of the top list chart as "label value". */
	static List<String> bars(Bars bars) {
		Object data = ReflectionHelpers.getField(bars.chart, "data");
		List<?> sets = ReflectionHelpers.getField(data, "dataSets");
		IAxisValueFormatter labels = ReflectionHelpers.getField(bars.chart.getXAxis(), "valueFormatter");
		List<String> shown = new ArrayList<String>();
		// Only the first data set is read: each entry's x is turned into its label by the x axis's
		// formatter, and its y is cut to an int.
		for (BarEntry entry : ReflectionHelpers.<List<BarEntry>>getField(sets.get(0), "entries")) {
			float value = ReflectionHelpers.getField(entry, "y");
			shown.add(labels.getFormattedValue(ReflectionHelpers.getField(entry, "x"), bars.chart.getXAxis()) + " " + (int) value);
		}
		return shown;
	}
}
