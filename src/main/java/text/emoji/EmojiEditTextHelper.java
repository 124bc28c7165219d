package text.emoji;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper.HelperInternal;

import androidx.emoji2.text.EmojiCompat;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Calls reach the internal helper only when EmojiCompat.sInstance is non-null. Otherwise each call does nothing or
 * returns its input unchanged.
 */
public final class EmojiEditTextHelper extends HelperInternal {
    public final EmojiTextViewHelperInternal helper;

    public EmojiEditTextHelper(TextView view) {
        super(14);
        helper = new EmojiTextViewHelperInternal(view);
    }

    @Override
    public final boolean isEnabled() {
        return helper.enabled;
    }

    @Override
    public final void applyTransformation(boolean apply) {
        EmojiCompat instance = EmojiCompat.sInstance;
        int configured;
        if (instance != null) {
            configured = 1;
        } else {
            configured = 0;
        }

        // configured ^ 1 is non-zero exactly when EmojiCompat.sInstance is null.
        if ((configured ^ 1) != 0) {
            return;
        }

        helper.applyTransformation(apply);
    }

    @Override
    public final void setEnabled(boolean value) {
        EmojiCompat instance = EmojiCompat.sInstance;
        int skip = (instance != null ? 1 : 0) ^ 1;
        EmojiTextViewHelperInternal internal = helper;
        // Without EmojiCompat.sInstance the flag is still recorded for later calls, but the view's transformation
        // and filters are left untouched.
        if (skip != 0) {
            internal.enabled = value;
        } else {
            internal.setEnabled(value);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        EmojiCompat instance = EmojiCompat.sInstance;
        int configured;
        if (instance != null) {
            configured = 1;
        } else {
            configured = 0;
        }

        return (configured ^ 1) != 0 ? method : helper.wrapTransformationMethod(method);
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] filters) {
        EmojiCompat instance = EmojiCompat.sInstance;
        int configured;
        if (instance != null) {
            configured = 1;
        } else {
            configured = 0;
        }

        return (configured ^ 1) != 0 ? filters : helper.filterInputs(filters);
    }
}
