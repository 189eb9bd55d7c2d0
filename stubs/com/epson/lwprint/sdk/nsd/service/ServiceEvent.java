// Stand-in for the Epson LW-Print SDK's Bonjour event (declared nowhere in the tree): a service's name, type and info.
package com.epson.lwprint.sdk.nsd.service;

public class ServiceEvent {
    private final String name;
    private final String type;
    private final ServiceInfo info;

    public ServiceEvent(String name, String type, ServiceInfo info) {
        this.name = name;
        this.type = type;
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ServiceInfo getInfo() {
        return info;
    }
}
