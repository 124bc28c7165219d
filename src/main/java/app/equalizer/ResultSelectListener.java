/*
 * Delivers the item picked in a MidiFilePickerDialog when its dialog button is clicked. The
 * position comes from the IntRef, and a negative value publishes nothing. From API 29 on, the
 * bundle holds the chosen entry under "Result" and an "Id" that is the matching idList entry for
 * the "mid" extension or 0 for any other. Older versions send only "Result" through
 * setFragmentResult.
 */
package app.equalizer;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;


import java.util.ArrayList;
import java.util.List;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.common.EqualizerDialogFragmentKt;
import app.support.IntHolder;

public final class ResultSelectListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef selection;
    public final MidiFilePickerDialog dialog;
    public final List list;
    public final List idList;

    public ResultSelectListener(Ref.IntRef intHolder, MidiFilePickerDialog midiFilePickerDialog, ArrayList arrayList, ArrayList arrayList2) {
        this.selection = intHolder;
        this.dialog = midiFilePickerDialog;
        this.list = arrayList;
        this.idList = arrayList2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Ref.IntRef intHolder = this.selection;
        A1.h_2.f("$listNumber", intHolder);
        MidiFilePickerDialog midiFilePickerDialog = this.dialog;
        A1.h_2.f("this$0", midiFilePickerDialog);
        List list = this.list;
        A1.h_2.f("$list", list);
        List list2 = this.idList;
        A1.h_2.f("$idList", list2);
        // The selection must be a valid index into list, and also into idList for "mid" files.
        if (intHolder.element >= 0) {
            if (Build.VERSION.SDK_INT >= 29) {
                Bundle bundleOf = !Intrinsics.areEqual(midiFilePickerDialog.extension, "mid") ? BundleKt.bundleOf(new Pair("Result", list.get(intHolder.element)), new Pair("Id", 0)) : BundleKt.bundleOf(new Pair("Result", list.get(intHolder.element)), new Pair("Id", list2.get(intHolder.element)));
                EqualizerDialogFragmentKt.publishResult(midiFilePickerDialog, midiFilePickerDialog.requestKey, bundleOf);
                return;
            }
            FragmentKt.setFragmentResult(midiFilePickerDialog, midiFilePickerDialog.requestKey, BundleKt.bundleOf(new Pair("Result", list.get(intHolder.element))));
        }
    }
}
