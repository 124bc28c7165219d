/*
 * Holds fifteen independent LiveData values, each created holding Integer 0 and each reachable
 * through a pair of fields. As a ViewModel, an instance kept by a ViewModelProvider outlives
 * configuration changes of its owner, and the values persist with it.
 */
package app.settings.device;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/*
 * Every live value is exposed a second time through a field that refers to
 * the same instance.
 */
public final class KeyboardViewModel extends ViewModel {
    /**
     * Created holding Integer 0, so an observer attached before any update still receives 0 once
     * it becomes active.
     */
    public final MutableLiveData mutableValue1 = new MutableLiveData(Integer.valueOf(0));
    /**
     * This field has the same raw MutableLiveData type as its twin, so code holding value1 can
     * also set it. Only the name limits writes, and the raw type also accepts non-Integer values.
     */
    public final MutableLiveData value1;
    public final MutableLiveData mutableValue2 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value2;
    public final MutableLiveData mutableValue3 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value3;
    public final MutableLiveData mutableValue4 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value4;
    public final MutableLiveData mutableValue5 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value5;
    public final MutableLiveData mutableValue6 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value6;
    public final MutableLiveData mutableValue7 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value7;
    public final MutableLiveData mutableValue8 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value8;
    public final MutableLiveData mutableValue9 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value9;
    public final MutableLiveData mutableValue10 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value10;
    public final MutableLiveData mutableValue11 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value11;
    public final MutableLiveData mutableValue12 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value12;
    public final MutableLiveData mutableValue13 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value13;
    public final MutableLiveData mutableValue14 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value14;
    public final MutableLiveData mutableValue15 = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData value15;

    /**
     * Field initialisers run before this body, so every mutableValueN is already non-null when it
     * is copied; each valueN is final and must be assigned here exactly once.
     */
    public KeyboardViewModel() {
        MutableLiveData mutableLiveData = this.mutableValue1;
        this.value1 = mutableLiveData;
        this.value2 = this.mutableValue2;
        this.value3 = this.mutableValue3;
        this.value4 = this.mutableValue4;
        this.value5 = this.mutableValue5;
        this.value6 = this.mutableValue6;
        this.value7 = this.mutableValue7;
        this.value8 = this.mutableValue8;
        this.value9 = this.mutableValue9;
        this.value10 = this.mutableValue10;
        this.value11 = this.mutableValue11;
        this.value12 = this.mutableValue12;
        this.value13 = this.mutableValue13;
        this.value14 = this.mutableValue14;
        this.value15 = this.mutableValue15;
    }
}
