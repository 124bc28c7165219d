/*
 * Plain holder with a single mutable title TextView field.
 */
package app.ble;

import android.widget.TextView;

public final class DeviceViewHolder {
    public TextView title;
}
