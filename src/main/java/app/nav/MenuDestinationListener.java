package app.nav;

import A1.h_2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import i0.A_2;
import i0.d_2;
import i0.k_2;
import i0.v_2;
import i0.z_2;

import java.lang.ref.WeakReference;

/**
 * Keeps the checked menu item in step with the controller's current destination. The menu view is
 * held weakly, so this listener never keeps the view alive.
 */
public final class MenuDestinationListener implements k_2 {

    public final WeakReference menuRef;

    public final z_2 controller;

    public MenuDestinationListener(WeakReference menuRef, z_2 controller) {
        this.menuRef = menuRef;
        this.controller = controller;
    }

    @Override // i0.k_2
    public final void a(z_2 controller, v_2 destination, Bundle arguments) {
        h_2.f("controller", controller);
        h_2.f("destination", destination);
        O0.k_2 view = (O0.k_2) this.menuRef.get();
        if (view != null) {
            // Destinations of type d_2 leave the checked item as it is.
            if (destination instanceof d_2) {
                return;
            }
            Menu menu = view.getMenu();
            h_2.e("view.menu", menu);
            // The last valid index, which is -1 for an empty menu, so the loop is skipped.
            int size = menu.size() - 1;
            if (size >= 0) {
                int index = 0;
                while (true) {
                    MenuItem item = menu.getItem(index);
                    h_2.b("getItem(index)", item);
                    // Every item whose id matches the destination is checked; items are never
                    // unchecked here.
                    if (A_2.v(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                    if (index == size) {
                        return;
                    }
                    index++;
                }
            } else {
                return;
            }
        }
        // The menu view is gone, so stop listening for destination changes
        z_2 ownerController = this.controller;
        ownerController.getClass();
        ownerController.p.remove(this);
    }
}
