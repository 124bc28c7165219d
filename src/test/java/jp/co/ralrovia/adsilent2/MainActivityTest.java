/*
 * Writes a sound value and twenty bank titles and lock flags into the default SharedPreferences,
 * then starts MainActivity and checks that the static AppSettings2 fields were filled from them
 * during startup. It then selects the last bottom-bar item and checks that the NavController moved
 * to the destination with that item's id.
 */
package jp.co.ralrovia.adsilent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.ble.AppSettings2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startRestoresSavedBanksAndBottomBarNavigates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Twenty entries, titled Bank 0 to Bank 19, with only index 3 locked, so both a true and a
        // false lock can be checked.
        String[] titles = new String[20];
        Boolean[] locks = new Boolean[20];
        for (int i = 0; i < 20; i++) {
            titles[i] = "Bank " + i;
            locks[i] = i == 3;
        }
        // commit writes synchronously, so the values are stored before the activity starts; both
        // arrays are saved as JSON text, e.g. the locks as [false,false,false,true,false,...].
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("Gs", 2)
                .putString("BankTitle", new JSONArray(titles).toString())
                .putString("BankLock", new JSONArray(locks).toString())
                .commit();

        // setup drives create, start, postCreate, resume and visible, so everything the activity
        // loads at startup has run before the assertions.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals(2, AppSettings2.gs);
        assertEquals("Bank 7", AppSettings2.bankTitles[7]);
        assertTrue(AppSettings2.bankLocks[3]);
        assertFalse(AppSettings2.bankLocks[4]);
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.getSupportActionBar().isShowing());

        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
        MenuItem last = bar.getMenu().getItem(bar.getMenu().size() - 1);
        bar.setSelectedItemId(last.getItemId());
        // Passes only when the bottom bar is wired to the NavController with menu item ids equal
        // to destination ids.
        assertEquals(last.getItemId(), navController.getCurrentDestination().getId());
        assertTrue(last.isChecked());
    }
}
