// Stand-in for the Epson LW-Print SDK's discovery callback (a device SDK no registry serves): a printer found
// or gone, with its attributes ("name", "host", "Serial Number", ...).
package com.epson.lwprint.sdk;

import java.util.Map;

public interface LWPrintDiscoverPrinterCallback {
    void onFindPrinter(LWPrintDiscoverPrinter discoverPrinter, Map<String, String> printerAttributes);

    void onRemovePrinter(LWPrintDiscoverPrinter discoverPrinter, Map<String, String> printerAttributes);
}
