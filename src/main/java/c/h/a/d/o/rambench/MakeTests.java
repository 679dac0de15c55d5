/*
 * Runs a native memory benchmark as an AsyncTask started from MainActivity. onPreExecute, on the
 * UI thread, allocates three sample arrays of TESTS_COUNT, looks up the result views and disables
 * the start and floating buttons. doInBackground calls init, then in each round runs tests 0, 1
 * and 2 once, stores their readings and publishes the round number, and calls deinit at the end.
 * onProgressUpdate refreshes the table every tenth round. onPostExecute computes final statistics,
 * reports them to analytics, fills the Facebook share button, sets the activity's score and starts
 * SaveScoreTask to upload it.
 */
package c.h.a.d.o.rambench;

import android.os.AsyncTask;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.widget.ShareButton;
import com.goebl.david.Webb;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Arrays;

import org.json.JSONObject;

public class MakeTests extends AsyncTask<Void, Integer, Void> {

	private static final int TESTS_COUNT = 5000;
	private MainActivity activity;
	ProgressBar progressBar;
	FloatingActionButton fab;
	Button startButton;

	TextView minText0;
	TextView avgText0;
	TextView maxText0;
	TextView minText1;
	TextView avgText1;
	TextView maxText1;
	TextView minText2;
	TextView avgText2;
	TextView maxText2;

	private double[] samples0;
	private double[] samples1;
	private double[] samples2;
	/**
	 * Scratch output of computeStats as {min, median, max}, overwritten by each call and used only
	 * from UI-thread callbacks.
	 */
	private double[] results = new double[3];

	static {
		// Loaded when the class initializes, before any native method can run.
		System.loadLibrary("native-lib");
	}

	public native void init();

	public native void bench(int testType, double[] results);

	public native void deinit();

	public MakeTests(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows 16 divided by a reading, in Mb/s, switching to Gb/s above 1024; zero or negative gives
	 * "-/-". Example: 0.01 gives 1600, shown as "1.56 Gb/s".
	 */
	private String formatSpeed(double speed) {
		if (speed > 0.0) {
			speed = 16.0 / speed;
			String unit = "Mb/s";
			if (speed > 1024) {
				unit = "Gb/s";
				speed /= 1024;
			}
			return String.format("%.2f %s", speed, unit);
		}
		return "-/-";
	}

	/**
	 * Calls bench again, recursively and with no limit, until results[0] reaches 0.00001, so
	 * readings below that never become samples.
	 */
	private void runBench(int testType, double[] results) {
		bench(testType, results);
		if (results[0] < 0.00001)
			runBench(testType, results);
	}

	/**
	 * Sorts the first count values in place, so the sample arrays lose their run order; a count of
	 * 0 leaves results as they were. Example: 3, 1, 4, 2 sort to 1, 2, 3, 4, giving min 1, median
	 * (2 + 3) / 2 = 2.5 and max 4.
	 */
	private void computeStats(double[] values, double[] results, int count) {
		if (count == 0)
			return;

		Arrays.sort(values, 0, count);
		results[0] = values[0]; // min
		results[2] = values[count - 1]; // max
		int np = count / 2;
		if ((count % 2) == 1) {
			results[1] = values[np]; // median
		} else {
			results[1] = (values[np - 1] + values[np]) / 2; // median
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

		init();

		// One-element buffer for bench; it shadows the statistics field of the same name.
		double[] results = new double[1];

		for (int i = 1; i <= TESTS_COUNT; i++) {
			runBench(0, results);
			samples0[i - 1] = results[0];

			runBench(1, results);
			samples1[i - 1] = results[0];

			runBench(2, results);
			samples2[i - 1] = results[0];

			// Rounds are counted from 1, so progress reaches TESTS_COUNT on the last round.
			this.publishProgress(i);
		}

		deinit();
		return null;
	}

	@Override
	protected void onPreExecute() {
		samples0 = new double[TESTS_COUNT];
		samples1 = new double[TESTS_COUNT];
		samples2 = new double[TESTS_COUNT];

		minText0 = (TextView) activity.findViewById(R.id.min_0);
		avgText0 = (TextView) activity.findViewById(R.id.avg_0);
		maxText0 = (TextView) activity.findViewById(R.id.max_0);

		minText1 = (TextView) activity.findViewById(R.id.min_1);
		avgText1 = (TextView) activity.findViewById(R.id.avg_1);
		maxText1 = (TextView) activity.findViewById(R.id.max_1);

		minText2 = (TextView) activity.findViewById(R.id.min_2);
		avgText2 = (TextView) activity.findViewById(R.id.avg_2);
		maxText2 = (TextView) activity.findViewById(R.id.max_2);

		progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		progressBar.setProgress(0);
		progressBar.setMax(TESTS_COUNT);
		TextView textView = (TextView) activity.findViewById(R.id.descriptiontext);
		textView.setVisibility(View.GONE);
		startButton = (Button) activity.findViewById(R.id.startbutton);
		startButton.setEnabled(false);

		fab = (FloatingActionButton) activity.findViewById(R.id.fab);
		fab.setEnabled(false);
		fab.setAlpha(.1f);

		minText0.setText(formatSpeed(0));
		avgText0.setText(formatSpeed(0));
		maxText0.setText(formatSpeed(0));

		minText1.setText(formatSpeed(0));
		avgText1.setText(formatSpeed(0));
		maxText1.setText(formatSpeed(0));

		minText2.setText(formatSpeed(0));
		avgText2.setText(formatSpeed(0));
		maxText2.setText(formatSpeed(0));

		TableLayout table = (TableLayout) activity.findViewById(R.id.results);
		table.setVisibility(View.VISIBLE);

		ScrollView view = (ScrollView) activity.findViewById(R.id.mainScrollView);
		view.fullScroll(ScrollView.FOCUS_UP);
	}

	@Override
	protected void onPostExecute(Void result) {
		fab.setEnabled(true);
		fab.setAlpha(1f);

		startButton.setEnabled(true);

		Tracker tracker = AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);

		computeStats(samples0, results, TESTS_COUNT);

		// results[0] is the smallest reading, so this is the highest speed, truncated to an int.
		int speed0 = (int) (16 / results[0]);
		tracker.send(new HitBuilders.EventBuilder().setCategory("Ended tests").setAction("Test #0").setValue(speed0).build());

		computeStats(samples1, results, TESTS_COUNT);

		int speed1 = (int) (16 / results[0]);
		tracker.send(new HitBuilders.EventBuilder().setCategory("Ended tests").setAction("Test #1").setValue(speed1).build());

		computeStats(samples2, results, TESTS_COUNT);

		int speed2 = (int) (16 / results[0]);
		tracker.send(new HitBuilders.EventBuilder().setCategory("Ended tests").setAction("Test #2").setValue(speed2).build());

		// the reported score is the first test's speed only
		int score = speed0;
		String shareText = activity.getString(R.string.share) + " " + score;

		tracker.send(new HitBuilders.EventBuilder().setCategory("Benchmark").setAction("Score").setValue(score).build());

		// The share title carries the score, and the description carries the device name.
		ShareOpenGraphObject object = new ShareOpenGraphObject.Builder().putString("og:type", "rambenchmark:bench").putString("fb:app_id", "YOUR_FACEBOOK_APP_ID")
				.putString("og:title", shareText).putString("og:description", activity.deviceName).putString("fb:admins", "example_admin").build();

		ShareOpenGraphAction action = new ShareOpenGraphAction.Builder().setActionType("rambenchmark:test").putObject("rambenchmark:bench", object).build();
		ShareOpenGraphContent content = new ShareOpenGraphContent.Builder().setPreviewPropertyName("rambenchmark:bench").setAction(action).build();
		final ShareButton shareButton = (ShareButton) activity.findViewById(R.id.share_btn);
		shareButton.setShareContent(content);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setText(shareText);

		startButton.setText(activity.getString(R.string.start));

		// Stored so ChangePage passes this score to Bars.
		activity.score = score;

		SaveScoreTask saveScoreTask = new SaveScoreTask();
		saveScoreTask.execute(score);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressBar.setProgress(values[0]);

		// Holds for rounds 1, 11, 21 and so on. The labels look swapped because speed is 16
		// divided by the reading: the largest reading, results[2], is the lowest speed and goes to
		// the min field.
		if (values[0] % 10 == 1) {
			computeStats(samples0, results, values[0]);
			minText0.setText(formatSpeed(results[2]));
			avgText0.setText(formatSpeed(results[1]));
			maxText0.setText(formatSpeed(results[0]));

			computeStats(samples1, results, values[0]);
			minText1.setText(formatSpeed(results[2]));
			avgText1.setText(formatSpeed(results[1]));
			maxText1.setText(formatSpeed(results[0]));

			computeStats(samples2, results, values[0]);
			minText2.setText(formatSpeed(results[2]));
			avgText2.setText(formatSpeed(results[1]));
			maxText2.setText(formatSpeed(results[0]));
		}
	}

	class SaveScoreTask extends AsyncTask<Integer, Void, Void> {

		/**
		 * Posts {"s": score, "d": device name, "o": brand, "v": Android release} to server_url +
		 * "/saveMB" with up to 5 retries; s and d are the keys Bars reads back, and any exception
		 * is dropped, so a failed upload shows nothing.
		 */
		protected Void saveScore(Integer... params) {
			try {
				Webb client = Webb.create();
				JSONObject json = new JSONObject();

				String manufacturer = Build.BRAND;
				if (manufacturer.isEmpty())
					manufacturer = "Android";

				json.put("s", params[0].intValue());
				json.put("d", activity.deviceName);
				json.put("o", manufacturer);
				json.put("v", Build.VERSION.RELEASE);

				client.post(activity.getString(R.string.server_url) + "/saveMB").retry(5, true).body(json).ensureSuccess().useCaches(true).asVoid();

			} catch (Exception e) {
			}
			return null;
		}

		protected void onResult(Void param) {
			super.onPostExecute(param);
		}

		@Override
		protected Void doInBackground(Integer... params) {
			return saveScore(params);
		}

		@Override
		protected void onPostExecute(Void param) {
			onResult(param);
		}

	}
}
