/*
 * Handles three click actions chosen by an int. Actions 0 and 1 select type 1 or type 2. Each does
 * nothing if that type is already set. Otherwise it greys the first view, highlights the second,
 * and stores the type in AppSettings2.soundData. It then pushes the type to one of the dialog's
 * two view models and, when a device is present, sends the type and the level with
 * DeviceProtocol.sendPairWrite. Any other action, which the second constructor fixes at 2, shows a
 * clear confirmation and listens for its result under "IndividualKeysResetKey".
 */
package app.equalizer;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.counter.settings.CounterViewModel;
import app.keyboard.ConfirmResultListener;
import app.keyboard.KeyboardFragment;
import device.protocol.DeviceProtocol;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.keyboard.IndividualKeyCustomView;
import ui.fragment.listener.NotificationController;
import androidx.core.content.ContextCompat;

public final class KeyOptionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Holds the view to be greyed for actions 0 and 1, and the KeyboardFragment for action 2.
     */
    public final Object primary;
    /**
     * Holds the IndividualKeySettingsDialog for actions 0 and 1, and the IndividualKeyCustomView
     * for action 2.
     */
    public final Object owner;
    /**
     * Holds the view to be highlighted for actions 0 and 1, and the SeekBar for action 2.
     */
    public final View secondary;
    /**
     * Read only in the default branch, where it is passed to ConfirmResultListener.
     */
    public final DeviceProtocol midi;

    public KeyOptionClickListener(TextView tvSelected, IndividualKeySettingsDialog dialog, TextView tvDeselected, DeviceProtocol midi, int action) {
        this.action = action;
        this.primary = tvSelected;
        this.owner = dialog;
        this.secondary = tvDeselected;
        this.midi = midi;
    }

    @Override
    public final void onClick(View v) {
        Object owner = this.owner;
        View secondary = this.secondary;
        DeviceProtocol midi = this.midi;
        Object tvSelected = this.primary;
        switch (this.action) {
            case 0:
                IndividualKeySettingsDialog dialog = (IndividualKeySettingsDialog) owner;
                byte reverbType = AppSettings2.soundData.reverbType;
                // Clicking the option that is already active returns at once, so no repeated write
                // is sent.
                if (reverbType != 1) {
                    TextView tvSelected2 = (TextView) tvSelected;
                    // -7829368 is 0xFF888888, an opaque grey marking the unselected option. -1
                    // below is white.
                    tvSelected2.setTextColor(-7829368);
                    tvSelected2.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(dialog.N(), R.color.keyboard_off)));
                    TextView tvDeselected = (TextView) secondary;
                    tvDeselected.setTextColor(-1);
                    tvDeselected.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(dialog.N(), R.color.keyboard_on)));
                    AppSettings2.soundData.reverbType = 1;
                    Integer type = dialog.connectionType;
                    // With connectionType 0 the type goes to NotificationController.setReverbType.
                    // With null or any other value, for example 1, it goes to
                    // CounterViewModel.setWeight.
                    if (type == null || type != 0) {
                        ((CounterViewModel) dialog.deviceModel.getValue()).setWeight(AppSettings2.soundData.reverbType);
                    } else {
                        ((NotificationController) dialog.keyboardModel.getValue()).setReverbType(AppSettings2.soundData.reverbType);
                    }
                    // Without a connected device only the local state and the view model change.
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPairWrite(AppSettings2.soundData.reverbType, AppSettings2.soundData.reverbLevel);
                    }
                    return;
                }
                return;
            case 1:
                IndividualKeySettingsDialog secondDialog = (IndividualKeySettingsDialog) owner;
                byte currentType = AppSettings2.soundData.reverbType;
                // This is the same sequence as action 0, applied to type 2.
                if (currentType != 2) {
                    TextView tvSelected3 = (TextView) tvSelected;
                    tvSelected3.setTextColor(-7829368);
                    tvSelected3.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(secondDialog.N(), R.color.keyboard_off)));
                    TextView tvDeselected2 = (TextView) secondary;
                    tvDeselected2.setTextColor(-1);
                    tvDeselected2.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(secondDialog.N(), R.color.keyboard_on)));
                    AppSettings2.soundData.reverbType = 2;
                    Integer connectionType = secondDialog.connectionType;
                    if (connectionType == null || connectionType != 0) {
                        ((CounterViewModel) secondDialog.deviceModel.getValue()).setWeight(AppSettings2.soundData.reverbType);
                    } else {
                        ((NotificationController) secondDialog.keyboardModel.getValue()).setReverbType(AppSettings2.soundData.reverbType);
                    }
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPairWrite(AppSettings2.soundData.reverbType, AppSettings2.soundData.reverbLevel);
                    }
                    return;
                }
                return;
            default:
                // For action 2, primary holds a KeyboardFragment.
                KeyboardFragment keyboardFragment = (KeyboardFragment) tvSelected;
                String clearOption = keyboardFragment.m(R.string.boss_common_txt_clear);
                String confirmMessage = keyboardFragment.m(R.string.key_settings_clear_msg);
                ConfirmDialogFragment fragment = new ConfirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("TitleKey", clearOption);
                bundle.putString("MessageKey", confirmMessage);
                // This request key must match the key registered for the result listener below, or
                // the confirmation result never arrives.
                bundle.putString("RequestKey", "IndividualKeysResetKey");
                fragment.setArguments(bundle);
                fragment.show(keyboardFragment.getParentFragmentManager(), "");
                // The listener is bound to the fragment's view lifecycle, so FragmentManager drops
                // it when that view is destroyed.
                keyboardFragment.getParentFragmentManager().setFragmentResultListener("IndividualKeysResetKey", keyboardFragment.getViewLifecycleOwner(), new ConfirmResultListener(midi, (SeekBar) secondary, (IndividualKeyCustomView) owner, 0));
        }
    }

    /**
     * Fixes action at 2, which routes every click to the default branch.
     */
    public KeyOptionClickListener(KeyboardFragment fragment, DeviceProtocol midi, SeekBar seekBar, IndividualKeyCustomView keyView) {
        this.action = 2;
        this.primary = fragment;
        this.midi = midi;
        this.secondary = seekBar;
        this.owner = keyView;
    }
}
