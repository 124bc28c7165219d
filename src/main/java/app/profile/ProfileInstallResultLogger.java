/*
 * Adapts one wrapped object to several callback interfaces: install results are logged and passed
 * to a ProfileInstallReceiver, and menu callbacks are forwarded to an ActionMenuHost or an
 * ActionMenuView. Each callback casts the single wrapped object to the type it needs, so one
 * instance can only serve the callbacks that match what it wraps; any other callback fails with a
 * ClassCastException. The status, level and progress callbacks ignore their input.
 */
package app.profile;

import ui.insets.ActionItemListener;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.appcompat.widget.ActionMenuPresenter;
import widget.MenuActionCallback;
import widget.MenuActionHost;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public class ProfileInstallResultLogger
   implements ProfileInstallListener, MenuCallback, MenuViewCallback, MenuActionCallback {
   /**
    * Read by every forwarding method below, each of which casts it to its own expected type.
    */
   public final Object wrapped;

   public ProfileInstallResultLogger(Object wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public void onResult(int resultCode, Serializable object) {
      String message = null;
      // Codes 1 to 8, 10 and 11 get a name; 9 and any other code fall to default and log an empty
      // message.
      switch (resultCode) {
         case 1: message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2: message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3: message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4: message = "RESULT_NOT_WRITABLE";
            break;
         case 5: message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6: message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7: message = "RESULT_IO_EXCEPTION";
            break;
         case 8: message = "RESULT_PARSE_EXCEPTION";
            break;
         case 10: message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11: message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         default:
            message = "";
      }

      // Codes 6, 7 and 8 are logged as errors with the diagnostic cast to Throwable, so for these
      // codes the caller must pass a Throwable or null. Every other code is a debug log. In both
      // cases the code is then set on the wrapped receiver.
      if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable) object);
      }

      ((ProfileInstallReceiver) wrapped).setResultCode(resultCode);
   }

   @Override
   public void onProfileCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public void onStatus(int status) {
   }

   @Override
   public void onLevel(int level) {
      // Do nothing
   }

   @Override
   public void onProgress(int toFocusedIndex, float focusedIndexOffset) {
      // Do nothing
   }

   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      // Closing a submenu also closes the whole tree from its root menu before the host's own
      // callback hears of the close.
      if (menu instanceof SubMenuBuilder)
         ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);

      MenuCallback callback = ((ActionMenuHost) wrapped).callback;
      if (callback != null)
         callback.onCloseMenu(menu, allMenusAreClosing);
   }

   @Override
   public boolean onOpenSubMenu(MenuBuilder subMenu) {
      ActionMenuHost presenter = (ActionMenuHost) wrapped;

      // Reopening the menu the host already has returns false without forwarding. Otherwise the
      // submenu is cast to SubMenuBuilder and its item id is stored in pendingId before the host
      // callback decides.
      if (subMenu == presenter.currentMenu)
         return false;

      presenter.pendingId = ((SubMenuBuilder) subMenu).item.id;
      MenuCallback callback = presenter.callback;
      return (callback != null) && callback.onOpenSubMenu(subMenu);
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
      // Without a click listener on the view, the selection is not handled. Otherwise listeners
      // are asked in order, and the first that returns true stops the loop. A CopyOnWriteArrayList
      // is iterated over a snapshot, so listeners added or removed during dispatch cause no error.
      MenuActionPresenter presenter = ((ActionMenuView) wrapped).mOnMenuItemClickListener;
      if (presenter == null)
         return false;

      CopyOnWriteArrayList<ActionItemListener> listeners = ((MenuActionHost) presenter).host.menuHostHelper.listeners;
      for (ActionItemListener listener : listeners) {
         if (listener.onMenuItemClick(item))
            return true;
      }

      return false;
   }

   @Override
   public void onMenuChanged(MenuBuilder menu) {
      // Forwarded only when the view has a menu builder callback set; otherwise the change is
      // dropped.
      MenuViewCallback callback = ((ActionMenuView) wrapped).mMenuBuilderCallback;
      if (callback != null)
         callback.onMenuChanged(menu);
   }
}
