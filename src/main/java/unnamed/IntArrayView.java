/*
 * A length paired with an int array. EMPTY has length 0 and a zero-size array, and one instance is
 * shared by all users.
 */
package unnamed;

public final class IntArrayView {
    public static final IntArrayView EMPTY = new IntArrayView(0, new int[0]);
    public final int length;
    public final int[] values;

    public IntArrayView(int length, int[] values) {
        this.length = length;
        this.values = values;
    }
}
