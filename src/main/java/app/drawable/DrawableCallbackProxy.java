/*
 * Routes a drawable's callback traffic in one of two ways, chosen by the constructor used. The
 * no-argument form (kind 0) drops invalidations and forwards scheduling to whatever
 * Drawable.Callback is later put in target, doing nothing while target is null. The
 * AnimatedVectorDrawableCompat form (kind 1) sends every invalidate, schedule and unschedule to
 * that drawable's own invalidateSelf, scheduleSelf and unscheduleSelf, whichever child drawable
 * raised the call.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class DrawableCallbackProxy implements Drawable.Callback {
    public final int kind;

    /**
     * Left null by the no-argument constructor and assigned from outside; for kind 0 it must hold
     * a Drawable.Callback or null, because the forwarding paths cast it.
     */
    public Object target;
    
    public DrawableCallbackProxy() {
        this.kind = 0;
    }

    public DrawableCallbackProxy(AnimatedVectorDrawableCompat target2) {
        this.kind = 1;
        this.target = target2;
    }

    private final void noop(final Drawable drawable) {}

    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        switch (this.kind) {
        // Kind 0 does not pass invalidations on, even when target is set; only scheduling and
        // unscheduling reach it.
        case 0:
            break;
        default:
            ((AnimatedVectorDrawableCompat)this.target).invalidateSelf();
            break;
        }
    }
    
    @Override
    public final void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long n) {
        switch (this.kind) {
        case 0: {
            final Drawable.Callback callback = (Drawable.Callback)this.target;
            if (callback != null) {
                callback.scheduleDrawable(drawable, runnable, n);
            }
            return;
        }
        // The runnable is scheduled on the wrapping drawable, so the time n is handed on
        // unchanged, while the drawable argument is ignored.
        default:
            ((AnimatedVectorDrawableCompat)this.target).scheduleSelf(runnable, n);
            return;
        }
    }
    
    @Override
    public final void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        switch (this.kind) {
        case 0: {
            final Drawable.Callback callback = (Drawable.Callback)this.target;
            if (callback != null) {
                callback.unscheduleDrawable(drawable, runnable);
            }
            return;
        }
        default:
            ((AnimatedVectorDrawableCompat)this.target).unscheduleSelf(runnable);
            return;
        }
    }
}
