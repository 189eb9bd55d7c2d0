// Stand-in for the Epson LW-Print SDK's printer (a device SDK no registry serves; the tree's copy of it needs
// SDK classes it lacks). No printer is connected through it: the status is empty, and a print is aborted at
// once with ConnectionFailed through the callback, before any page is asked of the data provider.
package com.epson.lwprint.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LWPrint {
    private final Context context;
    private LWPrintCallback listener;
    private Map<String, String> printerInfo = new HashMap<>();

    public LWPrint(Context context) {
        this.context = context;
    }

    public void setCallback(LWPrintCallback listener) {
        this.listener = listener;
    }

    public void setPrinterInformation(Map<String, String> printerInfo) {
        this.printerInfo = new HashMap<>(printerInfo);
    }

    /** The printer's status; empty, as no printer answers. */
    public Map<String, Integer> fetchPrinterStatus() {
        return Collections.emptyMap();
    }

    /** The tape width in the status, 0 when the status has none. */
    public int getTapeWidthFromStatus(Map<String, Integer> statusInfo) {
        Integer width = statusInfo == null ? null : statusInfo.get("TapeWidth");
        return width == null ? 0 : width;
    }

    public int getPageNumberOfPrinting() {
        return 0;
    }

    public float getProgressOfPrint() {
        return 0f;
    }

    /** Nothing is ever printing, so there is nothing to cancel. */
    public void cancelPrint() {
    }

    /** A print never suspends here, so there is nothing to resume. */
    public void resumeOfPrint() {
    }

    public void doPrint(LWPrintDataProvider provider, Map<String, Object> param) {
        if (provider == null || param == null) return;
        if (listener != null) {
            listener.onAbortPrintOperation(this, LWPrintStatusError.ConnectionFailed, 0);
        }
    }
}
