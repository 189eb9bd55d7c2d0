package extra;

import java.io.Serializable;

/**
 * How the location viewer draws a marker.
 */
public class StyleExtra implements Serializable {
    private int color;
    private int style;
    private int textAppearance;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** One of IconGenerator's STYLE_* values. */
    public int getStyle() {
        return style;
    }

    /** Sets the IconGenerator STYLE_* value, read back by getStyle. */
    public void setType(int style) {
        this.style = style;
    }

    /** A text appearance style resource for the marker's label. */
    public int getTextAppearance() {
        return textAppearance;
    }
}
