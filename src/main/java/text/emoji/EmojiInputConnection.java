/*
 * Wraps an editor's InputConnection so that deletions around the cursor first go through
 * DeviceProtocol.deleteSurroundingCodePoints with the bound TextView's Editable. The wrapped
 * connection is used only when that call reports it did not handle the request. When k_2.k is set
 * and k_2.a().b() returns 1, the constructor also writes a metadata version and a replaceAll flag
 * of false into the EditorInfo extras.
 */
package text.emoji;

import X.k_2;

import androidx.emoji2.text.flatbuffer.MetadataList;

import device.protocol.DeviceProtocol;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final DeviceProtocol helper;
    public final TextView textView;

    public EmojiInputConnection(TextView textView, InputConnection ic, EditorInfo outAttrs) {
        // false makes the wrapper non-mutable, so setTarget cannot later replace ic.
        super(ic, false);
        DeviceProtocol protocol = new DeviceProtocol(13);
        this.textView = textView;
        this.helper = protocol;
        if (k_2.k != null) {
            k_2 emojiCompat = k_2.a();
            if (emojiCompat.b() == 1 && outAttrs != null) {
                // extras can be null on a fresh EditorInfo, so a Bundle is created before any keys
                // are written.
                if (outAttrs.extras == null) {
                    outAttrs.extras = new Bundle();
                }

                X.f_2 compatHelper = emojiCompat.e;
                BaseBundle extras = outAttrs.extras;
                MetadataTable table = (Y.b_2) compatHelper.c.f;
                // offset(4) returns 0 when the field is absent, and the version then stays 0.
                // Otherwise the int is read at that offset plus tablePos.
                int version = table.offset(4);
                version = version != 0 ? ((ByteBuffer) table.buffer).getInt(version + table.tablePos) : 0;
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", version);
                outAttrs.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = textView.getEditableText();
        boolean handled = false;
        handled = DeviceProtocol.deleteSurroundingCodePoints(this, editable, beforeLength, afterLength, false);
        if (!handled) {
            handled = super.deleteSurroundingText(beforeLength, afterLength);
        }

        return handled;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = textView.getEditableText();
        boolean handled = false;
        // true asks for lengths counted in code points; the char-based override passes false.
        handled = DeviceProtocol.deleteSurroundingCodePoints(this, editable, beforeLength, afterLength, true);
        if (!handled) {
            handled = super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }

        return handled;
    }
}
