package app.callbacks2;

/**
 * Value callback.
 *
 * @param <T> Value
 */
public interface ValueCallback2<T> extends Callback {
    /**
     * Both value events take the same type T and come alongside onCancel and onDone.
     */
    void onValue(T value);
    void onUpdate(T value);
}
