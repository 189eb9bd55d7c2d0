/*
 * Lists device status codes with their int values and looks up a constant by code. OperationMode
 * builds its error constants from every code here except 0x00.
 */
package com.epson.lwprint.sdk.core.command;

public enum PrintCoreDeviceStatus {
    /**
     * No OperationMode constant is built from this one; OperationModeContinue uses the same value,
     * 0x00, directly.
     */
    PrintCoreDeviceStatusNoError(0x00),
    PrintCoreDeviceStatusCutterError(0x01),
    PrintCoreDeviceStatusNoTapeCartridge(0x06),
    PrintCoreDeviceStatusHeadOverheated(0x15),
    PrintCoreDeviceStatusPrinterCancel(0x20),
    PrintCoreDeviceStatusCoverOpen(0x21),
    PrintCoreDeviceStatusLowVoltage(0x22),
    PrintCoreDeviceStatusPowerOffCancel(0x23),
    PrintCoreDeviceStatusTapeEjectError(0x24),
    PrintCoreDeviceStatusTapeFeedError(0x30),
    PrintCoreDeviceStatusInkRibbonSlack(0x40),
    PrintCoreDeviceStatusInkRibbonShort(0x41),
    PrintCoreDeviceStatusTapeEnd(0x42),
    PrintCoreDeviceStatusCutLabelError(0x43),
    PrintCoreDeviceStatusTemperatureError(0x44),
    PrintCoreDeviceStatusInsufficientParameters(0x45),
    PrintCoreDeviceStatusHalfCutterBladeNotSet(0x50),
    PrintCoreDeviceStatusFullCutterBladeNotSet(0x51),
    PrintCoreDeviceStatusHalfCutterBladeOff(0x52),
    PrintCoreDeviceStatusFullCutterBladeOff(0x53),
    PrintCoreDeviceStatusWinderCoverOpen(0x54),
    PrintCoreDeviceStatusVinylTapeTemperatureError(0x55),
    PrintCoreDeviceStatusWinderError(0x56),
    PrintCoreDeviceStatusHalfCutAllCut(0x57),
    PrintCoreDeviceStatusBigrollRecognitionAbnormality(0x58),
    PrintCoreDeviceStatusBigrollNonCompliant(0x59),
    /**
     * The codes skip 0x5a and 0x5b, so valueOf(0x5a) gives null.
     */
    PrintCoreDeviceStatusStopPrintingByAutoPowerOff(0x5c),
    PrintCoreDeviceStatusStopPrintingByPowerSupplyChange(0x5d),
    PrintCoreDeviceStatusWinderSet(0x5e),
    PrintCoreDeviceStatusWinderNotSet(0x5f),
    PrintCoreDeviceStatusWinderHalfCutAllCut(0x60),
    ;

    private int intValue;
    PrintCoreDeviceStatus(int value) {
        this.intValue = value;
    }

    public int getIntValue() {
        return this.intValue;
    }

    /**
     * Linear search by code; an unlisted code such as 0x02 gives null, not
     * PrintCoreDeviceStatusNoError.
     */
    public static PrintCoreDeviceStatus valueOf(int _intValue) {
        for (PrintCoreDeviceStatus s : PrintCoreDeviceStatus.values()) {
            if (s.getIntValue() == _intValue) {
                return s;
            }
        }
        return null;
    }
}
