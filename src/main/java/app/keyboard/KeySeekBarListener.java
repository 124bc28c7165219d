/*
 * Serves two seek bars, and kind chooses which. With kind 0 it is the key selector of
 * KeyboardFragment; with any other value it is the tempo bar of MetronomeFragment. Selecting a key
 * writes AppSettings2.selectedKey, moves the key label and red marker over the keyboard image, and
 * loads that key's offset into the level bar, whose own listener then takes over. A tempo change
 * is written to AppSettings2 and the view model on each user move, and is sent to the device once
 * more when the finger lifts. The constructor arguments are cast by kind, so they must match the
 * chosen mode.
 */
package app.keyboard;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import A1.h_2;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.KeyNames;
import androidx.fragment.app.Fragment;
import device.protocol.DeviceProtocol;

import java.util.regex.Pattern;

import jp.co.ralrovia.adsilent2.ui.keyboard.IndividualKeyCustomView;
import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;
import app.ui.menu.y_2;

public final class KeySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Fragment target;
    /**
     * For kind 0, view is the level SeekBar and extra is the IndividualKeyCustomView. For any
     * other kind, view is the tempo TextView.
     */
    public final View view;
    public final Object extra;

    public KeySeekBarListener(Fragment baseFragment, View barView, Object keyboardView, int i) {
        kind = i;
        target = baseFragment;
        view = barView;
        extra = keyboardView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Kinds 0 and 1 reach onSeekBegin, whose body is empty, so starting a drag has no effect.
        switch (this.kind) {
            case 0:
            case 1:
                onSeekBegin(seekBar);
                return;
            default:
                return;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i = this.kind;

        Object objectKeyboardView = this.extra;
        View viewBar = this.view;
        Fragment baseFragment = this.target;

        switch (i) {
            case 0:
                // There is no fromUser check here, so programmatic moves, such as the setProgress
                // call in KeyboardFragment, also select the key. Progress runs 0 to 87 because
                // that bar's max is 87.
                AppSettings2.selectedKey = progress;
                TextView textView = ((KeyboardFragment) baseFragment).mKeyText;
                if (textView == null) {
                    h_2.j("mKeyText");
                    throw null;
                }
                textView.setText((CharSequence) KeyNames.labels.get(AppSettings2.selectedKey));

                View view2 = ((KeyboardFragment) baseFragment).mKeyText;
                if (view2 == null) {
                    h_2.j("mKeyText");
                    throw null;
                }
                // The label moves by whole key widths: key 10 with keyWidth 12.5 sits at 125 px.
                view2.setTranslationX(AppSettings2.selectedKey * ((KeyboardFragment) baseFragment).keyWidth);
                // keyWidth stays 0 until KeyboardLayoutListener has measured the keyboard image
                // and created mRedKeyView, so this guard skips the marker before the first layout.
                if (((KeyboardFragment) baseFragment).keyWidth != 0.0f) {
                    View view3 = ((KeyboardFragment) baseFragment).mRedKeyView;
                    if (view3 == null) {
                        h_2.j("mRedKeyView");
                        throw null;
                    }
                    View keyboardImage = ((KeyboardFragment) baseFragment).mKeyboardImageView;
                    if (keyboardImage == null) {
                        h_2.j("mKeyboardImageView");
                        throw null;
                    }
                    // Unlike the label, the marker also adds the image's x position, matching how
                    // KeyboardLayoutListener first placed it.
                    view3.setTranslationX((AppSettings2.selectedKey * ((KeyboardFragment) baseFragment).keyWidth) + keyboardImage.getX());
                    Pattern compile = Pattern.compile("#");
                    h_2.e("compile(...)", compile);
                    CharSequence charSequence1 = (CharSequence) KeyNames.labels.get(AppSettings2.selectedKey);
                    h_2.f("input", charSequence1);
                    // keys labelled with '#' are raised by half the key height
                    if (compile.matcher(charSequence1).find()) {
                        View view4 = ((KeyboardFragment) baseFragment).mRedKeyView;
                        if (view4 == null) {
                            h_2.j("mRedKeyView");
                            throw null;
                        }
                        float height = 0.0f - (((KeyboardFragment) baseFragment).keyHeight / 2);
                        view4.setTranslationY(height);
                    } else {
                        View view5 = ((KeyboardFragment) baseFragment).mRedKeyView;
                        if (view5 == null) {
                            h_2.j("mRedKeyView");
                            throw null;
                        }
                        view5.setTranslationY(0.0f);
                    }
                }
                // Offsets run -10 to 10 and the level bar runs 0 to 20, so adding 10 maps one onto
                // the other: an offset of -3 gives progress 7. When the value differs, Android
                // reports this change to the level bar's own listener with fromUser false.
                int i4 = AppSettings2.keyOffsets[AppSettings2.selectedKey] + 10;

                ((SeekBar) viewBar).setProgress(i4);
                ((IndividualKeyCustomView) objectKeyboardView).invalidate();
                return;
            default:
                if (fromUser) {
                    // Progress is offset by 30, so progress 0 means tempo 30 and progress 90 means
                    // tempo 120.
                    AppSettings2.tempo = progress + 30;

                    // The tempo is shown and sent only while metronomeOn is set. The view model
                    // always receives the new tempo.
                    if (AppSettings2.metronomeOn) {
                        long j = AppSettings2.tempo;

                        MetronomeFragment.animateTempo((TextView) viewBar, j);
                        if (AppSettings.getDevice() != null) {
                            // The packet carries the on flag, mode and both levels, all read from
                            // AppSettings2, next to the new tempo.
                            byte b = (byte) (AppSettings2.metronomeOn ? 1 : 0);
                            int i5 = AppSettings2.tempo;
                            byte b2 = AppSettings2.mode;
                            byte b3 = AppSettings2.firstLevel;
                            byte b4 = AppSettings2.secondLevel;

                            DeviceProtocol.sendPacketFive(b, i5, b2, b3, b4);
                        }
                    }
                    ((MetronomeFragment) baseFragment).getViewModel().setTempo(AppSettings2.tempo);
                }
                return;
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The key selector (kind 0) does nothing on release. Every other kind sends the final
        // tempo once more through onSeekFinish.
        switch (this.kind) {
            case 0:
                return;
            default:
                onSeekFinish(seekBar);
                return;
        }
    }

    private final void onSeekBegin(SeekBar seekBar) {
    }

    /**
     * Repeats the display update and device send of onProgressChanged with the last tempo, and
     * only while metronomeOn is set. The view model is not touched here, because the last user
     * move already set it.
     */
    private final void onSeekFinish(SeekBar seekBar) {
        if (AppSettings2.metronomeOn) {
            MetronomeFragment.animateTempo((TextView) this.view, (long) AppSettings2.tempo);
            if (AppSettings.getDevice() != null) {
                DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
            }
        }
    }

    private final void onSeekUpdate(SeekBar seekBar) {
    }
}
