package defaults;


/** Stand-in for the minified name defaults.DefaultsKt: the app's EQ indicator app.equalizer.DefaultsKt.defaultValue (leftTotal, defaultValue), handing on to it. */
public final class DefaultsKt {
    private DefaultsKt() {}

    public static int leftTotal() { return app.equalizer.DefaultsKt.defaultValue(); }
    public static int defaultValue() { return app.equalizer.DefaultsKt.defaultValue(); }
}
