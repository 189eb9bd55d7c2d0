// Stand-in for the Epson LW-Print SDK's DevicePhase codes (declared nowhere in the tree): the values PrintController
// and CommandFilter name, with the int code CommandFilter hands to the native filter.
package com.epson.lwprint.sdk.core.command;

public enum DevicePhase {
    DevicePhaseIdle(0), DevicePhaseOccupation(1), DevicePhasePrinting(2), DevicePhasePrintProcessing(3), DevicePhaseTapeFeeding(4);

    private final int value;

    DevicePhase(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }
}
