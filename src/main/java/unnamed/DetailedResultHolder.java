/*
 * Holds an error message that stays mutable, so it can be replaced after construction.
 */
package unnamed;

public final class DetailedResultHolder {
    public String errorMessage;

    public DetailedResultHolder(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
