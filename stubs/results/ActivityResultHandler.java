package results;

import androidx.activity.result.ActivityResultCallback;

/** Stand-in for the alias results.ActivityResultHandler: androidx.activity.result.ActivityResultCallback. */
public interface ActivityResultHandler<O> extends ActivityResultCallback<O> {
}
