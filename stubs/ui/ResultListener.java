package ui;

/** Stand-in for the alias ui.ResultListener: androidx.fragment.app.FragmentResultListener. */
public interface ResultListener extends androidx.fragment.app.FragmentResultListener {
}
