package h;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for the minified name h.i: androidx.appcompat.app.AppCompatActivity, its minified members handing on to the real ones. */
public class i extends AppCompatActivity {
    /** getSupportFragmentManager(). */
    public final app.ui.menu.U_2 x() { return new app.ui.menu.U_2(getSupportFragmentManager()); }
    /** addMenuProvider(provider, owner). */
    public final void h(MenuProvider provider, LifecycleOwner owner) { addMenuProvider(provider, owner); }
    /** registerForActivityResult(contract, callback). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final app.ui.menu.s_2 p(ActivityResultContract contract, ActivityResultCallback callback) { return new app.ui.menu.s_2(registerForActivityResult(contract, callback)); }
}
