package app.recorder;

/**
 * One bank row of the Rec screen (RecFragment.songItems, ItemAdapter kind 1).
 */
public final class PageItem {
    // bank title shown in the row
    public String title;
    // the selected bank
    public boolean selected;
    // bank locked (lock badge shown)
    public boolean badge;
    // 0 idle, 1 recording, 2 playing
    public int state;
}
