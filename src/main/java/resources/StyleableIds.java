/*
 * Provides fixed arrays of integer ids as static constants, each listed in ascending numeric
 * order.
 */
package resources;

/**
 * Abstract and without methods, so it cannot be instantiated directly and serves only as a holder
 * for the static arrays.
 */
public abstract class StyleableIds {
    /**
     * Every id in this array also appears in shapeAttrs.
     */
    public static final int[] colorAttrs = new int[]{16843247, 16843248, 16843249, 2130903441, 2130904157, 2130904158};
    public static final int[] sizeAttrs = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903434, 2130903435, 2130903436, 2130903440, 2130903935, 2130903995};
    public static final int[] pressedAttrs = new int[]{2130904353};
    public static final int[] textAttrs = new int[]{16842930, 16843256, 2130903497, 2130903498, 2130904353};
    /**
     * Equals textAttrs without its last entry, and that last entry is the only entry of
     * pressedAttrs.
     */
    public static final int[] frameAttrs = new int[]{16842930, 16843256, 2130903497, 2130903498};
    public static final int[] layoutAttrs = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903089, 2130903091, 2130903427, 2130903430, 2130903482, 2130903484, 2130903599, 2130903628, 2130903633, 2130903660, 2130903691, 2130903703, 2130903950, 2130903978, 2130904056, 2130904074, 2130904095, 2130904156, 2130904295, 2130904371};
    public static final int[] gravityAttrs = new int[]{16843239, 2130903654, 2130903951};
    public static final int[] paddingAttrs = new int[]{16843039, 16843040, 2130903857, 2130903862};
    public static final int[] marginAttrs = new int[]{16842994, 16843062, 2130903084, 2130903869, 2130904053, 2130904083, 2130904348};
    public static final int[] shapeAttrs = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130903441, 2130904157, 2130904158, 2130904165, 2130904166};
    /**
     * Holds the same ten values as shapeAttrs but is a separate array, so writing into one leaves
     * the other unchanged; final fixes only the reference, not the elements.
     */
    public static final int[] shapeAttrsAlt = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130903441, 2130904157, 2130904158, 2130904165, 2130904166};

}
