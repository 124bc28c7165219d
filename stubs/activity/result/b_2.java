package activity.result;

import androidx.activity.result.ActivityResultCallback;

/** Stand-in for the minified name activity.result.b_2: androidx.activity.result.ActivityResultCallback. */
public interface b_2<O> extends ActivityResultCallback<O> {
}
