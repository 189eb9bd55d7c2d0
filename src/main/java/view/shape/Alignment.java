/*
 * Horizontal placement of a shape's center within its target bounds.
 */
package view.shape;

public enum Alignment {
    LEFT, CENTER, RIGHT
}
