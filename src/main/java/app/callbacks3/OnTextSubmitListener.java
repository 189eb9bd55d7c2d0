/*
 * Single callback that receives text once it has been submitted.
 */
package app.callbacks3;

public interface OnTextSubmitListener {
    void onTextSubmitted(String textSubmitted);
}
