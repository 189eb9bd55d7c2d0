// Stand-in for the Epson LW-Print SDK's DemandOperation codes (declared nowhere in the tree): the values PrintController
// and CommandFilter name, with the int code CommandFilter hands to the native filter.
package com.epson.lwprint.sdk.core.command;

public enum DemandOperation {
    DemandOperationPrint(0), DemandOperationTapeFeed(1), DemandOperationTapeWidth(2);

    private final int value;

    DemandOperation(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }
}
