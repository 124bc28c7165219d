/*
 * Shows a bottom sheet with one fixed velocity level and a list of tones, where mode (0, 1 or 2,
 * taken from the arguments) picks which stored byte and which device command apply. After w reads
 * mode, x inflates the views, builds one radio button per tone and calls refreshLevel.
 * refreshLevel copies the stored level into the seek bar, value text and switch, then enables or
 * greys the controls through setControlsEnabled and updateButtons. setLevel stores and shows a new
 * value, and sendLevel transmits it while a device is connected; the listeners attached in x each
 * receive this dialog. A stored level of 0 stands for the level being off.
 */
package app.equalizer;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.KeyNames;
import app.ble.ToneClass;
import app.counter.settings.CounterViewModel;
import app.ui.common.ScrollToCheckedRunnable;
import app.ui.settings.CheckedChangeListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import device.protocol.DeviceProtocol;
import ui.fragment.listener.NotificationController;

import java.util.Locale;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LevelSettingsDialog extends D0.q_2 {
    /**
     * Each view model is created on first getValue from the store and factory producers given in
     * the constructor, and then kept.
     */
    public final ViewModelLazy midiViewModel;
    public final ViewModelLazy keyViewModel;
    /**
     * These view references stay null until x assigns them, and every method that reads one ends
     * at throw null while it is unset, so none of them may run before x.
     */
    public Button resetButton;
    public SwitchCompat velocitySwitch;
    public TextView levelTitleText;
    public TextView levelValueText;
    public SeekBar levelSeekBar;
    public ImageButton minusButton;
    public ImageButton plusButton;
    /**
     * Null only when there was no arguments bundle; otherwise it holds the "param1" int, where 0
     * and 1 target fixedVelocityUp and 2 targets fixedVelocityLo.
     */
    public Integer mode;

    public LevelSettingsDialog() {
        // ViewModelProviderLambda ids 24 and 26 serve one view model and 27 and 29 the other;
        // nothing is resolved until getValue is called.
        this.midiViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationController.class), new ViewModelProviderLambda(24, this), new ViewModelProviderLambda(26, this));
        this.keyViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CounterViewModel.class), new ViewModelProviderLambda(27, this), new ViewModelProviderLambda(29, this));
    }

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        // The dialog from super.U is cast to D0.p_2, so that base method must keep returning that
        // BottomSheetDialogFragment returns.
        Dialog dialogOnCreateDialog = super.U(savedInstanceState);
        // Dragging is turned off and the sheet is set to state 3 with collapsing skipped, so it
        // opens without a collapsed step and swipes on it don't move it.
        BottomSheetBehavior behavior = ((D0.p_2) dialogOnCreateDialog).j();
        A1.h_2.e("getBehavior(...)", behavior);
        behavior.setDraggable(false);
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
        return dialogOnCreateDialog;
    }

    /**
     * Keeps the step buttons inside 1..127: at 1 or below only plus is enabled, at exactly 127
     * only minus, and otherwise both. The lower stop is 1, not 0, because refreshLevel shows a
     * level of 0 as the switch turned off. playBtn holds whichever button ends up enabled.
     * Example: level 1 disables minus and enables plus, and a level of 128 or more falls to the
     * last branch.
     */
    public final void updateButtons(int level) {
        View playBtn;
        if (level <= 1) {
            View minusBtn = this.minusButton;
            if (minusBtn == null) {
                A1.h_2.j("minusButton");
                throw null;
            }
            minusBtn.setEnabled(false);
            playBtn = this.plusButton;
            if (playBtn == null) {
                A1.h_2.j("plusButton");
                throw null;
            }
        } else if (level == 127) {
            View plusBtn = this.plusButton;
            if (plusBtn == null) {
                A1.h_2.j("plusButton");
                throw null;
            }
            plusBtn.setEnabled(false);
            playBtn = this.minusButton;
            if (playBtn == null) {
                A1.h_2.j("minusButton");
                throw null;
            }
        } else {
            View minusBtn2 = this.minusButton;
            if (minusBtn2 == null) {
                A1.h_2.j("minusButton");
                throw null;
            }
            minusBtn2.setEnabled(true);
            playBtn = this.plusButton;
            if (playBtn == null) {
                A1.h_2.j("plusButton");
                throw null;
            }
        }
        playBtn.setEnabled(true);
    }

    /**
     * Does nothing without a connected device, or when mode is null or outside 0..2. Modes 1 and 2
     * each send one three-byte command, with code 8 or 9 followed by the level.
     */
    public final void sendLevel(byte level) {
        AppSettings appSettings = AppSettings.instance;
        if (AppSettings.getDevice() != null) {
            Integer num = this.mode;
            if (num == null || num.intValue() != 0) {
                Integer num2 = this.mode;
                if (num2 == null || num2.intValue() != 1) {
                    Integer num3 = this.mode;
                    if (num3 != null && num3.intValue() == 2) {
                        DeviceProtocol.sendTripleB((byte) 9, level, (byte) 0);
                        return;
                    }
                    return;
                }
                DeviceProtocol.sendTripleB((byte) 8, level, (byte) 0);
                return;
            }
            // Mode 0 sends a raw frame instead of the three-byte command
            byte[] bArr = new byte[32];
            // A new byte array starts zeroed, so of the 32 bytes only what fillFrameHeader writes
            // and indexes 6 to 10 are set; the level sits at index 9.
            DeviceProtocol.fillFrameHeader(bArr);
            bArr[6] = 61;
            bArr[7] = 2;
            bArr[8] = 1;
            bArr[9] = level;
            bArr[10] = -9;
            appSettings.send(11, bArr);
        }
    }

    /**
     * Modes 0 and 1 both write fixedVelocityUp and mode 2 writes fixedVelocityLo. With mode null
     * or any other value nothing is stored, yet the text and buttons still update. Narrowing to a
     * byte leaves 0..127 unchanged.
     */
    public final void setLevel(int level) {
        Integer num = this.mode;
        if (num == null || num.intValue() != 0) {
            Integer num2 = this.mode;
            if (num2 == null || num2.intValue() != 1) {
                Integer num3 = this.mode;
                if (num3 != null && num3.intValue() == 2) {
                    AppSettings2.soundData.fixedVelocityLo = (byte) level;
                }
            } else {
                AppSettings2.soundData.fixedVelocityUp = (byte) level;
            }
        } else {
            AppSettings2.soundData.fixedVelocityUp = (byte) level;
        }
        TextView textView = this.levelValueText;
        if (textView == null) {
            A1.h_2.j("levelValueText");
            throw null;
        }
        textView.setText(String.valueOf(level));
        updateButtons(level);
    }

    /**
     * Switches the six level controls together. level is read only when enabling, where
     * updateButtons turns off the step button at a range end instead of enabling both. When
     * disabling, both step buttons are simply turned off and level is ignored.
     */
    public final void setControlsEnabled(int level, boolean enabled) {
        if (enabled) {
            TextView textView = this.levelTitleText;
            if (textView == null) {
                A1.h_2.j("levelTitleText");
                throw null;
            }
            textView.setEnabled(true);
            TextView textView2 = this.levelValueText;
            if (textView2 == null) {
                A1.h_2.j("levelValueText");
                throw null;
            }
            textView2.setEnabled(true);
            updateButtons(level);
            SeekBar seekBar = this.levelSeekBar;
            if (seekBar == null) {
                A1.h_2.j("levelSeekBar");
                throw null;
            }
            seekBar.setEnabled(true);
            Button button = this.resetButton;
            if (button != null) {
                button.setEnabled(true);
                return;
            } else {
                A1.h_2.j("resetButton");
                throw null;
            }
        }
        TextView textView3 = this.levelTitleText;
        if (textView3 == null) {
            A1.h_2.j("levelTitleText");
            throw null;
        }
        textView3.setEnabled(false);
        TextView textView4 = this.levelValueText;
        if (textView4 == null) {
            A1.h_2.j("levelValueText");
            throw null;
        }
        textView4.setEnabled(false);
        ImageButton imageButton = this.minusButton;
        if (imageButton == null) {
            A1.h_2.j("minusButton");
            throw null;
        }
        imageButton.setEnabled(false);
        ImageButton imageButton2 = this.plusButton;
        if (imageButton2 == null) {
            A1.h_2.j("plusButton");
            throw null;
        }
        imageButton2.setEnabled(false);
        SeekBar seekBar2 = this.levelSeekBar;
        if (seekBar2 == null) {
            A1.h_2.j("levelSeekBar");
            throw null;
        }
        seekBar2.setEnabled(false);
        Button button2 = this.resetButton;
        if (button2 != null) {
            button2.setEnabled(false);
        } else {
            A1.h_2.j("resetButton");
            throw null;
        }
    }

    /**
     * Modes 0 and 1 read fixedVelocityUp, while mode 2, null or any other value reads
     * fixedVelocityLo. Example: a stored 0 gives progress 0, text "0", the switch off and every
     * control disabled; a stored 100 gives the switch on and both step buttons enabled.
     */
    public final void refreshLevel() {
        byte b;
        Integer num = this.mode;
        if (num == null || num.intValue() != 0) {
            Integer num2 = this.mode;
            if (num2 == null || num2.intValue() != 1) {
                b = AppSettings2.soundData.fixedVelocityLo;
            } else {
                b = AppSettings2.soundData.fixedVelocityUp;
            }
        } else {
            b = AppSettings2.soundData.fixedVelocityUp;
        }
        ProgressBar progressBar = this.levelSeekBar;
        if (progressBar == null) {
            A1.h_2.j("levelSeekBar");
            throw null;
        }
        // setProgress clamps to the seek bar's max, so x sets that max to 127 before it first
        // calls this method.
        progressBar.setProgress(b);
        TextView textView = this.levelValueText;
        if (textView == null) {
            A1.h_2.j("levelValueText");
            throw null;
        }
        textView.setText(String.valueOf(b));
        if (b == 0) {
            SwitchCompat switchCompat = this.velocitySwitch;
            if (switchCompat == null) {
                A1.h_2.j("velocitySwitch");
                throw null;
            }
            // setChecked notifies a listener already attached to the switch when the state
            // changes; x attaches its listener only after its first call here.
            switchCompat.setChecked(false);
            setControlsEnabled(0, false);
            return;
        }
        SwitchCompat switchCompat2 = this.velocitySwitch;
        if (switchCompat2 == null) {
            A1.h_2.j("velocitySwitch");
            throw null;
        }
        switchCompat2.setChecked(true);
        setControlsEnabled(b, true);
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // getInt returns 0 for a missing key, so mode is 0 when a bundle lacks "param1". The
        // "param2" string is read and discarded.
        BaseBundle arguments = this.k;
        if (arguments != null) {
            this.mode = Integer.valueOf(arguments.getInt("param1"));
            arguments.getString("param2");
        }
        X(2131886091);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        A1.h_2.f("inflater", inflater);
        // The order is fixed: view references first, then the tone buttons, then the seek bar max
        // and refreshLevel, and only then the listeners. This way none of the initial setChecked
        // or setProgress calls reach a listener.
        View inflate = inflater.inflate(2131427419, container, false);
        DeviceProtocol d = new DeviceProtocol(15);
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(2131231614);
        Locale locale = Locale.getDefault();
        A1.h_2.e("getDefault(...)", locale);
        // Only the code "ja" switches the labels to KeyNames.japaneseNames, and that list must
        // have at least as many entries as KeyNames.tones or get(i2) fails.
        final String language = locale.getLanguage();
        A1.h_2.e("getLanguage(...)", language);
        // Tints the radio circles by enabled state, taking the enabled colour from a colour
        // resource.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{android.R.attr.state_enabled}}, new int[]{-7829368, N().getColor(2131034139)});
        this.velocitySwitch = (SwitchCompat) inflate.findViewById(2131231030);
        this.levelTitleText = (TextView) inflate.findViewById(2131231025);
        this.levelValueText = (TextView) inflate.findViewById(2131231031);
        this.levelSeekBar = (SeekBar) inflate.findViewById(2131231029);
        this.minusButton = (ImageButton) inflate.findViewById(2131231026);
        this.plusButton = (ImageButton) inflate.findViewById(2131231027);
        this.resetButton = (Button) inflate.findViewById(2131231028);
        // Creates one RadioButton per entry in KeyNames.tones; an empty list leaves the group
        // without buttons.
        int size = KeyNames.tones.size();
        for (int i2 = 0; i2 < size; i2++) {
            RadioButton radioButton = new RadioButton(i());
            radioButton.setText(language.equals("ja") ? (CharSequence) KeyNames.japaneseNames.get(i2) : ((ToneClass) KeyNames.tones.get(i2)).name);
            radioButton.setTextSize(18.0f);
            Resources resources = l();
            Context context = i();
            // When i() gives no context, the colour resource is looked up with a null theme.
            radioButton.setTextColor(resources.getColor(2131034897, context != null ? context.getTheme() : null));
            radioButton.setPadding(0, 30, 0, 30);
            // Each button's id is its tone index, starting at 0, so the group's checked id maps
            // straight back to a position in KeyNames.tones.
            radioButton.setId(i2);
            radioButton.setButtonTintList(colorStateList);
            radioGroup.addView(radioButton);
            // Modes 0 and 1 check the button that matches soundData.tone, while null, 2 or any
            // other mode checks the one that matches toneLo. A stored index outside the list
            // checks no button.
            Integer num = this.mode;
            if (num == null) {
                if (i2 == AppSettings2.soundData.toneLo) {
                    radioButton.setChecked(true);
                }
            } else {
                int iIntValue = num.intValue();
                if (iIntValue == 0) {
                    if (i2 == AppSettings2.soundData.tone) {
                        radioButton.setChecked(true);
                    }
                } else if (iIntValue != 1) {
                    if (i2 == AppSettings2.soundData.toneLo) {
                        radioButton.setChecked(true);
                    }
                } else if (i2 == AppSettings2.soundData.tone) {
                    radioButton.setChecked(true);
                }
            }
        }
        ScrollView scrollView = (ScrollView) inflate.findViewById(2131231615);
        // post runs the scroll on a later turn of the UI thread, after this method has returned
        // and the buttons are in the group.
        scrollView.post(new ScrollToCheckedRunnable(this, scrollView, radioGroup, 1));
        // This listener is attached after the loop, so the setChecked calls above don't report a
        // change to it.
        radioGroup.setOnCheckedChangeListener(new ModeRadioListener(this, d));
        ProgressBar progressBar = this.levelSeekBar;
        if (progressBar == null) {
            A1.h_2.j("levelSeekBar");
            throw null;
        }
        // The max has to be set before refreshLevel: with the default max of 100, a stored level
        // of 110 would be clamped to 100.
        progressBar.setMax(127);
        refreshLevel();
        SwitchCompat switchCompat = this.velocitySwitch;
        if (switchCompat != null) {
            switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
            SeekBar seekBar = this.levelSeekBar;
            if (seekBar == null) {
                A1.h_2.j("levelSeekBar");
                throw null;
            }
            seekBar.setOnSeekBarChangeListener(new LevelSeekBarListener(0, this));
            View view = this.minusButton;
            if (view == null) {
                A1.h_2.j("minusButton");
                throw null;
            }
            // LevelAdjustClickListener ids 0, 1 and 2 go to the minus, plus and reset buttons in
            // that order.
            view.setOnClickListener(new LevelAdjustClickListener(this, 0));
            View view2 = this.plusButton;
            if (view2 == null) {
                A1.h_2.j("plusButton");
                throw null;
            }
            view2.setOnClickListener(new LevelAdjustClickListener(this, 1));
            Button button = this.resetButton;
            if (button != null) {
                button.setOnClickListener(new LevelAdjustClickListener(this, 2));
                return inflate;
            }
            A1.h_2.j("resetButton");
            throw null;
        }
        A1.h_2.j("velocitySwitch");
        throw null;
    }
}
