package insets;

import com.google.android.material.internal.ViewUtils;

/** Stand-in for the alias insets.PaddingState: com.google.android.material.internal.ViewUtils.RelativePadding. */
public class PaddingState extends ViewUtils.RelativePadding {
    public PaddingState(ViewUtils.RelativePadding other) {
        super(other);
    }
}
