/*
 * Adds a target-text callback to the search-text change callback it extends.
 */
package app.callbacks3;

public interface TextTargetListener extends OnTextChangedListener {
    void onTextTarget(String targetText);
}
