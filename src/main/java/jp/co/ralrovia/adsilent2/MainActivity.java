/*
 * Sets up the main screen. It finds the NavController of the nav host view and wires it to the
 * action bar and the bottom navigation. On API 35 and up it adjusts the window and insets. It then
 * requests the Bluetooth or location permissions the SDK level needs, loads Gs, bank titles and
 * bank locks from default SharedPreferences into AppSettings2, and forces MODE_NIGHT_NO. All of
 * onCreate sits in one try whose catch rethrows the same Throwable, so a JSONException from
 * malformed stored JSON reaches the caller unchanged.
 */
package jp.co.ralrovia.adsilent2;

import h.i;
import kotlin.jvm.internal.Intrinsics;

import D.c_2;

import app.sequence.FilterIterator;
import app.sequence.FilterSequence;
import kotlin.sequences.Sequence;
import app.sequence.Sequences;

import androidx.core.view.ViewCompat;

import app.ble.AppSettings2;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import app.nav.MenuDestinationListener;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import ui.insets.MultiCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import org.json.JSONArray;
import p1.q_2;
import p1.s_2;
import O.J;
import O.W_2;
import app.ui.menu.M_2;
import i0.A_2;
import i0.b_2;

public final class MainActivity extends i {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    public MainActivity() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(2131427356);
            View findViewById = findViewById(2131231233);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById;
            View findRef;
            // Below API 28 the host view is looked up directly, and a missing view throws
            // IllegalArgumentException.
            if (Build.VERSION.SDK_INT >= 28) {
                findRef = (View) c_2.a(this, 2131231231);
            } else {
                findRef = findViewById(2131231231);
                if (findRef == null) {
                    throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                }
            }
            Intrinsics.checkNotNullExpressionValue(findRef, "requireViewById<View>(activity, viewId)");
            // The sequence starts at the host view and follows PARENT_VIEW, VIEW_NAV_CONTROLLER
            // reads each view's tag, and the first remaining element becomes the controller, or
            // null when none is found.
            Sequence parents = Sequences.generateSequence(findRef, PARENT_VIEW);
            FilterSequence mapped = new FilterSequence(parents, VIEW_NAV_CONTROLLER, 2);
            FilterIterator candidates = new FilterIterator(new FilterSequence(mapped));
            NavController navController = (NavController) (!candidates.hasNext() ? null : candidates.next());
            if (navController == null) {
                throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231231");
            }
            // The five top-level destinations, on which the action bar shows no Up button; with
            // five ids only the LinkedHashSet branch below runs.
            Integer[] set = new Integer[]{2131231242, 2131231243, 2131231244, 2131231240, 2131231245};
            Collection set2;
            if (set.length != 0) {
                if (set.length != 1) {
                    set2 = new LinkedHashSet(MapsKt.mapCapacity(set.length));
                    for (Integer id : set) {
                        set2.add(id);
                    }
                } else {
                    set2 = Collections.singleton(set[0]);
                    Intrinsics.checkNotNullExpressionValue(set2, "singleton(...)");
                }
            } else {
                set2 = EmptySet.INSTANCE;
            }
            HashSet hashSet = new HashSet();
            for (Object add : set2) {
                hashSet.add(add);
            }
            AppBarConfiguration configuration = new AppBarConfiguration.Builder(hashSet).build();
            NavigationUI.setupActionBarWithNavController(this, navController, configuration);
            // Bottom navigation taps navigate through NavigationUI, and its true or false result
            // decides whether the tapped item is shown as selected.
            bottomNavigationView.setOnItemSelectedListener(item -> NavigationUI.onNavDestinationSelected(item, navController));
            // The controller keeps its destination listener for its whole life, so the bottom
            // navigation is held weakly to avoid keeping the view alive through the controller.
            WeakReference weakReference = new WeakReference(bottomNavigationView);
            navController.addOnDestinationChangedListener(new MenuDestinationListener(weakReference, navController));
            if (Build.VERSION.SDK_INT >= 35) {
                View hostView = findViewById(2131231231);
                WeakHashMap map = W_2.a;
                MultiCallback insetsListener = new MultiCallback(2);
                J.u(hostView, insetsListener);
                getWindow().getDecorView().setBackgroundColor(getColor(2131034876));
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setElevation(0.0f);
                }
            }
            if (Build.VERSION.SDK_INT >= 31) {
                // -1 is PackageManager.PERMISSION_DENIED; if either permission is missing, both
                // are requested together. Calling registerForActivityResult in onCreate meets the
                // rule that it precedes the activity being started.
                if (checkSelfPermission("android.permission.BLUETOOTH_SCAN") == -1 || checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == -1) {
                    registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new MultiCallback(3)).launch(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
                } else {
                    int marker = AppSettings2.initMarker;
                }
            } else if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == -1) {
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new MultiCallback(4)).launch("android.permission.ACCESS_FINE_LOCATION");
            } else {
                int marker = AppSettings2.initMarker;
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            int marker = AppSettings2.initMarker;
            // A missing "Gs" key gives 0.
            AppSettings2.gs = preferences.getInt("Gs", 0);
            // These defaults are used only when "BankTitle" is absent: 20 copies of one string
            // resource, serialized so that stored and default values go through the same parsing.
            String[] defaultTitles = new String[20];
            for (int index = 0; index < 20; index++) {
                defaultTitles[index] = getString(2131820661);
            }
            JSONArray titlesArray = new JSONArray(preferences.getString("BankTitle", new JSONArray(defaultTitles).toString()));
            int length = titlesArray.length();
            // Copies by index, so a stored array longer than AppSettings2.bankTitles throws
            // ArrayIndexOutOfBoundsException, and a shorter one leaves the later titles as they
            // were.
            for (int index = 0; index < length; index++) {
                String[] titles = AppSettings2.bankTitles;
                String string = titlesArray.getString(index);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                titles[index] = string;
            }
            Boolean[] defaultLocks = new Boolean[20];
            for (int index = 0; index < 20; index++) {
                defaultLocks[index] = Boolean.FALSE;
            }
            JSONArray locksArray = new JSONArray(preferences.getString("BankLock", new JSONArray(defaultLocks).toString()));
            int length2 = locksArray.length();
            for (int index = 0; index < length2; index++) {
                // Each entry is read as a string and parsed, so only "true" in any case gives
                // true; e.g. a stored [false,true] locks index 1 and leaves index 0 unlocked.
                AppSettings2.bankLocks[index] = Boolean.parseBoolean(locksArray.getString(index));
            }
            // This runs only when the value differs from 1 (MODE_NIGHT_NO); AppCompatDelegate
            // applies it to the live delegates.
            if (AppCompatDelegate.getDefaultNightMode() != 1) {
                AppCompatDelegate.setDefaultNightMode(1);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Each view's parent, while it is a View (the walk of Navigation.findNavController).
    private static final Function1<Object, Object> PARENT_VIEW = view -> ((View) view).getParent() instanceof View ? ((View) view).getParent() : null;

    // The NavController that a NavHostFragment set on this view, if any.
    private static final Function1<Object, Object> VIEW_NAV_CONTROLLER = view -> {
        Object tag = ((View) view).getTag(androidx.navigation.R.id.nav_controller_view_tag);
        // A WeakReference tag yields its referent, which is null once collected, so the walk then
        // moves on to the parent.
        return tag instanceof WeakReference ? ((WeakReference) tag).get() : tag instanceof NavController ? tag : null;
    };

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
