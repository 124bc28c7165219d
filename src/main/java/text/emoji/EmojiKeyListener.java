/*
 * Decorates another KeyListener so that backward and forward delete keys first go through
 * DemoCallbacks.handleKey, which may perform the deletion itself. When it does, the meta key state
 * is adjusted and the key counts as handled. Every other key, any delete that handleKey declines,
 * and all other KeyListener methods go to the wrapped delegate.
 */
package text.emoji;

import device.protocol.DeviceProtocol;

import androidx.emoji2.text.EmojiCompat;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final DeviceProtocol helper = new DeviceProtocol(14);

    public EmojiKeyListener(KeyListener keyListener) {
        delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public final int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        boolean handled = false;
        boolean result = false;
        boolean deleted;
        // 67 is the delete key, 112 the forward delete key
        if (keyCode != 67) {
            if (keyCode != 112) {
                deleted = false;
            } else {
                // The key code tells forward delete (112) from backward delete (67).
                deleted = DemoCallbacks.handleKey(text, event, true);
            }
        } else {
            deleted = DemoCallbacks.handleKey(text, event, false);
        }

        // adjustMetaAfterKeypress resets one-shot meta states, such as a released shift, after the
        // deletion, as a normal key press would.
        if (deleted) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(text);
            handled = true;
        }

        // Returning true without calling the delegate keeps the same delete from being applied
        // twice.
        if (!handled) {
            result = delegate.onKeyDown(view, text, keyCode, event);
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }
}
