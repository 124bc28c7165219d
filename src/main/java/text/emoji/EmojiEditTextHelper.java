/*
 * Wraps an EmojiTextViewHelperInternal for one TextView and forwards the transformation and
 * input-filter calls to it only while the static k_2.k is non-null. Otherwise each method leaves
 * the given transformation method or filters as they are. setEnabled still records the flag in
 * that case, so the requested state is kept without touching the view.
 */
package text.emoji;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper.HelperInternal;

import X.k_2;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;
import common.DefaultsKt;

public final class EmojiEditTextHelper extends DefaultsKt {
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
        k_2 instance = k_2.k;
        int configured;
        if (instance != null) {
            configured = 1;
        } else {
            configured = 0;
        }

        // (configured ^ 1) is 1 exactly when k_2.k is null, so the call returns early without
        // changing the view.
        if ((configured ^ 1) != 0) {
            return;
        }

        helper.applyTransformation(apply);
    }

    @Override
    public final void setEnabled(boolean value) {
        k_2 instance = k_2.k;
        int skip = (instance != null ? 1 : 0) ^ 1;
        EmojiTextViewHelperInternal internal = helper;
        // When skipped, only the field is written. Calling internal.setEnabled would instead
        // rewrap the view's transformation method and filters.
        if (skip != 0) {
            internal.enabled = value;
        } else {
            internal.setEnabled(value);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        k_2 instance = k_2.k;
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
        k_2 instance = k_2.k;
        int configured;
        if (instance != null) {
            configured = 1;
        } else {
            configured = 0;
        }

        return (configured ^ 1) != 0 ? filters : helper.filterInputs(filters);
    }
}
