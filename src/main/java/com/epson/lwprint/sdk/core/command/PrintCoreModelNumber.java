/*
 * Lists model codes with their int values and finds a constant by code through valueOf, which
 * scans in declaration order and returns null for an unlisted code such as 1002.
 * CommandFilter.getOperationFromStatus passes the code of one of these constants to the native
 * side.
 */
package com.epson.lwprint.sdk.core.command;

// 機種
public enum PrintCoreModelNumber {
    PrintCoreModelNumberLW1000P(1000), // 古いの
    PrintCoreModelNumberLW600P(1001),
    PrintCoreModelNumberOK1000P(1100), // 古いの
    PrintCoreModelNumberOK600P(1101),
    PrintCoreModelNumberLWPX800(1200),
    PrintCoreModelNumberLWPX400(1201),
    PrintCoreModelNumberLWC410(1300),
    PrintCoreModelNumberLWZ710(1400),
    PrintCoreModelNumberLWZ5000(1500),
    PrintCoreModelNumberLWZ5010(1501),
    PrintCoreModelNumberMP100(10000),
    ;

    private int intValue;

    PrintCoreModelNumber(int value) {
        this.intValue = value;
    }

    public int getIntValue() {
        return this.intValue;
    }

    public static PrintCoreModelNumber valueOf(int _intValue) {
        for (PrintCoreModelNumber n : PrintCoreModelNumber.values()) {
            if (n.getIntValue() == _intValue) {
                return n;
            }
        }
        return null;
    }
}
