package ui.menu;

import androidx.appcompat.view.menu.MenuPresenter;

/** Stand-in for the alias ui.menu.CalibrationFragment: androidx.appcompat.view.menu.MenuPresenter.Callback, the menu-presenter callback DeviceProtocol implements. */
public interface CalibrationFragment extends MenuPresenter.Callback {
}
