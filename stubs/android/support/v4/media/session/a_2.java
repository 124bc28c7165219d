package android.support.v4.media.session;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.core.util.Preconditions;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import kotlin.Pair;

/**
 * Stand-in for the minified name android.support.v4.media.session.a_2, a class R8 filled with
 * unrelated library statics, handing each on: d = androidx.core.os.BundleKt.bundleOf,
 * f = androidx.core.util.Preconditions.checkArgument (message first), g = Preconditions.checkArgumentNonnegative,
 * G = com.google.android.material.resources.MaterialResources.getColorStateList,
 * V = com.google.android.material.resources.MaterialAttributes.resolveBoolean,
 * q = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP).
 */
public final class a_2 {
    private a_2() {}

    @SafeVarargs
    public static Bundle d(Pair<String, ? extends Object>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /**
     * Takes the message first, unlike Preconditions.checkArgument, which takes the condition
     * first; a false condition still throws IllegalArgumentException.
     */
    public static void f(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static int g(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    public static ColorStateList G(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    public static boolean V(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }

    /**
     * Always uses PorterDuff.Mode.SRC_ATOP, where the PorterDuffColorFilter constructor takes any
     * mode.
     */
    public static PorterDuffColorFilter q(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
