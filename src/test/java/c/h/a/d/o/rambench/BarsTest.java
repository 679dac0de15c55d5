package c.h.a.d.o.rambench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class BarsTest {
	private static void save(ScoreServer server, int score, String device) throws Exception {
		ReflectionHelpers.<List<JSONObject>>getField(server, "scores").add(new JSONObject().put("s", score).put("d", device));
	}

	private static float limitLine(Bars bars) {
		List<?> lines = ReflectionHelpers.getField(bars.chart.getAxisRight(), "limitLines");
		return lines.isEmpty() ? -1 : ReflectionHelpers.getField(lines.get(lines.size() - 1), "limit");
	}

	@Test
	public void changePageShowsTopListWithOwnBar() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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

			shadowOf(bars).clickMenuItem(android.R.id.home);
			assertTrue(bars.isFinishing());
		} finally {
			server.stop();
		}
	}

	private static Bars open(int score) {
		return Robolectric.buildActivity(Bars.class, new Intent().putExtra("score", score).putExtra("DeviceMarketName", "Me")).setup().get();
	}

	private static List<String> chart(int score, String json) throws Exception {
		Bars bars = open(score);
		ReflectionHelpers.callInstanceMethod(bars, "populateChart", ClassParameter.from(org.json.a.class, new org.json.a(json)));
		assertEquals(score == 0 ? -1 : score, limitLine(bars), 0);
		return Start.bars(bars);
	}

	@Test
	public void ownBarIsRelabelledPlacedLastOrLeftOut() throws Exception {
		String list = "[{s:900,d:'High'},{s:500,d:'Me'},{s:500,d:'Twin'},{s:100,d:'Low'}]";
		assertEquals(List.of("Low 100", "Twin 500", " -> Me 500", "High 900"), chart(500, list));
		assertEquals(List.of("Low 100", "Twin 500", "Me 500", "High 900", " -> Me 1000"), chart(1000, list));
		assertEquals(List.of("Low 100", "Twin 500", "Me 500", "High 900"), chart(0, list));
	}

	@Test
	public void retriesEveryFourSecondsUntilServerAnswers() throws Exception {
		Bars bars = open(500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, bars.findViewById(R.id.progressBar1).getVisibility());

		ScoreServer server = new ScoreServer(bars.getString(R.string.server_url));
		try {
			save(server, 900, "High");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
			assertEquals(View.INVISIBLE, bars.chart.getVisibility());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertEquals(List.of(" -> Me 500", "High 900"), Start.bars(bars));
		} finally {
			server.stop();
		}
	}
}
