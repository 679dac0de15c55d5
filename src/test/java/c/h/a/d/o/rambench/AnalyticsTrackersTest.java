/*
 * Checks that AnalyticsTrackers refuses getInstance before initialize, keeps its first instance
 * across a second initialize, and returns the same non-null tracker for a target each time.
 */
package c.h.a.d.o.rambench;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackersTest {
	@Test
	public void keepsOneTrackerPerTargetAfterInitialize() {
		// The static instance is reset by reflection, since another test in the same run may
		// already have initialized it.
		ReflectionHelpers.setStaticField(AnalyticsTrackers.class, "instance", null);
		assertThrows(IllegalStateException.class, AnalyticsTrackers::getInstance);

		AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication());
		AnalyticsTrackers trackers = AnalyticsTrackers.getInstance();
		AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication());
		assertSame(trackers, AnalyticsTrackers.getInstance());

		assertNotNull(trackers.getTracker(AnalyticsTrackers.Target.APP));
		assertSame(trackers.getTracker(AnalyticsTrackers.Target.APP), trackers.getTracker(AnalyticsTrackers.Target.APP));
	}
}
