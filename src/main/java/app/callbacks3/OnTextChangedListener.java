/*
 * Single callback that receives the current search text as a string.
 */
package app.callbacks3;

public interface OnTextChangedListener {
    void onTextChanged2(String searchText);
}
