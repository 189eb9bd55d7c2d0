// Stand-in for the Epson LW-Print SDK's Bonjour (mDNS) browser (declared nowhere in the tree): the calls
// LWPrintDiscoverPrinter makes. No printer announces itself here, so no listener is ever called.
package com.epson.lwprint.sdk.nsd;

import com.epson.lwprint.sdk.nsd.service.ServiceListener;

import java.net.InetAddress;

public class NsdManager {
    public NsdManager(InetAddress address) {
    }

    public void addServiceListener(String type, ServiceListener listener) {
    }

    public void removeServiceListener(String type, ServiceListener listener) {
    }

    public void requestServiceInfo(String type, String name, long timeout) {
    }

    public void unregisterAllServices() {
    }

    public void close() {
    }
}
