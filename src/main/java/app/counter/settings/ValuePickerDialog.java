/*
 * Presents a dialog showing two stored volume values from AppSettings2.soundData, each with a pair
 * of step buttons, and hands all clicks to OctaveStepListener and ResetClickListener. The
 * constructor prepares a lazily resolved CounterViewModel, onCreate applies the style, and
 * onCreateDialog builds the window. onCreateView inflates the layout, fills in the numbers,
 * disables buttons that sit at a limit and wires the listeners. The views are passed to those
 * listeners rather than kept in fields, so after setup only the listeners touch them.
 */
package app.counter.settings;

import app.equalizer.ViewModelSupplier;

import app.ble.AppSettings2;
import app.ble.SoundData;

import device.protocol.DeviceProtocol;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.runtime.Checks;
import kotlin.reflect.KClass;

import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogFragmentBase;

import app.util.LazyValue;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import app.runtime.ClassRef;
import app.runtime.ClassRefs;
import app.util.LazyValue;

public final class ValuePickerDialog extends DialogFragmentBase {
    /**
     * Resolves the CounterViewModel on the first getValue call, using the suppliers built in the
     * constructor; getViewModel is the typed way to read it.
     */
    public final LazyValue viewModel;

    public ValuePickerDialog() {
        KClass kClass = Reflection.getOrCreateKotlinClass(CounterViewModel.class);
        ViewModelSupplier supplier = new ViewModelSupplier(27, this);
        ViewModelSupplier supplier1 = new ViewModelSupplier(28, this);
        ViewModelSupplier supplier2 = new ViewModelSupplier(29, this);
        // The suppliers are passed as 27 (store) and 29 (factory); 28 (creation extras) has no use here.
        this.viewModel = new LazyValue(kClass, supplier, supplier2, supplier1);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDialog dialog = new AppDialog(this.requireActivity(), this.themeResId);
        dialog.getBehavior().setState(3); dialog.getBehavior().setSkipCollapsed(true);
        // Unlike the two level dialogs, which are neither cancelable nor draggable, this one can
        // be closed and dragged without pressing any of its buttons.
        this.setCancelable(true);
        dialog.getBehavior().setDraggable(true);
        return dialog;
    }

    public final CounterViewModel getViewModel() {
        return (CounterViewModel)this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both argument strings are read and their values discarded, so arguments never change
        // what this dialog shows.
        BaseBundle args = this.arguments;
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        this.setStyle(2131886091);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNull("inflater", inflater);
        View view = inflater.inflate(2131427417, container, false);
        // One protocol object is created per view and handed only to the reset listener; the step
        // listeners get none.
        DeviceProtocol midi = new DeviceProtocol(15);
        TextView scrollTextSelect = (TextView)view.findViewById(2131231703);
        TextView modeText = (TextView)view.findViewById(2131231704);
        ImageButton loMinusButton = (ImageButton)view.findViewById(2131231699);
        ImageButton decrementButton = (ImageButton)view.findViewById(2131231700);
        ImageButton incrementButton = (ImageButton)view.findViewById(2131231705);
        ImageButton upPlusButton = (ImageButton)view.findViewById(2131231706);
        TextView textA1 = (TextView)view.findViewById(2131231701);
        TextView textA12 = (TextView)view.findViewById(2131231707);
        Button actionButton = (Button)view.findViewById(2131231702);

        // Values are read from the shared AppSettings2.soundData object when the view is inflated;
        // the dialog keeps no copy of its own.
        SoundData data = AppSettings2.soundData;
        // When splitMode is 0, both labels are replaced by string resources; for any other mode
        // they keep the text from the layout.
        if (data.splitMode == 0) {
            scrollTextSelect.setText(this.getString(2131820740));
            modeText.setText(this.getString(2131820657));
        }

        // Stored values are zero-based and shown one-based: a stored 0 reads "1" and a stored 9
        // reads "10".
        textA1.setText(String.valueOf(data.volumeLo + 1));
        byte volumeLo = data.volumeLo;
        // At 9, the upper limit, decrementButton is disabled, and at 0 loMinusButton is; values in
        // between leave both as inflated. For example, volumeLo 9 shows "10" with decrementButton
        // off.
        if (volumeLo == 9) {
            decrementButton.setEnabled(false);
        } else if (volumeLo == 0) {
            loMinusButton.setEnabled(false);
        }

        textA12.setText(String.valueOf(data.volumeUp + 1));
        byte volumeUp = data.volumeUp;
        // The same limits apply to the second value: 9 disables upPlusButton and 0 disables
        // incrementButton.
        if (volumeUp == 9) {
            upPlusButton.setEnabled(false);
        } else if (volumeUp == 0) {
            incrementButton.setEnabled(false);
        }

        // Each step listener gets the text it shows, then the button disabled at 9, then the one
        // disabled at 0, plus an action number from 0 to 3 that tells the four apart.
        loMinusButton.setOnClickListener(new OctaveStepListener(textA1, decrementButton, loMinusButton, this, 0));
        decrementButton.setOnClickListener(new OctaveStepListener(textA1, decrementButton, loMinusButton, this, 1));
        incrementButton.setOnClickListener(new OctaveStepListener(textA12, upPlusButton, incrementButton, this, 2));
        upPlusButton.setOnClickListener(new OctaveStepListener(textA12, upPlusButton, incrementButton, this, 3));
        // The reset listener receives both texts, all four buttons and the protocol object, so it
        // can reach every view set up above.
        actionButton.setOnClickListener(new ResetClickListener(textA1, textA12, loMinusButton, decrementButton, incrementButton, upPlusButton, this, midi));
        return view;
    }
    
}
