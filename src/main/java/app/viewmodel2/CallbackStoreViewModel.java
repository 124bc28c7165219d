package app.viewmodel2;

import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import s.l_2;

public final class CallbackStoreViewModel extends ViewModel {
  public static final ViewModelProvider.Factory factory = new ViewModelProvider.Factory(3);
  public final l_2 callbacks = new l_2();

  @Override
  public final void onCleared() {
      l_2 callbacks = this.callbacks;
      if (callbacks.size() > 0) {
          g_2.m(callbacks.h(0));
          throw null;
      } else {
          int size = callbacks.d;
          Object[] values = callbacks.mValues;

          // Nulls every used slot before resetting count d, so cleared values are not held by the
          // backing array.
          for(int i = 0; i < size; ++i) {
              values[i] = null;
          }

          callbacks.d = 0;
          callbacks.mGarbage = false;
      }
  }
}
