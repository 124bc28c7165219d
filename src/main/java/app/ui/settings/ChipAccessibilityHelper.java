/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 for the chip body and
 * id 1 for its close icon. The base helper asks collectVirtualViews for the ids, then
 * populateVirtualViewNode for each id's description, bounds and actions.
 */
package app.ui.settings;

import app.accessibility.TouchExplorationHelper;
import app.accessibility.node.NodeAction;
import app.accessibility.node.NodeInfoWrapper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends TouchExplorationHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViews(ArrayList arrayList) {
        // Id 0 is always reported. Id 1 is added only when chip.c() is true, the chip's drawable
        // state shows the close icon, and chip.m is set.
        arrayList.add(Integer.valueOf(0));
        Rect rect = Chip.B;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipDrawableState chipDrawable = chip.j;
            if ((chipDrawable != null && chipDrawable.closeIconVisible) && chip.m != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void populateVirtualViewNode(int i, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        Chip chip = this.chip;
        // Every id other than 1 gets an empty description and the shared Chip.B bounds.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.B);
            return;
        }
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            CharSequence text2 = TextUtils.isEmpty(text) ? "" : text;
            // When no close-icon description is set, one is formatted from a string resource with
            // the chip text, or with an empty string when the text is empty, and then trimmed.
            accessibilityNodeInfo.setContentDescription(context.getString(2131820894, text2).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        // The icon node advertises the primary action and is enabled only while the chip is
        // enabled.
        nodeInfo.addAction(NodeAction.PRIMARY);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
