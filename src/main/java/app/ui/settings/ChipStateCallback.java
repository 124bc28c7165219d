/*
 * Reacts to asynchronous typeface loading for two kinds of target, chosen by mode. Mode 0
 * reapplies a chip's text so it lays out with the loaded font. Any other mode marks a
 * text-measuring helper's size as stale and notifies the helper's listener if one is still held.
 */
package app.ui.settings;

import app.text.TextMeasureHelper;
import app.text.TextSizeListener;

import android.graphics.Typeface;
import android.support.v4.media.session.TypefaceCallback;

import com.google.android.material.chip.Chip;

public final class ChipStateCallback extends TypefaceCallback {
    public final int _mode;
    public final Object target;

    public ChipStateCallback(int mode, Object target) {
        super(0);
        this._mode = mode;
        this.target = target;
    }

    private final void ignoreIndex(int i2) {
    }

    @Override
    public final void onRetrievalFailed(int i) {
        switch (this._mode) {
            case 0:
                break;
            default:
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                helper.textSizeDirty = true;
                // The listener may be absent; the dirty flag is set either way, so the stale size
                // stays recorded without a listener.
                TextSizeListener listener = (TextSizeListener) helper.delegateRef.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                }
                break;
        }
    }

    @Override
    public final void onRetrieved(Typeface typeface, boolean z) {
        switch (this._mode) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawableState chipDrawable = chip.j;
                // Custom text, when enabled in the chip's drawable state, replaces the chip's own
                // text. Setting the text again, then requesting layout and redrawing, makes the
                // new typeface take effect.
                CharSequence text = chipDrawable.useCustomText ? chipDrawable.customText : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A retrieval reported with z true does not mark the size stale; only z false,
                // like a failed retrieval, sets the flag and notifies.
                if (!z) {
                    TextMeasureHelper helper = (TextMeasureHelper) this.target;
                    helper.textSizeDirty = true;
                    TextSizeListener listener = (TextSizeListener) helper.delegateRef.get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                    }
                }
                break;
        }
    }
}
