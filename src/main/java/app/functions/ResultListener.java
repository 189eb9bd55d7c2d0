package app.functions;

/**
 * Told whether a step of a form page (a refresh, a publish) worked, as the page's relays
 * (app.welvolix.base.ListenerRelay, ResultPublishRelay, ResultNotifyRelay) pass it on.
 */
public interface ResultListener {
    void onResult(boolean success, Throwable error);
}
