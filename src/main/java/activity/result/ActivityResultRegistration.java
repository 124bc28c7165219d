package activity.result;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResultCallback;
import Q1.g_2;
import activity.result.b_2;

/**
 * Holds a callback together with the contract it was registered with. Both are fixed at
 * construction.
 */
public final class ActivityResultRegistration {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultRegistration(ActivityResultContract contract, ActivityResultCallback activityResultCallback) {
        this.callback = activityResultCallback;
        this.contract = contract;
    }
}
