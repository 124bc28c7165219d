/*
 * Keeps the checked item of a NavigationBarView in step with the NavController's current
 * destination. The view is held through a WeakReference. On each destination change, every menu
 * item whose id passes A_2.v against the destination is checked, and floating-window destinations
 * leave the selection alone. Once the view has been collected, the listener removes itself from
 * the controller it was built with.
 */
package app.nav;

import A1.h_2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;
import i0.A_2;
import i0.k_2;

public final class MenuDestinationListener implements NavController.OnDestinationChangedListener {

    /**
     * Weak, so this listener does not keep the bar view alive; a null get() leads to self-removal
     * below.
     */
    public final WeakReference menuRef;

    public final NavController controller;

    public MenuDestinationListener(WeakReference menuRef, NavController controller) {
        this.menuRef = menuRef;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        h_2.f("controller", controller);
        h_2.f("destination", destination);
        NavigationBarView view = (NavigationBarView) this.menuRef.get();
        if (view != null) {
            // Floating-window destinations (dialogs) leave the checked item as it is.
            if (destination instanceof FloatingWindow) {
                return;
            }
            Menu menu = view.getMenu();
            h_2.e("view.menu", menu);
            // size is the last index: an empty menu gives -1 and returns at once, and a 3-item
            // menu visits indexes 0, 1 and 2 before returning at index 2.
            int size = menu.size() - 1;
            if (size >= 0) {
                int index = 0;
                while (true) {
                    MenuItem item = menu.getItem(index);
                    h_2.b("getItem(index)", item);
                    if (A_2.v(destination, item.getItemId())) {
                        // Only sets items to checked and never unchecks here.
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
        NavController ownerController = this.controller;
        // getClass() makes a null controller fail at this point; the stored controller is used,
        // not the one passed in.
        ownerController.getClass();
        ownerController.removeOnDestinationChangedListener(this);
    }

    // True when the destination or one of its parent graphs has this id.
    private static boolean matchDestination(NavDestination destination, int destId) {
        // Climbs from the destination through getParent until an id matches or the root's null
        // parent ends the walk, so a destination nested inside a graph with destId also matches.
        for (NavDestination current = destination; current != null; current = current.getParent()) {
            if (current.getId() == destId) {
                return true;
            }
        }
        return false;
    }
}
