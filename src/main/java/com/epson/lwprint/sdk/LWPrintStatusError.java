package com.epson.lwprint.sdk;

/**
 * Status codes are plain int constants, so compare them with == against these names. Values are
 * sparse and mixed in sign: zero is NoError, others run from -16 up to 96 with gaps. They cannot
 * serve as array indexes or as a contiguous range. A received value, such as one between 36 and
 * 48, may match none of these names, so callers need a case for that. Each value must stay unique:
 * two names sharing one value could not be told apart, and a switch listing both would not
 * compile.
 */
public final class LWPrintStatusError {

    /**
     * The private constructor means no instance can be made, so the fields are always reached
     * through the class name.
     */
    private LWPrintStatusError() {
    }

    /**
     * Represents a cutter error.
     */
    public static final int CutterError = 1;

    /**
     * Represents a No Error condition.
     */
    public static final int NoError = 0;

    /**
     * Represents a Unknown Error condition.
     */
    public static final int UnknownError = -1;

    /**
     * Represents a No tape cartridge fitted condition.
     */
    public static final int NoTapeCartridge = 6;
    /**
     * Represents that the cover is open.
     */
    public static final int CoverOpen = 33;
    /**
     * Represents a print cancelled by the printer.
     */
    public static final int PrinterCancel = 32;

    /**
     * Represents a low voltage error.
     */
    public static final int LowVoltage = 34;
    /**
     * Represents an Overheating of the Head error condition.
     */
    public static final int HeadOverheated = 21;

    /**
     * Represents that the printer is used by another client.
     */
    public static final int OtherUsing = -6;

    /**
     * Represents a print cancelled by powering off.
     */
    public static final int PowerOffCancel = 35;

    /**
     * Represents a tape eject error condition.
     */
    public static final int TapeEjectError = 36;

    /**
     * Represents a tape feed error condition.
     */
    public static final int TapeFeedError = 48;

    /**
     * Represents that the firmware on the printer is being updated.
     */
    public static final int FirmwareUpdating = -5;

    /**
     * Represents an Ink Ribbon Slack error condition.
     */
    public static final int InkRibbonSlack = 64;

    /**
     * Represents Ink Ribbon Short error condition.
     */
    public static final int InkRibbonShort = 65;

    /**
     * Represents a Tape End error condition.
     */
    public static final int TapeEnd = 66;

    /**
     * Represents a cut label error condition.
     */
    public static final int CutLabelError = 67;

    /**
     * Represents a temperature error condition.
     */
    public static final int TemperatureError = 68;

    /**
     * Represents missing or corrupt parameter data.
     */
    public static final int InsufficientParameters = 69;

    /**
     * Represents Transmission failed.
     */
    public static final int ConnectionFailed = -16;

    /**
     * Represents that the device is in use.
     */
    public static final int DeviceUsing = -4;

    /**
     * Represents a Half Cutter Blade Not Set condition.
     */
    public static final int HalfCutterBladeNotSet = 80;

    /**
     * Represents a Full Cutter Blade Not Set condition.
     */
    public static final int FullCutterBladeNotSet = 81;

    /**
     * Represents a Half Cutter Blade Off condition.
     */
    public static final int HalfCutterBladeOff = 82;

    /**
     * Represents a Full Cutter Blade Off condition.
     */
    public static final int FullCutterBladeOff = 83;

    /**
     * Represents a Winder Cover Open condition.
     */
    public static final int WinderCoverOpen = 84;

    /**
     * Represents a Vinyl Tape Temperature error condition.
     */
    public static final int VinylTapeTemperatureError = 85;

    /**
     * Represents a Winder error condition.
     */
    public static final int WinderError = 86;

    /**
     * Represents a Half cut all cut condition.
     */
    public static final int HalfCutAllCut = 87;

    /**
     * Represents a Big roll recognition failure condition.
     */
    public static final int BigrollRecognitionAbnormality = 88;

    /**
     * Represents a Big roll specification mismatch condition.
     */
    public static final int BigrollNonCompliant = 89;
    /**
     * Represents a Stop printing for Auto Power OFF.
     */
    public static final int StopPrintingByAutoPowerOff = 92;
    /**
     * Represents a Stop printing for Power Supply Change.
     */
    public static final int StopPrintingByPowerSupplyChange = 93;
    /**
     * Represents a Winder Set.
     */
    public static final int WinderSet = 94;
    /**
     * Represents a Winder Not Set.
     */
    public static final int WinderNotSet = 95;
    /**
     * Represents a Winder Cut
     */
    public static final int WinderHalfCutAllCut = 96;

}
