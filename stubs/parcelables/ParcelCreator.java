package parcelables;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

import app.ipc.ParcelableBinder;

/**
 * Stand-in for the alias parcelables.ParcelCreator: an R8-merged android.os.Parcelable.Creator; the
 * only kind used (3) is the CREATOR of the result receiver app.ipc.ParcelableBinder
 * (android.support.v4.os.ResultReceiver.CREATOR): it reads the remote IResultReceiver binder.
 */
public final class ParcelCreator implements Parcelable.Creator<ParcelableBinder> {
    public ParcelCreator(int kind) {
    }

    @Override
    public ParcelableBinder createFromParcel(Parcel in) {
        ParcelableBinder r = new ParcelableBinder();
        r.binder = IResultReceiver.Stub.asInterface(in.readStrongBinder());
        return r;
    }

    @Override
    public ParcelableBinder[] newArray(int size) {
        return new ParcelableBinder[size];
    }
}
