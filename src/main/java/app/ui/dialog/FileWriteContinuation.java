/*
 * Keeps the locals of a suspended MidiTransferFragment.copyToFile call between suspensions. These
 * include the open FileOutputStream, the file name, the progress dialog, the cancel flag and the
 * shared counters.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import java.io.FileOutputStream;

import app.equalizer.ProgressDialogFragment;

import device.protocol.DeviceProtocol;

// Suspended state of MidiTransferFragment.copyToFile.
public final class FileWriteContinuation extends s1.c_2 {
    public byte[] buffer;
    public Ref.BooleanRef cancelled;
    public DeviceProtocol config;
    public MidiTransferFragment fragment;
    public int index;
    public int length;
    public ProgressDialogFragment progress;
    public FileOutputStream stream;
    public String fileName;
    public Ref.IntRef count;
    public Ref.IntRef position;
    public Object pendingResult;
    public int label;
    public final MidiTransferFragment owner2;

    public FileWriteContinuation(MidiTransferFragment owner, q1.d_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object j(Object result) {
        // Saves the resumed value and sets the top bit of label; 0x80000000 is the same bit as
        // Integer.MIN_VALUE. It then re-enters copyToFile with this object as the continuation.
        this.pendingResult = result;
        this.label |= 0x80000000;
        return this.owner2.copyToFile(null, 0, 0, this);
    }
}
