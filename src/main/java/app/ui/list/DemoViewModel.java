/*
 * Subclasses T_2 without adding any fields or methods.
 */
package app.ui.list;

import androidx.lifecycle.T_2;

public final class DemoViewModel extends T_2 {
}
