/*
 * RecyclerView adapter with two modes chosen by kind. Mode 0 shows demo rows from DemoRowData
 * through ItemViewHolder, and any other mode shows recorder rows from PageItem through
 * DemoViewHolder. Each bind sets either the row number or a selection circle, a pulsing animation
 * for blinking or stateful rows, a bold title for the selected row, and click listeners that carry
 * the row position. When kind is 1, payload rebinds first write the changed fields into the stored
 * PageItem and then run a full bind, so the list stays the source of what is drawn.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralrovia.adsilent2.R;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.recorder.DemoClickListener;
import app.recorder.DemoViewHolder;
import app.recorder.PageItem;
import pairs.ValuePair;
import runtime.NullChecks;
import recycler.AdapterNotifier;
import recycler.BaseViewHolder;

public final class ItemAdapter extends AdapterNotifier {
    /**
     * Untyped callback holder, assigned from outside. In demo mode it must hold a DemoCallbacks
     * before rows are tapped, because HomeClickListener casts it and throws when it is null.
     */
    public Object listener;
    /** 0 binds demo rows to ItemViewHolder, otherwise recorder rows to DemoViewHolder. */
    public final int kind;
    /**
     * The list the adapter reads from and, for kind 1 payloads, writes into. Its element type
     * depends on kind: DemoRowData for 0 and PageItem otherwise.
     */
    public final ArrayList dataSet;

    /**
     * Both branches store the list in the same way; only kind differs.
     */
    public ItemAdapter(ArrayList arrayList, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                NullChecks.checkParam("dataSet", arrayList);
                this.dataSet = arrayList;
                break;
            default:
                NullChecks.checkParam("dataSet", arrayList);
                this.dataSet = arrayList;
                break;
        }
    }

    /**
     * Pulses alpha between 0.5 and 1.0 over 500 ms, reversing direction each time (repeat mode 2)
     * and repeating forever (count -1). Clearing first stops any running animation before the new
     * one starts.
     */
    public static void blink(TextView textView) {
        textView.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setStartOffset(0L);
        alphaAnimation.setRepeatMode(2);
        alphaAnimation.setRepeatCount(-1);
        textView.startAnimation(alphaAnimation);
    }

    @Override // recycler.AdapterNotifier
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.dataSet.size();
            default:
                return this.dataSet.size();
        }
    }

    @Override // recycler.AdapterNotifier
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (this.kind) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
                ArrayList arrayList = this.dataSet;
                // A blink value of 1 hides the number and pulses the circle, and this takes
                // precedence over the selected flag for the indicator.
                if (((DemoRowData) arrayList.get(i)).blink == 1) {
                    itemViewHolder.indexView.setText("");
                    TextView textView = itemViewHolder.indicatorView;
                    textView.setBackgroundResource(R.drawable.num_sel_circle);
                    textView.clearAnimation();
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
                    alphaAnimation.setDuration(500L);
                    alphaAnimation.setStartOffset(0L);
                    alphaAnimation.setRepeatMode(2);
                    alphaAnimation.setRepeatCount(-1);
                    textView.startAnimation(alphaAnimation);
                } else {
                    if (((DemoRowData) arrayList.get(i)).selected) {
                        itemViewHolder.indexView.setText("");
                        itemViewHolder.indicatorView.setBackgroundResource(R.drawable.num_sel_circle);
                    } else {
                        // Unselected rows show a 1-based number, so position 0 shows 1. Background
                        // resource 0 removes the circle.
                        itemViewHolder.indexView.setText(String.valueOf(i + 1));
                        itemViewHolder.indicatorView.setBackgroundResource(0);
                    }
                    // Clearing here stops a pulse left over from an earlier bind of this recycled
                    // holder.
                    itemViewHolder.indicatorView.clearAnimation();
                }
                itemViewHolder.nameView.setText(((DemoRowData) arrayList.get(i)).title);
                itemViewHolder.nameView.setTypeface(((DemoRowData) arrayList.get(i)).selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                itemViewHolder.detailView.setText(((DemoRowData) arrayList.get(i)).author);
                // A new listener is created on every bind so the tap carries this row's position.
                itemViewHolder.container.setOnClickListener(new HomeClickListener(this, i));
                break;
            default:
                bindItem((DemoViewHolder) baseViewHolder, i);
                break;
        }
    }

    @Override // recycler.AdapterNotifier
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i, List list) {
        switch (this.kind) {
            case 1:
                DemoViewHolder demoViewHolder = (DemoViewHolder) baseViewHolder;
                NullChecks.checkParam("payloads", list);
                // Each payload is expected to be a ValuePair whose first value is a field code: 0
                // sets the title from a String, 1 selected from a Boolean, 2 badge from a Boolean,
                // and 3 state from an Integer. Entries of any other shape, or whose value has the
                // wrong type, are skipped.
                for (Object obj : list) {
                    ValuePair pair = obj instanceof ValuePair ? (ValuePair) obj : null;
                    Object obj2 = pair != null ? pair.first : null;
                    Integer num = obj2 instanceof Integer ? (Integer) obj2 : null;
                    ArrayList arrayList = this.dataSet;
                    if (num != null && num.intValue() == 0) {
                        Object obj3 = pair.second;
                        String str = obj3 instanceof String ? (String) obj3 : null;
                        if (str != null) {
                            ((PageItem) arrayList.get(i)).title = str;
                        }
                    } else if (num != null && num.intValue() == 1) {
                        Object obj3 = pair.second;
                        Boolean bool = obj3 instanceof Boolean ? (Boolean) obj3 : null;
                        if (bool != null) {
                            ((PageItem) arrayList.get(i)).selected = bool.booleanValue();
                        }
                    } else if (num != null && num.intValue() == 2) {
                        Object obj3 = pair.second;
                        Boolean bool2 = obj3 instanceof Boolean ? (Boolean) obj3 : null;
                        if (bool2 != null) {
                            ((PageItem) arrayList.get(i)).badge = bool2.booleanValue();
                        }
                    } else if (num != null && num.intValue() == 3) {
                        Object obj3 = pair.second;
                        Integer num2 = obj3 instanceof Integer ? (Integer) obj3 : null;
                        if (num2 != null) {
                            ((PageItem) arrayList.get(i)).state = num2.intValue();
                        }
                    }
                }
                // The full bind runs after the payloads are applied, so an empty payload list
                // simply redraws the row from the stored data.
                bindItem(demoViewHolder, i);
                break;
            default:
                // Other kinds fall back to the base class handling of payloads.
                super.onBindViewHolder(baseViewHolder, i, list);
                break;
        }
    }

    @Override // recycler.AdapterNotifier
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParam("viewGroup", viewGroup);
                // attachToRoot is false because the RecyclerView adds the row view itself.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_demo_row, viewGroup, false);
                NullChecks.checkNotNull(viewInflate);
                return new ItemViewHolder(viewInflate);
            default:
                NullChecks.checkParam("viewGroup", viewGroup);
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_demo_data_row, viewGroup, false);
                NullChecks.checkNotNull(viewInflate2);
                return new DemoViewHolder(viewInflate2);
        }
    }

    /**
     * State 1 shows a pulsing circle and state 2 a pulsing check mark. Any other state shows the
     * selected circle or the 1-based number, with no animation. A false badge hides the badge view
     * (8 is View.GONE, 0 is View.VISIBLE).
     */
    public void bindItem(DemoViewHolder demoViewHolder, int i) {
        ArrayList arrayList = this.dataSet;
        if (((PageItem) arrayList.get(i)).state == 1) {
            demoViewHolder.indexView.setText("");
            TextView textView = demoViewHolder.markerView;
            textView.setBackgroundResource(R.drawable.num_sel_circle);
            blink(textView);
        } else if (((PageItem) arrayList.get(i)).state == 2) {
            demoViewHolder.indexView.setText("");
            TextView textView2 = demoViewHolder.markerView;
            textView2.setBackgroundResource(R.drawable.ok_check);
            blink(textView2);
        } else {
            if (((PageItem) arrayList.get(i)).selected) {
                demoViewHolder.indexView.setText("");
                demoViewHolder.markerView.setBackgroundResource(R.drawable.num_sel_circle);
            } else {
                demoViewHolder.indexView.setText(String.valueOf(i + 1));
                demoViewHolder.markerView.setBackgroundResource(0);
            }
            demoViewHolder.markerView.clearAnimation();
        }
        demoViewHolder.titleView.setText(((PageItem) arrayList.get(i)).title);
        demoViewHolder.titleView.setTypeface(((PageItem) arrayList.get(i)).selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        demoViewHolder.badgeView.setVisibility(!((PageItem) arrayList.get(i)).badge ? 8 : 0);
        // Both listeners get the same adapter and position and differ only in the last argument, 0
        // for the title view and 1 for the action view.
        demoViewHolder.titleView.setOnClickListener(new DemoClickListener(this, i, 0));
        demoViewHolder.actionView.setOnClickListener(new DemoClickListener(this, i, 1));
    }
}
