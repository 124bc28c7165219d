/*
 * Shows a dialog for choosing a transpose value from -5 to 5. The value is previewed on the device
 * and saved to AppSettings2.B only on apply. On view creation it copies B into a Ref.IntRef shared
 * by every button listener, shows it through setLevelText and disables a button already at its
 * edge. Step and reset buttons use TransposeClickListener; apply and cancel use
 * TransposeApplyListener, which commits or restores B.
 */
package app.keyboard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.ble.AppSettings2;

import app.levels.ViewModelAccessor;

import app.settings.device.KeyboardViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelLazy;

import device.protocol.DeviceProtocol;

import jp.co.ralrovia.adsilent2.R;
import D0.p_2;
import D0.q_2;
import A1.g_2;
import A1.h_2;
import A1.l_2;
import A1.n_2;
import L.e;

public final class TransposeDialogFragment extends q_2 {
    /**
     * Resolved lazily on first getValue(); the apply listener writes the committed B into it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KeyboardViewModel.class),
            new ViewModelAccessor(15, this),
            new ViewModelAccessor(17, this));

    /**
     * Both labels are assigned in x(); setLevelText checks each and throws if it is still null.
     */
    public TextView levelTextView;
    public TextView defaultTextView;

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        p_2 dialog = new p_2(this.N(), this.g0);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        this.W(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    public final void setLevelText(int level){
        // Positive levels get the text from this.m(R.string.senaryLevel) in front, while zero and
        // negative levels show only the number. Example: 3 shows that text followed by "3", and -2
        // shows "-2".
        if(level > 0){
            String levelstr = this.m(R.string.senaryLevel) + level;
            TextView levelTextView = this.levelTextView;
            if (levelTextView == null) {
                h_2.j("mLevelTextView");
                throw null;
            }
            levelTextView.setText(levelstr);
        }else{
            TextView levelTextView = this.levelTextView;
            if (levelTextView == null) {
                h_2.j("mLevelTextView");
                throw null;
            }
            levelTextView.setText(String.valueOf(level));
        }
        TextView defaultTextView;
        // The default label carries R.string.senaryDefault only at 0 and is blanked for every
        // other value, so it marks the unshifted setting.
        if(level == 0){
            defaultTextView = this.defaultTextView;
            if (defaultTextView == null) {
                h_2.j("mDefaultTextView");
                throw null;
            }
            defaultTextView.setText(this.m(R.string.senaryDefault));

        }else{
            defaultTextView = this.defaultTextView;
            if (defaultTextView == null) {
                h_2.j("mDefaultTextView");
                throw null;
            }
            defaultTextView.setText("");
        }
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        Bundle arguments = this.k;
        if(arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        X(R.style.dialog_round_corner);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        h_2.f("inflater", inflater);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_key_tranceposition, container, false);

        DeviceProtocol midi = new DeviceProtocol(15);
        Ref.IntRef counter = new Ref.IntRef();
        // The counter starts from the saved B, so a cancel after previews can compare against B
        // and send it back.
        counter.element = AppSettings2.B;

        // 半音下げボタン
        ImageButton decreaseButton = view.findViewById(R.id.decreaseSemitoneButton);

        // 半音上げボタン
        ImageButton increaseButton = view.findViewById(R.id.increaseSemitoneButton);

        // 移調値
        levelTextView = view.findViewById(R.id.levelTextView);
        defaultTextView = view.findViewById(R.id.defaultTextView);

        TextView applyButton = view.findViewById(R.id.applyButton);
        ImageButton cancelButton = view.findViewById(R.id.cancelButton);
        Button settingsButton = view.findViewById(R.id.settingsButton);

        setLevelText(counter.element);

        // Only a button already at its edge is disabled here; the other keeps its existing state.
        // The increase listener wired next gets the buttons swapped so its own button comes first.
        if(counter.element == -5){
            decreaseButton.setEnabled(false);
        }else if(counter.element == 5){
            increaseButton.setEnabled(false);
        }

        // 半音下げボタンを選択したときの処理
        decreaseButton.setOnClickListener(new TransposeClickListener(counter, decreaseButton, increaseButton, this, midi, 0));
        // 半音上げボタンを選択したときの処理
        increaseButton.setOnClickListener(new TransposeClickListener(counter, increaseButton, decreaseButton, this, midi, 1));
        // 適用ボタンを選択したときの処理（設定を保存して閉じる）
        applyButton.setOnClickListener(new TransposeApplyListener(counter, midi, this, 0));
        // キャンセルボタンを選択したときの処理（設定を破棄して閉じる）
        cancelButton.setOnClickListener(new TransposeApplyListener(counter, midi, this, 1));
        // 移調値をリセットするときの処理
        settingsButton.setOnClickListener(new TransposeClickListener(counter, decreaseButton, increaseButton, this, midi, 2));

        return view;
    }
}
