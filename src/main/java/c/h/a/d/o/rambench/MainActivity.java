/*
 * Main screen of the benchmark: the start button and the floating button each run a new MakeTests
 * task with this activity, and MakeTests writes the finished score back into the public score
 * field. ChangePage sends that score and deviceName to Bars. deviceName begins as
 * DeviceName.getDeviceName() and is replaced when the asynchronous DeviceName lookup succeeds.
 * onCreate also sets up the Facebook SDK, the shared analytics tracker and a banner ad.
 */
package c.h.a.d.o.rambench;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

import com.a.a.a.DeviceName;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainActivity extends AppCompatActivity {

	private Tracker tracker;
	/**
	 * Stays 0 until a run ends; Bars then shows no own bar.
	 */
	public int score = 0;
	/**
	 * Read by MakeTests for the share text and upload, so a run that ends before the lookup
	 * finishes uses this first name.
	 */
	public String deviceName = DeviceName.getDeviceName();

	/**
	 * Takes a View, the signature a layout onClick attribute requires.
	 */
	public void ChangePage(View v) {
		Intent intent = new Intent(this, Bars.class);
		intent.putExtra("score", score);
		intent.putExtra("DeviceMarketName", deviceName);

		this.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set up before setContentView, since the layout holds the share button MakeTests later
		// fills.
		FacebookSdk.sdkInitialize(getApplicationContext());

		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// Inside the listeners this refers to the listener, so the activity is captured here for
		// MakeTests.
		final MainActivity self = this;

		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tracker.send(new HitBuilders.EventBuilder().setCategory("Benchmark").setAction("Pressed_Activity").build());
				new MakeTests(self).execute();
			}
		});

		final Button startButton = (Button) findViewById(R.id.startbutton);
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder().setCategory("Benchmark").setAction("Pressed").build());
				new MakeTests(self).execute();
			}
		});

		DeviceName.with(this).request(new DeviceName.Callback() {
			@Override
			public void onFinished(DeviceName.DeviceInfo info, Exception error) {
				// On error the first name and the button text stay as they are.
				if (error == null) {
					deviceName = info.getName();

					// The button shows the name before any manufacturer prefix is added. Example:
					// name "Pixel" from maker "Google" shows "Check: Pixel" and stores "Google
					// Pixel".
					startButton.setText("Check: " + deviceName);

					// Names shorter than 10 characters get info.manufacturer prepended unless they
					// already contain it. The result is "<manufacturer> <name>".
					if (deviceName.length() < 10 && !deviceName.contains(info.manufacturer)) {
						deviceName = info.manufacturer + " " + deviceName;
					}
				}
			}
		});

		AnalyticsTrackers.initialize(this.getApplicationContext());
		AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();

		tracker = analyticsTrackers.getTracker(AnalyticsTrackers.Target.APP);

		tracker.setScreenName("Main screen");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

		AdView mAdView = (AdView) findViewById(R.id.adView);
		// Each loaded ad scrolls the page back to the top.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				ScrollView view = (ScrollView) findViewById(R.id.mainScrollView);
				view.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);

		// Keeps the display on while this screen is shown, including during a run.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false shows no options menu.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
		case R.id.action_settings:
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();

		com.facebook.appevents.AppEventsLogger.deactivateApp(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		com.facebook.appevents.AppEventsLogger.activateApp(this);
	}

}
