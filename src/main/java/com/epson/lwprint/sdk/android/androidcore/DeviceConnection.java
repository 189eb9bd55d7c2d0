/*
 * Base connection whose methods report success or return null without doing any I/O; transport
 * subclasses override them. The constructor creates a plain AccessManager and sets its
 * statusLength from the product table, and subclasses replace accessManager after calling super.
 */
package com.epson.lwprint.sdk.android.androidcore;

import com.epson.lwprint.sdk.LWPrintProductInformation;

import java.util.Map;

public class DeviceConnection
{
    AccessManager accessManager;
    Map<String, String> printerInfo;

    /**
     * compulsionClose clears this flag; the Bluetooth subclass keeps its link open while it is
     * set.
     */
    boolean printProcessing;

    public DeviceConnection(Map<String, String> info)
    {
        this.printerInfo = info;
        accessManager = new AccessManager(this);

        LWPrintProductInformation productInfo = new LWPrintProductInformation();
        accessManager.statusLength = productInfo.getStatusLengthForModel(printerInfo.get(""));
    }

    public boolean open()
    {
        return true;
    }

    public boolean compulsionClose()
    {
        printProcessing = false;
        return true;
    }

    public boolean send(byte[] buffer, int len)
    {
        return true;
    }

    public boolean send(byte[] buffer, int len, boolean checkStatus)
    {
        return true;
    }

    public boolean close()
    {
        return true;
    }

    public boolean getPortStatus()
    {
        return true;
    }

    public Map<String,String> getPrinterStatus()
    {
        return null;
    }

    /**
     * Returns null, which AccessManagerBluetooth treats as a failed receive.
     */
    public byte[] receiveAll(int timeout)
    {
        return null;
    }

    public boolean receive(byte[] buffer, int len)
    {
        return true;
    }

    public void resetPrinter()
    {

    }

    public static final int DEVICE_CONNECTION_OPEN_TIMEOUT = 15 * 1000; //msec

    public static final int DEVICE_CONNECTION_SEND_TIMEOUT = 120 * 1000; //msec
}
