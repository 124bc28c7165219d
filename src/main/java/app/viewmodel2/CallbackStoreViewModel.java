/*
 * When c() runs with g() above zero, the first entry goes to g_2.m and the method throws.
 * Otherwise the first d slots of c are nulled, then d becomes 0 and a false.
 */
package app.viewmodel2;

import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import s.l_2;

public final class CallbackStoreViewModel extends T_2 {
  public static final M_2 factory = new M_2(3);
  public final l_2 callbacks = new l_2();

  @Override
  public final void c() {
      l_2 callbacks = this.callbacks;
      if (callbacks.g() > 0) {
          g_2.m(callbacks.h(0));
          throw null;
      } else {
          int size = callbacks.d;
          Object[] values = callbacks.c;

          for(int i = 0; i < size; ++i) {
              values[i] = null;
          }

          callbacks.d = 0;
          callbacks.a = false;
      }
  }
}
