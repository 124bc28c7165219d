package app.ui.menu;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Stand-in for the minified name app.ui.menu.M_2: the ActivityResultContracts picked by kind (1 RequestMultiplePermissions, 2 RequestPermission, 3 StartActivityForResult), handing on to the real contract. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class M_2 extends ActivityResultContract {
    public final ActivityResultContract contract;

    // Any kind but 1, 2 or 3 throws IllegalArgumentException, so no contract is built.
    public M_2(int kind) {
        switch (kind) {
            case 1: contract = new ActivityResultContracts.RequestMultiplePermissions(); break;
            case 2: contract = new ActivityResultContracts.RequestPermission(); break;
            case 3: contract = new ActivityResultContracts.StartActivityForResult(); break;
            default: throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) { return contract.createIntent(context, input); }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) { return contract.getSynchronousResult(context, input); }

    @Override
    public Object parseResult(int resultCode, Intent intent) { return contract.parseResult(resultCode, intent); }
}
