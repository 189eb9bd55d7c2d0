/*
 * Holds one mutable string behind a plain getter and setter; it is null until first set.
 */
package data;

public class TextHolder {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
