package app.drawable;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat.Transition;

public final class AnimatableDrawableStarter extends A_2 {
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
    public final void H() {
        switch (this.kind) {
        case 0: {
            this.animatable.start();
            return;
        }
        // For any non-zero kind the stored object must really be a u0.e, or this cast throws
        // ClassCastException.
        default: {
            ((u0.e) this.animatable).start();
            return;
        }
        }
    }

    @Override
    public final void I() {
        switch (this.kind) {
        case 0: {
            this.animatable.stop();
            return;
        }
        default: {
            ((u0.e) this.animatable).stop();
            return;
        }
        }
    }
}
