/*
 * Shows a ranking of scores from the server as a horizontal bar chart, with the caller's own score
 * slotted in at its rank. onCreate configures the chart, reads the score and device name from the
 * intent and starts a loader HandlerThread. loadData runs on that thread, fetches the list and
 * posts populateChart to the UI thread. An empty list, a failed request or a malformed row each
 * lead to scheduleRetry, which posts loadData again after 4000 ms, and onDestroy quits the
 * loader's looper.
 */
package c.h.a.d.o.rambench;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.goebl.david.Webb;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bars extends AppCompatActivity {

	protected HorizontalBarChart chart;
	private ProgressBar progressBar;
	/**
	 * Own score from the intent; 0 means there is none, so no own bar or limit line is drawn.
	 */
	private int score = 0;
	/**
	 * Compared with each row's "d" name to mark a row that already is this device's result.
	 */
	private String deviceMarketName;

	/**
	 * Walks the array from its last element to its first, reading score "s" and name "d". Unless
	 * score is 0, it places the own bar once, prefixed " -> ": on a row with the same score and
	 * name, as an extra bar before the first row with a higher score, or at the end. Example:
	 * score 150 and rows read as 100 then 200 give bars 100, " -> name" 150, 200.
	 */
	private void populateChart(JSONArray data) {
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		final ArrayList<String> labels = new ArrayList<String>();

		// Bar x position; it grows together with labels, so each x equals its label's index.
		float i = 0;

		boolean addedLabel = false;
		if (score == 0)
			addedLabel = true;

		try {
			String marketName = deviceMarketName;

			for (int j = data.length() - 1; j >= 0; j--) {
				JSONObject point = data.getJSONObject(j);

				int newScore = point.getInt("s");
				String newDeviceMarketName = point.getString("d");

				if (!addedLabel && newScore == score && marketName != null && marketName.equals(newDeviceMarketName)) {
					newDeviceMarketName = " -> " + newDeviceMarketName;
					addedLabel = true;
				}

				if (!addedLabel && score < newScore) {
					labels.add(" -> " + deviceMarketName);
					entries.add(new BarEntry(i++, score));
					addedLabel = true;
				}

				labels.add(newDeviceMarketName);
				entries.add(new BarEntry(i++, newScore));

				// Checked after adding, so the loop ends once labels exceed maxEntries, and the
				// own bar can still be appended after it.
				if (labels.size() > maxEntries)
					break;
			}

			if (!addedLabel) {
				labels.add(" -> " + deviceMarketName);
				entries.add(new BarEntry(i++, score));
				addedLabel = true;
			}

		} catch (JSONException e) {
			// A malformed row discards the whole chart and starts a new load.
			scheduleRetry();
			return;
		}

		if (addedLabel && score > 0) {
			LimitLine yourScore = new LimitLine(score, "");
			chart.getAxisRight().addLimitLine(yourScore);
		}

		BarDataSet set1 = new BarDataSet(entries, "");

		ArrayList<Integer> colors = new ArrayList<Integer>();

		for (int c : ColorTemplate.a)
			colors.add(c);

		set1.setColors(colors);

		ArrayList<IBarDataSet> modelList = new ArrayList<IBarDataSet>();
		modelList.add(set1);

		BarData data_barchart = new BarData(modelList);
		data_barchart.setValueTextSize(14f);
		data_barchart.setBarWidth(0.8f);

		// Maps an axis value back to a labels index by rounding up; positions outside the list get
		// an empty label.
		IAxisValueFormatter valueFormatter = new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// index
				int ceilValue = (int) Math.ceil(value);

				if (ceilValue >= 0 && ceilValue < labels.size()) {
					return labels.get(ceilValue);
				}

				return "";
			}

		};

		chart.getXAxis().setValueFormatter(valueFormatter);

		chart.setData(data_barchart);
		chart.setHardwareAccelerationEnabled(true);

	}

	private Tracker tracker;
	// Runs loadData and its retries on a thread of their own, off the screen's thread.
	private Handler handler;

	/**
	 * Runs on the loader thread: a GET of server_url + "/topMB" with up to 10 retries that fails
	 * on an error status and is read as a JSON array.
	 */
	private void loadData() {
		try {
			// Runs on the handler's own thread, so a slow network doesn't freeze the screen.
			final JSONArray data = client.get(getString(R.string.server_url) + "/topMB").retry(10, true).ensureSuccess().useCaches(true).compress().asJsonArray().getBody();

			if (data.length() == 0) {
				scheduleRetry();
				return;
			}

			// The chart and progress bar may only be changed on the UI thread, so the result is
			// handed over there.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressBar.setVisibility(View.GONE);
					chart.setVisibility(View.VISIBLE);

					populateChart(data);
				}
			});

			// Returning here is what skips the retry below; any exception from the request or
			// parsing falls through to it.
			return;
		} catch (Exception e) {

		}

		// Retries repeat every 4000 ms with no limit until a non-empty list loads or the screen closes.
		scheduleRetry();
	}

	/**
	 * Posts to the loader's handler, so loadData stays off the UI thread even when populateChart
	 * calls this from the UI thread.
	 */
	private void scheduleRetry() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadData();
			}

		}, 4000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_bars);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		chart = (HorizontalBarChart) findViewById(R.id.chart1);
		// below line is to disable grid background from graph
		chart.setDrawGridBackground(false);
		chart.getDescription().setText("");
		chart.setAutoScaleMinMaxEnabled(true);
		chart.setPinchZoom(false);
		chart.setDoubleTapToZoomEnabled(false);
		chart.setScaleXEnabled(false);
		chart.setScaleYEnabled(false);
		// A very large limit keeps value labels drawn on every bar.
		chart.setMaxVisibleValueCount(20000000);

		chart.animateXY(100, 700);
		chart.setExtraRightOffset(20);

		chart.setDrawBarShadow(false);
		chart.setDrawValueAboveBar(false);

		XAxis x = chart.getXAxis();
		x.setPosition(XAxis.XAxisPosition.BOTTOM);
		x.setDrawAxisLine(true);
		x.setDrawGridLines(false);
		x.a(1f);
		x.g(14);
		x.setLabelCount(20, false);
		x.b(1f);
		x.e(false);

		YAxis yl = chart.getAxisLeft();
		yl.setDrawAxisLine(true);
		yl.setDrawGridLines(true);
		yl.c(true);
		yl.a(1f);
		yl.setLabelCount(4, true);
		yl.setAxisMinimum(0f);

		YAxis yr = chart.getAxisRight();
		yr.setEnabled(false);
		yr.setDrawAxisLine(true);
		yr.setDrawGridLines(true);
		yr.setLabelCount(4, true);
		yr.a(0.4f);
		yr.setAxisMinimum(0f);

		chart.setDrawBorders(false);
		chart.getLegend().setEnabled(false);

		// initialize keeps an existing instance, so calling it here as well still leaves one
		// shared registry.
		AnalyticsTrackers.initialize(this.getApplicationContext());
		AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();

		tracker = analyticsTrackers.getTracker(AnalyticsTrackers.Target.APP);

		tracker.setScreenName("TopList screen");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

		Intent intent = getIntent();
		// A missing extra gives 0, which populateChart treats as no own score.
		score = intent.getIntExtra("score", 0);
		deviceMarketName = intent.getStringExtra("DeviceMarketName");

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		// The first load is delayed 100 ms and runs on the handler's thread.
		HandlerThread loader = new HandlerThread("loadData");
		loader.start();
		// The handler is bound to the loader thread's looper, so every posted load runs there, one
		// after another.
		handler = new Handler(loader.getLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadData();
			}

		}, 100);
	}

	@Override
	protected void onDestroy() {
		// Drops pending retries and ends the handler's thread.
		handler.getLooper().quit();
		super.onDestroy();
	}

	Webb client = Webb.create();
	final int maxEntries = 20;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
