package result;

/**
 * Stand-in for the alias result.DialogResultCallback: androidx.activity.result.ActivityResultCallback.
 * Implementors write onDialogResult; onActivityResult hands on to it.
 */
public interface DialogResultCallback<O> extends androidx.activity.result.ActivityResultCallback<O> {
    void onDialogResult(O result);

    @Override
    default void onActivityResult(O result) {
        onDialogResult(result);
    }
}
