package app.ui.menu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** Stand-in for the minified name app.ui.menu.s_2: androidx.activity.result.ActivityResultLauncher, handing on to the real launcher. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class s_2 extends ActivityResultLauncher {
    public final ActivityResultLauncher launcher;

    public s_2(ActivityResultLauncher launcher) { this.launcher = launcher; }

    /** launch(input). */
    public final void a(Object input) { launcher.launch(input); }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) { launcher.launch(input, options); }

    @Override
    public void unregister() { launcher.unregister(); }

    @Override
    public ActivityResultContract getContract() { return launcher.getContract(); }
}
