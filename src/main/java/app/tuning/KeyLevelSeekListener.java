/*
 * Handles both tuning seek bars of TuningFragment. The instance with kind 0 follows the key bar
 * and any other kind follows the level bar. Both read and write the shared static
 * AppSettings2.selectedKey and AppSettings2.tuningTables, using the fragment's tableIndex to pick
 * the table. Moving the key bar selects a key, moves its label and red marker over the keyboard
 * image, and loads that key's level into the level bar. Moving the level bar stores the new level
 * and refreshes the level text, limit buttons and curve view; the value goes to a connected device
 * when a drag on it ends. A view reference that is still null throws.
 */
package app.tuning;

import kotlin.jvm.internal.Intrinsics;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.KeyNames;

import device.protocol.DeviceProtocol;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.regex.Pattern;

import jp.co.ralrovia.adsilent2.ui.pianoSettings.TuningCurveCustomView;

public final class KeyLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    // 0: key seek bar, otherwise: level seek bar
    public final int kind;

    /**
     * Holds every view and the tableIndex this listener uses; TuningFragment passes itself in when
     * it attaches the listener.
     */
    public final TuningFragment fragment;

    public KeyLevelSeekListener(TuningFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void seekStarted(SeekBar s) {

    }

    private final void seekChanged(SeekBar s) {

    }

    private final void seekStopped(SeekBar s) {

    }

    /**
     * fromUser is never checked, so this runs the same way for user drags and for setProgress
     * calls made by code. The level branch therefore also rewrites the table when the fragment
     * sets the bar itself.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0: {
                // The fragment sets this bar's max to 87, so progress is a key index from 0 to 87.
                // It indexes both KeyNames.labels and the 88-entry table rows.
                AppSettings2.selectedKey = progress;
                TextView textView = this.fragment.keyText;
                if (textView != null) {
                    textView.setText((CharSequence) KeyNames.labels.get(AppSettings2.selectedKey));
                    TextView textView2 = this.fragment.keyText;
                    if (textView2 != null) {
                        // The label moves one keyWidth per key, so key 10 with keyWidth 12.5
                        // shifts it by 125.
                        textView2.setTranslationX(this.fragment.keyWidth * ((float) AppSettings2.selectedKey));
                        // The fragment starts keyWidth at 0, so the red marker is only moved and
                        // lifted once a width has been assigned.
                        if (this.fragment.keyWidth != 0.0f) {
                            float y = 0.0f;
                            ImageView imageView = this.fragment.redKeyView;
                            if (imageView != null) {
                                ImageView imageView2 = this.fragment.keyboardImageView;
                                if (imageView2 != null) {
                                    // Unlike the label, the marker's offset also adds the keyboard
                                    // image's x. Key 10 with keyWidth 12.5 over an image at x 40
                                    // lands at 165.
                                    imageView.setTranslationX((this.fragment.keyWidth * ((float) AppSettings2.selectedKey)) + imageView2.getX());
                                    Pattern pattern = Pattern.compile("#");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                    CharSequence charSequence = (CharSequence) KeyNames.labels.get(AppSettings2.selectedKey);
                                    Intrinsics.checkNotNullParameter(charSequence, "input");
                                    // Sharp keys are drawn half a key height higher
                                    if (pattern.matcher(charSequence).find()) {
                                        ImageView imageView3 = this.fragment.redKeyView;
                                        if (imageView3 != null) {
                                            // keyHeight is an int, so halving it truncates: a
                                            // height of 41 lifts the marker by 20.
                                            y = 0.0f - (this.fragment.keyHeight / 2);
                                            imageView3.setTranslationY(y);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mRedKeyView");
                                            throw null;
                                        }
                                    } else {
                                        ImageView imageView4 = this.fragment.redKeyView;
                                        if (imageView4 != null) {
                                            // Keys without '#' reset the lift, so a marker raised
                                            // for an earlier sharp key does not stay up.
                                            imageView4.setTranslationY(0.0f);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mRedKeyView");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mKeyboardImageView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mRedKeyView");
                                throw null;
                            }
                        }
                        ProgressBar progressBar = this.fragment.levelSeekBar;
                        if (progressBar != null) {
                            // Loads the new key's level into the level bar as level + 102, so
                            // level -30 gives progress 72. When that progress differs from the
                            // current one, SeekBar calls the level listener. That listener
                            // rewrites the same value and refreshes the level text and limit
                            // buttons.
                            progressBar.setProgress(AppSettings2.tuningTables[this.fragment.tableIndex][AppSettings2.selectedKey] + 102);
                            TuningCurveCustomView tuningCurveCustomView = this.fragment.graphView;
                            if (tuningCurveCustomView != null) {
                                tuningCurveCustomView.invalidate();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mKeyText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mKeyText");
                    throw null;
                }
            }
            // Any kind other than 0 is handled as the level bar.
            default: {
                // Seek bar progress 0..204 maps to level -102..102
                int[][] tables = AppSettings2.tuningTables;
                TuningFragment tuningFragment = this.fragment;
                int table = tuningFragment.tableIndex;
                int key = AppSettings2.selectedKey;
                // Progress 150 stores level 48 for the selected key of the current table.
                tables[table][key] = progress - 102;
                tuningFragment.updateLevelText(tables[table][key]);
                // At either end of the range, the button that would step past it is disabled and
                // the opposite one re-enabled; in between, both are enabled.
                if (AppSettings2.tuningTables[this.fragment.tableIndex][AppSettings2.selectedKey] == -102) {
                    ImageButton imageButton = this.fragment.levelMinusButton;
                    if (imageButton != null) {
                        imageButton.setEnabled(false);
                        this.fragment.levelPlusButton.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLevelMinusButton");
                        throw null;
                    }
                } else if (AppSettings2.tuningTables[this.fragment.tableIndex][AppSettings2.selectedKey] == 102) {
                    ImageButton imageButton2 = this.fragment.levelPlusButton;
                    if (imageButton2 != null) {
                        imageButton2.setEnabled(false);
                        this.fragment.levelMinusButton.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLevelPlusButton");
                        throw null;
                    }
                } else {
                    ImageButton imageButton3 = this.fragment.levelMinusButton;
                    if (imageButton3 != null) {
                        imageButton3.setEnabled(true);
                        ImageButton imageButton4 = this.fragment.levelPlusButton;
                        if (imageButton4 != null) {
                            imageButton4.setEnabled(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mLevelPlusButton");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLevelMinusButton");
                        throw null;
                    }
                }
                TuningCurveCustomView tuningCurveCustomView2 = this.fragment.graphView;
                if (tuningCurveCustomView2 != null) {
                    // Redraws the curve so it reflects the value just stored.
                    tuningCurveCustomView2.invalidate();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
                    throw null;
                }
            }
        }
    }

    /**
     * Starting a drag does nothing on either bar.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    /**
     * Sends one update per drag instead of one per progress step. The key bar sends nothing. The
     * level bar passes table, key, the stored level and 0 to DeviceProtocol.sendRgbColor, and only
     * when AppSettings.getDevice() returns a device.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                return;
            default:
                if (AppSettings.getDevice() != null) {
                    int table = this.fragment.tableIndex;
                    int key = AppSettings2.selectedKey;
                    DeviceProtocol.sendRgbColor(table, key, AppSettings2.tuningTables[this.fragment.tableIndex][AppSettings2.selectedKey], 0);
                    return;
                }
                return;
        }
    }
}
