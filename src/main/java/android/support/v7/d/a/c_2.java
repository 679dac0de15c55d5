package android.support.v7.d.a;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.annotation.RestrictTo;

@RestrictTo
public class c_2 extends Drawable implements Drawable.Callback {
    private Drawable a_4;

    public c_2(Drawable wrapped) {
        a(wrapped);
    }

    /**
     * The old drawable's callback is cleared first so it stops invalidating this wrapper. The new
     * one is then attached so its redraw and animation requests reach this wrapper's host.
     */
    public void a(Drawable wrapped) {
        if (this.a_4 != null) {
            this.a_4.setCallback(null);
        }
        this.a_4 = wrapped;
        if (wrapped != null) {
            wrapped.setCallback(this);
        }
    }

    public Drawable b() {
        return this.a_4;
    }

    @Override
    public void draw(Canvas canvas) {
        this.a_4.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.a_4.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return this.a_4.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.a_4.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.a_4.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.a_4.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.a_4.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.a_4.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.a_4.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return this.a_4.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.a_4.getTransparentRegion();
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
        return android.support.v4.graphics.drawable.a.b(this.a_4);
    }

    @Override
    public boolean isStateful() {
        return this.a_4.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        android.support.v4.graphics.drawable.a.a(this.a_4);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The wrapped drawable gets the same bounds on every change, so it always draws inside
        // this wrapper's rectangle.
        this.a_4.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return this.a_4.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Scheduling is re-targeted to this wrapper, so the host schedules against the drawable it
        // actually knows.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.a_4.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        android.support.v4.graphics.drawable.a.a(this.a_4, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.a_4.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.a_4.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.a_4.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        this.a_4.setFilterBitmap(filterBitmap);
    }

    @Override
    public void setHotspot(float x, float y) {
        android.support.v4.graphics.drawable.a.a(this.a_4, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        android.support.v4.graphics.drawable.a.a(this.a_4, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] state) {
        return this.a_4.setState(state);
    }

    @Override
    public void setTint(int tintColor) {
        android.support.v4.graphics.drawable.a.a(this.a_4, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        android.support.v4.graphics.drawable.a.a(this.a_4, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        android.support.v4.graphics.drawable.a.a(this.a_4, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The wrapper's own visibility is always updated first. If super reports a change, ||
        // short-circuits and the wrapped drawable's setVisible is not called.
        return super.setVisible(visible, restart) || this.a_4.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
