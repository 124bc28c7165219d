/*
 * Reacts to a Bundle either by passing a request on or by refreshing displayed values from the
 * shared sound data. The type chosen at construction decides what is updated: 0 writes into the
 * CounterViewModel of a SettingsFragment2, and any other value writes into the
 * NotificationController of an OwnerFragment. Both branches read the boolean "bundleKey": true
 * posts a new result under "singleSplitRequestKey", and false copies fields from
 * AppSettings2.soundData.
 */
package app.counter.settings;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import app.ble.AppSettings2;
import app.ble.SoundData;
import app.equalizer.DefaultsKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.fragment.listener.OwnerFragment;
import ui.fragment.listener.NotificationController;
import app.ui.menu.BaseFragment;

/**
 * Two-argument callback. The first argument is ignored and the second must be a Bundle. Type 0
 * requires the owner to be a SettingsFragment2, and any other type requires a OwnerFragment.
 */
public final class SplitResultHandler implements Function2 {
    public final int type;
    /**
     * Cast in invoke to the fragment type its branch needs, so a mismatch between type and owner
     * throws ClassCastException on the first call, not at construction.
     */
    public final Fragment owner;

    public SplitResultHandler(int i, Fragment baseFragment) {
        this.type = i;
        this.owner = baseFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Fragment baseFragment = this.owner;
        switch (type) {
            case 0: {
                SettingsFragment2 settingsFragment = (SettingsFragment2) baseFragment;
                Bundle bundle = (Bundle) obj2;
                // getBoolean yields false for a missing key, so a bundle without "bundleKey" takes
                // the refresh path.
                boolean flag = bundle.getBoolean("bundleKey");
                if (flag) {
                    Pair[] pairs = new Pair[1];
                    // Posts under "singleSplitRequestKey" with 0 as the value; the other branch
                    // posts 1, so a listener on that key can tell which branch sent it.
                    pairs[0] = new Pair("bundleKey", (Object) 0);
                    FragmentKt.setFragmentResult(settingsFragment, "singleSplitRequestKey", BundleKt.bundleOf(pairs));
                } else {
                    CounterViewModel viewModel = settingsFragment.getViewModel();
                    // Read from static shared state, so the values reflect soundData at the moment
                    // the callback runs.
                    SoundData soundData = AppSettings2.soundData;
                    viewModel.rightCount.setValue(Integer.valueOf((int) soundData.tone));
                    settingsFragment.getViewModel().leftCount.setValue(Integer.valueOf((int) soundData.toneLo));
                    settingsFragment.getViewModel().setWeight(soundData.reverbType);
                    settingsFragment.getViewModel().rightTotal.setValue(Integer.valueOf((int) soundData.effectType));
                    settingsFragment.getViewModel().leftTotal.setValue(Integer.valueOf(DefaultsKt.defaultValue()));
                    // transpose is held offset by 64: a stored 64 shows as 0, 60 as -4 and 70 as
                    // 6.
                    settingsFragment.getViewModel().offset.setValue(Integer.valueOf(soundData.transpose - 64));
                    // splitMode 0 selects one pair of name strings and stores -1 as the right
                    // count; any other mode selects the other pair and stores splitPoint instead.
                    if (soundData.splitMode == 0) {
                        CounterViewModel viewModel2 = settingsFragment.getViewModel();
                        String string = settingsFragment.getString(2131820751);
                        viewModel2.leftName.setValue(string);
                        CounterViewModel viewModel3 = settingsFragment.getViewModel();
                        String string2 = settingsFragment.getString(2131820749);
                        viewModel3.rightName.setValue(string2);
                        settingsFragment.getViewModel().setRightCount((byte) -1);
                    } else {
                        CounterViewModel viewModel4 = settingsFragment.getViewModel();
                        String string3 = settingsFragment.getString(2131820748);
                        viewModel4.leftName.setValue(string3);
                        CounterViewModel viewModel5 = settingsFragment.getViewModel();
                        String string4 = settingsFragment.getString(2131820750);
                        viewModel5.rightName.setValue(string4);
                        settingsFragment.getViewModel().setRightCount(soundData.splitPoint);
                    }
                    // Pedal, octave and volume fields are copied only in this branch; the other
                    // type's refresh leaves them out.
                    settingsFragment.getViewModel().volume.setValue(Integer.valueOf((int) soundData.pedal));
                    settingsFragment.getViewModel().setRightDelta(soundData.octaveUp);
                    settingsFragment.getViewModel().setLeftDelta(soundData.octaveLo);
                    settingsFragment.getViewModel().setMaxCount(soundData.volumeUp);
                    settingsFragment.getViewModel().setCap(soundData.volumeLo);
                }
                // Unit.INSTANCE is the Kotlin void result that a Function2 returns here.
                return Unit.INSTANCE;
            }
            default: {
                OwnerFragment listenerFragment = (OwnerFragment) baseFragment;
                Bundle bundle = (Bundle) obj2;
                boolean flag = bundle.getBoolean("bundleKey");
                if (flag) {
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair("bundleKey", (Object) 1);
                    FragmentKt.setFragmentResult(listenerFragment, "singleSplitRequestKey", BundleKt.bundleOf(pairs));
                } else {
                    // Updates a subset of the fields above: tone, reverb, effect, the default
                    // value and the offset transpose, with no names, split point, pedal, octave or
                    // volume values.
                    NotificationController controller = listenerFragment.getController();
                    SoundData soundData = AppSettings2.soundData;
                    controller.tone.setValue(Integer.valueOf((int) soundData.tone));
                    listenerFragment.getController().setReverbType(soundData.reverbType);
                    listenerFragment.getController().effectType.setValue(Integer.valueOf((int) soundData.effectType));
                    listenerFragment.getController().setDefaults(DefaultsKt.defaultValue());
                    listenerFragment.getController().transpose.setValue(Integer.valueOf(soundData.transpose - 64));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
