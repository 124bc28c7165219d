/*
 * Holds the settings screen's values as z_2 objects, each given a starting value in the
 * constructor and reachable under two field names that point to one object. SettingsFragment2
 * observes the Alias fields and seeds the primary fields from the stored settings, and
 * ResetDialogFragment's step listeners write the two deltas through the setters. The delta setters
 * turn a stored value into a shown one by subtracting 3, while the other setters pass their
 * argument through unchanged.
 */
package app.counter.settings;

import androidx.lifecycle.T_2;
import androidx.lifecycle.z_2;

// Observable values of the settings screen; each value also has a second
// reference through which the views observe it.
public final class CounterViewModel extends T_2 {
    /**
     * Each Alias field is assigned the very object of the field just above it, so the two names
     * are interchangeable for reads, writes and observers.
     */
    public final z_2 rightName;
    public final z_2 rightNameAlias;
    public final z_2 rightCount;
    public final z_2 rightCountAlias;
    public final z_2 leftName;
    public final z_2 leftNameAlias;
    public final z_2 leftCount;
    public final z_2 leftCountAlias;
    public final z_2 rightDelta;
    public final z_2 rightDeltaAlias;
    public final z_2 leftDelta;
    public final z_2 leftDeltaAlias;
    public final z_2 maxCount;
    public final z_2 maxCountAlias;
    public final z_2 cap;
    public final z_2 capAlias;
    public final z_2 total;
    public final z_2 totalAlias;
    public final z_2 volume;
    public final z_2 volumeAlias;
    public final z_2 weight;
    public final z_2 weightAlias;
    public final z_2 rightTotal;
    public final z_2 rightTotalAlias;
    public final z_2 leftTotal;
    public final z_2 leftTotalAlias;
    public final z_2 offset;
    public final z_2 offsetAlias;

    public CounterViewModel() {
        Integer numZ;
        Integer num81;
        
        // Starting values are "Right" and "Left" for the names, 24 for total, 9 for maxCount and
        // cap, and 0 for every other value. The boxed zero and nine are each created once and
        // reused, which is harmless because Integer is immutable.
        this.rightName = new z_2("Right");
        this.rightNameAlias = this.rightName;
        this.rightCount = new z_2(numZ = Integer.valueOf(0));
        this.rightCountAlias = this.rightCount;
        this.leftName = new z_2("Left");
        this.leftNameAlias = this.leftName;
        this.leftCount = new z_2(numZ);
        this.leftCountAlias = this.leftCount;
        this.rightDelta = new z_2(numZ);
        this.rightDeltaAlias = this.rightDelta;
        this.leftDelta = new z_2(numZ);
        this.leftDeltaAlias = this.leftDelta;
        this.maxCount = new z_2(num81 = Integer.valueOf(9));
        this.maxCountAlias = this.maxCount;
        this.cap = new z_2(num81);
        this.capAlias = this.cap;
        this.total = new z_2(Integer.valueOf(24));
        this.totalAlias = this.total;
        this.volume = new z_2(numZ);
        this.volumeAlias = this.volume;
        this.weight = new z_2(numZ);
        this.weightAlias = this.weight;
        this.rightTotal = new z_2(numZ);
        this.rightTotalAlias = this.rightTotal;
        this.leftTotal = new z_2(numZ);
        this.leftTotalAlias = this.leftTotal;
        this.offset = new z_2(numZ);
        this.offsetAlias = this.offset;
    }

    // Stored deltas are offset by 3; the view model holds the shown value.
    public final void setRightDelta(int newPitch) {
        // Example: a stored octaveUp of 5 gives 2 here, which ValueTextBinder kind 2 then shows
        // with its positive prefix.
        this.rightDelta.e(Integer.valueOf(newPitch - 3));
    }

    public final void setLeftDelta(int newPitch) {
        this.leftDelta.e(Integer.valueOf(newPitch - 3));
    }

    /**
     * Writes total, not rightCount. SettingsFragment2 passes -1 in split mode 0 and the stored
     * splitPoint otherwise.
     */
    public final void setRightCount(int newGain) {
        this.total.e(Integer.valueOf(newGain));
    }

    public final void setWeight(int newEq) {
        this.weight.e(Integer.valueOf(newEq));
    }

    /**
     * cap and maxCount take the stored volumes as they are, with no offset.
     */
    public final void setCap(int newMode) {
        this.cap.e(Integer.valueOf(newMode));
    }

    public final void setMaxCount(int newVolume) {
        this.maxCount.e(Integer.valueOf(newVolume));
    }

}
