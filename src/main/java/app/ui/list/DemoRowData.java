/*
 * One list row holding a title, an author, a selected flag and a blink value, with equality and
 * hashing over all four fields.
 */
package app.ui.list;

import A1.h_2;

public final class DemoRowData {
    public String title;
    public String author;
    public boolean selected;
    public int blink;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DemoRowData)) {
            return false;
        }
        DemoRowData demoRowData = (DemoRowData) obj;
        return h_2.a(this.title, demoRowData.title) && h_2.a(this.author, demoRowData.author) && this.selected == demoRowData.selected && this.blink == demoRowData.blink;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination, with 1231 and 1237 for the flag as
        // Boolean.hashCode does; title and author are dereferenced directly, so both must be
        // non-null when hashing.
        return this.blink + ((((this.author.hashCode() + (this.title.hashCode() * 31)) * 31) + (this.selected ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "DemoRowData(title=" + this.title + ", author=" + this.author + ", Select=" + this.selected + ", blink=" + this.blink + ")";
    }
}
