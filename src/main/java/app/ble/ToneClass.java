/*
 * Immutable pair of a tone name and an organ flag with value equality built from both fields.
 */
package app.ble;

import A1.h_2;

public final class ToneClass {
    public final String name;
    public final boolean organ;

    public ToneClass(String name, boolean organ) {
        this.name = name;
        this.organ = organ;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToneClass)) {
            return false;
        }
        ToneClass toneClass = (ToneClass) obj;
        return h_2.a(this.name, toneClass.name) && this.organ == toneClass.organ;
    }

    @Override
    public final int hashCode() {
        // name must be non-null or this throws. The 1231 and 1237 for true and false are the
        // Boolean.hashCode constants, so name "A" with organ true gives 65 * 31 + 1231 = 3246.
        int hashCode = this.name.hashCode() * 31;
        return (this.organ ? 1231 : 1237) + hashCode;
    }

    @Override
    public final String toString() {
        return "ToneClass(name=" + this.name + ", organ=" + this.organ + ")";
    }
}
