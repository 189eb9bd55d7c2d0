// Stand-in for the Epson LW-Print SDK's print callback (a device SDK no registry serves): the phase and
// error notifications LabelPrinter's PrintCallback receives from LWPrint.
package com.epson.lwprint.sdk;

public interface LWPrintCallback {
    void onChangePrintOperationPhase(LWPrint lWPrint, int phase);

    void onChangeTapeFeedOperationPhase(LWPrint lWPrint, int phase);

    void onSuspendPrintOperation(LWPrint lWPrint, int errorStatus, int deviceStatus);

    void onAbortPrintOperation(LWPrint lWPrint, int errorStatus, int deviceStatus);

    void onAbortTapeFeedOperation(LWPrint lWPrint, int errorStatus, int deviceStatus);
}
