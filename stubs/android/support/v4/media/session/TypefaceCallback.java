package android.support.v4.media.session;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Stand-in for the alias android.support.v4.media.session.TypefaceCallback:
 * com.google.android.material.resources.TextAppearanceFontCallback (onRetrieved = onFontRetrieved,
 * onRetrievalFailed = onFontRetrievalFailed). The int given to the constructor is a merged-class kind
 * and is not used.
 */
public abstract class TypefaceCallback extends TextAppearanceFontCallback {
    public TypefaceCallback(int kind) {
        super();
    }

    public abstract void onRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onRetrievalFailed(int reason);

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        onRetrieved(typeface, fontResolvedSynchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onRetrievalFailed(reason);
    }
}
