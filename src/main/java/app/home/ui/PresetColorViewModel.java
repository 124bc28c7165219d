/*
 * Holds observable state for sixteen preset buttons and for the selected preset index. Each preset
 * has a MutableLiveData seeded with the same color resource id. setPresetColor routes an index to
 * the matching field so that its observers receive the new value, and setSelectedPreset does the
 * same for the index. Each ...ColorData field and selectedPresetData refer to the very object
 * created alongside them, so observing either name sees the same updates.
 */
package app.home.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PresetColorViewModel extends ViewModel {

    /**
     * These are raw MutableLiveData fields; the values stored in them are boxed Integer values.
     */
    public final MutableLiveData preset0Color;
    public final MutableLiveData preset0ColorData;
    public final MutableLiveData preset1Color;
    public final MutableLiveData preset1ColorData;
    public final MutableLiveData preset2Color;
    public final MutableLiveData preset2ColorData;
    public final MutableLiveData preset3Color;
    public final MutableLiveData preset3ColorData;
    public final MutableLiveData preset4Color;
    public final MutableLiveData preset4ColorData;
    public final MutableLiveData preset5Color;
    public final MutableLiveData preset5ColorData;
    public final MutableLiveData preset6Color;
    public final MutableLiveData preset6ColorData;
    public final MutableLiveData preset7Color;
    public final MutableLiveData preset7ColorData;
    public final MutableLiveData preset8Color;
    public final MutableLiveData preset8ColorData;
    public final MutableLiveData preset9Color;
    public final MutableLiveData preset9ColorData;
    public final MutableLiveData preset10Color;
    public final MutableLiveData preset10ColorData;
    public final MutableLiveData preset11Color;
    public final MutableLiveData preset11ColorData;
    public final MutableLiveData preset12Color;
    public final MutableLiveData preset12ColorData;
    public final MutableLiveData preset13Color;
    public final MutableLiveData preset13ColorData;
    public final MutableLiveData preset14Color;
    public final MutableLiveData preset14ColorData;
    public final MutableLiveData preset15Color;
    public final MutableLiveData preset15ColorData;

    public final MutableLiveData selectedPreset;
    public final MutableLiveData selectedPresetData;

    public PresetColorViewModel() {
        // default color resource of every preset
        Integer defaultColor = 2131034160;
        preset0Color = new MutableLiveData(defaultColor);
        // Assigning the same instance, rather than creating a second one, keeps the two names from
        // drifting apart; a setValue through one name is visible through the other.
        preset0ColorData = preset0Color;
        preset1Color = new MutableLiveData(defaultColor);
        preset1ColorData = preset1Color;
        preset2Color = new MutableLiveData(defaultColor);
        preset2ColorData = preset2Color;
        preset3Color = new MutableLiveData(defaultColor);
        preset3ColorData = preset3Color;
        preset4Color = new MutableLiveData(defaultColor);
        preset4ColorData = preset4Color;
        preset5Color = new MutableLiveData(defaultColor);
        preset5ColorData = preset5Color;
        preset6Color = new MutableLiveData(defaultColor);
        preset6ColorData = preset6Color;
        preset7Color = new MutableLiveData(defaultColor);
        preset7ColorData = preset7Color;
        preset8Color = new MutableLiveData(defaultColor);
        preset8ColorData = preset8Color;
        preset9Color = new MutableLiveData(defaultColor);
        preset9ColorData = preset9Color;
        preset10Color = new MutableLiveData(defaultColor);
        preset10ColorData = preset10Color;
        preset11Color = new MutableLiveData(defaultColor);
        preset11ColorData = preset11Color;
        preset12Color = new MutableLiveData(defaultColor);
        preset12ColorData = preset12Color;
        preset13Color = new MutableLiveData(defaultColor);
        preset13ColorData = preset13Color;
        preset14Color = new MutableLiveData(defaultColor);
        preset14ColorData = preset14Color;
        preset15Color = new MutableLiveData(defaultColor);
        preset15ColorData = preset15Color;

        // Starts at 0, the index that PresetClickHandler and FragmentResultHandler assign to
        // single mode.
        selectedPreset = new MutableLiveData(0);
        selectedPresetData = selectedPreset;

    }

    /**
     * The index must lie in 0 to 15; any other index matches no case and is dropped without error.
     * LiveData.setValue must be called on the main thread.
     */
    public void setPresetColor(int index, int color) {
        switch (index) {
            case 0: preset0Color.setValue(color); break;
            case 1: preset1Color.setValue(color); break;
            case 2: preset2Color.setValue(color); break;
            case 3: preset3Color.setValue(color); break;
            case 4: preset4Color.setValue(color); break;
            case 5: preset5Color.setValue(color); break;
            case 6: preset6Color.setValue(color); break;
            case 7: preset7Color.setValue(color); break;
            case 8: preset8Color.setValue(color); break;
            case 9: preset9Color.setValue(color); break;
            case 10: preset10Color.setValue(color); break;
            case 11: preset11Color.setValue(color); break;
            case 12: preset12Color.setValue(color); break;
            case 13: preset13Color.setValue(color); break;
            case 14: preset14Color.setValue(color); break;
            case 15: preset15Color.setValue(color); break;
        }
    }

    /**
     * Accepts any int without a range check. The value is boxed and delivered to observers of both
     * selectedPreset and selectedPresetData, since both names refer to one object.
     */
    public void setSelectedPreset(int index) {
        selectedPreset.setValue(index);
    }

}
