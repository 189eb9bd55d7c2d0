/*
 * Immutable pair of ints that compares by both values, so it can serve as a hash map or set key.
 */
package app.model6;

public final class IntPair {
    private final int value1;
    private final int value2;

    public IntPair(int value1, int value2) {
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntPair
                && value1 == ((IntPair) o).value1
                && value2 == ((IntPair) o).value2;
    }

    @Override
    public int hashCode() {
        // Shifts the first value up 16 bits and XORs in the second, so (1, 2) hashes to 65538.
        return (value1<<16)^value2;
    }
}
