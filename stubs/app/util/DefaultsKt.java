package app.util;


/** Stand-in for the minified name app.util.DefaultsKt: the app's EQ indicator app.equalizer.DefaultsKt.defaultValue (getDefaults), handing on to it. */
public final class DefaultsKt {
    private DefaultsKt() {}

    public static int getDefaults() { return app.equalizer.DefaultsKt.defaultValue(); }
}
