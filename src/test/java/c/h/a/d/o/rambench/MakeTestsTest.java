/*
 * Tests the benchmark from the start button through to the upload, and MakeTests' statistics and
 * speed formatting. The first test clicks Start, expects both buttons to be disabled while the run
 * lasts, then checks the nine result fields, the score, the share button's text and share content,
 * the analytics log and the record sent to a local ScoreServer. The second test calls the private
 * computeStats and formatSpeed by reflection with hand-picked inputs.
 */
package c.h.a.d.o.rambench;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class MakeTestsTest {
	@Test
	public void startButtonRunsBenchmarkAndUploadsScore() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ScoreServer server = new ScoreServer(main.getString(R.string.server_url));
		try {
			TextView start = main.findViewById(R.id.startbutton);
			View fab = main.findViewById(R.id.fab);
			start.performClick();
			assertFalse(start.isEnabled() || fab.isEnabled());
			assertEquals(View.VISIBLE, main.findViewById(R.id.results).getVisibility());

			Start.waitFor(start::isEnabled);
			assertTrue(fab.isEnabled());
			for (int id : Start.RESULT_IDS)
				assertTrue(((TextView) main.findViewById(id)).getText().toString().matches("\\d+\\.\\d\\d [MG]b/s"));
			assertTrue(main.score > 0);
			TextView share = main.findViewById(R.id.share_btn);
			String shareText = main.getString(R.string.share) + " " + main.score;
			assertEquals(shareText, share.getText().toString());
			Object action = ReflectionHelpers.getField(ReflectionHelpers.getField(share, "shareContent"), "action");
			Object object = ReflectionHelpers.<Map<String, Object>>getField(action, "objects").get("rambenchmark:bench");
			assertEquals(shareText, ReflectionHelpers.<Map<String, Object>>getField(object, "properties").get("og:title"));
			assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.contains("action=Score")));

			List<JSONObject> scores = ReflectionHelpers.getField(server, "scores");
			// The upload is waited for separately, because the buttons coming back does not show
			// that the server has the record yet.
			Start.waitFor(() -> !scores.isEmpty());
			JSONObject saved = scores.get(0);
			assertEquals(main.score, saved.getInt("s"));
			assertEquals(main.deviceName, saved.getString("d"));
			// An empty Build.BRAND is expected to be sent as "Android".
			assertEquals(Build.BRAND.isEmpty() ? "Android" : Build.BRAND, saved.getString("o"));
			assertEquals(Build.VERSION.RELEASE, saved.getString("v"));
		} finally {
			server.stop();
		}
	}

	private static double[] stats(MakeTests tests, int count, double... values) {
		double[] results = { -1, -1, -1 };
		ReflectionHelpers.callInstanceMethod(tests, "computeStats", ClassParameter.from(double[].class, values),
				ClassParameter.from(double[].class, results), ClassParameter.from(int.class, count));
		return results;
	}

	private static String speed(MakeTests tests, double seconds) {
		return ReflectionHelpers.callInstanceMethod(tests, "formatSpeed", ClassParameter.from(double.class, seconds));
	}

	@Test
	public void statsAndSpeedFormatting() {
		MakeTests tests = new MakeTests(null);
		// The expected results are min, median and max of the first count values. 5, 1, 3 give 1,
		// 3, 5. 5, 2, 3, 1 give 1, then 2.5 (the mean of the middle pair 2 and 3), then 5. With
		// count 2, only 6 and 2 are used, giving 2, 4, 6. With count 0, the array is left at -1.
		assertArrayEquals(new double[] { 1, 3, 5 }, stats(tests, 3, 5, 1, 3), 0);
		assertArrayEquals(new double[] { 1, 2.5, 5 }, stats(tests, 4, 5, 2, 3, 1), 0);
		assertArrayEquals(new double[] { 2, 4, 6 }, stats(tests, 2, 6, 2, 0.5), 0);
		assertArrayEquals(new double[] { -1, -1, -1 }, stats(tests, 0, 7), 0);

		// The expected strings fit 16 divided by the seconds, in Mb/s. 16 / (16/1024) = 1024 still
		// shows as Mb/s, while 16 / 0.004 = 4000 Mb/s shows as 4000 / 1024 ≈ 3.91 Gb/s. Zero or
		// negative times give "-/-".
		assertEquals("1024.00 Mb/s", speed(tests, 16.0 / 1024));
		assertEquals("3.91 Gb/s", speed(tests, 0.004));
		assertEquals("-/-", speed(tests, 0));
		assertEquals("-/-", speed(tests, -1));
	}
}
