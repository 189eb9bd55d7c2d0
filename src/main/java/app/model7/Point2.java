/*
 * Mutable, serializable pair of integer x and y coordinates, set by the constructor and changeable
 * afterwards through the setters.
 */
package app.model7;

import java.io.Serializable;

public class Point2 implements Serializable {

    private int x, y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }
}
