/*
 * Carries a result code and an optional Intent through a Parcel: writeToParcel writes the code,
 * then a 0 or 1 presence flag, and writes the Intent only when the flag is 1, so a reader must
 * check the flag before reading an Intent.
 */
package activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(21);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int i) {
        this.resultCode = i;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        int i = this.resultCode;
        // Code -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code prints as its
        // number, e.g. 3 gives resultCode=3.
        return "ActivityResult{resultCode=" + (i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK") + ", data=" + this.data + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
}
