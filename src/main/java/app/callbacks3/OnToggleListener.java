/*
 * Single query that reports whether something is currently toggled on.
 */
package app.callbacks3;

public interface OnToggleListener {
    boolean isToggled();
}
