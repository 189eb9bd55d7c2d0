package extra;

import java.io.Serializable;

/**
 * How the location viewer draws a marker.
 */
public class StyleExtra implements Serializable {
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
