package app.drawable;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat.Transition;

/**
 * Starts and stops the wrapped Animatable. Kind 0 calls it through the interface, and any other
 * kind casts it to AnimatedVectorDrawableCompat first, which throws if it is not one.
 */
public final class AnimatableDrawableStarter extends Transition {
    public final int kind;

    public final Animatable animatable;

    public AnimatableDrawableStarter(
        final Animatable animatable,
        final int kind
    ) {
        super();
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void start() {
        switch (this.kind) {
        case 0: {
            this.animatable.start();
            return;
        }
        default: {
            ((AnimatedVectorDrawableCompat) this.animatable).start();
            return;
        }
        }
    }

    @Override
    public final void stop() {
        switch (this.kind) {
        case 0: {
            this.animatable.stop();
            return;
        }
        default: {
            ((AnimatedVectorDrawableCompat) this.animatable).stop();
            return;
        }
        }
    }
}
