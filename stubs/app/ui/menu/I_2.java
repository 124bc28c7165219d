package app.ui.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.core.view.MenuProvider;

/** Stand-in for the minified name app.ui.menu.I_2: app.ui.menu.MenuHandler (a MenuProvider), handing each call on to a MenuHandler built from the same arguments. */
public final class I_2 implements MenuProvider {
    public final MenuHandler handler;

    public I_2(int kind, Object target) { handler = new MenuHandler(kind, target); }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) { handler.onCreateMenu(menu, menuInflater); }
    @Override
    public void onPrepareMenu(Menu menu) { handler.onPrepareMenu(menu); }
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) { return handler.onMenuItemSelected(menuItem); }
    @Override
    public void onMenuClosed(Menu menu) { handler.onMenuClosed(menu); }
}
