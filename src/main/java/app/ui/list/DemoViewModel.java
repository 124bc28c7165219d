package app.ui.list;

import androidx.lifecycle.ViewModel;

/**
 * Adds no state or behaviour beyond ViewModel.
 */
public final class DemoViewModel extends ViewModel {
}
