/*
 * Launches MainActivity with faked Build manufacturer and model values, lets start-up work run,
 * and checks the start button's label ("Check: " plus the model) and the deviceName field. The
 * expected names show the manufacturer added only in some cases: Google with Pixel 7 gives Google
 * Pixel 7, while samsung with Galaxy S21 Ultra and Nokia with Nokia 3 give the model alone. The
 * first launch is also expected to log a screen view under the Analytics tag.
 */
package c.h.a.d.o.rambench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity launch(String manufacturer, String model) throws InterruptedException {
		ShadowBuild.setManufacturer(manufacturer);
		ShadowBuild.setModel(model);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Start.waitFor(() -> true);
		assertEquals("Check: " + model, ((TextView) main.findViewById(R.id.startbutton)).getText().toString());
		return main;
	}

	@Test
	public void startLabelsButtonWithDeviceName() throws Exception {
		assertEquals("Google Pixel 7", launch("Google", "Pixel 7").deviceName);
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("Main screen {type=screenview}")));

		assertEquals("Galaxy S21 Ultra", launch("samsung", "Galaxy S21 Ultra").deviceName);
		assertEquals("Nokia 3", launch("Nokia", "Nokia 3").deviceName);
	}
}
