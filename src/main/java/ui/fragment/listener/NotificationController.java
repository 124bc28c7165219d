package ui.fragment.listener;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped view model of the single-mode Home panel (ui.fragment.listener.OwnerFragment): tone,
 * reverb type, effect type, the EQ indicator (0 flat) and transpose (already shifted by -64).
 * CounterViewModel plays the same role for the dual panel.
 */
public final class NotificationController extends ViewModel {
    public final MutableLiveData tone = new MutableLiveData(0);
    public final MutableLiveData reverbType = new MutableLiveData(0);
    public final MutableLiveData effectType = new MutableLiveData(0);
    /** EQ indicator: 0 shows the "off" text, any other value the "on" text. */
    public final MutableLiveData defaults = new MutableLiveData(0);
    public final MutableLiveData transpose = new MutableLiveData(0);

    public final void setReverbType(int reverbType) {
        this.reverbType.setValue(reverbType);
    }

    public final void setDefaults(int eqState) {
        this.defaults.setValue(eqState);
    }
}
