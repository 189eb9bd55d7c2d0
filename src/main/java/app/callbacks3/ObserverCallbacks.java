/*
 * Stream-style callback set for subscribe, retry, value, next, error and complete, with untyped
 * Object payloads.
 */
package app.callbacks3;

public interface ObserverCallbacks {
    void onSubscribe();

    void onRetry();

    void onValue(Object value);

    void onError(Object errorValue);

    void onComplete();

    void onNext(Object object);
}
