/*
 * Keeps the locals of a suspended MidiTransferFragment.saveToMediaStore call between suspensions.
 * These include the ContentResolver entry being written with its ContentValues, Uri and
 * OutputStream, the data buffer, the cancel flag, the counters and the progress dialog.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import app.equalizer.ProgressDialogFragment;

import device.protocol.DeviceProtocol;

import java.io.OutputStream;

// Suspended state of MidiTransferFragment.saveToMediaStore.
public final class WriteContinuation extends s1.c_2 {
    public byte[] buffer;
    public Ref.BooleanRef cancelled;
    public DeviceProtocol config;
    public MidiTransferFragment fragment;
    public int index;
    public int length;
    public Ref.IntRef offset;
    public Object pendingResult;
    public ProgressDialogFragment progress;
    public Uri uri;
    public OutputStream stream;
    public ContentResolver resolver;
    public ContentValues values;
    public Ref.IntRef written;
    public int label;
    public final MidiTransferFragment owner2;

    public WriteContinuation(MidiTransferFragment owner, q1.d_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object j(Object result) {
        // Stores the resumed value and sets the sign bit of label. It then calls saveToMediaStore
        // again with this object as the continuation, so the call proceeds from the fields kept
        // here.
        this.pendingResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.saveToMediaStore(null, 0, 0, this);
    }
}
