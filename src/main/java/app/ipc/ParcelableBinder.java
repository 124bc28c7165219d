/*
 * Writes a binder into a parcel so that send calls made through it in another process reach
 * onMessage, which subclasses override. The binder is created on the first write and reused for
 * later ones. writeToParcel is synchronized, so concurrent writes cannot create two binders.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelCreator;
import android.support.v4.os.IResultReceiver;

public class ParcelableBinder implements Parcelable {
    public IResultReceiver binder;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The default implementation ignores every message, so subclasses must override it to react.
     */
    public void onMessage(int code, Bundle data) {}

    @Override
    public final synchronized void writeToParcel(Parcel parcel, int flags) {
        if (binder == null) binder = new IResultReceiver.Stub() { @Override public void send(int code, Bundle data) { onMessage(code, data); } };
        parcel.writeStrongBinder(binder.asBinder());
    }

    public static final Parcelable.Creator<ParcelableBinder> CREATOR = new ParcelCreator(3);
}
