package app.callbacks2;

/**
 * Input callback.
 */
public interface InputCallback extends Callback {
    /**
     * @param text Text input
     */
    void onText(String text);

    /**
     * A separate event from onText, so clearing carries no text.
     */
    void onClear();

    void onRetry();
}
