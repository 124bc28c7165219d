package app.ui.common;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * Posted after a list of radio buttons is built: scrolls the ScrollView so that the checked
 * button is in view. Nothing happens while no button is checked. The kind only tells the callers
 * apart.
 */
public final class ScrollToCheckedRunnable implements Runnable {
    public final Fragment fragment;
    public final ScrollView scrollView;
    public final RadioGroup radioGroup;
    public final int kind;

    public ScrollToCheckedRunnable(Fragment fragment, ScrollView scrollView, RadioGroup radioGroup, int kind) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.radioGroup = radioGroup;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View checked = this.radioGroup.findViewById(this.radioGroup.getCheckedRadioButtonId());
        if (checked != null) {
            this.scrollView.smoothScrollTo(0, this.radioGroup.getTop() + checked.getTop());
        }
    }
}
