package app.defaults;


/** Stand-in for the minified name app.defaults.DefaultsKt: the app's EQ indicator app.equalizer.DefaultsKt.defaultValue (leftTotal), handing on to it. */
public final class DefaultsKt {
    private DefaultsKt() {}

    public static int leftTotal() { return app.equalizer.DefaultsKt.defaultValue(); }
}
