/*
 * The two shape kinds, matching CircleShape and RectShape.
 */
package view.shape;

public enum ShapeType {
    CIRCLE, RECTANGLE
}
