/*
 * Holds one option's text. limit starts at 2 and index at 0, and no method here changes either.
 */
package model;

public class Choice {
    private String text;
    private int limit = 2;
    private int index;

    public Choice(String t) {
        this.text = t;
    }

    public int getIndex() { return index; }

    public int getLimit() { return limit; }

    public String getText() { return text; }
}
