// Stand-in for the Epson LW-Print SDK's printer discovery (a device SDK no registry serves; the tree's copy of
// it needs SDK classes it lacks). No printer is reachable through it: discovery runs and finds none, so the
// callback is never called.
package com.epson.lwprint.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LWPrintDiscoverPrinter {
    private final List<String> types;
    private LWPrintDiscoverPrinterCallback callback;
    private boolean discovering;

    public LWPrintDiscoverPrinter(List<String> types) {
        this.types = new ArrayList<>(types);
    }

    public void setCallback(LWPrintDiscoverPrinterCallback callback) {
        this.callback = callback;
    }

    public void startDiscover(Context context) {
        discovering = true;
    }

    public void stopDiscover() {
        discovering = false;
    }
}
