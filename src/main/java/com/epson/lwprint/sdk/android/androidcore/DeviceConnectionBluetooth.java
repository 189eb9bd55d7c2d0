/*
 * Moves bytes to and from a paired printer over Bluetooth, handing socket work to a DeviceManager
 * made for this connection. The printer's Bluetooth address comes from the "Serial Number" entry
 * of printerInfo. open reuses a live link while printProcessing is set, and otherwise waits out a
 * 500 ms gap since the last close before connecting. close keeps the link up during printing, and
 * receiveAll polls until data arrives, the link is reported disconnected, or the timeout passes.
 */
package com.epson.lwprint.sdk.android.androidcore;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.epson.lwprint.sdk.LWPrintLogger;
import com.epson.lwprint.sdk.LWPrintProductInformation;

import java.util.Map;
import java.util.Set;

public class DeviceConnectionBluetooth extends DeviceConnection
{
    private final String TAG = this.getClass().getSimpleName();

    private static final int READ_TIMEOUT = 20 * 1000;

    private static final int WRITE_TIMEOUT = 20 * 1000;

    private static final int RASTER_DATA_WRITE_TIMEOUT = 60 * 1000;

    private static final int DEVICE_CONNECTION_STATUS_TIMEOUT_BLUETOOTH = 60 * 1000;

    private static final int DEVICE_CONNECTION_OPEN_INTERVAL = 500;

    private BluetoothAdapter btAdapter;
    private DeviceManager deviceManager;

    /**
     * Cleared by a successful open; receiveAll gives up when this is true.
     */
    boolean _disconnected;

    /**
     * Time of the last close, or of construction, used to space out reconnects.
     */
    long _lastSessionDate;

    int _connectionID;

    public DeviceConnectionBluetooth(Map<String, String> info)
    {
        super(info);
        // Replaces the base AccessManager and sets statusLength again, because super set it on the
        // instance being discarded.
        accessManager = new AccessManagerBluetooth(this);

        LWPrintProductInformation productInfo = new LWPrintProductInformation();
        accessManager.statusLength = productInfo.getStatusLengthForModel(printerInfo.get(""));

        _disconnected = true;
        // Null on a device without Bluetooth, in which case open and isDeviceEnabled both return
        // false.
        btAdapter = BluetoothAdapter.getDefaultAdapter();
        deviceManager = new DeviceManager(this);
        _lastSessionDate = System.currentTimeMillis();
    }

    @Override
    public boolean open()
    {
        String hostName = printerInfo.get("Serial Number");

        if (null == btAdapter)
        {
            return false;
        }

        if (printProcessing)
        {
            if (this.deviceManager.isConnected())
            {
                LWPrintLogger.d(TAG, "Bluetooth socket is already open, but does not open.");
                _disconnected = false;

                return true;
            }
        }

        // Sleeps the full interval, not the remainder: a close at 0 ms followed by an open at 200
        // ms sleeps 500 ms.
        if ((System.currentTimeMillis() - _lastSessionDate) < DEVICE_CONNECTION_OPEN_INTERVAL)
        {
            try
            {
                Thread.sleep(DEVICE_CONNECTION_OPEN_INTERVAL);
            }
            catch (Exception e)
            {
            }
        }

        BluetoothDevice device = btAdapter.getRemoteDevice(hostName);

        boolean result = deviceManager.connect(device);
        if (result == true)
        {
            _disconnected = false;
        }

        return result;
    }

    @Override
    public boolean close()
    {
        // During printing this reports success without closing, so the print job's link survives
        // status release calls.
        if (printProcessing)
        {
            LWPrintLogger.d(TAG, "It is not closed during printing.");
            return true;
        }
        if (null != deviceManager) {
            deviceManager.close();
        }

        _lastSessionDate = System.currentTimeMillis();

        return true;
    }

    @Override
    public boolean compulsionClose()
    {
        printProcessing = false;

        return close();
    }

    /**
     * True only if the adapter exists, is enabled, and has a bonded device whose address equals
     * the stored address exactly.
     */
    public boolean isDeviceEnabled()
    {
        if (this.btAdapter != null)
        {
            Set<BluetoothDevice> devices = btAdapter.getBondedDevices();

            if (this.btAdapter.isEnabled() && 0 < devices.size())
            {
                String address = printerInfo.get("Serial Number");

                for (BluetoothDevice device : devices)
                {
                    if (device.getAddress().equals(address))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean receive(byte[] buffer, int len)
    {
        // Waits up to 60 s and succeeds on any non-empty read. The buffer must hold every byte the
        // read returns.
        byte[] data = deviceManager.read(len, DEVICE_CONNECTION_STATUS_TIMEOUT_BLUETOOTH);

        boolean result = (data.length > 0);
        if (result)
        {
            System.arraycopy(data, 0, buffer, 0, data.length);
        }

        return result;
    }

    @Override
    public byte[] receiveAll(int timeout)
    {
        // A timeout of 0 means the 60-second default.
        if (timeout == 0)
        {
            timeout = DEVICE_CONNECTION_STATUS_TIMEOUT_BLUETOOTH;
        }

        byte[] data = null;
        long startDate = System.currentTimeMillis();
        while (true)
        {
            // Each readAll waits up to 20 s, so the timeout is only checked between reads. With a
            // 30 s timeout, an empty read at 20 s leads to another; an empty read again at about
            // 40 s ends with null.
            data = deviceManager.readAll(READ_TIMEOUT);
            if (data == null)
            {
                // A null read is returned at once, without waiting out the timeout.
                break;
            }

            if (data.length > 0)
            {
                break;
            }

            long currentDate = System.currentTimeMillis();
            long diffDate = currentDate - startDate;

            if (diffDate > timeout || _disconnected)
            {
                data = null;
                break;
            }

            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
            }
        }

        return data;
    }

    @Override
    public boolean send(byte[] buffer, int len)
    {
        return send(buffer, len, false);
    }

    @Override
    public boolean send(byte[] buffer, int len, boolean checkStatus)
    {
        boolean result = false;

        try
        {
            // An empty buffer sends nothing and returns false. If len exceeds buffer.length, the
            // copy throws, and the catch turns that into false.
            if (buffer.length > 0)
            {
                byte[] sendData = new byte[len];
                System.arraycopy(buffer, 0, sendData, 0, len);

                // checkStatus selects the 60 s write timeout instead of 20 s.
                if (checkStatus)
                {
                    result = this.deviceManager.write(sendData, RASTER_DATA_WRITE_TIMEOUT);
                }
                else
                {
                    result = this.deviceManager.write(sendData, WRITE_TIMEOUT);
                }

            }
        }
        catch (Exception e)
        {
            LWPrintLogger.w(TAG, "", e);
        }

        return result;
    }
}
