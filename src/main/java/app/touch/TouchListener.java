package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.keyboard.KeyboardFragment;
import app.tuning.TuningFragment;

/**
 * Touches on the per-key graph (kind 1, KeyboardFragment) and on the tuning curve (kind 2,
 * TuningFragment) choose the key under the finger: the plot spans the view's width minus a 32dp
 * left and a 24dp right margin in 88 equal slots, as the two views draw it. The key goes to the
 * screen's key bar, whose listener does the rest; a disabled key bar ignores the touch.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Fragment fragment;

    public TouchListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SeekBar keyBar = this.kind == 1 ? ((KeyboardFragment) this.fragment).mKeySeekBar : ((TuningFragment) this.fragment).keySeekBar;
        if (keyBar == null || !keyBar.isEnabled()) {
            return false;
        }
        float density = view.getResources().getDisplayMetrics().density;
        float keyWidth = (view.getWidth() - 32 * density - 24 * density) / 88;
        if (keyWidth > 0) {
            int key = (int) ((event.getX() - 32 * density) / keyWidth);
            keyBar.setProgress(Math.max(0, Math.min(87, key)));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return true;
    }
}
