/*
 * Wraps a native library behind plain Java calls: each public method forwards its arguments
 * unchanged to a private native method, and the two lookup methods turn the native int result into
 * an enum through that enum's valueOf. The static block loads the library when the class is
 * initialized, before any constructor runs. Each instance calls nativeInit when built and
 * nativeTerm when finalized, and mNativeObject is the per-instance handle the native side can use.
 * Status maps go to the native side through setLwStatus, and print-parameter maps through
 * setPrintParameters.
 */
package com.epson.lwprint.sdk.core.command;

import java.util.Map;

public class CommandFilter {

    public static final int HEADER_VERSION = 1;
    
    /**
     * Command codes come in two groups: single-byte values 0x01 to 0x05, and two-byte values
     * starting at 0x0100.
     */
    public static final int CMD_GET_LW_STATUS = 0x01;
    public static final int CMD_ENGAGE_LW = 0x02;
    public static final int CMD_DISENGAGE_LW = 0x03;
    public static final int CMD_CHECK_ENGAGE_LW = 0x04;
    public static final int CMD_GET_LW_INFO = 0x05;

    public static final int CMD_GET_PORT_STATUS = 0x0100;
    public static final int CMD_SORT_RESET = 0x0101;

    /**
     * A map holding one of these entries is keyed by the string value, not the field name, so
     * ParameterKeyLowSpeed addresses the entry "ParameterKeyPrintSpeed".
     */
    public static final String ParameterKeyHalfCut = "ParameterKeyHalfCut";
    public static final String ParameterKeyLowSpeed = "ParameterKeyPrintSpeed";
    public static final String ParameterKeyTapeWidth = "ParameterKeyTapeWidth";
    public static final String ParameterKeyTapeCut = "ParameterKeyTapeCut";
    public static final String ParameterKeyDensity = "ParameterKeyDensity";
    public static final String ParameterKeyCopies = "ParameterKeyCopies";
    public static final String CommandFilterParameterKeyTapeWidthConfirmRequired = "ParameterKeyTapeWidthConfirmationRequired";

    /**
     * Short string keys for status values in a Map<String, Integer> such as the one passed to
     * setLwStatus; two fields holding the same string would read and write the same map entry.
     */
    public static final String StatusKeyBrTpaeRGBA = "BTR";
    public static final String StatusKeyInkRibbon = "IR";
    public static final String StatusKeyBrLabelTotal = "BLT";
    public static final String StatusKeyBrLabelCount = "BLC";
    public static final String StatusKeyTapeWidth = "TW";
    public static final String StatusKeyBrTapeWidth = "BTW";
    public static final String StatusKeyBrTapeLength_mm = "BTLM";
    public static final String StatusKeyBrTapeLength_inch = "BTLI";
    public static final String StatusKeyBrTapeUsageLength_mm = "BTUL";
    public static final String StatusKeyOperationStatus = "Operation";
    public static final String StatusKeyError = "ER";
    public static final String StatusKeyErrorRemain = "ER2";
    public static final String StatusKeyErrorDetail = "EI";
    public static final String StatusKeyErrorDetailRemain = "EI2";
    public static final String StatusKeyErrorDetail2 = "EJ";
    public static final String StatusKeyErrorDetail2Remain = "EJ2";
    public static final String StatusKeyWarning = "WA";
    public static final String StatusKeyStatus = "ST";
    public static final String StatusKeyTapeColor = "TC";
    public static final String StatusKeyTapeOption = "TO";
    public static final String StatusKeyTapeKind = "TR";
    public static final String StatusKeyBrTapeKind = "BTK";
    public static final String StatusKeyRibbonColor = "RC";
    public static final String StatusKeyBigroll = "BR";
    public static final String StatusKeyBrSerialNumber = "BSN";
    public static final String StatusKeyBrRibbonRGBA = "BRR";
    public static final String StatusKeyBrOption = "BO";
    public static final String StatusKeyBrPrintDensity = "BPD";
    public static final String StatusKeyBrHcutDepth = "BHD";
    public static final String StatusKeyBrPrintSpeed = "BPS";
    public static final String StatusKeyTapeWinder = "TWS";
    public static final String StatusKeyRibbonRest = "RR";
    public static final String StatusKeyPrintPage = "PP";
    public static final String StatusKeyReceiveBuffer = "RB";
    public static final String StatusKeyPrintingPage = "PPN";
    public static final String StatusKeyTapeSw = "TS";
    public static final String StatusKeyT8Sw = "T8S";
    public static final String StatusKeyT8Option = "T8O";
    public static final String StatusKeyT8IsTape = "T8T";
    public static final String StatusKeyTape8bit = "T8B";
    public static final String StatusKeyJobID = "JI";
    public static final String StatusKeyReserved3 = "RES3";
    
    
    /**
     * Both arrays reach the native method by reference, so native code can write into data; the
     * int result comes straight from nativeBitmapToRaster.
     */
    public int convertBitmapToRaster(int width, int height, byte[] bitmap, byte[] data) {
        return nativeBitmapToRaster(width, height, bitmap, data);
    }
    
    public int createPacket(int dataType, byte[] raster, byte[] footer, byte[] data, boolean isNoBuffer, byte[] result) {
        return nativeMakePacket(dataType, raster, footer, data, isNoBuffer, result);
    }
    
    public int createJobEnvironmentCommand(byte[] out) {
        return nativeMakeJobEnvironmentCommand(out);
    }
    
    public int createPageEnvironmentCommand(byte[] out, int orient, int feed, int copies, int page) {
        return nativeMakePageEnvironmentCommand(out, orient, feed, copies, page);
    }
    
    /**
     * Each enum is unpacked with getIntValue, so a null argument throws NullPointerException
     * before the native call. The native int is mapped back with OperationMode.valueOf: a result
     * of 0x21 gives OperationModeCoverOpen, while a code that no constant carries gives null,
     * which callers must handle.
     */
    public OperationMode getOperationFromStatus(DemandOperation demand, DevicePhase phase, PrintCoreStatus status, PrintCoreDeviceStatus deviceStatus, PrintCoreModelNumber modelNumber) {
        int operation = nativeOperationFromStatus(demand.getIntValue(), phase.getIntValue(), status.getIntValue(), deviceStatus.getIntValue(), modelNumber.getIntValue());
        return OperationMode.valueOf(operation);
    }
    
    /**
     * A native result of 0xa gives PrintCoreTapeWidth50mm and -1 gives PrintCoreTapeWidthUnknown;
     * any value not in that enum, such as 0xd, gives null.
     */
    public PrintCoreTapeWidth getTapeWidthFromLWStatusTWCode(int code) {
        return PrintCoreTapeWidth.valueOf(nativeTapeWidthFromLWStatusTWCode(code));
    }

    public void setLwStatus(Map<String, Integer> map) {
        this.nativeSetLWStatus(map);
    }

    public void setPrintParameters(Map<String, Integer> options) {
        nativeSetPrintParameter(options);
    }

    /*
     * Handle held for the native library.
     */
    private long mNativeObject;

    /**
     * The native library is already loaded here, since class initialization, including the static
     * block, finishes before any constructor runs.
     */
    public CommandFilter() {
        nativeInit();
    }

    /**
     * super.finalize runs inside try so that nativeTerm still runs in finally if it throws; the
     * JVM calls finalize at most once per object, at a time the garbage collector chooses.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            nativeTerm();
        }
    }

    private native void nativeInit();

    private native void nativeTerm();

    private native void nativeSetLWStatus(Map<String, Integer> status);

    private native int nativeBitmapToRaster(int width, int height, byte[] in, byte[] out);

    private native int nativeMakePacket(int dataType, byte[] raster, byte[] footer, byte[] data, boolean isNoBuffer, byte[] result);

    private native int nativeMakeJobEnvironmentCommand(byte[] out);
    
    private native int nativeMakePageEnvironmentCommand(byte[] out, int orient, int feed, int copies, int page);
    
    private native int nativeOperationFromStatus(int demand, int phase, int status, int deviceStatus, int modelNumber);
    
    private native void nativeSetPrintParameter(Map<String, Integer> options);
    
    private native int nativeTapeWidthFromLWStatusTWCode(int status);

    static {
        // Runs once when the class is initialized; if the library cannot be loaded, the
        // UnsatisfiedLinkError leaves the class unusable, and later uses throw
        // NoClassDefFoundError.
        System.loadLibrary("LWPrint");
    }

}
