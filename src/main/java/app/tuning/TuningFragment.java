/*
 * Presents the tuning editor as a dialog: it binds its views and wires the seek bars, buttons,
 * switch, spinner and keyboard layout listener to them. Edits go straight into the static
 * AppSettings2.tuningTables and customModes arrays, indexed by tableIndex. savedTable and
 * savedKeys hold the values captured in x or selectTable, so commitTable can put them back and
 * resend them. D registers a KEY_SELECT broadcast receiver and raises
 * AppSettings.keySelectEnabled, and C reverses both. Device messages go through DeviceProtocol
 * only when AppSettings.getDevice() is non-null, and x must have bound the views before the
 * methods that touch them run.
 */
package app.tuning;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.ConnectReceiver;
import app.equalizer.MessageDialogFragment;
import app.keyboard.KeyboardLayoutListener;
import app.settings.device.KeyboardViewModel;
import app.touch.TouchListener;
import app.ui.settings.CheckedChangeListener;

import device.protocol.DeviceProtocol;

import h0.b_2;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.pianoSettings.TuningCurveCustomView;
import D0.p_2;
import D0.q_2;

public final class TuningFragment extends q_2 {
    public LinearLayout keyNumLayout;
    public LinearLayout levelLayout;
    public Button resetAllButton;
    public Button resetButton;

    /**
     * Snapshot of the current table's 88 key levels, taken in x and in selectTable. commitTable
     * compares each live level against it and restores the ones that differ.
     */
    public final int[] savedKeys = new int[88];
    public TuningCurveCustomView graphView;
    public ImageView keyboardImageView;
    public float keyScale;
    /**
     * Width of one key along the keyboard image, 0 until assigned. The key listener and
     * setControlsEnabled skip the red marker while it is 0.
     */
    public float keyWidth;
    /**
     * The key listener halves this to lift the red marker for keys whose label contains '#'.
     */
    public int keyHeight;
    public int pitchOffset;
    public TextView keyText;
    public TextView levelText;
    public SwitchCompat customSwitch;
    public ImageView ornamentView;
    public ImageButton folderButton;
    public SeekBar keySeekBar;
    public SeekBar levelSeekBar;
    public ImageButton levelMinusButton;
    public ImageButton levelPlusButton;
    public ImageView redKeyView;
    public final DeviceProtocol midiSender = new DeviceProtocol(15);
    /**
     * Selected table, used as the index into both AppSettings2.tuningTables and customModes. It
     * starts at 0 and is reassigned in selectTable.
     */
    public int tableIndex;
    /**
     * customModes value captured when the table was chosen; commitTable restores it when the live
     * mode differs.
     */
    public int savedTable;
    /**
     * Receiver for the KEY_SELECT broadcast. D registers and C unregisters this same instance,
     * which the unregister call needs in order to match.
     */
    public final ConnectReceiver keyReceiver = new ConnectReceiver(7, this);

    public TuningFragment() {
        Reflection.getOrCreateKotlinClass(KeyboardViewModel.class);
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        Bundle arguments = this.k;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        X(2131886091);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131427423, container, false);
        this.graphView = view.findViewById(R.id.customTuningCurveView);
        this.keyText = (TextView) view.findViewById(R.id.textKey);
        this.levelText = (TextView) view.findViewById(R.id.textLevel);
        this.customSwitch = view.findViewById(R.id.switchCustom);
        this.keyboardImageView = view.findViewById(R.id.imageKeyboard);
        this.ornamentView = view.findViewById(R.id.imageOrnament);
        this.keyNumLayout = (LinearLayout) view.findViewById(R.id.layoutKeyNum);
        this.levelLayout = (LinearLayout) view.findViewById(R.id.layoutLevel);
        this.folderButton = view.findViewById(R.id.buttonFiles);
        this.keySeekBar = view.findViewById(R.id.seekKey);
        this.levelSeekBar = view.findViewById(R.id.seekLevel);
        this.levelMinusButton = view.findViewById(R.id.buttonLevelMinus);
        this.levelPlusButton = view.findViewById(R.id.buttonLevelPlus);
        View infoView = (TextView) view.findViewById(R.id.buttonInfo);
        ImageButton menuButton = view.findViewById(R.id.buttonMenu);
        this.resetButton = view.findViewById(R.id.buttonReset);
        this.resetAllButton = view.findViewById(R.id.buttonResetAll);
        // Each time the view is built, the selection returns to key 0 and both snapshots are
        // retaken, so a later commitTable reverts to the state at opening.
        this.savedTable = AppSettings2.customModes[this.tableIndex];
        AppSettings2.selectedKey = 0;
        for (int i = 0; i < 88; i++) {
            int[] keys = this.savedKeys;
            keys[i] = AppSettings2.tuningTables[this.tableIndex][i];
        }
        updateLevelText(AppSettings2.tuningTables[this.tableIndex][AppSettings2.selectedKey]);
        SeekBar seekBar = this.keySeekBar;
        if (seekBar != null) {
            // setMax must come before setProgress, since SeekBar's default max of 100 would clamp
            // a level progress such as 150. A max of 87 covers 88 keys, and a max of 204 covers
            // levels -102 to 102.
            seekBar.setMax(87);
            SeekBar seekBar2 = this.keySeekBar;
            if (seekBar2 != null) {
                seekBar2.setProgress(AppSettings2.selectedKey);
                SeekBar seekBar3 = this.levelSeekBar;
                if (seekBar3 != null) {
                    seekBar3.setMax(204);
                    SeekBar seekBar4 = this.levelSeekBar;
                    if (seekBar4 != null) {
                        seekBar4.setProgress(AppSettings2.tuningTables[this.tableIndex][AppSettings2.selectedKey] + 102);
                        // Mode 0 shows the switch off and greys out and disables the editing
                        // controls; any other mode enables them.
                        if (AppSettings2.customModes[this.tableIndex] == 0) {
                            SwitchCompat switchCompat = this.customSwitch;
                            if (switchCompat != null) {
                                switchCompat.setChecked(false);
                                setControlsEnabled(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mCustomSwitch");
                                throw null;
                            }
                        } else {
                            SwitchCompat switchCompat2 = this.customSwitch;
                            if (switchCompat2 != null) {
                                switchCompat2.setChecked(true);
                                setControlsEnabled(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mCustomSwitch");
                                throw null;
                            }
                        }
                        Spinner spinner = view.findViewById(R.id.spinnerTable);
                        String[] strArr = {"Concert Grand", "Grand K2", "Upright U4"};
                        TuningCurveCustomView tuningCurveCustomView = this.graphView;
                        if (tuningCurveCustomView != null) {
                            tuningCurveCustomView.setTableNumber(this.tableIndex);
                            ArrayAdapter arrayAdapter = new ArrayAdapter(N(), 2131427358, strArr);
                            arrayAdapter.setDropDownViewResource(2131427359);
                            spinner.setAdapter(arrayAdapter);
                            if (Build.VERSION.SDK_INT >= 26) {
                                M.g_2.j(spinner);
                            }
                            spinner.setOnItemSelectedListener(new SpinnerItemListener(spinner, this));
                            SeekBar seekBar5 = this.keySeekBar;
                            if (seekBar5 != null) {
                                // Kind 0 drives key selection and kind 1 the level. Both are
                                // attached after the setProgress calls above, so those calls do
                                // not reach them.
                                seekBar5.setOnSeekBarChangeListener(new KeyLevelSeekListener(this, 0));
                                SeekBar seekBar6 = this.levelSeekBar;
                                if (seekBar6 != null) {
                                    seekBar6.setOnSeekBarChangeListener(new KeyLevelSeekListener(this, 1));
                                    ImageButton imageButton = this.levelMinusButton;
                                    if (imageButton != null) {
                                        imageButton.setOnClickListener(new ButtonClickListener(this, 0));
                                        ImageButton imageButton2 = this.levelPlusButton;
                                        if (imageButton2 != null) {
                                            imageButton2.setOnClickListener(new ButtonClickListener(this, 1));
                                            SwitchCompat switchCompat3 = this.customSwitch;
                                            if (switchCompat3 != null) {
                                                switchCompat3.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
                                                ImageButton imageButton3 = this.folderButton;
                                                if (imageButton3 != null) {
                                                    imageButton3.setOnClickListener(new ButtonClickListener(this, 2));
                                                    infoView.setOnClickListener(new ButtonClickListener(this, 3));
                                                    menuButton.setOnClickListener(new ButtonClickListener(this, 4));
                                                    Button button = this.resetButton;
                                                    if (button != null) {
                                                        button.setOnClickListener(new ButtonClickListener(this, 5));
                                                        Button button2 = this.resetAllButton;
                                                        if (button2 != null) {
                                                            button2.setOnClickListener(new ButtonClickListener(this, 6));
                                                            ImageView imageView = this.keyboardImageView;
                                                            if (imageView != null) {
                                                                // A global layout listener runs once the keyboard
                                                                // image has been laid out, when its size can be
                                                                // read.
                                                                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, view, 1));
                                                                TuningCurveCustomView tuningCurveCustomView2 = this.graphView;
                                                                if (tuningCurveCustomView2 != null) {
                                                                    tuningCurveCustomView2.setOnTouchListener(new TouchListener(2, this));
                                                                    return view;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("mKeyboardImageView");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mResetAllButton");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mResetButton");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mFolderButton");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mCustomSwitch");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mLevelPlusButton");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mLevelMinusButton");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mKeySeekBar");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mKeySeekBar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mKeySeekBar");
        throw null;
    }

    /**
     * Must stay paired with C: it registers the receiver and raises keySelectActive. Requires
     * MyApp.instance to be set.
     */
    @Override
    public final void D() {
        this.J_2 = true;
        Context context = MyApp.instance;
        // A null MyApp.instance leaves applicationContext null, so checkNotNull throws before
        // anything is registered.
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        Intrinsics.checkNotNull(applicationContext);
        b_2 broadcastManager = b_2.a(applicationContext);
        IntentFilter filter = new IntentFilter("KEY_SELECT");
        broadcastManager.b(this.keyReceiver, filter);
        // The flag is raised only after the receiver is registered.
        AppSettings.keySelectEnabled = true;
    }

    @Override
    public final void C() {
        // Undoes D through the same application context and the same keyReceiver instance, so the
        // unregister matches the registration; a null MyApp.instance throws here as in D.
        this.J_2 = true;
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        Intrinsics.checkNotNull(applicationContext);
        b_2.a(applicationContext).d(this.keyReceiver);
        AppSettings.keySelectEnabled = false;
    }

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        p_2 dialog = new p_2(N(), this.g0);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        W(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    /**
     * Switches the editor to another table: it retakes both snapshots, informs a connected device,
     * then reloads the level bar, curve and switch. It is static and takes the fragment as a
     * parameter.
     */
    public static final void selectTable(TuningFragment fragment, int table) {
        fragment.tableIndex = table;
        fragment.savedTable = AppSettings2.customModes[table];
        if (AppSettings.getDevice() != null) {
            // The byte is tableIndex * 3, so table 2 gives 6. It is stored in
            // AppSettings2.soundData.tone and sent only when a device is connected.
            byte tableCode = AppSettings2.soundData.tone = (byte) (fragment.tableIndex * 3);
            DeviceProtocol.sendSingleByte(tableCode);
        }
        // The snapshots are retaken so that commitTable reverts to this table's state at
        // selection, not to the previous table's.
        for (int i = 0; i < 88; i++) {
            int[] keys = fragment.savedKeys;
            keys[i] = AppSettings2.tuningTables[fragment.tableIndex][i];
        }
        SeekBar seekBar = fragment.levelSeekBar;
        if (seekBar != null) {
            // The level listener is attached by now, so a changed progress runs it. It rewrites
            // the same level and refreshes the level text and limit buttons for the selected key.
            seekBar.setProgress(AppSettings2.tuningTables[fragment.tableIndex][AppSettings2.selectedKey] + 102);
            TuningCurveCustomView tuningCurveCustomView = fragment.graphView;
            if (tuningCurveCustomView != null) {
                tuningCurveCustomView.setTableNumber(fragment.tableIndex);
                TuningCurveCustomView tuningCurveCustomView2 = fragment.graphView;
                if (tuningCurveCustomView2 != null) {
                    tuningCurveCustomView2.invalidate();
                    // Unlike in x, the switch listener is attached here, so setChecked runs it
                    // whenever the checked state actually changes.
                    if (AppSettings2.customModes[fragment.tableIndex] == 0) {
                        SwitchCompat switchCompat = fragment.customSwitch;
                        if (switchCompat != null) {
                            switchCompat.setChecked(false);
                            fragment.setControlsEnabled(false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mCustomSwitch");
                        throw null;
                    }
                    SwitchCompat switchCompat2 = fragment.customSwitch;
                    if (switchCompat2 != null) {
                        switchCompat2.setChecked(true);
                        fragment.setControlsEnabled(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mCustomSwitch");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
        throw null;
    }

    /**
     * Fades and enables or disables all editing controls together: enabled gives alpha 1.0 and
     * disabled gives 0.3. The red marker is faded only once keyWidth is non-zero. When enabling,
     * the limit check below then disables the step button that would leave the range.
     */
    public final void setControlsEnabled(boolean enabled) {
        float initVal;
        if (enabled) {
            initVal = 1.0f;
        } else {
            initVal = 0.3f;
        }
        TuningCurveCustomView tuningCurveCustomView = this.graphView;
        if (tuningCurveCustomView != null) {
            tuningCurveCustomView.setAlpha(initVal);
            ImageView imageView = this.keyboardImageView;
            if (imageView != null) {
                imageView.setAlpha(initVal);
                LinearLayout linearLayout = this.keyNumLayout;
                if (linearLayout != null) {
                    linearLayout.setAlpha(initVal);
                    LinearLayout linearLayout2 = this.levelLayout;
                    if (linearLayout2 != null) {
                        linearLayout2.setAlpha(initVal);
                        if (this.keyWidth != 0.0f) {
                            ImageView imageView2 = this.redKeyView;
                            if (imageView2 != null) {
                                imageView2.setAlpha(initVal);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mRedKeyView");
                                throw null;
                            }
                        }
                        ImageButton imageButton = this.folderButton;
                        if (imageButton != null) {
                            imageButton.setAlpha(initVal);
                            ImageButton imageButton2 = this.folderButton;
                            if (imageButton2 != null) {
                                imageButton2.setEnabled(enabled);
                                SeekBar seekBar = this.keySeekBar;
                                if (seekBar != null) {
                                    seekBar.setEnabled(enabled);
                                    SeekBar seekBar2 = this.levelSeekBar;
                                    if (seekBar2 != null) {
                                        seekBar2.setEnabled(enabled);
                                        ImageButton imageButton3 = this.levelMinusButton;
                                        if (imageButton3 != null) {
                                            imageButton3.setEnabled(enabled);
                                            ImageButton imageButton4 = this.levelPlusButton;
                                            if (imageButton4 != null) {
                                                imageButton4.setEnabled(enabled);
                                                if (enabled) {
                                                    // Disable the button whose limit the current level has reached
                                                    int level = AppSettings2.tuningTables[this.tableIndex][AppSettings2.selectedKey];
                                                    // Level -102 leaves minus disabled and plus enabled,
                                                    // level 102 the reverse, and level 50 leaves both
                                                    // enabled.
                                                    if (level == -102) {
                                                        ImageButton imageButton5 = this.levelMinusButton;
                                                        if (imageButton5 != null) {
                                                            imageButton5.setEnabled(false);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mLevelMinusButton");
                                                            throw null;
                                                        }
                                                    } else if (level == 102) {
                                                        ImageButton imageButton6 = this.levelPlusButton;
                                                        if (imageButton6 != null) {
                                                            imageButton6.setEnabled(false);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mLevelPlusButton");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                                Button button = this.resetButton;
                                                if (button != null) {
                                                    button.setEnabled(enabled);
                                                    Button button2 = this.resetAllButton;
                                                    if (button2 != null) {
                                                        button2.setEnabled(enabled);
                                                        return;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mResetAllButton");
                                                        throw null;
                                                    }
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mResetButton");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mLevelPlusButton");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mLevelMinusButton");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mKeySeekBar");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mFolderButton");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mFolderButton");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mLevelLayout");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mKeyNumLayout");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mKeyboardImageView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mGraphView");
        throw null;
    }

    /**
     * Shows a MessageDialogFragment with an empty title and the string for resId as its message,
     * using an empty tag.
     */
    public final void showMessage(int resId) {
        String message = m(resId);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TitleKey", "");
        bundle.putString("MessageKey", message);
        messageDialogFragment.setArguments(bundle);
        messageDialogFragment.show(requireActivity().getSupportFragmentManager(), "");
    }

    /**
     * Writes the current table's 88 levels to path as one byte each, in key order. Levels from the
     * level bar stay within -102 to 102, which fits a signed byte, so the cast keeps the value.
     * Each failure, whether opening, writing, or flushing and closing, shows the same message
     * resource. On a write failure the stream is closed first and any close error is ignored.
     */
    public final void exportTable(String path) {
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            // If the path cannot be opened, no stream exists to close, so the method just reports
            // and returns.
            showMessage(2131820610);
            return;
        }
        byte[] bytes = new byte[88];
        for (int i = 0; i < 88; i++) {
            bytes[i] = (byte) AppSettings2.tuningTables[this.tableIndex][i];
        }
        try {
            fileOutputStream.write(bytes, 0, 88);
        } catch (IOException e) {
            try {
                fileOutputStream.close();
            } catch (IOException e2) {
            }
            showMessage(2131820610);
            return;
        }
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            showMessage(2131820610);
        }
    }

    /**
     * Shows a level as level * 0.39 with two decimals, so 10 gives 3.90 and -102 gives -39.78.
     * Only values above zero get the text of a string resource in front, so 0 shows 0.00 with no
     * prefix. String.format uses the default locale, so the decimal separator follows the device
     * settings.
     */
    public final void updateLevelText(int queue) {
        double hz = ((double) queue) * 0.39d;
        String formatted = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(hz)}, 1));
        if (queue > 0) {
            TextView textView = this.levelText;
            if (textView != null) {
                textView.setText(m(2131820728) + formatted);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLevelText");
            throw null;
        }
        TextView textView2 = this.levelText;
        if (textView2 != null) {
            textView2.setText(formatted);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLevelText");
            throw null;
        }
    }

    // Restores the mode and key levels saved when the table was selected and sends the changes to the device
    public final void commitTable() {
        int[] modes = AppSettings2.customModes;
        int table = this.tableIndex;
        // When the live mode differs from the snapshot, only the mode is restored and sent with
        // DeviceProtocol.setParameterAndVerify. The key levels are left as they are and the method
        // returns.
        if (modes[table] != this.savedTable) {
            modes[table] = this.savedTable;
            if (AppSettings.getDevice() != null) {
                int selected = this.tableIndex;
                int mode = AppSettings2.customModes[selected];
                DeviceProtocol.setParameterAndVerify(selected, mode);
                return;
            }
            return;
        }
        // With matching modes, keys are restored only in mode 1; any other mode restores and sends
        // nothing.
        if (AppSettings2.customModes[this.tableIndex] == 1) {
            boolean changed = false;
            for (int key = 0; key < 88; key++) {
                int current = AppSettings2.tuningTables[this.tableIndex][key];
                int saved = this.savedKeys[key];
                if (current != saved) {
                    // The table is restored even when no device is connected; only the sends
                    // depend on a device.
                    AppSettings2.tuningTables[this.tableIndex][key] = saved;
                    if (AppSettings.getDevice() != null) {
                        int selected = this.tableIndex;
                        int level = AppSettings2.tuningTables[selected][key];
                        // Each restored key is sent with a trailing 1, and the calling thread then
                        // sleeps 10 ms. An interrupt is swallowed and the loop goes on, so 30
                        // changed keys hold the thread for about 300 ms.
                        DeviceProtocol.sendRgbColor(selected, key, level, 1);
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                        }
                    }
                    changed = true;
                }
            }
            // After at least one restore, key 87's level is sent again with a trailing 0, whether
            // or not key 87 itself changed.
            if (changed) {
                if (AppSettings.getDevice() != null) {
                    int selected = this.tableIndex;
                    int level = AppSettings2.tuningTables[selected][87];
                    DeviceProtocol.sendRgbColor(selected, 87, level, 0);
                }
            }
        }
    }
}
