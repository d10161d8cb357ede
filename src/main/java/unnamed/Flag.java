/*
 * A flag key whose default value FlagRegistry.Store.get returns while no value is set.
 */
package unnamed;

public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
