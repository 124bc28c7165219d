/*
 * Bottom-sheet dialog for editing three levels, each from 0 to 100, stored in AppSettings2.levels.
 * onCreateView copies them into an int[3] held in an ObjectRef that is shared by the seek bar
 * listeners, the step buttons, the reset button and the apply and cancel controls, so edits stay
 * on the copy until applied. U builds the sheet expanded and not draggable, as LevelDialog does.
 */
package app.midi.ui;

import kotlin.jvm.internal.Intrinsics;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Ref;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ble.AppSettings2;
import app.equalizer.ParentTouchListener;

import device.protocol.DeviceProtocol;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import D0.p_2;
import D0.q_2;
import A1.m_2;

public final class SoftEffectDialog extends q_2 {

    @Override
    public final Dialog U(Bundle bundle) {
        p_2 dialog = new p_2(N(), g0);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        W(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    // Fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public SoftEffectDialog() {
        // Required empty public constructor
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        BaseBundle args = this.k;

        if (args != null) {
            args.getString(ARG_PARAM1);
            args.getString(ARG_PARAM2);
        }

        X(2131886091);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        A1.h_2.f("inflater", inflater);
        View view = inflater.inflate(2131427404, container, false);

        DeviceProtocol midi = new DeviceProtocol(15);
        // An ObjectRef lets every listener below read and write the same array instance.
        Ref.ObjectRef temp = new Ref.ObjectRef();
        temp.element = new int[3];
        SeekBar r1 = (SeekBar) view.findViewById(R.id.seek_soft_calibration_1);
        SeekBar r2 = (SeekBar) view.findViewById(R.id.seek_soft_calibration_2);
        SeekBar r3 = (SeekBar) view.findViewById(R.id.seek_soft_calibration_3);
        TextView t1 = (TextView) view.findViewById(R.id.text_soft_calibration_1);
        TextView t2 = (TextView) view.findViewById(R.id.text_soft_calibration_2);
        TextView t3 = (TextView) view.findViewById(R.id.text_soft_calibration_3);

        // Work on a copy of the saved levels until the user applies them
        for (int i = 0; i < 3; i++)
            ((int[]) temp.element)[i] = AppSettings2.levels[i];

        // savedLevels is the stored array itself, not the copy; at this point both hold the same
        // values, so the bars and labels agree.
        int[] savedLevels = AppSettings2.levels;

        // Each bar runs from 0 to 100, which the end checks below rely on.
        r1.setMax(100);
        r1.setProgress(savedLevels[0]);
        t1.setText(String.valueOf(((int[]) temp.element)[0]));

        r2.setMax(100);
        // Rows are not bound in index order: the second bar and its label use element 2, and the
        // third use element 1.
        r2.setProgress(savedLevels[2]);
        t2.setText(String.valueOf(((int[]) temp.element)[2]));

        r3.setMax(100);
        r3.setProgress(savedLevels[1]);
        t3.setText(String.valueOf(((int[]) temp.element)[1]));

        Button b1 = (Button) view.findViewById(R.id.button_reset_calibration);
        ImageButton s1 = (ImageButton) view.findViewById(R.id.soft_1_decrease);
        ImageButton s2 = (ImageButton) view.findViewById(R.id.soft_2_decrease);
        ImageButton s3 = (ImageButton) view.findViewById(R.id.soft_3_decrease);
        ImageButton a1 = (ImageButton) view.findViewById(R.id.soft_1_increase);
        ImageButton a2 = (ImageButton) view.findViewById(R.id.soft_2_increase);
        ImageButton a3 = (ImageButton) view.findViewById(R.id.soft_3_increase);
        TextView b2 = (TextView) view.findViewById(R.id.midi_apply_soft_calibration);
        ImageButton b3 = (ImageButton) view.findViewById(R.id.midi_cancel_soft_calibration);

        // At an end only the button that would pass it is disabled; because of the else-if, one
        // value never disables both buttons.
        if (r1.getProgress() == 0) s1.setEnabled(false);
        else if (r1.getProgress() == 100) a1.setEnabled(false);

        if (r2.getProgress() == 0) s2.setEnabled(false);
        else if (r2.getProgress() == 100) a2.setEnabled(false);

        if (r3.getProgress() == 0) s3.setEnabled(false);
        else if (r3.getProgress() == 100) a3.setEnabled(false);

        r1.setOnTouchListener(new ParentTouchListener(1));
        // Each bar's listener gets its label and both step buttons so it can keep them in step
        // with the bar, plus its own last argument from 0 to 2.
        r1.setOnSeekBarChangeListener(new LevelSeekBarListener(temp, midi, t1, s1, a1, 0));
        r2.setOnTouchListener(new ParentTouchListener(2));
        r2.setOnSeekBarChangeListener(new LevelSeekBarListener(temp, midi, t2, s2, a2, 1));
        r3.setOnTouchListener(new ParentTouchListener(3));
        r3.setOnSeekBarChangeListener(new LevelSeekBarListener(temp, midi, t3, s3, a3, 2));

        // Apply and cancel share the same working copy and are told apart only by kind 0 and 1.
        b2.setOnClickListener(new ApplyLevelsClickListener(temp, midi, this, 0));
        b3.setOnClickListener(new ApplyLevelsClickListener(temp, midi, this, 1));

        // Step listener kinds do not follow row order: row 1 uses 3 and 4, row 2 uses 5 and 0, and
        // row 3 uses 1 and 2, each paired with the bar it adjusts.
        s1.setOnClickListener(new LevelStepClickListener(r1, midi, temp, 3));
        a1.setOnClickListener(new LevelStepClickListener(r1, midi, temp, 4));
        s2.setOnClickListener(new LevelStepClickListener(r2, midi, temp, 5));
        a2.setOnClickListener(new LevelStepClickListener(r2, midi, temp, 0));
        s3.setOnClickListener(new LevelStepClickListener(r3, midi, temp, 1));
        a3.setOnClickListener(new LevelStepClickListener(r3, midi, temp, 2));

        // Reset receives all three bars and their step buttons so it can act on every row at once.
        b1.setOnClickListener(new ResetLevelsClickListener(
            temp, r1, s1, a1, midi, r2, s2, a2, r3, s3, a3));

        return view;
    }
}
