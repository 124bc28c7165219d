package b;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for the minified name b.l_2: androidx.activity.result.ActivityResultRegistry
 * (b(int, contract, input) = onLaunch without launch options). Its fields b (mKeyToRc), d_3
 * (mLaunchedKeys) and f (unregister) are not public in the real class and are not given here.
 */
public abstract class l_2 extends ActivityResultRegistry {
    public final <I, O> void b(int requestCode, ActivityResultContract<I, O> contract, I input) {
        onLaunch(requestCode, contract, input, null);
    }
}
