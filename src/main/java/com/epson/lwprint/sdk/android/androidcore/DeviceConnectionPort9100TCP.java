/*
 * Sends data to a network printer over a raw TCP socket on port 9100. A
 * DeviceConnectionPort9100UDP, opened in the constructor, supplies the accessManager and
 * printerInfo used for status and access. open creates the socket once and keeps it until close,
 * and send writes through a buffered stream and flushes on each call. receive does not read from
 * the socket.
 */
package com.epson.lwprint.sdk.android.androidcore;

import com.epson.lwprint.sdk.LWPrintLogger;
import com.epson.lwprint.sdk.LWPrintProductInformation;
import com.epson.lwprint.sdk.LWPrintUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;

public class DeviceConnectionPort9100TCP extends DeviceConnectionPort9100
{
    private final String TAG = this.getClass().getSimpleName();

    /**
     * 120 s read timeout applied to the socket.
     */
    private static final int TIMEOUT = 120 * 1000;

    Socket _socket;
    InputStream _inputStream;
    OutputStream _outputStream;
    DeviceConnectionPort9100UDP _connectionDatagram;
    boolean isResolving;

    public DeviceConnectionPort9100TCP(Map<String, String> info)
    {
        super(info);

        if (null != _connectionDatagram)
        {
            _connectionDatagram.close();
        }

        _connectionDatagram = new DeviceConnectionPort9100UDP(info);
        _connectionDatagram.open();

        // Adopts the UDP connection's access manager and printer info, so status and access
        // exchanges go through that object; statusLength is then set on the adopted manager.
        accessManager = _connectionDatagram.accessManager;
        printerInfo = _connectionDatagram.printerInfo;
        LWPrintProductInformation productInfo = new LWPrintProductInformation();
        accessManager.statusLength = productInfo.getStatusLengthForModel(printerInfo.get(""));
    }

    @Override
    public boolean open()
    {
        String printerName = printerInfo.get("name");
        String transportType = printerInfo.get("type");
        String host = printerInfo.get("host");

        isResolving = true;
        // An existing socket is reused; close nulls it, so the next open connects again.
        if (null == _socket)
        {
            try
            {
                // Connects to the "host" entry of printerInfo. Any failure is logged and returns
                // false, leaving _socket null.
                _socket = new Socket(host, 9100);
                _socket.setSoTimeout(TIMEOUT);
                _inputStream = new BufferedInputStream(_socket.getInputStream());
                _outputStream = new BufferedOutputStream(_socket.getOutputStream());
            }
            catch (Exception e)
            {
                LWPrintLogger.w(TAG, "", e);
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean send(byte[] buffer, int len, boolean checkStatus)
    {
        // The copy is used only for the hex log; the write below uses the original buffer. If len
        // exceeds buffer.length, this copy throws, and nothing here catches it.
        byte[] sendData = new byte[len];
        System.arraycopy(buffer, 0, sendData, 0, len);

        LWPrintLogger.d(TAG, "send(TCP): " + LWPrintUtil.toHexString(sendData));

        if (null != _outputStream)
        {
            try
            {
                _outputStream.write(buffer, 0, len);
                // Flushing on each call pushes the buffered bytes to the socket before returning.
                _outputStream.flush();
            }
            catch (IOException e)
            {
                LWPrintLogger.w(TAG, "", e);
                return false;
            }
        }

        LWPrintLogger.d(TAG, "send(TCP): success");

        return true;
    }

    @Override
    public boolean send(byte[] buffer, int len)
    {
        return send(buffer, len, false);
    }

    @Override
    public boolean receive(byte[] buffer, int len)
    {
        return true;
    }

    /**
     * Closes output, then input, then the socket, ignoring errors and nulling each field so that
     * open reconnects; it always returns true.
     */
    @Override
    public boolean close()
    {
        if (null != _outputStream)
        {
            try
            {
                _outputStream.close();
            }
            catch (IOException e)
            {
            }

            _outputStream = null;
        }

        if (null != _inputStream)
        {
            try
            {
                _inputStream.close();
            }
            catch (IOException e)
            {
            }

            _inputStream = null;
        }

        if (null != _socket)
        {
            try
            {
                _socket.close();
            }
            catch (IOException e)
            {
            }

            _socket = null;
        }

        return true;
    }
}
