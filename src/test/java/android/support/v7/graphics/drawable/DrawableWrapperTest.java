/*
 * Uses a ColorDrawable to check that bounds, state, alpha and tint set on the wrapper land on the
 * wrapped drawable. It also checks that the inner drawable's own invalidation reaches the
 * wrapper's host as an invalidation of the wrapper, and that swapping in another drawable moves
 * the callback from the old one to the new one.
 */
package android.support.v7.graphics.drawable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableWrapperTest {
	@Test
	public void forwardsToWrappedDrawable() {
		// The anonymous subclass records the tint list, because the framework's setTint(int) turns
		// the colour into a ColorStateList and passes it to setTintList.
		var wrapped = new ColorDrawable(Color.RED) {
			ColorStateList tint;

			@Override
			public void setTintList(ColorStateList tint) {
				this.tint = tint;
			}
		};
		DrawableWrapper wrapper = new DrawableWrapper(wrapped);
		List<Drawable> invalidated = new ArrayList<Drawable>();
		wrapper.setCallback(new Drawable.Callback() {
			public void invalidateDrawable(Drawable who) {
				invalidated.add(who);
			}

			public void scheduleDrawable(Drawable who, Runnable what, long when) {
			}

			public void unscheduleDrawable(Drawable who, Runnable what) {
			}
		});

		wrapper.setBounds(1, 2, 30, 40);
		assertEquals(new Rect(1, 2, 30, 40), wrapped.getBounds());
		int[] pressed = { android.R.attr.state_pressed };
		wrapper.setState(pressed);
		assertArrayEquals(pressed, wrapped.getState());
		wrapper.setAlpha(128);
		assertEquals(128, wrapped.getAlpha());
		wrapper.setTint(Color.BLUE);
		assertEquals(Color.BLUE, wrapped.tint.getDefaultColor());

		// Cleared so that only the invalidation triggered next is counted, and none left over from
		// the setters above.
		invalidated.clear();
		wrapped.invalidateSelf();
		assertEquals(List.of(wrapper), invalidated);

		ColorDrawable next = new ColorDrawable(Color.GREEN);
		wrapper.setWrappedDrawable(next);
		assertNull(wrapped.getCallback());
		assertSame(wrapper, next.getCallback());
	}
}
