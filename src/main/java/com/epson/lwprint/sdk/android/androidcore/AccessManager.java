/*
 * Wraps a device connection and answers device-access and status requests, and decodes raw printer
 * replies into maps keyed by short codes. The request, release and status methods return fixed
 * results: success constants, true, a map of zeroed ST, ER and PP, or null for device information.
 * Two package-level parsers do the real decoding: one splits a device-information block into model
 * and device names, and the other reads a status buffer whose layout is chosen by the statusLength
 * field. That field must hold the buffer's length before parseStatusFromLwStatus is called, or
 * only default zeros come back.
 */
package com.epson.lwprint.sdk.android.androidcore;

import com.epson.lwprint.sdk.LWPrintLogger;
import com.epson.lwprint.sdk.core.command.CommandFilter;
import com.epson.lwprint.sdk.core.command.PrintCoreTapeWidth;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AccessManager {

    /**
     * getClass() is resolved at run time, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Created in the constructor and used only to turn the tape-width byte of a status buffer into
     * a PrintCoreTapeWidth.
     */
    CommandFilter _commandFilter;
    /**
     * Selects the byte layout in parseStatusFromLwStatus; only 8, 12, 20, 24 and 78 are
     * recognized, and any other value leaves the four default zero entries.
     */
    int statusLength;
    boolean processing;
    /**
     * Four address bytes packed into one int, lowest byte first, unpacked by getIPAddress.
     */
    int ipaddress;
    DeviceConnection deviceConnection;

    /**
     * @param connection DeviceConnection.
     */
    public AccessManager(DeviceConnection connection) {

        deviceConnection = connection;
        _commandFilter = new CommandFilter();

    }

    public byte[] getIPAddress() {
        // Each shift moves the next byte down and the mask keeps 8 bits, so the lowest byte comes
        // first: 0x0100A8C0 gives {0xC0, 0xA8, 0x00, 0x01}, which is 192.168.0.1.
        return new byte[]{(byte) (0xff & ipaddress), (byte) (0xff & (ipaddress >> 8)), (byte) (0xff & (ipaddress >> 16)),
                (byte) (0xff & (ipaddress >> 24))};
    }

    /**
     * Returns true without touching deviceConnection; resetRequestStatus and getPortStatus do the
     * same.
     */
    public boolean setRequestStatus() {
        return true;
    }

    public boolean resetRequestStatus() {
        return true;
    }

    public void resetPrinter() {
    }

    /**
     * Reports success at once; none of the four request and release methods uses the connection.
     */
    public DeviceAccessStatus requestAccess() {
        return DeviceAccessStatus.DeviceAccessStatusConnectionSuccess;
    }

    public DeviceAccessStatus releaseAccess() {
        return DeviceAccessStatus.DeviceAccessStatusDisconnectionSuccess;
    }

    public DeviceAccessStatus requestAccessForStatus() {
        return DeviceAccessStatus.DeviceAccessStatusConnectionSuccess;
    }

    public DeviceAccessStatus releaseAccessForStatus() {
        return DeviceAccessStatus.DeviceAccessStatusDisconnectionSuccess;
    }

    public Map<String, Integer> getPrinterStatus() {
        // A new map is built on each call, so a caller may change it without affecting later
        // results.
        Map<String, Integer> printerStatus = new HashMap<String, Integer>();

        printerStatus.put("ST", 0);
        printerStatus.put("ER", 0);
        printerStatus.put("PP", 0);

        return printerStatus;
    }

    public boolean isCancelRequest(final boolean cancel, final Map<String, Integer> status) {
        // The status map is ignored; the cancel flag comes back unchanged.
        return cancel;
    }

    public boolean getPortStatus() {
        return true;
    }

    public Map<String, Integer> getPrinterStatusProcessing(Map<String, Integer> printerStatus) {
        // The given map is ignored and a fresh map of zeros is returned.
        return getPrinterStatus();
    }

    public Map<String, Integer> getPrinterStatusForAfterPrint() {
        return getPrinterStatus();
    }

    public Map<String, String> getDeviceInformation() {
        // No information is gathered, so callers get null instead of a map.
        return null;
    }

    /**
     * Analyzes the response to GET DEVICE information, returns a Map object that stores device information.
     *
     * @param data GET DEVICE information
     * @return Key-value pairs. Map object that stores device information
     */
    Map<String, String> parseDeviceInformation(byte[] data) {
        // Bytes 0–31 hold the model name and bytes 32–63 the device name. copyOfRange pads with
        // zero bytes when data has fewer than 64 bytes, but throws when it has fewer than 32.
        Map<String, String> parseDeviceInformation = new HashMap<String, String>();
        // get modelName
        byte[] modelNameByte = Arrays.copyOfRange(data, 0, 32);
        // deviceName
        byte[] deviceNameByte = Arrays.copyOfRange(data, 32, 64);
        // new String uses the platform default charset, and trim strips NUL padding too, because
        // it removes every char at or below U+0020.
        LWPrintLogger.d(TAG, "GET_LW_INFO: modelName=" + new String(modelNameByte).trim()
                + ", printerName=" + new String(deviceNameByte).trim());

        // Stored under "usbmdl" and "name", decoded again the same way as for the log line.
        parseDeviceInformation.put("usbmdl", new String(modelNameByte).trim());
        parseDeviceInformation.put("name", new String(deviceNameByte).trim());

        return parseDeviceInformation;
    }

    /**
     * Analyzes the printer status and returns a map object that stores the printer status.
     *
     * @param status Printer status data
     * @return Key-value pairs. Map object that stores printer status
     */
    Map<String, Integer> parseStatusFromLwStatus(byte[] status) {
        Map<String, Integer> printerStatus = new HashMap<String, Integer>();

        // Read before the length check, so status needs at least 4 bytes even when statusLength
        // matches no layout; the mask makes the byte 0–255.
        PrintCoreTapeWidth tapewidth = _commandFilter.getTapeWidthFromLWStatusTWCode(status[3] & 0xFF);

        // These defaults ensure ST, ER, PP and ER2 are present whatever statusLength is.
        printerStatus.put("ST", 0);
        printerStatus.put("ER", 0);
        printerStatus.put("PP", 0);
        printerStatus.put("ER2", 0);

        if (statusLength == 8) {

            // The 8-byte layout reads bytes 1–5 only, and ER2 repeats the ER byte at index 2.
            printerStatus.put("ST", status[1] & 0xFF);
            printerStatus.put("ER", status[2] & 0xFF);
            printerStatus.put("TW", status[3] & 0xFF);
            printerStatus.put("TR", status[4] & 0xFF);
            printerStatus.put("EI", status[5] & 0xFF);
            printerStatus.put("StatusKeyTapeWidth", tapewidth.getIntValue());
            printerStatus.put("ER2", status[2] & 0xFF);

        } else if (statusLength == 12) {

            printerStatus.put("ST", status[1] & 0xFF);
            printerStatus.put("ER", status[2] & 0xFF);
            printerStatus.put("TW", status[3] & 0xFF);
            printerStatus.put("TR", status[4] & 0xFF);
            printerStatus.put("EI", status[5] & 0xFF);

            // The 12-byte layout adds bytes 8–11; bytes 0, 6 and 7 are never read.
            printerStatus.put("TO", status[8] & 0xFF);
            printerStatus.put("IR", status[9] & 0xFF);
            printerStatus.put("RR", status[10] & 0xFF);
            printerStatus.put("EJ", status[11] & 0xFF);
            printerStatus.put("StatusKeyTapeWidth", tapewidth.getIntValue());
            printerStatus.put("ER2", status[2] & 0xFF);

        } else if (statusLength == 20) {

            // PP is a big-endian 16-bit value from bytes 12–13; bytes 0x01, 0x2C give 256 + 44 =
            // 300. The "* 1" changes nothing.
            int ppData = (status[12] & 0xFF) * 256 * 1;
            ppData += (status[12 + 1] & 0xFF);

            printerStatus.put("ST", status[1] & 0xFF);
            printerStatus.put("ER", status[2] & 0xFF);
            printerStatus.put("TW", status[3] & 0xFF);
            printerStatus.put("TR", status[4] & 0xFF);
            printerStatus.put("EI", status[5] & 0xFF);
            printerStatus.put("TO", status[8] & 0xFF);
            printerStatus.put("IR", status[9] & 0xFF);
            printerStatus.put("RR", status[10] & 0xFF);
            printerStatus.put("EJ", status[11] & 0xFF);
            printerStatus.put("PP", ppData);
            printerStatus.put("StatusKeyTapeWidth", tapewidth.getIntValue());
            // From the 20-byte layout on, ER2 comes from its own byte 14 instead of copying ER.
            printerStatus.put("ER2", status[14] & 0xFF);
            printerStatus.put("EI2", status[15] & 0xFF);
            printerStatus.put("EJ2", status[16] & 0xFF);
            printerStatus.put("TC", status[17] & 0xFF);
            printerStatus.put("RC", status[18] & 0xFF);
            printerStatus.put("JI", status[19] & 0xFF);

        } else if (statusLength == 24) {

            int ppData = (status[12] & 0xFF) * 256 * 1;
            ppData += (status[12 + 1] & 0xFF);

            printerStatus.put("ST", status[1] & 0xFF);
            printerStatus.put("ER", status[2] & 0xFF);
            printerStatus.put("TW", status[3] & 0xFF);
            printerStatus.put("TR", status[4] & 0xFF);
            printerStatus.put("EI", status[5] & 0xFF);
            printerStatus.put("TO", status[8] & 0xFF);
            printerStatus.put("IR", status[9] & 0xFF);
            printerStatus.put("RR", status[10] & 0xFF);
            printerStatus.put("EJ", status[11] & 0xFF);
            printerStatus.put("PP", ppData);
            printerStatus.put("ER2", status[14] & 0xFF);
            printerStatus.put("EI2", status[15] & 0xFF);
            printerStatus.put("EJ2", status[16] & 0xFF);
            printerStatus.put("TC", status[17] & 0xFF);
            printerStatus.put("RC", status[18] & 0xFF);
            printerStatus.put("JI", status[19] & 0xFF);
            // The 24-byte layout matches the 20-byte one and adds bytes 20–23.
            printerStatus.put("TS", status[20] & 0xFF);
            printerStatus.put("T8S", status[21] & 0xFF);
            printerStatus.put("T8O", status[22] & 0xFF);
            printerStatus.put("T8T", status[23] & 0xFF);
            printerStatus.put("StatusKeyTapeWidth", tapewidth.getIntValue());

        } else if (statusLength == 78) {
            // The 78-byte layout has every 24-byte field plus extra fields from byte 24 to byte
            // 77.
            int ppData = (status[12] & 0xFF) * 256;
            ppData += (status[12 + 1] & 0xFF);

            // A big-endian 32-bit value from bytes 25–28: 0x00, 0x00, 0x01, 0x00 gives 256. The
            // sum is an int, so a first byte of 0x80 or more wraps to a negative number.
            int remain = (status[25] & 0xFF) * 256 * 256 * 256;
            remain += (status[25 + 1] & 0xFF) * 256 * 256;
            remain += (status[25 + 2] & 0xFF) * 256;
            remain += (status[25 + 3] & 0xFF);

            // The same 4-byte big-endian pattern is used for bytes 34–37, 38–41, 42–45, 50–53 and
            // 54–57, with the same wrap on a high first byte.
            int bttotallength = (status[34] & 0xFF) * 256 * 256 * 256;
            bttotallength += (status[34 + 1] & 0xFF) * 256 * 256;
            bttotallength += (status[34 + 2] & 0xFF) * 256;
            bttotallength += (status[34 + 3] & 0xFF);

            int btintervallengthd = (status[38] & 0xFF) * 256 * 256 * 256;
            btintervallengthd += (status[38 + 1] & 0xFF) * 256 * 256;
            btintervallengthd += (status[38 + 2] & 0xFF) * 256;
            btintervallengthd += (status[38 + 3] & 0xFF);

            int btunderlinelength = (status[42] & 0xFF) * 256 * 256 * 256;
            btunderlinelength += (status[42 + 1] & 0xFF) * 256 * 256;
            btunderlinelength += (status[42 + 2] & 0xFF) * 256;
            btunderlinelength += (status[42 + 3] & 0xFF);

            // Bytes 46–47 and 48–49 are 2-byte big-endian values, always 0–65535.
            int btlengthtotal = (status[46] & 0xFF) * 256;
            btlengthtotal += (status[46 + 1] & 0xFF);

            int btlengthcurrent = (status[48] & 0xFF) * 256;
            btlengthcurrent += (status[48 + 1] & 0xFF);

            int bttotaltime = (status[50] & 0xFF) * 256 * 256 * 256;
            bttotaltime += (status[50 + 1] & 0xFF) * 256 * 256;
            bttotaltime += (status[50 + 2] & 0xFF) * 256;
            bttotaltime += (status[50 + 3] & 0xFF);

            int btremaintime = (status[54] & 0xFF) * 256 * 256 * 256;
            btremaintime += (status[54 + 1] & 0xFF) * 256 * 256;
            btremaintime += (status[54 + 2] & 0xFF) * 256;
            btremaintime += (status[54 + 3] & 0xFF);

            printerStatus.put("ST", status[1] & 0xFF);
            printerStatus.put("ER", status[2] & 0xFF);
            printerStatus.put("TW", status[3] & 0xFF);
            printerStatus.put("TR", status[4] & 0xFF);
            printerStatus.put("EI", status[5] & 0xFF);
            printerStatus.put("TO", status[8] & 0xFF);
            printerStatus.put("IR", status[9] & 0xFF);
            printerStatus.put("RR", status[10] & 0xFF);
            printerStatus.put("EJ", status[11] & 0xFF);
            printerStatus.put("PP", ppData);
            printerStatus.put("ER2", status[14] & 0xFF);
            printerStatus.put("EI2", status[15] & 0xFF);
            printerStatus.put("EJ2", status[16] & 0xFF);
            printerStatus.put("TC", status[17] & 0xFF);
            printerStatus.put("RC", status[18] & 0xFF);
            printerStatus.put("JI", status[19] & 0xFF);
            printerStatus.put("TS", status[20] & 0xFF);
            printerStatus.put("T8S", status[21] & 0xFF);
            printerStatus.put("T8O", status[22] & 0xFF);
            printerStatus.put("T8T", status[23] & 0xFF);
            printerStatus.put("StatusKeyTapeWidth", tapewidth.getIntValue());

            // Byte 24, the remain value from bytes 25–28, byte 29, the 2-byte value from bytes
            // 30–31 and byte 32 fill T8B, RB, WA, PPN and TWS.
            printerStatus.put("T8B", status[24] & 0xFF);
            printerStatus.put("RB", remain);
            printerStatus.put("WA", status[29] & 0xFF);
            printerStatus.put("PPN", (status[30] & 0xFF) * 256 + (status[30 + 1] & 0xFF));
            printerStatus.put("TWS", status[32] & 0xFF);

            // Byte 33 and the values decoded above from bytes 34–57 fill the B-prefixed keys in
            // byte order.
            printerStatus.put("BR", status[33] & 0xFF);
            printerStatus.put("BTLM", bttotallength);
            printerStatus.put("BTLI", btintervallengthd);
            printerStatus.put("BTUL", btunderlinelength);
            printerStatus.put("BLT", btlengthtotal);
            printerStatus.put("BLC", btlengthcurrent);
            printerStatus.put("BTR", bttotaltime);
            printerStatus.put("BRR", btremaintime);
            printerStatus.put("BTW", status[58] & 0xFF);
            // BTK is a 2-byte big-endian value from bytes 59–60, so bytes 61–65 come next, one per
            // key.
            printerStatus.put("BTK", (status[59] & 0xFF) * 256 + (status[59 + 1] & 0xFF));
            printerStatus.put("BPS", status[61] & 0xFF);
            printerStatus.put("BO", status[62] & 0xFF);
            printerStatus.put("BPD", status[63] & 0xFF);
            printerStatus.put("BHD", status[64] & 0xFF);
            printerStatus.put("RES3", status[65] & 0xFF);

            // keys BSN_1 .. BSN_12 hold bytes 66 .. 77
            for (int i = 0; i < 12; i++) {
                // Each serial byte is stored as its own integer entry, not joined into a string;
                // index 77 is the last byte of a 78-byte buffer.
                printerStatus.put("BSN_" + String.valueOf(i + 1), status[66 + i] & 0xFF);
            }
        }

        // For an unrecognized length the map holds only ST, ER, PP and ER2, all zero.
        return printerStatus;
    }
}
