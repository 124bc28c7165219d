package fragments;

/** Stand-in for the alias fragments.ValueObserver: androidx.activity.result.ActivityResultCallback. */
public interface ValueObserver extends androidx.activity.result.ActivityResultCallback<Object> {
}
