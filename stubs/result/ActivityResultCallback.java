package result;

/** Stand-in for the alias result.ActivityResultCallback: androidx.activity.result.ActivityResultCallback. */
public interface ActivityResultCallback<O> extends androidx.activity.result.ActivityResultCallback<O> {
}
