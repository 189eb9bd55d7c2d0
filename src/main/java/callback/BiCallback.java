package callback;

/** A listener handed two results at once (the barcode sheet's list and its dialog). */
public interface BiCallback<A, B> {
    void onResult(A first, B second);
}
