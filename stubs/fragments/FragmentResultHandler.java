package fragments;

/** Stand-in for the alias fragments.FragmentResultHandler: androidx.fragment.app.FragmentResultListener. */
public interface FragmentResultHandler extends androidx.fragment.app.FragmentResultListener {
}
