/*
 * Rebuilds an ActivityResult or an IntentSenderRequest from a Parcel, chosen by kind. Any kind
 * other than 21 is read as an IntentSenderRequest, and newArray follows the same rule.
 */
package activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of ActivityResult (kind 21) and IntentSenderRequest (kind 22); each reads the
 * fields in the order its writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 21) {
            int resultCode = parcel.readInt();
            // An int flag of 0 means no Intent was written. Any other value means an Intent
            // follows in the parcel.
            Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new ActivityResult(data, resultCode);
        }
        IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader());
        Intent fillIn = parcel.readParcelable(Intent.class.getClassLoader());
        // Java evaluates arguments left to right, so the first int read becomes the third
        // constructor argument and the second becomes the fourth.
        return new IntentSenderRequest(sender, fillIn, parcel.readInt(), parcel.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 21 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
