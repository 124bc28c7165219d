package app.counter.settings;

import androidx.appcompat.view.menu.StandardMenuPopup;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatSpinner.DropdownPopup;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Iterator;

/**
 * AppCompat's own global-layout listeners (cascading and standard menu popups, spinner dropdowns),
 * which R8 had merged with the split keyboard's listener. kind selects the cast, so kind and target
 * must match or a ClassCastException is thrown. They use package-private AppCompat members, so this
 * file stays out of the build (README).
 */
public final class MenuLayoutPassListener implements ViewTreeObserver.OnGlobalLayoutListener
{
public final int kind;
public final Object target;

public MenuLayoutPassListener(int kind, Object target)
{
	this.kind = kind;
	this.target = target;
}

@Override
public final void onGlobalLayout()
{
	switch (this.kind)
	{
		case 1:
			CascadingMenuPopup cascadingPopup = (CascadingMenuPopup)(this.target);
			if (cascadingPopup.isShowing())
			{
				java.util.List showingMenus = cascadingPopup.mShowingMenus;
				// Nothing happens unless menus are showing and the first one's window is not modal.
				if (showingMenus.size() > 0 && !((CascadingMenuPopup.CascadingMenuInfo)showingMenus.get(0)).window.isModal())
				{
					View anchorView = cascadingPopup.mShownAnchorView;
					if (anchorView != null && anchorView.isShown())
					{
						Iterator iterator = cascadingPopup.mShowingMenus.iterator();

						while (iterator.hasNext())
						{
							CascadingMenuPopup.CascadingMenuInfo menuInfo = (CascadingMenuPopup.CascadingMenuInfo)iterator.next();
							menuInfo.window.show();
						}
					}
					else
					{
						// A hidden or missing anchor dismisses the whole cascade.
						cascadingPopup.dismiss();
					}
					return;
				}
			}
			return;

		case 2:
			StandardMenuPopup menuPopup = (StandardMenuPopup)(this.target);
			if (menuPopup.isShowing() && !menuPopup.mPopup.isModal())
			{
				View anchor = menuPopup.mShownAnchorView;
				if (anchor != null && anchor.isShown())
				{
					menuPopup.mPopup.show();
				}
				else
				{
					menuPopup.dismiss();
				}
			}
			return;

		case 3:
			AppCompatSpinner spinner = (AppCompatSpinner)(this.target);
			if (!spinner.getInternalPopup().isShowing())
			{
				int textDirection = spinner.getTextDirection();
				int textAlignment = spinner.getTextAlignment();
				spinner.getInternalPopup().show(textDirection, textAlignment);
			}

			// Case 3 unregisters after one pass; cases 1, 2 and the default stay registered.
			ViewTreeObserver observer = spinner.getViewTreeObserver();
			if (observer != null)
			{
				observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(this));
			}
			return;

		default:
			DropdownPopup dropdownPopup = (DropdownPopup)(this.target);
			View spinnerView = dropdownPopup.getAnchorView();
			dropdownPopup.getClass();
			// Dismisses when the spinner view is detached or has no visible area;
			// getGlobalVisibleRect also fills dropdownPopup.mVisibleRect.
			if (spinnerView.isAttachedToWindow() && spinnerView.getGlobalVisibleRect(dropdownPopup.mVisibleRect))
			{
				dropdownPopup.computeContentWidth();
				dropdownPopup.show();
			}
			else
			{
				dropdownPopup.dismiss();
			}
			return;
	}
}
}
