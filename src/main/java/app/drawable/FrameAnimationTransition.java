package app.drawable;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat.Transition;
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat.FrameInterpolator;

public final class FrameAnimationTransition extends A_2 {
    public final boolean animated;

    public final ObjectAnimator animator;

    public FrameAnimationTransition(
        final AnimationDrawable animationDrawable,
        final boolean b,
        final boolean animated) {
        this.animated = animated;
        final int numberOfFrames = animationDrawable.getNumberOfFrames();
        // Start and end indices: with 5 frames and b true the animation runs from 4 to 0, and with
        // b false it runs from 0 to 4.
        final int n = b ?
            (numberOfFrames - 1) : 0;
        final int n2 = b ? 0 : (numberOfFrames - 1);
        final FrameInterpolator updateValues = new FrameInterpolator();
        final int frameCount = animationDrawable.getNumberOfFrames();
        updateValues.frameCount = frameCount;
        final int[] mFrameDurations = updateValues.frameDurations;
        // The durations array is allocated when it is absent or shorter than the frame count.
        if (mFrameDurations == null || mFrameDurations.length < frameCount) {
            updateValues.frameDurations = new int[frameCount];
        }
        final int[] mFrameDurations2 = updateValues.frameDurations;
        int i = 0;
        int totalDuration = 0;
        // Frame durations are collected in playback order, reversed when b is set
        while (i < frameCount) {
            // When b is set, slot i takes frame frameCount - i - 1: with 3 frames, slot 0 gets the
            // duration of frame 2.
            final int n3 = b ?
                (frameCount - i - 1) : i;
            final int duration = animationDrawable.getDuration(n3);
            mFrameDurations2[i] = duration;
            totalDuration += duration;
            ++i;
        }
        updateValues.totalDuration = totalDuration;
        final ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", new int[] { n,
            n2 });
        // Auto-cancel makes a later ObjectAnimator started on the same drawable and property
        // cancel this one instead of both running.
        ofInt.setAutoCancel(true);
        ofInt.setDuration(updateValues.totalDuration);
        ofInt.setInterpolator(updateValues);
        this.animator = ofInt;
    }

    @Override
    public final void C() {
        this.animator.reverse();
    }

    @Override
    public final void H() {
        this.animator.start();
    }
    
    @Override
    public final void I() {
        this.animator.cancel();
    }
    
    @Override
    public final boolean b() {
        return this.animated;
    }
}
