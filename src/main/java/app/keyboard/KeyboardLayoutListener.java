/*
 * Finishes a keyboard screen once its keyboard image has been laid out and its width and height
 * are known. kind selects the host. Kinds 0 (KeyboardFragment) and 1 (TuningFragment) measure one
 * key as an 88th of the image, build a solid red marker bitmap of that size and place it over the
 * selected key. Any other value lays the 88 key views of KeyboardDialogFragment side by side. Each
 * branch unregisters the listener at its end, so the work runs on one layout pass and the views
 * are added only once.
 */
package app.keyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import A1.h_2;
import app.ble.AppSettings2;
import app.ble.KeyNames;
import app.settings.device.KeyboardDialogFragment;
import app.tuning.TuningFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.regex.Pattern;

import jp.co.ralrovia.adsilent2.R;
import D0.q_2;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final q_2 target;
    public final View view;

    /**
     * The host is cast by kind inside onGlobalLayout, so it must be the fragment class that
     * matches the kind passed here.
     */
    public KeyboardLayoutListener(q_2 optDialogFragmentBase, View viewRoot, int i) {
        kind = i;
        target = optDialogFragmentBase;
        view = viewRoot;
    }

    @Override
    public void onGlobalLayout() {
        int i = this.kind;

        q_2 dialogFragmentBase = this.target;
        View viewRoot = this.view;

        switch (i) {
            case 0:
                // the keyboard image shows 88 keys of equal width
                ((KeyboardFragment) dialogFragmentBase).keyWidth = ((float) ((KeyboardFragment) dialogFragmentBase).mKeyboardImageView.getWidth()) / 88.0f;
                ((KeyboardFragment) dialogFragmentBase).keyHeight = ((KeyboardFragment) dialogFragmentBase).mKeyboardImageView.getHeight();
                // The (int) cast truncates: a 1000 px image gives keyWidth 11.36 and an 11 px wide
                // bitmap. createBitmap rejects a zero width, so the image must be at least 88 px
                // wide when this runs.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap((int) ((KeyboardFragment) dialogFragmentBase).keyWidth, ((KeyboardFragment) dialogFragmentBase).keyHeight, Bitmap.Config.ARGB_8888);
                h_2.e("createBitmap(...)", bitmapCreateBitmap);
                new Canvas(bitmapCreateBitmap).drawARGB(255, 255, 0, 0);
                ((KeyboardFragment) dialogFragmentBase).mRedKeyView = new ImageView(((KeyboardFragment) dialogFragmentBase).i());
                ((KeyboardFragment) dialogFragmentBase).mRedKeyView.setImageBitmap(bitmapCreateBitmap);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) ((KeyboardFragment) dialogFragmentBase).keyWidth, ((KeyboardFragment) dialogFragmentBase).keyHeight);
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                ((KeyboardFragment) dialogFragmentBase).mRedKeyView.setTranslationX((((KeyboardFragment) dialogFragmentBase).keyWidth * AppSettings2.selectedKey) + ((KeyboardFragment) dialogFragmentBase).mKeyboardImageView.getX());
                Pattern patternCompile = Pattern.compile("#");
                h_2.e("compile(...)", patternCompile);
                CharSequence charSequence = (CharSequence) KeyNames.labels.get(AppSettings2.selectedKey);
                h_2.f("input", charSequence);
                // Labels containing '#' lift the marker by half the key height. keyHeight / 2 is
                // integer division, so a 101 px key gives 50.
                if (patternCompile.matcher(charSequence).find()) {
                    ((KeyboardFragment) dialogFragmentBase).mRedKeyView.setTranslationY(0.0f - (((KeyboardFragment) dialogFragmentBase).keyHeight / 2));
                } else {
                    ((KeyboardFragment) dialogFragmentBase).mRedKeyView.setTranslationY(0.0f);
                }
                // The cast and addView need key_panel to be a FrameLayout inside the root view.
                View viewFindViewById = viewRoot.findViewById(R.id.key_panel);
                ((FrameLayout) viewFindViewById).addView(((KeyboardFragment) dialogFragmentBase).mRedKeyView, layoutParams);
                ((KeyboardFragment) dialogFragmentBase).mKeyboardImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                ((TuningFragment) dialogFragmentBase).keyWidth = ((float) ((TuningFragment) dialogFragmentBase).keyboardImageView.getWidth()) / 88.0f;
                ((TuningFragment) dialogFragmentBase).keyHeight = ((TuningFragment) dialogFragmentBase).keyboardImageView.getHeight();
                Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap((int) ((TuningFragment) dialogFragmentBase).keyWidth, ((TuningFragment) dialogFragmentBase).keyHeight, Bitmap.Config.ARGB_8888);
                h_2.e("createBitmap(...)", bitmapCreateBitmap2);
                new Canvas(bitmapCreateBitmap2).drawARGB(255, 255, 0, 0);
                ((TuningFragment) dialogFragmentBase).redKeyView = new ImageView(((TuningFragment) dialogFragmentBase).i());
                ((TuningFragment) dialogFragmentBase).redKeyView.setImageBitmap(bitmapCreateBitmap2);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((int) ((TuningFragment) dialogFragmentBase).keyWidth, ((TuningFragment) dialogFragmentBase).keyHeight);
                layoutParams2.topMargin = 0;
                layoutParams2.leftMargin = 0;
                ((TuningFragment) dialogFragmentBase).redKeyView.setTranslationX((((TuningFragment) dialogFragmentBase).keyWidth * AppSettings2.selectedKey) + ((TuningFragment) dialogFragmentBase).keyboardImageView.getX());
                Pattern patternCompile2 = Pattern.compile("#");
                h_2.e("compile(...)", patternCompile2);
                CharSequence charSequence2 = (CharSequence) KeyNames.labels.get(AppSettings2.selectedKey);
                h_2.f("input", charSequence2);
                if (patternCompile2.matcher(charSequence2).find()) {
                    ((TuningFragment) dialogFragmentBase).redKeyView.setTranslationY(0.0f - (((TuningFragment) dialogFragmentBase).keyHeight / 2));
                } else {
                    ((TuningFragment) dialogFragmentBase).redKeyView.setTranslationY(0.0f);
                }
                View viewFindViewById2 = viewRoot.findViewById(2131231653);
                ((FrameLayout) viewFindViewById2).addView(((TuningFragment) dialogFragmentBase).redKeyView, layoutParams2);
                // The marker is fully opaque when customSwitch is checked and at 30% alpha
                // otherwise.
                if (((TuningFragment) dialogFragmentBase).customSwitch.isChecked()) {
                    ((TuningFragment) dialogFragmentBase).redKeyView.setAlpha(1.0f);
                } else {
                    ((TuningFragment) dialogFragmentBase).redKeyView.setAlpha(0.3f);
                }
                ((TuningFragment) dialogFragmentBase).keyboardImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            default:
                ((KeyboardDialogFragment) dialogFragmentBase).keyScale = ((float) ((KeyboardDialogFragment) dialogFragmentBase).keyboardImageView.getWidth()) / 88.0f;
                ((KeyboardDialogFragment) dialogFragmentBase).keyOffset = ((KeyboardDialogFragment) dialogFragmentBase).keyboardImageView.getHeight();
                // Widths are rounded up, so keyScale 10.2 gives 11 px. Each view is then at least
                // as wide as the spacing, and neighbours touch or overlap rather than leave gaps.
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams((int) (float) Math.ceil(((KeyboardDialogFragment) dialogFragmentBase).keyScale), ((KeyboardDialogFragment) dialogFragmentBase).keyOffset);
                layoutParams3.topMargin = 0;
                layoutParams3.leftMargin = 0;
                int i2 = 0;
                View viewFindViewById3 = viewRoot.findViewById(R.id.whiteKeys);
                ViewGroup viewGroup = (FrameLayout) viewFindViewById3;
                // The do-while runs exactly 88 times over indices 0 to 87, sharing one
                // LayoutParams object, so keyViews must hold at least 88 non-null views.
                do {
                    View view = ((KeyboardDialogFragment) dialogFragmentBase).keyViews[i2];
                    float x = ((KeyboardDialogFragment) dialogFragmentBase).keyboardImageView.getX();
                    // View i sits i key widths from the image's x. For example, index 3 with
                    // keyScale 10 and x 20 lands at 50.
                    view.setTranslationX((((KeyboardDialogFragment) dialogFragmentBase).keyScale * ((float) i2)) + x);
                    ((KeyboardDialogFragment) dialogFragmentBase).keyViews[i2].setLayoutParams(layoutParams3);
                    viewGroup.addView(((KeyboardDialogFragment) dialogFragmentBase).keyViews[i2], layoutParams3);
                    i2++;
                } while (i2 < 88);
                ((KeyboardDialogFragment) dialogFragmentBase).keyboardImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
