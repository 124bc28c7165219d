package app.viewmodel2;

import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;

public final class CallbackStoreViewModel extends ViewModel {
  public static final ViewModelProvider.Factory factory = new ViewModelProvider.Factory(3);
  public final SparseArrayCompat callbacks = new SparseArrayCompat();

  @Override
  public final void onCleared() {
      SparseArrayCompat callbacks = this.callbacks;
      if (callbacks.size() > 0) {
          Objects.requireNonNull(callbacks.valueAt(0));
          throw null;
      } else {
          int size = callbacks.mSize;
          Object[] values = callbacks.mValues;

          // Nulls every used slot before resetting count mSize, so cleared values are not held by the
          // backing array.
          for(int i = 0; i < size; ++i) {
              values[i] = null;
          }

          callbacks.mSize = 0;
          callbacks.mGarbage = false;
      }
  }
}
