/*
 * Watches edits to an EditText through onTextChanged only, and passes each inserted range to
 * k_2.a().f when k_2.a().b() returns 1. When b() returns 0 or 3, it registers an EmojiInitCallback
 * with k_2.a().g instead, and any other value does nothing. The static reprocess runs f over the
 * whole text and then restores the selection.
 */
package text.emoji;

import X.k_2;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final boolean alwaysProcess;
    public boolean enabled;
    public final EditText editText;
    /**
     * Created on first need and then reused, so g receives the same callback object each time.
     */
    public EmojiInitCallback watcher;

    public EmojiTextWatcher(EditText text) {
        editText = text;
        alwaysProcess = false;
        enabled = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (!editText.isInEditMode()) {
            if (enabled) {
                boolean ready;
                // Nothing runs in layout edit mode, when disabled, when k_2.k is null
                // (alwaysProcess is always false here), or for non-Spannable text. It also skips
                // edits that shrink the text: replacing 3 chars with 1 gives before 3 and count 1.
                if (alwaysProcess || k_2.k != null) {
                    ready = true;
                } else {
                    ready = false;
                }

                if (ready && before <= count && (text instanceof Spannable)) {
                    int loadState = k_2.a().b();
                    if (loadState != 0) {
                        if (loadState == 1) {
                            Spannable spannable = (Spannable)text;
                            // The range ends at start + count and covers exactly the inserted
                            // characters; for example, start 5 and count 2 gives 5 to 7.
                            k_2.a().f(spannable, start, count + start);
                            return;
                        }
                        if (loadState != 3) {
                            return;
                        }
                    }

                    // not loaded yet: reprocess once loading finishes
                    k_2 emojiCompat = k_2.a();
                    if (watcher == null) {
                        watcher = new EmojiInitCallback(editText);
                    }

                    emojiCompat.g(watcher);
                }
            }
        }
    }

    /**
     * Acts only for loadState 1 and an attached view. The whole editable, from 0 to its length,
     * goes to f. The selection saved beforehand is then restored, falling back to a cursor at
     * whichever end is valid.
     */
    public static void reprocess(EditText text, int loadState) {
        if (loadState == 1 && text != null && text.isAttachedToWindow()) {
            Editable editable = text.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            k_2 emojiCompat = k_2.a();
            int end;
            if (editable == null) {
                end = 0;
            } else {
                end = editable.length();
            }

            emojiCompat.f(editable, 0, end);
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }
}
