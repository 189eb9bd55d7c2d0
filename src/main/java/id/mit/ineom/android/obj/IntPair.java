/*
 * Immutable pair of ints with value equality, usable as a hash key. hashCode is 31 * x + y, so (1,
 * 2) gives 33, the same as the unequal pair (0, 33).
 */
package id.mit.ineom.android.obj;

public class IntPair {

    private final int x;
    private final int y;

    public IntPair(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also returns false for null.
        if (!(obj instanceof IntPair)) {
            return false;
        }

        IntPair other = (IntPair) obj;

        return this.x == other.getX() && this.y == other.getY();
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }
}
