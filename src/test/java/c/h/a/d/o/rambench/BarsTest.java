/*
 * Drives the Bars top-list screen against a local ScoreServer. The chart is expected to list
 * scores lowest first, with the user's own bar marked by an arrow and a limit line at the user's
 * score. Scores are seeded by adding straight to the server's list, and populateChart is also
 * called directly to test the ordering rules without a network. The other tests cover retries
 * every four seconds, a server that accepts a connection but never answers without blocking the
 * main looper, and closing the screen stopping further loads.
 */
package c.h.a.d.o.rambench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class BarsTest {
	private static void save(ScoreServer server, int score, String device) throws Exception {
		// Adds to the server's list by reflection, using the same keys that the app posts.
		ReflectionHelpers.<List<JSONObject>>getField(server, "scores").add(new JSONObject().put("s", score).put("d", device));
	}

	private static float limitLine(Bars bars) {
		List<?> lines = ReflectionHelpers.getField(bars.chart.getAxisRight(), "limitLines");
		// Reads the last limit line on the right axis, or -1 when there is none, so a test can
		// tell "no line" apart from any real score.
		return lines.isEmpty() ? -1 : ReflectionHelpers.getField(lines.get(lines.size() - 1), "limit");
	}

	@Test
	public void changePageShowsTopListWithOwnBar() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Score and device name are set by hand, so the top list needs no benchmark run first.
		main.score = 500;
		main.deviceName = "Me";
		ScoreServer server = new ScoreServer(main.getString(R.string.server_url));
		try {
			save(server, 100, "Low");
			save(server, 900, "High");
			Bars bars = Start.openTopList(main);
			assertEquals(View.GONE, bars.findViewById(R.id.progressBar1).getVisibility());
			assertEquals(View.VISIBLE, bars.chart.getVisibility());
			assertEquals(List.of("Low 100", " -> Me 500", "High 900"), Start.bars(bars));
			assertEquals(500, limitLine(bars), 0);

			// The action bar's home item is expected to close the screen.
			shadowOf(bars).clickMenuItem(android.R.id.home);
			assertTrue(bars.isFinishing());
		} finally {
			server.stop();
		}
	}

	private static ActivityController<Bars> open(int score) {
		return Robolectric.buildActivity(Bars.class, new Intent().putExtra("score", score).putExtra("DeviceMarketName", "Me")).setup();
	}

	private static List<String> chart(int score, String json) throws Exception {
		Bars bars = open(score).get();
		// populateChart is fed fixed JSON directly; the next line expects no limit line for a
		// score of 0 and a line at the score otherwise.
		ReflectionHelpers.callInstanceMethod(bars, "populateChart", ClassParameter.from(JSONArray.class, new JSONArray(json)));
		assertEquals(score == 0 ? -1 : score, limitLine(bars), 0);
		return Start.bars(bars);
	}

	@Test
	public void ownBarIsRelabelledPlacedLastOrLeftOut() throws Exception {
		String list = "[{s:900,d:'High'},{s:500,d:'Me'},{s:500,d:'Twin'},{s:100,d:'Low'}]";
		// With score 500, the listed entry for Me is relabelled with the arrow and keeps its place
		// by score, after Twin's equal 500.
		assertEquals(List.of("Low 100", "Twin 500", " -> Me 500", "High 900"), chart(500, list));
		// With 1000, which is not in the list, the listed Me 500 stays plain and a new arrow bar
		// is added last.
		assertEquals(List.of("Low 100", "Twin 500", "Me 500", "High 900", " -> Me 1000"), chart(1000, list));
		// With score 0, no arrow bar is added at all.
		assertEquals(List.of("Low 100", "Twin 500", "Me 500", "High 900"), chart(0, list));
	}

	@Test
	public void retriesEveryFourSecondsUntilServerAnswers() throws Exception {
		Bars bars = open(500).get();
		// The first attempt runs with no server listening, so the progress bar is expected to stay
		// up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Start.load(bars);
		assertEquals(View.VISIBLE, bars.findViewById(R.id.progressBar1).getVisibility());

		ScoreServer server = new ScoreServer(bars.getString(R.string.server_url));
		try {
			save(server, 900, "High");
			// With the first 100 ms, the clock now stands at 4000 ms; the test expects the retry
			// not yet to be due, so the chart stays invisible until 100 ms more pass.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
			Start.load(bars);
			assertEquals(View.INVISIBLE, bars.chart.getVisibility());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Start.load(bars);
			assertEquals(List.of(" -> Me 500", "High 900"), Start.bars(bars));
		} finally {
			server.stop();
		}
	}

	@Test
	public void slowServerLeavesScreenFreeAndClosingStopsRetries() throws Exception {
		URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url));
		// Accepts a connection but never replies; the closer thread shuts it after three seconds.
		ServerSocket silent = new ServerSocket(url.getPort(), 1, InetAddress.getByName(url.getHost()));
		Thread closer = new Thread(() -> {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}
			try {
				silent.close();
			} catch (IOException e) {
			}
		});
		closer.start();
		ActivityController<Bars> screen = open(500);
		long start = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Idling the main looper must return within a second, so the request hanging on the silent
		// socket must not run on the main thread.
		assertTrue(System.currentTimeMillis() - start < 1000);
		closer.interrupt();
		closer.join();
		Start.load(screen.get());

		// The loader thread is fetched before destroy, so the test can wait for it after the
		// screen is gone.
		Thread loader = ReflectionHelpers.<Handler>getField(screen.get(), "handler").getLooper().getThread();
		screen.destroy();
		ScoreServer server = new ScoreServer(url.toString());
		try {
			save(server, 900, "High");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
			loader.join(2000);
			shadowOf(Looper.getMainLooper()).idle();
			// A server holding a score is up and a retry interval has passed, yet the destroyed
			// screen's chart stays invisible, because closing stopped the retries.
			assertEquals(View.INVISIBLE, screen.get().chart.getVisibility());
		} finally {
			server.stop();
		}
	}
}
