/*
 * Talks to a printer on port 9100 as a series of request and reply exchanges. Each request is
 * built by _commandFilter.createPacket into a 256-byte buffer, and sendAndReceive carries it:
 * open, send one 32-byte packet, read a fixed-size reply, close. Every reply starts with a 32-byte
 * header, followed by device information, port status bits, printer status, or a result byte for
 * access requests. _infoID and _isAccessing are shared across calls: requestAccess sets
 * _isAccessing only after both of its exchanges succeed, and releaseAccess clears it whatever the
 * outcome.
 */
package com.epson.lwprint.sdk.android.androidcore;

import com.epson.lwprint.sdk.LWPrintLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AccessManagerPort9100 extends AccessManager
{
    private final String TAG = this.getClass().getSimpleName();

    private static final int LW_STATUS_RESPONSE_SIZE = 46;

    private static final int PACKET_SIZE = 32;

    /**
     * Like the other PACKET_SIZE + 3 sizes, this is a 35-byte reply whose result byte sits at
     * index 33.
     */
    private static final int CHECK_ENGAGE_LW_RESPONSE_SIZE = PACKET_SIZE + 3;

    private static final int ENGAGE_LW_RESPONSE_RESERVE = PACKET_SIZE + 2;

    private static final int PORT_STATUS_RESPONSE_RESULT = PACKET_SIZE;

    /**
     * The port status reply is 33 bytes, and its single result byte is at index 32.
     */
    private static final int PORT_STATUS_RESPONSE_SIZE = PORT_STATUS_RESPONSE_RESULT + 1;

    private static final int ENGAGE_LW_RESPONSE_RESPONSENUM = PACKET_SIZE;

    private static final int DISABLE_ENGAGE_LW_RESPONSE_SIZE = PACKET_SIZE + 3;

    private static final int ENGAGE_LW_RESPONSE_RESULT = PACKET_SIZE + 1;

    private static final int ENGAGE_LW_RESPONSE_SIZE = PACKET_SIZE + 3;

    private final static int DEFAULT_RETRY_COUNT = 10;

    /**
     * The same array is passed to every createPacket call.
     */
    byte[] _infoID = new byte[8];//ID code of port9100

    // Manages whether an instance of this object is accessing to the LP-Printer or not.
    // If true, it is used allocates ID that is for accessing to the LP-Printer.
    // if the object is not accessing and receives a general or status command,
    // the LP-Printer issues a RESET
    boolean _isAccessing = false;

    public AccessManagerPort9100(DeviceConnection connection)
    {
        super(connection);
    }

    /**
     * Runs up to maxRetryCount rounds, each a fresh open, send and fixed-length receive. A failed
     * open returns false at once without retrying. A failed round closes the link and pauses 100
     * ms, then 1 s, so 10 failed rounds add about 11 s of sleeping.
     */
    private boolean sendAndReceive(byte[] sendBuffer, int sendLength, byte[] receiveBuffer, int receiveBufferSize, int maxRetryCount )
    {
        boolean sendReceiveResult = false;

        for (int sendRetry = 0; sendRetry < maxRetryCount; sendRetry++)
        {
            // When connection failure occurs, try again from the connection.
            if (!this.deviceConnection.open())
            {
                LWPrintLogger.d(TAG, "sendAndReceive[" + sendRetry + "]: deviceConnection open error");
                return sendReceiveResult;
            }

            int sendRetryTime = 1;
            for (int retry = 0; retry < sendRetryTime; retry++)
            {
                LWPrintLogger.d(TAG, "sendAndReceive[" + retry + "]: sendLength("+sendRetry+","+retry+")=" + sendLength);
                if (this.deviceConnection.send(sendBuffer, sendLength))
                {
                    // Clear receiver buffer.
                    Arrays.fill(receiveBuffer, (byte) 0);
                    if (this.deviceConnection.receive(receiveBuffer, receiveBufferSize))
                    {
                        LWPrintLogger.d(TAG, "sendAndReceive[" + retry + "]: receiveLength("+sendRetry+","+retry+")=" + receiveBufferSize);
                        sendReceiveResult = true;
                        break;
                    }
                }

                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                }
            }
            if (sendReceiveResult)
            {
                // The link is closed after every round, success or failure, so each exchange is
                // its own session.
                this.deviceConnection.close();
                break;
            }
            this.deviceConnection.close();
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
            }
        }

        LWPrintLogger.d(TAG, "sendAndReceive: Result: " + sendReceiveResult);
        return sendReceiveResult;
    }

    /**
     * Tries 3 times and reads 32 + 64 = 96 bytes, then parses bytes 32 to 95. It returns null when
     * every try fails.
     */
    @Override
    public Map<String, String> getDeviceInformation()
    {
        byte[] sendBuffer = new byte[256];
        byte[] receiveBuffer = new byte[256];
        // Generate data within printer class.
        _commandFilter.createPacket(5, sendBuffer, receiveBuffer, _infoID, _isAccessing, this.getIPAddress());

        byte[] responseDataWithoutHeader = new byte[256];

        int deviceInformationLength = 64;

        Map<String, String> returnData = null;
        if (sendAndReceive(sendBuffer, PACKET_SIZE, responseDataWithoutHeader, PACKET_SIZE + deviceInformationLength, 3))
        {
            byte[] deviceInfoData = Arrays.copyOfRange(responseDataWithoutHeader, PACKET_SIZE, PACKET_SIZE + deviceInformationLength);
            returnData = parseDeviceInformation(deviceInfoData);
        }

        return returnData;
    }

    /**
     * Reads a 33-byte reply and tests bit 0x10 of byte 32: 0x13 masks to 0x10 and gives true,
     * while 0x0F gives false. A failed exchange also gives false.
     */
    @Override
    public boolean  getPortStatus()
    {
        byte[] sendBuffer = new byte[256];
        byte[] receiveBuffer = new byte[256];
        // Generate data within printer class.
        _commandFilter.createPacket(256, sendBuffer, receiveBuffer, _infoID, _isAccessing, this.getIPAddress());

        byte[] responseDataWithoutHeader = new byte[256];

        if (sendAndReceive(sendBuffer, PACKET_SIZE, responseDataWithoutHeader, PORT_STATUS_RESPONSE_SIZE, DEFAULT_RETRY_COUNT))
        {
            byte portStatus = responseDataWithoutHeader[PORT_STATUS_RESPONSE_RESULT];
            // Check bit 0x10 of the port status.
            portStatus = (byte)(portStatus & 0x10);
            if((byte)portStatus == 0x10)
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        // Communication failed.
        return false;
    }

    /**
     * Reads 32 + statusLength bytes into a 256-byte buffer, so statusLength must not exceed 224.
     * Bytes 32 to 255 are always passed on, and the unread tail is zero from the clear. A failed
     * exchange returns an empty map, not null.
     */
    @Override
    public Map<String, Integer> getPrinterStatus()
    {
        Map<String, Integer> returnData = new HashMap<>();

        int printerStatusLength = statusLength;

        byte[] sendBuffer = new byte[256];
        byte[] receiveBuffer = new byte[256];
        // Generate data within printer class.
        _commandFilter.createPacket(1, sendBuffer, receiveBuffer, _infoID, _isAccessing, this.getIPAddress());

        byte[] responseDataWithoutHeader = new byte[256];

        if (sendAndReceive(sendBuffer, PACKET_SIZE, responseDataWithoutHeader, PACKET_SIZE + printerStatusLength, DEFAULT_RETRY_COUNT))
        {
            byte[] printerStatusData = Arrays.copyOfRange(responseDataWithoutHeader, PACKET_SIZE, 256);

            returnData = parseStatusFromLwStatus(printerStatusData);
        }

        return returnData;
    }

    @Override
    public Map<String, Integer> getPrinterStatusForAfterPrint()
    {
        return getPrinterStatus();
    }

    /**
     * The statusMap argument is ignored and a fresh status is read.
     */
    @Override
    public Map<String, Integer> getPrinterStatusProcessing(Map<String, Integer> statusMap)
    {
        return getPrinterStatus();
    }

    /**
     * Sends the release with the accessing flag forced true, and success needs a zero result byte
     * at index 33. _isAccessing is cleared on every path, including a failed exchange.
     */
    @Override
    public DeviceAccessStatus releaseAccess()
    {
        DeviceAccessStatus deviceAccessStatus = DeviceAccessStatus.DeviceAccessStatusConnectionFailure;

        byte[] sendBuffer = new byte[256];
        byte[] receiveBuffer = new byte[256];
        // Generate data within printer class.
        _commandFilter.createPacket(3, sendBuffer, receiveBuffer, _infoID, true, this.getIPAddress());

        byte[] responseDataWithoutHeader = new byte[256];

        if (sendAndReceive(sendBuffer, PACKET_SIZE, responseDataWithoutHeader, ENGAGE_LW_RESPONSE_SIZE, DEFAULT_RETRY_COUNT))
        {
            if (responseDataWithoutHeader[ENGAGE_LW_RESPONSE_RESULT] == (byte) 0x00)
            {
                // Success.
                LWPrintLogger.d(TAG, "release success");
                _isAccessing = false;

                deviceAccessStatus = DeviceAccessStatus.DeviceAccessStatusConnectionSuccess;
            }
            else
            {
                // Fail
                LWPrintLogger.d(TAG, "release access failed");
                _isAccessing = false;
            }
        }
        else
        {
            _isAccessing = false;
        }

        return deviceAccessStatus;
    }

    /**
     * A two-step handshake. Packet 2 is sent with the accessing flag false, and only if its result
     * byte is 0 is packet 4 sent with the flag true. Both must return 0 at index 33, and the
     * second createPacket overwrites the same send buffer.
     */
    @Override
    public DeviceAccessStatus requestAccess()
    {
        DeviceAccessStatus deviceAccessStatus = DeviceAccessStatus.DeviceAccessStatusConnectionFailure;


        byte[] sendBuffer = new byte[256];
        byte[] receiveBuffer = new byte[256];
        // Generate data within printer class.
        _commandFilter.createPacket(2, sendBuffer, receiveBuffer, _infoID, false, this.getIPAddress());

        byte[] responseDataWithoutHeader = new byte[256];

        if (sendAndReceive(sendBuffer, PACKET_SIZE, responseDataWithoutHeader, ENGAGE_LW_RESPONSE_SIZE, DEFAULT_RETRY_COUNT))
        {
            if (responseDataWithoutHeader[ENGAGE_LW_RESPONSE_RESULT] == (byte) 0x00)
            {
                // Success.
                LWPrintLogger.d(TAG, "access request success");

                // Request for engaging access control.
                _commandFilter.createPacket(4, sendBuffer, receiveBuffer, _infoID, true, this.getIPAddress());
                if(sendAndReceive(sendBuffer, PACKET_SIZE, responseDataWithoutHeader, ENGAGE_LW_RESPONSE_SIZE, DEFAULT_RETRY_COUNT)) {

                    LWPrintLogger.d(TAG, "access response receive");

                    if (responseDataWithoutHeader[ENGAGE_LW_RESPONSE_RESULT] == (byte) 0x00) {
                        // Access is successful.
                        LWPrintLogger.d(TAG, "access SUCCESS");
                        _isAccessing = true;

                        deviceAccessStatus = DeviceAccessStatus.DeviceAccessStatusConnectionSuccess;
                    }
                }
            }
        }

        // Covers every earlier failure, so a partial handshake never leaves _isAccessing set.
        if (deviceAccessStatus != DeviceAccessStatus.DeviceAccessStatusConnectionSuccess)
        {
            _isAccessing = false;
        }

        return deviceAccessStatus;
    }

    /**
     * Waits only for the 32-byte header reply, and the result of the exchange is ignored.
     */
    @Override
    public void resetPrinter()
    {
        byte[] resetData = new byte[256];
        byte[] receiveBuffer = new byte[256];
        // Generate data within printer class.
        _commandFilter.createPacket(257, resetData, receiveBuffer, _infoID, _isAccessing, this.getIPAddress());

        byte[] responseDataWithoutHeader = new byte[256];

        this.sendAndReceive(resetData, PACKET_SIZE, responseDataWithoutHeader, PACKET_SIZE, DEFAULT_RETRY_COUNT);
    }
}
