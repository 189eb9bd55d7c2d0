/*
 * Immutable holder of four values of independent types; it has no equals or hashCode of its own,
 * so two instances compare by identity.
 */
package id.mit.ineom.android.obj;

public class Quad<F, S, T, FH> {
    public final F first;
    public final S second;
    public final T third;
    public final FH fourth;

    public Quad(F first, S second, T third, FH fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
