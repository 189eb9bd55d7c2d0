/*
 * Chooses how a circle radius is taken from target width and height.
 */
package view.shape;

public enum RadiusMode {
    MINIMUM, NORMAL, ALL
}
