package styles;

/** Stand-in for the alias styles.StyleableAttrs: com.google.android.material.R.styleable (calendarItem = MaterialCalendarItem, the same array). */
public final class StyleableAttrs {
    private StyleableAttrs() {}

    public static final int[] calendarItem = com.google.android.material.R.styleable.MaterialCalendarItem;
}
