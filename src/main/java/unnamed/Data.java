package unnamed;

/** A hovered menu item. */
public final class Data {
}
