/*
 * Reads and interprets printer status over a Bluetooth link, using the DeviceConnection passed to
 * the constructor. getPrinterStatus calls getPrinterStatusSub, which gathers received bytes until
 * it finds a 64-byte frame that starts with 0x40 and ends with 0xFF. It turns that frame into a
 * key/value map with parseStatusFromLwStatus, then adjusts the error entries from the raw text
 * through updateStatusBuffer. Two flags decide how long each read may wait: setRequestStatus sets
 * _isPrint and getPrinterStatusForAfterPrint sets _isAfterPrint, and the reset and release methods
 * clear them. A status request must be sent before a read, so requestAccessForStatus,
 * resetRequestStatus and setRequestStatus each send one.
 */
package com.epson.lwprint.sdk.android.androidcore;

import com.epson.lwprint.sdk.LWPrintLogger;
import com.epson.lwprint.sdk.LWPrintUtil;
import com.epson.lwprint.sdk.core.command.PrintCoreStatus;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AccessManagerBluetooth extends AccessManager
{
    private final String TAG = this.getClass().getSimpleName();

    /**
     * 30 seconds, used as the read wait only when both _isPrint and _isAfterPrint are set.
     */
    private static final int ACCESS_MANAGER_AFTER_PRINT_TIMEOUT_BLUETOOTH = 30* 1000; //msec

    /**
     * 300 seconds, used as the read wait while printing, until the after-print phase begins.
     */
    private static final int ACCESS_MANAGER_READ_TIMEOUT_BLUETOOTH = 300 * 1000; //msec

    /**
     * When false, receiveAll is passed 0, which the Bluetooth connection replaces with its own
     * default timeout.
     */
    private boolean _isPrint;

    /**
     * Set only by getPrinterStatusForAfterPrint and cleared only by releaseAccess, so it stays set
     * across later status reads until release.
     */
    private boolean _isAfterPrint;

    /**
     * A code's index here is its priority, and a lower index wins in updateStatusBuffer.
     */
    private int[] _statusERPriorityList = new int[] {};

    public AccessManagerBluetooth(DeviceConnection connection)
    {
        super(connection);
    }

    /**
     * Loops over receives and appends each chunk to receivedArray until a complete frame is found.
     * It returns null as soon as a receive yields nothing, and the map it returns comes from the
     * frame that ends the loop.
     */
    private Map<String, Integer> getPrinterStatusSub()
    {
        // Check 0x40 at top and 0xFF at bottom of status.
        Map<String, Integer> printerStatus = new HashMap<>();

        final int PACKET_SIZE = 64;
        // The initial 1024 zero bytes are only a placeholder; the loop exits only after a 64-byte
        // frame has been copied here.
        byte[] status_data = new byte[1024];
        byte[] receivedArray = new byte[0];
        boolean isDataSubmitted = false;

        while(true)
        {
            // A wait of 0 outside printing lets the connection choose its timeout.
            int waitTime = 0;

            if (_isPrint)
            {
                if (_isAfterPrint)
                    waitTime = ACCESS_MANAGER_AFTER_PRINT_TIMEOUT_BLUETOOTH;
                else
                    waitTime = ACCESS_MANAGER_READ_TIMEOUT_BLUETOOTH;
            }

            byte[] received = deviceConnection.receiveAll(waitTime);
            if (null == received || received.length == 0)
            {
                // Fail to receive data.
                return null;
            }

            // Grows the accumulated buffer while keeping its order, so a frame split across
            // receives can still be found. For example, 40 bytes already held plus 30 received
            // gives a 70-byte array.
            ByteBuffer receivedBuffer = ByteBuffer.allocate(receivedArray.length + received.length);
            receivedBuffer.put(receivedArray);
            receivedBuffer.put(received);
            receivedArray = receivedBuffer.array();

            // A single received packet may be the status data itself.
            if (received.length == PACKET_SIZE)
            {
                // This copies the whole accumulated array but does not set isDataSubmitted, so the
                // loop can still end only through the scan below.
                if (received[0] == 0x40 && received[PACKET_SIZE - 1] == (byte) 0xFF)
                {
                    status_data = Arrays.copyOfRange(receivedArray, 0, receivedArray.length);
                }
            }

            // Only the last candidate with enough bytes after it is checked.
            for (int i = receivedArray.length - 1; i >= 0; i--)
            {
                // Scans backward, and only the first 0x40 that has at least 64 bytes from it to
                // the end is tested. In a 100-byte buffer that means index 36 or lower, and a
                // frame at index 30 spans bytes 30 to 93.
                if (receivedArray[i] == 0x40 && (receivedArray.length - i) >= PACKET_SIZE)
                {
                    if (receivedArray[i + PACKET_SIZE - 1] == (byte) 0xFF)
                    {
                        status_data = Arrays.copyOfRange(receivedArray, i, i + PACKET_SIZE);
                        isDataSubmitted = true;
                    }
                    // Stops after the first qualifying candidate whether or not its last byte is
                    // 0xFF; on a mismatch another receive is attempted.
                    break;
                }
            }

            if (isDataSubmitted)
            {
                break;
            }
        }

        LWPrintLogger.d(TAG, "receive data("+ status_data.length +"):" + new String(receivedArray) + "[ " + LWPrintUtil.toHexString(status_data) + " ]");

        printerStatus = parseStatusFromLwStatus(status_data);

        // Passes the entire accumulated text, not just the frame, so lines received before the
        // frame also count.
        updateStatusBuffer(printerStatus ,receivedArray);
        LWPrintLogger.d(TAG, "PrinterStatus:" + printerStatus.toString());
        return printerStatus;
    }

    /**
     * Linear search that returns the first matching index, or -1 when the value is absent.
     */
    private int indexOf(int[] array, int target)
    {
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] == target)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Takes the last occurrence of key and reads two hex characters starting 3 characters past its
     * start. A key at position 10 reads characters 13 and 14, so "1F" gives 31. It returns 0 when
     * the key is absent and throws on non-hex or too-short text; callers that need to go on must
     * catch this.
     */
    private int parseStatusCode(String status, String key)
    {
        int value = 0;
        int pos = status.lastIndexOf(key);
        if (pos != -1)
        {
            value = Integer.parseInt(status.substring(pos + 3, pos + 5), 16);
        }
        return value;
    }

    /**
     * Splits the buffer into lines and looks up each line's code in the priority list. A nonzero
     * code missing from the list wins at once and ends the scan, while a listed code replaces the
     * current choice only when its index is lower. Lines whose code cannot be parsed are logged
     * and skipped.
     */
    private void updateStatusBuffer(Map<String, Integer> status, byte[] statusBuffer)
    {
        // Starting at the list length means any listed index beats the initial value.
        int currentPriority = _statusERPriorityList.length;
        int recentStatusErrorCode = 0;
        String[] arrayStatus = new String(statusBuffer).split("\n");
        for(int i = 0; i < arrayStatus.length; i ++)
        {
            if(arrayStatus[i].indexOf("") > 0)
            {
                int statusErrorCode = 0;
                try
                {
                    statusErrorCode = parseStatusCode(arrayStatus[i], "");
                }
                catch (Exception e)
                {
                    LWPrintLogger.w(TAG,"updateStatusBuffer: skip data=[" + arrayStatus[i] + "]");
                    continue;
                }
                int index = indexOf(_statusERPriorityList, statusErrorCode);
                if (index == -1 && statusErrorCode != 0) // Record an error code that is not in the priority list.
                {
                    recentStatusErrorCode = statusErrorCode;
                    break;
                }
                else if (index != -1 && index < currentPriority)
                {
                    // Save error code with higher priority.
                    recentStatusErrorCode = ((currentPriority == -1) ? 0 : statusErrorCode);
                    currentPriority = (index != -1) ? index : currentPriority;
                }
            }
        }

        // Only entries that already exist in the map are overwritten; none are added here.
        if (status.containsKey(""))
        {
            status.put("", recentStatusErrorCode);
        }

        if (status.containsKey(""))
        {
            status.put("", recentStatusErrorCode);
        }
    }

    /**
     * When the read fails, or returns an empty map outside printing, the Bluetooth adapter is
     * checked. If Bluetooth is off or the printer is not bonded, null is returned; otherwise the
     * map from getPrinterStatusSub is returned as is, which may itself be null.
     */
    @Override
    public Map<String, Integer> getPrinterStatus()
    {
        Map<String, Integer> printerStatus = getPrinterStatusSub();

        if (printerStatus == null || (printerStatus.isEmpty() && _isPrint == false))
        {
            DeviceConnection con = deviceConnection;
            if (con instanceof DeviceConnectionBluetooth)
            {
                DeviceConnectionBluetooth deviceConnectionBluetooth =
                        (DeviceConnectionBluetooth) deviceConnection;

                if (!deviceConnectionBluetooth.isDeviceEnabled())
                {
                    LWPrintLogger.d(TAG, "Bluetooth is disabled or the " +
                            "device is not paired.");

                    printerStatus = null;
                }
            }
        }

        return printerStatus;
    }

    /**
     * Sets the after-print flag before reading, so this read and every later one wait at most 30
     * seconds while printing.
     */
    @Override
    public Map<String, Integer> getPrinterStatusForAfterPrint()
    {
        _isAfterPrint = true;

        return getPrinterStatus();
    }

    /**
     * Returns canceling unchanged only while the status code equals feeding or printing. Any other
     * code, a missing key or a null map gives false.
     */
    @Override
    public boolean isCancelRequest(boolean canceling, Map<String, Integer> statusMap)
    {
        if (statusMap != null && statusMap.containsKey(""))
        {
            int errorCode = statusMap.get("");
            if (errorCode == PrintCoreStatus.PrintCoreStatusFeeding.getIntValue() || errorCode == PrintCoreStatus.PrintCoreStatusPrinting.getIntValue())
            {
                return canceling;
            }
            else
            {
                return false;
            }
        }

        return false;
    }

    /**
     * Requires at least 64 bytes, because byte 63 (the trailing 0xFF of the frame) is zeroed in
     * place before the bytes are decoded as UTF-8. Each field is a two-digit hex value found by
     * its key, and a missing key yields 0.
     */
    @Override
    Map<String, Integer> parseStatusFromLwStatus(byte [] data)
    {
        Map<String, Integer> statusMap = new HashMap<>();

        // Initialize value as zero.
        statusMap.put("PP", 0);
        statusMap.put("", 0);

        // Clear last byte of the status packet before parsing.
        data[63] = 0x00;

        String statusStr;
        try {
            statusStr = new String(data, "UTF-8");
        } catch (Exception e) {
            LWPrintLogger.w(TAG, "", e);
            // Response data is broken, so it cannot be parsed.
            return statusMap;
        }

        statusMap.put("", parseStatusCode(statusStr, ""));
        int statusErrorCode = parseStatusCode(statusStr, "");
        statusMap.put("", statusErrorCode);
        statusMap.put("", statusErrorCode);
        int twCode = parseStatusCode(statusStr, "");
        statusMap.put("", twCode);
        // The raw width code is translated by _commandFilter into the tape-width enum's integer
        // value.
        statusMap.put("StatusKeyTapeWidth", _commandFilter.getTapeWidthFromLWStatusTWCode(twCode).getIntValue());

        statusMap.put("", parseStatusCode(statusStr, ""));
        statusMap.put("", parseStatusCode(statusStr, ""));
        statusMap.put("", parseStatusCode(statusStr, ""));
        statusMap.put("", parseStatusCode(statusStr, ""));
        statusMap.put("RR", parseStatusCode(statusStr, "RR"));

        statusMap.put("", parseStatusCode(statusStr, ""));
        statusMap.put("", parseStatusCode(statusStr, ""));
        statusMap.put("", parseStatusCode(statusStr, ""));
        statusMap.put("", parseStatusCode(statusStr, ""));
        statusMap.put("", parseStatusCode(statusStr, ""));

        return statusMap;

    }

    /**
     * Clears only the after-print flag, leaves the connection open and always reports success.
     */
    @Override
    public DeviceAccessStatus releaseAccess()
    {
        _isAfterPrint = false;
        return DeviceAccessStatus.DeviceAccessStatusDisconnectionSuccess;
    }

    /**
     * Clears the print flag, then maps the outcome of close to success or failure.
     */
    @Override
    public DeviceAccessStatus releaseAccessForStatus()
    {
        _isPrint = false;

        boolean result = this.deviceConnection.close();
        if (result)
        {
            return DeviceAccessStatus.DeviceAccessStatusDisconnectionSuccess;
        }
        else
        {
            return DeviceAccessStatus.DeviceAccessStatusConnectionFailure;
        }
    }

    /**
     * Opens the link, clears the print flag and sends an 8-byte request; its reply is read later
     * by getPrinterStatus.
     */
    @Override
    public DeviceAccessStatus requestAccessForStatus()
    {
        if (this.deviceConnection.open())
        {
            _isPrint = false;
            // Send the status request command.
            this.deviceConnection.send(new byte[]{}, 8);
            return DeviceAccessStatus.DeviceAccessStatusConnectionSuccess;
        }
        else
        {
            return DeviceAccessStatus.DeviceAccessStatusPortOpenError;
        }
    }

    /**
     * Sends a 6-byte reset command and does not read any reply.
     */
    @Override
    public void resetPrinter()
    {
        byte[] resetCommand = new byte[]{};
        this.deviceConnection.send(resetCommand, 6);
    }

    /**
     * Clears the print flag so the read uses the default timeout. After a successful send it reads
     * the reply and discards it, so the response does not linger for a later read.
     */
    @Override
    public boolean resetRequestStatus()
    {
        // Reset the flag.
        _isPrint = false;

        // Send the status request command.
        boolean result = this.deviceConnection.send(new byte[]{}, 8);
        if(result)
        {
            // Read the status response.
            this.getPrinterStatus();
        }

        return result;
    }

    /**
     * Sets the print flag so later reads wait up to 300 seconds, or 30 after printing. The reply
     * is left for a later getPrinterStatus call.
     */
    @Override
    public boolean setRequestStatus()
    {
        _isPrint = true;

        // Send the status request command.
        boolean result = this.deviceConnection.send(new byte[]{}, 8);
        return result;
    }
}
