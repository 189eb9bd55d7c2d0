/*
 * Names the outcome codes returned by CommandFilter.getOperationFromStatus. Most error constants
 * take their code from the matching PrintCoreDeviceStatus constant, so a mode and its device
 * status share one number. Codes 0xf6 to 0xff have no device status, and the negative codes are
 * marked for internal use. valueOf finds a constant by its int code, and getValue gives that code
 * as a signed byte.
 */
package com.epson.lwprint.sdk.core.command;

public enum OperationMode {
    // Not error
    OperationModeContinue(0x00),
    // Error
    OperationModeCutterError(PrintCoreDeviceStatus.PrintCoreDeviceStatusCutterError.getIntValue()),
    /**
     * Because these values are read from PrintCoreDeviceStatus, initializing this enum initializes
     * PrintCoreDeviceStatus first, and changing a code there changes the mode here.
     */
    OperationModeNoTape(PrintCoreDeviceStatus.PrintCoreDeviceStatusNoTapeCartridge.getIntValue()),
    OperationModeHeadOverheated(PrintCoreDeviceStatus.PrintCoreDeviceStatusHeadOverheated.getIntValue()),
    OperationModePrinterCancel(PrintCoreDeviceStatus.PrintCoreDeviceStatusPrinterCancel.getIntValue()),
    OperationModeCoverOpen(PrintCoreDeviceStatus.PrintCoreDeviceStatusCoverOpen.getIntValue()),
    OperationModeLowVoltage(PrintCoreDeviceStatus.PrintCoreDeviceStatusLowVoltage.getIntValue()),
    OperationModePowerOffCancel(PrintCoreDeviceStatus.PrintCoreDeviceStatusPowerOffCancel.getIntValue()),
    OperationModeTapeEject(PrintCoreDeviceStatus.PrintCoreDeviceStatusTapeEjectError.getIntValue()),
    OperationModeTapeFeedError(PrintCoreDeviceStatus.PrintCoreDeviceStatusTapeFeedError.getIntValue()),
    OperationModeInkRibbonSlack(PrintCoreDeviceStatus.PrintCoreDeviceStatusInkRibbonSlack.getIntValue()),
    OperationModeInkRibbonShort(PrintCoreDeviceStatus.PrintCoreDeviceStatusInkRibbonShort.getIntValue()),
    OperationModeTapeEnd(PrintCoreDeviceStatus.PrintCoreDeviceStatusTapeEnd.getIntValue()),
    OperationModeCutLabelError(PrintCoreDeviceStatus.PrintCoreDeviceStatusCutLabelError.getIntValue()),
    OperationModeTemperatureError(PrintCoreDeviceStatus.PrintCoreDeviceStatusTemperatureError.getIntValue()),
    OperationModeInsufficientParameters(PrintCoreDeviceStatus.PrintCoreDeviceStatusInsufficientParameters.getIntValue()),
    OperationModeHalfCutterBladeNotSet(PrintCoreDeviceStatus.PrintCoreDeviceStatusHalfCutterBladeNotSet.getIntValue()),
    OperationModeFullCutterBladeNotSet(PrintCoreDeviceStatus.PrintCoreDeviceStatusFullCutterBladeNotSet.getIntValue()),
    OperationModeHalfCutterBladeOff(PrintCoreDeviceStatus.PrintCoreDeviceStatusHalfCutterBladeOff.getIntValue()),
    OperationModeFullCutterBladeOff(PrintCoreDeviceStatus.PrintCoreDeviceStatusFullCutterBladeOff.getIntValue()),
    OperationModeWinderCoverOpen(PrintCoreDeviceStatus.PrintCoreDeviceStatusWinderCoverOpen.getIntValue()),
    OperationModeVinylTapeTemperatureError(PrintCoreDeviceStatus.PrintCoreDeviceStatusVinylTapeTemperatureError.getIntValue()),
    OperationModeWinderError(PrintCoreDeviceStatus.PrintCoreDeviceStatusWinderError.getIntValue()),
    OperationModeHalfCutAllCut(PrintCoreDeviceStatus.PrintCoreDeviceStatusHalfCutAllCut.getIntValue()),
    OperationModeBigrollRecognitionAbnormality(PrintCoreDeviceStatus.PrintCoreDeviceStatusBigrollRecognitionAbnormality.getIntValue()),
    OperationModeBigrollNonCompliant(PrintCoreDeviceStatus.PrintCoreDeviceStatusBigrollNonCompliant.getIntValue()),
    OperationModeStopPrintingByAutoPowerOff(PrintCoreDeviceStatus.PrintCoreDeviceStatusStopPrintingByAutoPowerOff.getIntValue()),
    OperationModeStopPrintingByPowerSupplyChange(PrintCoreDeviceStatus.PrintCoreDeviceStatusStopPrintingByPowerSupplyChange.getIntValue()),
    OperationModeWinderSet(PrintCoreDeviceStatus.PrintCoreDeviceStatusWinderSet.getIntValue()),
    OperationModeWinderNotSet(PrintCoreDeviceStatus.PrintCoreDeviceStatusWinderNotSet.getIntValue()),
    OperationModeWinderHalfCutAllCut(PrintCoreDeviceStatus.PrintCoreDeviceStatusWinderHalfCutAllCut.getIntValue()),

    /** 不当なテープ */
    OperationModeWithInvalid(0xf6),
    /** インクリボンアンマッチ */
    OperationModeRibbonUnmatch(0xf7),
    /** オートカット失敗 */
    OperationModeAutoCutFailure(0xf8),
    /**
     * This code and those below it up to 0xff lie above the highest PrintCoreDeviceStatus code,
     * 0x60, so they cannot clash with a mode built from a device status.
     */
    OperationModeRibbonNothing(0xf9),
    OperationModeOtherUsing(0xfa),
    OperationModeFirmwareUpdating(0xfb),
    OperationModeDeviceUsing(0xfc),
    OperationModeTapeWidthDiffers(0xfd), // 用紙名が一致しないエラー
    OperationModeReprint(0xfe),
    OperationModeUnknownError(0xff),
    
    // Internal use only
    OperationModeDeviceTapeWidthDiffers(-3),
    /**
     * Every other code is 0 or more, so these negative codes match nothing else; valueOf(-2) gives
     * this constant.
     */
    OperationModeDeviceErrorReprint(-2);

    
    private int intValue;
    OperationMode(int value) {
        intValue = value;
    }

    public int getIntValue() {
        return intValue;
    }
    
    /**
     * Casts to byte, so codes above 0x7f turn negative: 0xff gives -1, 0xfe gives -2 and 0xf6
     * gives -10, while -3 stays -3. valueOf compares getIntValue, not this value, so valueOf(-2)
     * still gives OperationModeDeviceErrorReprint rather than OperationModeReprint.
     */
    public int getValue() {
        return (byte)intValue;
    }
    
    /**
     * Scans values(), a fresh array on each call, in declaration order and returns the first
     * match; a code that no constant carries gives null.
     */
    public static OperationMode valueOf(int _intValue) {
        for (OperationMode o : OperationMode.values()) {
            if (o.getIntValue() == _intValue) {
                return o;
            }
        }
        return null;
    }
}
