package layout;

/**
 * Stand-in for the alias layout.LayoutSpec: a library type that the first commit names only as a
 * constructor parameter type (of a constructor nobody calls); which library class it was is not known,
 * so it has no members.
 */
public final class LayoutSpec {
    private LayoutSpec() {}
}
