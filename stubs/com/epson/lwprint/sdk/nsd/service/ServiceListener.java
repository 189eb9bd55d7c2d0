// Stand-in for the Epson LW-Print SDK's Bonjour listener (declared nowhere in the tree), as LWPrintDiscoverPrinter implements it.
package com.epson.lwprint.sdk.nsd.service;

public interface ServiceListener {
    void serviceAdded(ServiceEvent event);

    void serviceRemoved(ServiceEvent event);

    void serviceResolved(ServiceEvent event);
}
