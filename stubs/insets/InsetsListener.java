package insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import compat.InsetsSnapshot;

/**
 * Stand-in for the alias insets.InsetsListener:
 * com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener. Implementors write
 * onApplyWindowInsets over InsetsSnapshot and PaddingState; the real call hands on to it and then
 * writes the padding back into the RelativePadding it was given.
 */
public interface InsetsListener extends ViewUtils.OnApplyWindowInsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets, PaddingState padding);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        InsetsSnapshot snapshot = new InsetsSnapshot(insets);
        PaddingState state = new PaddingState(padding);
        InsetsSnapshot result = onApplyWindowInsets(view, snapshot, state);
        padding.start = state.start;
        padding.top = state.top;
        padding.end = state.end;
        padding.bottom = state.bottom;
        return result == snapshot ? insets : result;
    }
}
