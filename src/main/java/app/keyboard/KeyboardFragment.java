/*
 * Builds and runs the per-key level dialog. x inflates the layout, copies the committed key levels
 * into the working array, sets up the key and level bars and attaches every listener. Key
 * selection goes through KeySeekBarListener, and level changes go through ParamSeekBarListener and
 * the step and option listeners; all of them share one DeviceProtocol created there. The sizes
 * needed to place the red key marker are filled in later by KeyboardLayoutListener. D and C form a
 * pair that registers and then drops the KEY_SELECT receiver, switching
 * AppSettings.keySelectEnabled on and off to match.
 */
package app.keyboard;

import A1.h_2;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.ConnectReceiver;
import app.equalizer.KeyOptionClickListener;
import app.equalizer.ParamSeekBarListener;
import app.equalizer.StepClickListener;
import app.touch.TouchListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import device.protocol.DeviceProtocol;
import h0.b_2;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.keyboard.IndividualKeyCustomView;
import D0.q_2;

/**
 * Dialog for per-key levels of the 88 keys. Edits go to AppSettings2.keyOffsets, not to
 * keyStates (the committed levels).
 */
public final class KeyboardFragment extends q_2 {
    public ImageView mKeyLabelView;
    public TextView mKeyText;
    public TextView mLevelText;
    /**
     * The same receiver instance is registered in D and handed back in C, so both calls must see
     * the same object.
     */
    public final ConnectReceiver mKeyReceiver2 = new ConnectReceiver(4, this);
    public ImageView mKeyboardImageView;
    public ImageView mRedKeyView;
    public SeekBar mKeySeekBar;
    /**
     * keyWidth and keyHeight stay 0 until KeyboardLayoutListener sets them to one 88th of the
     * keyboard image width and to the full image height. Code that places the marker tests
     * keyWidth against 0.
     */
    public float keyWidth;
    public int keyHeight;
    public float keyOffset;
    public int keyIndex;

    @Override
    public final void C() {
        J_2 = true;
        Context myApp = MyApp.instance;
        Context applicationContext = myApp != null ? myApp.getApplicationContext() : null;
        h_2.c(applicationContext);
        b_2.a(applicationContext).d(this.mKeyReceiver2);
        // keySelectEnabled follows the receiver: it is cleared here and set again in D after
        // registering.
        AppSettings.keySelectEnabled = false;
    }

    @Override
    public final void D() {
        J_2 = true;
        Context myApp = MyApp.instance;
        Context applicationContext = myApp != null ? myApp.getApplicationContext() : null;
        h_2.c(applicationContext);
        // The filter limits the receiver to the KEY_SELECT action.
        b_2.a(applicationContext).b(this.mKeyReceiver2, new IntentFilter("KEY_SELECT"));
        AppSettings.keySelectEnabled = true;
    }

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        D0.p_2 appDialog = new D0.p_2(N(), g0);
        // The dialog opens in behavior state 3, with the collapsed state skipped and dragging
        // turned off.
        appDialog.getBehavior().setState(3);
        appDialog.getBehavior().setSkipCollapsed(true);
        W(false);
        appDialog.getBehavior().setDraggable(false);
        return appDialog;
    }

    public final void setLevelText(int level) {
        TextView textView;
        String string;
        // Positive levels get the text of string resource 2131820728 in front of the number, so 3
        // shows as that text followed by 3. Zero and negative levels show only the number, so -4
        // shows as -4 with its own sign.
        if (level > 0) {
            string = m(2131820728) + level;
            textView = this.mLevelText;
            if (textView == null) {
                h_2.j("mLevelText");
                throw null;
            }
        } else {
            textView = this.mLevelText;
            if (textView == null) {
                h_2.j("mLevelText");
                throw null;
            }
            string = String.valueOf(level);
        }
        textView.setText(string);
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        BaseBundle arguments = this.k;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        X(2131886091);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        h_2.f("inflater", inflater);
        View viewInflate = inflater.inflate(R.layout.fragment_keyboard, container, false);
        DeviceProtocol deviceProtocol = new DeviceProtocol(15);
        IndividualKeyCustomView individualKeyCustomView = (IndividualKeyCustomView) viewInflate.findViewById(R.id.individualKeyCustomView);
        this.mKeyboardImageView = (ImageView) viewInflate.findViewById(R.id.keyboard_image);
        this.mKeyLabelView = (ImageView) viewInflate.findViewById(R.id.key_label2);
        this.mKeyText = (TextView) viewInflate.findViewById(R.id.key_text);
        this.mLevelText = (TextView) viewInflate.findViewById(R.id.level_text);
        this.mKeySeekBar = (SeekBar) viewInflate.findViewById(R.id.key_seek_bar);
        SeekBar seekBar = (SeekBar) viewInflate.findViewById(R.id.level_seek_bar);
        ImageButton imageButton = (ImageButton) viewInflate.findViewById(R.id.down_level_button);
        ImageButton imageButton2 = (ImageButton) viewInflate.findViewById(R.id.up_level_button);
        View viewFindViewById10 = viewInflate.findViewById(R.id.key_label_button);
        View viewFindViewById11 = viewInflate.findViewById(R.id.all_key_remove);
        View viewFindViewById12 = viewInflate.findViewById(R.id.key_close);
        View viewFindViewById13 = viewInflate.findViewById(R.id.key_settings);
        byte b = 0;
        // Each opening starts at key 0, so the first level shown is keyStates[0].
        AppSettings2.selectedKey = 0;
        // work on a copy of the 88 key levels until the settings are applied
        for (int i = 0; i < 88; i++) {
            AppSettings2.keyOffsets[i] = AppSettings2.keyStates[i];
        }
        int i2 = AppSettings2.keyOffsets[AppSettings2.selectedKey];
        setLevelText(i2);
        SeekBar seekBar2 = this.mKeySeekBar;
        if (seekBar2 == null) {
            h_2.j("mKeySeekBar");
            throw null;
        }
        // A max of 87 gives 88 positions, one for each key index from 0 to 87.
        seekBar2.setMax(87);
        SeekBar seekBar3 = this.mKeySeekBar;
        if (seekBar3 == null) {
            h_2.j("mKeySeekBar");
            throw null;
        }
        seekBar3.setProgress(AppSettings2.selectedKey);
        // The level bar runs 0 to 20 for offsets -10 to 10: an offset of -10 is progress 0 and 10
        // is progress 20.
        seekBar.setMax(20);
        seekBar.setProgress(10 + i2);
        // At -10 the down button is disabled, and at 10 the up button. Any other value leaves both
        // buttons as inflated.
        if (i2 == -10) {
            imageButton.setEnabled(false);
        } else if (i2 == 10) {
            imageButton2.setEnabled(false);
        }
        SeekBar seekBar4 = this.mKeySeekBar;
        if (seekBar4 == null) {
            h_2.j("mKeySeekBar");
            throw null;
        }
        // b is 0, so this listener runs in key-selector mode. It receives the level bar and the
        // custom view that it updates on each key change.
        seekBar4.setOnSeekBarChangeListener(new KeySeekBarListener(this, seekBar, individualKeyCustomView, b));
        seekBar.setOnSeekBarChangeListener(new ParamSeekBarListener(deviceProtocol, imageButton, imageButton2, this, individualKeyCustomView, 2));
        imageButton.setOnClickListener(new StepClickListener(seekBar, deviceProtocol, 7));
        imageButton2.setOnClickListener(new StepClickListener(seekBar, deviceProtocol, 8));
        // The key label button gets KeyResetClickListener kind 0, and the remove-all control gets
        // kind 1.
        viewFindViewById10.setOnClickListener(new KeyResetClickListener(deviceProtocol, this, b));
        viewFindViewById11.setOnClickListener(new KeyResetClickListener(deviceProtocol, this, 1));
        viewFindViewById12.setOnClickListener(new StepClickListener(seekBar, deviceProtocol, 9));
        viewFindViewById13.setOnClickListener(new KeyOptionClickListener(this, deviceProtocol, seekBar, individualKeyCustomView));
        ImageView imageView = this.mKeyboardImageView;
        if (imageView == null) {
            h_2.j("mKeyboardImageView");
            throw null;
        }
        // Sizes are 0 until the first layout pass, so the marker is built in this listener, which
        // removes itself after one run.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, viewInflate, b));
        individualKeyCustomView.setOnTouchListener(new TouchListener(1, this));
        return viewInflate;
    }
}
