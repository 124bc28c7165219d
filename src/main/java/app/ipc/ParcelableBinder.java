package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelCreator;

public class ParcelableBinder implements Parcelable {
    public ServiceInterface binder;

    @Override
    public final int describeContents() {
        return 0;
    }

    public void onMessage(int code, Bundle data) {}

    @Override
    public final synchronized void writeToParcel(Parcel parcel, int flags) {
        // Created on the first write only; the method is synchronized, so concurrent writes reuse
        // one binder and never create two.
        if (binder == null) binder = new ServiceStub(this);
        parcel.writeStrongBinder(binder.asBinder());
    }

    public static final Parcelable.Creator<ParcelableBinder> CREATOR = new ParcelCreator(3);
}
