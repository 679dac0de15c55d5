/*
 * Wraps another Drawable and hands nearly every query and setting on to it, so the wrapper can be
 * used wherever the inner drawable was. The wrapper registers itself as the inner drawable's
 * Callback, so the inner drawable's redraw and scheduling requests come back out as requests about
 * the wrapper, sent to whatever host holds the wrapper. Every forwarding method reads the wrapped
 * field without a null check, so a wrapper built around null throws NullPointerException on its
 * first forwarded call.
 */
package android.support.v7.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.annotation.RestrictTo;
import android.support.v4.graphics.drawable.DrawableCompat;

@RestrictTo
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * The drawable every call is forwarded to; while it is held here, this wrapper is its
     * callback.
     */
    private Drawable wrapped;

    public DrawableWrapper(Drawable wrapped) {
        // Going through the setter means the callback is attached from construction onwards.
        setWrappedDrawable(wrapped);
    }

    /**
     * The old drawable's callback is cleared first so it stops invalidating this wrapper. The new
     * one is then attached so its redraw and animation requests reach this wrapper's host.
     */
    public void setWrappedDrawable(Drawable wrapped) {
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = wrapped;
        if (wrapped != null) {
            wrapped.setCallback(this);
        }
    }

    public Drawable getWrappedDrawable() {
        return this.wrapped;
    }

    @Override
    public void draw(Canvas canvas) {
        // The wrapper paints nothing itself; the wrapped drawable draws within the bounds that
        // onBoundsChange copied into it.
        this.wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        // Gives the wrapped drawable's current drawable, not this wrapper, so a state-list child
        // can come back here.
        return this.wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Fills the caller's rectangle with the wrapped drawable's padding and returns whether
        // that drawable has any.
        return this.wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return this.wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    /**
     * The source drawable is ignored. Any invalidation from the wrapped drawable becomes an
     * invalidation of this wrapper, so the view holding the wrapper redraws.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        // Auto-mirroring, state jumps, hotspots and tinting go through DrawableCompat, the support
        // library's helper for Drawable methods that older platform levels lack.
        return DrawableCompat.isAutoMirrored(this.wrapped);
    }

    @Override
    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(this.wrapped);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The wrapped drawable gets the same bounds on every change, so it always draws inside
        // this wrapper's rectangle.
        this.wrapped.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returns the wrapped drawable's answer, so a level change on the wrapper reports true
        // only when the inner drawable changed.
        return this.wrapped.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Scheduling is re-targeted to this wrapper, so the host schedules against the drawable it
        // actually knows.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha, the colour filter, dither and bitmap filtering are only passed on; the wrapper
        // keeps none of them itself.
        this.wrapped.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrapped, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        this.wrapped.setFilterBitmap(filterBitmap);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] state) {
        // Overridden whole rather than through onStateChange, so the state lives only in the
        // wrapped drawable, and getState reads it back from there.
        return this.wrapped.setState(state);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrapped, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The wrapper's own visibility is always updated first. If super reports a change, ||
        // short-circuits and the wrapped drawable's setVisible is not called.
        return super.setVisible(visible, restart) || this.wrapped.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Mirrors scheduleDrawable: cancelling is sent to the host as a request about this
        // wrapper.
        unscheduleSelf(what);
    }
}
