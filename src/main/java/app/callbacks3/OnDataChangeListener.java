/*
 * Receives byte-coded data events with untyped payloads, as well as form components and load
 * outcomes.
 */
package app.callbacks3;

import app.form.FormComponent;

public interface OnDataChangeListener {
    void onDataEvent(byte cmd, Object data);
    void onDataReceived(FormComponent fc);
    void onDataLoaded(boolean updated);
}
