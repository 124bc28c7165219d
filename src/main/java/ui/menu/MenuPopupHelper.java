/*
 * Builds and shows a menu popup for one menu anchored to a view. getPopup creates the popup lazily
 * on first use and caches it. It picks a cascading popup when the display's shorter side reaches a
 * dimension resource, and a standard one otherwise, then copies the current settings into it.
 * showAt places the popup at an offset and centers its epicenter on that point. dismiss drops the
 * cached popup and tells the dismiss listener, so the next show builds a new one.
 */
package ui.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopup;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.StandardMenuPopup;

public class MenuPopupHelper {
   public final Context context;
   public final MenuBuilder menu;
   public final boolean overflowOnly;
   public View anchorView;
   public final int popupStyleAttr;
   public final int menuMaxWidth;
   public MenuPopup popup;
   /**
    * Notified by dismiss after the cached popup is cleared.
    */
   public PopupWindow.OnDismissListener dismissListener;
   /**
    * Created once in the constructor and set as each new popup's dismiss listener.
    */
   public final ForwardingListener forwardingListener;
   /**
    * Copied into the popup only when it is built; changes after that take effect once dismiss has
    * cleared the cache.
    */
   public boolean forceShowIcon;
   public int gravity;
   public MenuCallback callback;

   /**
    * Gravity starts at START until a caller changes it, and no popup exists until getPopup or
    * showAt is called.
    */
   public MenuPopupHelper(int menuMaxWidth, int popupStyleAttr, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
      this.gravity = Gravity.START;
      this.forwardingListener = new ForwardingListener(this);
      this.context = context;
      this.menu = menu;
      this.anchorView = anchorView;
      this.overflowOnly = overflowOnly;
      this.menuMaxWidth = menuMaxWidth;
      this.popupStyleAttr = popupStyleAttr;
   }

   public final MenuPopup getPopup() {
      if (this.popup == null) {
         Context context = this.context;
         // getRealSize measures the full display, including areas covered by system bars, so the
         // choice of popup does not depend on the current window size.
         Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
         Point point = new Point();
         defaultDisplay.getRealSize(point);
         MenuPopup cascadingMenuPopup;
         // Cascading submenus only when the smallest screen side is wide enough
         if (Math.min(point.x, point.y)
                 >= context.getResources().getDimensionPixelSize(2131099670)) {
            // The cascading popup takes no menu in its constructor; both kinds receive it through
            // setMenu below.
            cascadingMenuPopup = new CascadingMenuPopup(
               this.context,
               this.anchorView,
               this.menuMaxWidth,
               this.popupStyleAttr,
               this.overflowOnly
            );
         } else {
            cascadingMenuPopup = new StandardMenuPopup(
               this.menuMaxWidth,
               this.popupStyleAttr,
               this.context,
               this.anchorView,
               this.menu,
               this.overflowOnly
            );
         }

         // Every setting is applied to the popup at build time, so callback, gravity and icon
         // changes made while a popup is cached do not reach it.
         cascadingMenuPopup.setMenu(this.menu);
         cascadingMenuPopup.setOnDismissListener(this.forwardingListener);
         cascadingMenuPopup.setAnchorView(this.anchorView);
         cascadingMenuPopup.setCallback(this.callback);
         cascadingMenuPopup.setForceShowIcon(this.forceShowIcon);
         cascadingMenuPopup.setGravity(this.gravity);
         this.popup = cascadingMenuPopup;
      }

      return this.popup;
   }

   public final boolean isShowing() {
      // False before the first getPopup and after dismiss, because no popup is cached then.
      return this.popup != null && this.popup.isShowing();
   }

   public void dismiss() {
      // Only the cached reference is cleared here; the popup itself is not closed by this method.
      this.popup = null;
      if (this.dismissListener != null) {
         this.dismissListener.onDismiss();
      }
   }

   public final void showAt(int x, int y, boolean useOffsets, boolean overlapAnchor) {
      MenuPopup popup = this.getPopup();
      popup.setOverlapAnchor(overlapAnchor);
      if (useOffsets) {
         // Masking with 7 keeps the horizontal part of the resolved gravity, and 5 is
         // Gravity.RIGHT. For example, END in a left-to-right layout resolves to RIGHT, so x is
         // moved left by the anchor's width.
         int horizontalGravity = Gravity.getAbsoluteGravity(
                 this.gravity, this.anchorView.getLayoutDirection()
              )
              & 7;
         if (horizontalGravity == 5) {
            x -= this.anchorView.getWidth();
         }

         popup.setHorizontalOffset(x);
         popup.setVerticalOffset(y);
         // Half of 48dp in pixels, so the epicenter is a 48dp square centered on the offset point.
         // For example, a density of 2.0 gives 48 pixels, and the square spans x-48 to x+48.
         int halfSize = (int)(48.0F * context.getResources().getDisplayMetrics().density / 2.0F);
         popup.epicenter = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
      }

      popup.show();
   }
}
