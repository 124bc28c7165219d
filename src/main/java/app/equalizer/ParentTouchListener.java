/*
 * On every touch, asks the touched view's parent not to intercept touch events, then returns false
 * so the view still handles the event itself. Each mode case does the same thing.
 */
package app.equalizer;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchListener implements View.OnTouchListener {
    public final int mode;

    public ParentTouchListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 1:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 2:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            default:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
