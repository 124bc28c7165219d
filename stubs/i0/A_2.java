package i0;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.navigation.NavDestination;
import androidx.preference.PreferenceManager;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;

/**
 * Stand-in for the minified name i0.A_2, a holder of static library calls, each handed on:
 * K = kotlin.ResultKt.throwOnFailure, o = androidx.preference.PreferenceManager.getDefaultSharedPreferences,
 * h = kotlin.io.CloseableKt.closeFinally, y = CoroutineContext.plus (first.plus(second)),
 * v = navigation-ui's matchDestination (true when the destination or one of its parent graphs has the id).
 */
public final class A_2 {
    private A_2() {
    }

    public static void K(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static SharedPreferences o(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void h(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static CoroutineContext y(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static boolean v(NavDestination destination, int destId) {
        for (NavDestination current = destination; current != null; current = current.getParent()) {
            if (current.getId() == destId) {
                return true;
            }
        }
        return false;
    }
}
