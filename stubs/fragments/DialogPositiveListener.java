package fragments;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** Stand-in for the alias fragments.DialogPositiveListener: androidx.activity.result.ActivityResultLauncher, handing on to the real launcher. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DialogPositiveListener extends ActivityResultLauncher {
    public final ActivityResultLauncher launcher;

    public DialogPositiveListener(ActivityResultLauncher launcher) { this.launcher = launcher; }


    @Override
    public void launch(Object input, ActivityOptionsCompat options) { launcher.launch(input, options); }

    @Override
    public void unregister() { launcher.unregister(); }

    @Override
    public ActivityResultContract getContract() { return launcher.getContract(); }
}
