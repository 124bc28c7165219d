package fragments;

/** Stand-in for the alias fragments.FragmentResultListener: androidx.fragment.app.FragmentResultListener. */
public interface FragmentResultListener extends androidx.fragment.app.FragmentResultListener {
}
