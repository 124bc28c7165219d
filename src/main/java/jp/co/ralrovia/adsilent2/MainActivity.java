package jp.co.ralrovia.adsilent2;

import A1.Intrinsics;

import D.c_2;

import G1.d_2;
import G1.f_2;

import O.J;
import O.W_2;

import Z0.AppSettings2;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.ui.menu.M_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import h.B_2;
import h.N_2;
import h.g_2;
import h.h_2;
import h.i;
import h.p_2;

import i0.A_2;
import i0.b_2;
import i0.z_2;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import app.nav.a_2;

import org.json.JSONArray;

import p1.q_2;
import p1.s_2;

public final class MainActivity extends i {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    public MainActivity() {
        i.b.f("androidx:appcompat", new g_2(this));
        j(new h_2(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // JSONException from the stored preferences is a checked exception that onCreate cannot
        // declare. The catch below passes it on unchanged.
        try {
            super.onCreate(bundle);
            setContentView(2131427356);
            View findViewById = findViewById(2131231233);
            Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
            BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById;
            View findRef;
            // Before API 28 the lookup falls back to findViewById and throws the same message when
            // the view is missing.
            if (Build.VERSION.SDK_INT >= 28) {
                findRef = (View) c_2.a(this, 2131231231);
            } else {
                findRef = findViewById(2131231231);
                if (findRef == null) {
                    throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                }
            }
            Intrinsics.checkNotNullExpressionValue("requireViewById<View>(activity, viewId)", findRef);
            // The parent chain of the host view is walked, and the first NavController found is
            // used.
            f_2 parents = G1.g_2.j0(findRef, b_2.i);
            d_2 mapped = new d_2(parents, b_2.j, 2);
            G1.c_2 candidates = new G1.c_2(new d_2(mapped));
            z_2 navController = (z_2) (!candidates.hasNext() ? null : candidates.next());
            if (navController == null) {
                throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231231");
            }
            // These destinations are treated as top level by the navigation configuration.
            Integer[] set = new Integer[]{2131231242, 2131231243, 2131231244, 2131231240, 2131231245};
            Collection set2;
            if (set.length != 0) {
                if (set.length != 1) {
                    set2 = new LinkedHashSet(s_2.L(set.length));
                    for (Integer id : set) {
                        set2.add(id);
                    }
                } else {
                    set2 = Collections.singleton(set[0]);
                    Intrinsics.checkNotNullExpressionValue("singleton(...)", set2);
                }
            } else {
                set2 = q_2.a;
            }
            HashSet hashSet = new HashSet();
            for (Object add : set2) {
                hashSet.add(add);
            }
            A0.c_2 configuration = new A0.c_2(27, hashSet);
            navController.b(new a_2(this, configuration));
            bottomNavigationView.setOnItemSelectedListener(new T.d_2(4, navController));
            // The bottom navigation view is passed only through a WeakReference.
            WeakReference weakReference = new WeakReference(bottomNavigationView);
            navController.b(new l0.b_2(weakReference, navController));
            if (Build.VERSION.SDK_INT >= 35) {
                View hostView = findViewById(2131231231);
                O.g_2 insetsListener = new O.g_2(2);
                WeakHashMap map = W_2.a;
                J.u(hostView, insetsListener);
                getWindow().getDecorView().setBackgroundColor(getColor(2131034876));
                N_2 actionBar = w();
                if (actionBar != null) {
                    J.s(actionBar.m, 0.0f);
                }
            }
            if (Build.VERSION.SDK_INT >= 31) {
                // From API 31, Bluetooth scanning and connecting need runtime grants. -1 is
                // PERMISSION_DENIED, and the request is made if either permission is denied.
                if (checkSelfPermission("android.permission.BLUETOOTH_SCAN") == -1 || checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == -1) {
                    p(new M_2(1), new O.g_2(3)).a(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
                } else {
                    int marker = AppSettings2.initMarker;
                }
            } else if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == -1) {
                // Before API 31, Bluetooth scanning needs the fine location permission.
                p(new M_2(2), new O.g_2(4)).a("android.permission.ACCESS_FINE_LOCATION");
            } else {
                int marker = AppSettings2.initMarker;
            }
            SharedPreferences preferences = A_2.o(this);
            Intrinsics.checkNotNullExpressionValue("getDefaultSharedPreferences(...)", preferences);
            int marker = AppSettings2.initMarker;
            // 0 is used when "Gs" has never been saved.
            AppSettings2.gs = preferences.getInt("Gs", 0);
            String[] defaultTitles = new String[20];
            for (int index = 0; index < 20; index++) {
                defaultTitles[index] = getString(2131820661);
            }
            // The default is 20 identical titles. Stored entries are copied by index, so
            // AppSettings2.bankTitles must hold at least as many as the saved array. If fewer are
            // saved, the remaining slots are left as they are.
            JSONArray titlesArray = new JSONArray(preferences.getString("BankTitle", new JSONArray(defaultTitles).toString()));
            int length = titlesArray.length();
            for (int index = 0; index < length; index++) {
                String[] titles = AppSettings2.bankTitles;
                String string = titlesArray.getString(index);
                Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                titles[index] = string;
            }
            Boolean[] defaultLocks = new Boolean[20];
            for (int index = 0; index < 20; index++) {
                defaultLocks[index] = Boolean.FALSE;
            }
            JSONArray locksArray = new JSONArray(preferences.getString("BankLock", new JSONArray(defaultLocks).toString()));
            int length2 = locksArray.length();
            for (int index = 0; index < length2; index++) {
                // The locks are stored as JSON booleans. parseBoolean gives true only for "true"
                // in any case, so any other entry reads as false.
                AppSettings2.bankLocks[index] = Boolean.parseBoolean(locksArray.getString(index));
            }
            // This runs only when the value differs from 1. Delegates whose weak reference has
            // been cleared are skipped.
            if (p_2.g_3 != 1) {
                p_2.g_3 = 1;
                Object obj = p_2.m;
                // The lock is held for the whole iteration, so the shared list cannot change
                // during the walk.
                synchronized (obj) {
                    Iterator it = p_2.l.iterator();
                    while (true) {
                        s.g_2 setIterator = (s.g_2) it;
                        if (setIterator.hasNext()) {
                            p_2 delegate = (p_2) ((WeakReference) setIterator.next()).get();
                            if (delegate != null) {
                                ((B_2) delegate).m(true, true);
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type. The cast has no effect at run time,
        // so the original throwable propagates as it is.
        throw (T) thrown;
    }
}
