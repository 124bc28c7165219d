/*
 * Holds the locals of a suspended MidiTransferFragment.sendMidiFile call between suspension
 * points. These include the byte buffers, the counters and cancel flag that are shared through Ref
 * holders, the progress dialog and the label state index. Resuming re-enters sendMidiFile with
 * this object.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import app.equalizer.ProgressDialogFragment;

import device.protocol.DeviceProtocol;

// Suspended state of MidiTransferFragment.sendMidiFile.
public final class BackupContinuation extends s1.c_2 {
    public byte[] buffer;
    public Ref.BooleanRef cancelled;
    public DeviceProtocol config;
    public MidiTransferFragment fragment;
    public Ref.IntRef count;
    public byte[] chunk;
    public int index;
    public int length;
    public Ref.IntRef offset;
    public Ref.IntRef position;
    public Object pendingResult;
    public ProgressDialogFragment progress;
    public int state;
    public int label;
    public final MidiTransferFragment owner2;

    public BackupContinuation(MidiTransferFragment owner, q1.d_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object j(Object result) {
        // Records the value the call resumed with and sets the sign bit of label. It then
        // re-enters sendMidiFile with this object as its continuation, so the call picks up from
        // the fields saved here.
        this.pendingResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.sendMidiFile(0, null, null, this);
    }
}
