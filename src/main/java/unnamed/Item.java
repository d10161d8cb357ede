/*
 * An int code paired with an enabled flag, both fixed at construction.
 */
package unnamed;

public final class Item {
    public final int code;
    public final boolean enabled;

    public Item(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }
}
