package i0;

import androidx.navigation.NavController;

/** Stand-in for the minified name i0.k_2: androidx.navigation.NavController.OnDestinationChangedListener. */
public interface k_2 extends NavController.OnDestinationChangedListener {
}
