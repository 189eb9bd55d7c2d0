// Stand-in for the Epson LW-Print SDK's Bonjour service info (declared nowhere in the tree): the fields
// LWPrintDiscoverPrinter reads off a found printer.
package com.epson.lwprint.sdk.nsd.service;

import java.net.InetAddress;

public class ServiceInfo {
    private final String name, type, domain;
    private final int port;
    private final InetAddress[] addresses;
    private final byte[] text;

    public ServiceInfo(String name, String type, String domain, int port, InetAddress[] addresses, byte[] text) {
        this.name = name;
        this.type = type;
        this.domain = domain;
        this.port = port;
        this.addresses = addresses;
        this.text = text;
    }

    public String getName() { return name; }

    public String getType() { return type; }

    public String getDomain() { return domain; }

    public int getPort() { return port; }

    public InetAddress[] getInetAddresses() { return addresses; }

    public byte[] getTextBytes() { return text; }
}
