// Stand-in for the Epson LW-Print SDK's PrintCoreErrorStatus codes (declared nowhere in the tree): the values PrintController
// and CommandFilter name, with the int code CommandFilter hands to the native filter.
package com.epson.lwprint.sdk.core.command;

public enum PrintCoreErrorStatus {
    PrintCoreErrorStatusOtherUsing(-6);

    private final int value;

    PrintCoreErrorStatus(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }
}
