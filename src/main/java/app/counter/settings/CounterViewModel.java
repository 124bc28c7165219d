package app.counter.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

// Observable values of the settings screen; each value also has a second
// reference through which the views observe it.
public final class CounterViewModel extends ViewModel {
    /**
     * Each Alias field is the same object as its base field, not a copy. A value set through one
     * is seen through the other.
     */
    public final MutableLiveData rightName;
    public final MutableLiveData rightNameAlias;
    public final MutableLiveData rightCount;
    public final MutableLiveData rightCountAlias;
    public final MutableLiveData leftName;
    public final MutableLiveData leftNameAlias;
    public final MutableLiveData leftCount;
    public final MutableLiveData leftCountAlias;
    public final MutableLiveData rightDelta;
    public final MutableLiveData rightDeltaAlias;
    public final MutableLiveData leftDelta;
    public final MutableLiveData leftDeltaAlias;
    public final MutableLiveData maxCount;
    public final MutableLiveData maxCountAlias;
    public final MutableLiveData cap;
    public final MutableLiveData capAlias;
    public final MutableLiveData total;
    public final MutableLiveData totalAlias;
    public final MutableLiveData volume;
    public final MutableLiveData volumeAlias;
    public final MutableLiveData weight;
    public final MutableLiveData weightAlias;
    public final MutableLiveData rightTotal;
    public final MutableLiveData rightTotalAlias;
    public final MutableLiveData leftTotal;
    public final MutableLiveData leftTotalAlias;
    public final MutableLiveData offset;
    public final MutableLiveData offsetAlias;

    public CounterViewModel() {
        Integer numZ;
        Integer num81;
        
        this.rightName = new MutableLiveData("Right");
        this.rightNameAlias = this.rightName;
        // The boxed 0 in numZ is the shared start value for most fields. num81 holds 9 for
        // maxCount and cap, and total starts at 24.
        this.rightCount = new MutableLiveData(numZ = Integer.valueOf(0));
        this.rightCountAlias = this.rightCount;
        this.leftName = new MutableLiveData("Left");
        this.leftNameAlias = this.leftName;
        this.leftCount = new MutableLiveData(numZ);
        this.leftCountAlias = this.leftCount;
        this.rightDelta = new MutableLiveData(numZ);
        this.rightDeltaAlias = this.rightDelta;
        this.leftDelta = new MutableLiveData(numZ);
        this.leftDeltaAlias = this.leftDelta;
        this.maxCount = new MutableLiveData(num81 = Integer.valueOf(9));
        this.maxCountAlias = this.maxCount;
        this.cap = new MutableLiveData(num81);
        this.capAlias = this.cap;
        this.total = new MutableLiveData(Integer.valueOf(24));
        this.totalAlias = this.total;
        this.volume = new MutableLiveData(numZ);
        this.volumeAlias = this.volume;
        this.weight = new MutableLiveData(numZ);
        this.weightAlias = this.weight;
        this.rightTotal = new MutableLiveData(numZ);
        this.rightTotalAlias = this.rightTotal;
        this.leftTotal = new MutableLiveData(numZ);
        this.leftTotalAlias = this.leftTotal;
        this.offset = new MutableLiveData(numZ);
        this.offsetAlias = this.offset;
    }

    // Stored deltas are offset by 3; the view model holds the shown value.
    public final void setRightDelta(int newPitch) {
        this.rightDelta.setValue(Integer.valueOf(newPitch - 3));
    }

    public final void setLeftDelta(int newPitch) {
        this.leftDelta.setValue(Integer.valueOf(newPitch - 3));
    }

    /**
     * Writes total and leaves rightCount untouched. Parameter names here do not match the fields
     * they set.
     */
    public final void setRightCount(int newGain) {
        this.total.setValue(Integer.valueOf(newGain));
    }

    public final void setWeight(int newEq) {
        this.weight.setValue(Integer.valueOf(newEq));
    }

    public final void setCap(int newMode) {
        this.cap.setValue(Integer.valueOf(newMode));
    }

    public final void setMaxCount(int newVolume) {
        this.maxCount.setValue(Integer.valueOf(newVolume));
    }

}
