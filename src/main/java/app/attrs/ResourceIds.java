/*
 * Groups fixed integer arrays of resource ids, one array per attribute set. The class is abstract
 * with only static fields, so its arrays are read through the class itself; attrsMain and
 * attrsLayout share one id.
 */
package app.attrs;

public abstract class ResourceIds {
    public static final int[] attrsMain = {16842960, 2130903432, 2130903496, 2130903513, 2130903702, 2130903986,
            2130903987, 2130903988, 2130903989, 2130903990, 2130904035};

    public static final int[] attrsBorder = {16842755, 16843245, 2130903105, 2130903939};

    public static final int[] attrsColor = {16844014, 2130903042, 2130903868, 2130904349};

    public static final int[] attrsDivider = {2130904119};

    public static final int[] attrsLayout = {16842753, 16842960, 2130904041};
}
