/*
 * Maps the codes that CommandFilter.getTapeWidthFromLWStatusTWCode gets from native code to
 * constants; codes 0 to 0xc are contiguous, and -1 is PrintCoreTapeWidthUnknown.
 */
package com.epson.lwprint.sdk.core.command;

public enum PrintCoreTapeWidth {
    PrintCoreTapeWidthNone(0),
    PrintCoreTapeWidth4mm(1),
    PrintCoreTapeWidth6mm(2),
    PrintCoreTapeWidth9mm(3),
    PrintCoreTapeWidth12mm(4),
    PrintCoreTapeWidth18mm(5),
    PrintCoreTapeWidth24mm(6),
    PrintCoreTapeWidth36mm(7),
    PrintCoreTapeWidth24mmCable(8),
    PrintCoreTapeWidth36mmCable(9),
    PrintCoreTapeWidth50mm(0xa),
    PrintCoreTapeWidth100mm(0xb),
    PrintCoreTapeWidthNew50mm(0xc),

    PrintCoreTapeWidthUnknown(-1),
    ;

    private int intValue;

    PrintCoreTapeWidth(int value) {
        this.intValue = value;
    }

    public int getIntValue() {
        return this.intValue;
    }

    /**
     * Returns null, not PrintCoreTapeWidthUnknown, for an unlisted code such as 0xd; only -1 gives
     * Unknown.
     */
    public static PrintCoreTapeWidth valueOf(int _intValue) {
        for (PrintCoreTapeWidth tw : PrintCoreTapeWidth.values()) {
            if (tw.getIntValue() == _intValue) {
                return tw;
            }
        }
        return null;
    }
}
