/*
 * Supplies integer bounds: a minimum value, a maximum value and a maximum filter length.
 */
package app.callbacks3;

public interface FilterLimitProvider {
    int getMinValue();
    int getMaxValue();
    int getMaxFilterLength();

}
