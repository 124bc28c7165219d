/*
 * Pairs a contract with its callback; both fields are final and set once, and the constructor
 * takes the contract first.
 */
package activity.result;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResultCallback;
import Q1.g_2;
import activity.result.b_2;

public final class ActivityResultRegistration {
    public final b_2 callback;
    public final g_2 contract;

    public ActivityResultRegistration(g_2 contract, b_2 activityResultCallback) {
        this.callback = activityResultCallback;
        this.contract = contract;
    }
}
