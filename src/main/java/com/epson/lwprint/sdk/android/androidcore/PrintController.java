/*
 * Runs label print jobs and tape feeds on a connected label printer and reports their progress to
 * a callback. doPrint and doTapeFeed check their input, then work on an AsyncTask. They poll the
 * printer status through the access manager and turn each status into an operation mode with the
 * command filter. executePrint draws each page through the LWPrintDraw callback in bands of up to
 * 1024 rows, turns each band into grayscale and then into 1-bit raster rows, and sends them with
 * environment commands and a form feed. The worker thread and callers of cancelPrint,
 * resumeOfPrint and fetchPrinterStatus share _LWStatus and the volatile cancel and resume flags.
 * setPrinterInformation must run first, because it creates the connection and access manager that
 * every job uses.
 */
package com.epson.lwprint.sdk.android.androidcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.format.Formatter;

import com.epson.lwprint.sdk.LWPrint;
import com.epson.lwprint.sdk.LWPrintBitmapBinarizer;
import com.epson.lwprint.sdk.LWPrintCallback;
import com.epson.lwprint.sdk.LWPrintDraw;
import com.epson.lwprint.sdk.LWPrintLogger;
import com.epson.lwprint.sdk.LWPrintProductInformation;
import com.epson.lwprint.sdk.core.command.CommandFilter;
import com.epson.lwprint.sdk.core.command.DemandOperation;
import com.epson.lwprint.sdk.core.command.DevicePhase;
import com.epson.lwprint.sdk.core.command.OperationMode;
import com.epson.lwprint.sdk.core.command.PrintCoreDeviceStatus;
import com.epson.lwprint.sdk.core.command.PrintCoreErrorStatus;
import com.epson.lwprint.sdk.core.command.PrintCoreModelNumber;
import com.epson.lwprint.sdk.core.command.PrintCoreStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintController {
    /**
     * Largest number of content rows drawn and sent per band in executePrint. It is also the size
     * of the buffer the command filter fills with job and page environment commands.
     */
    public static final int PRINT_CONTROLLER_BANDING_SIZE = 1024;

    /**
     * Milliseconds that idleWait and fetchPrinterStatus keep polling before they give up.
     */
    private static final int STATUS_WAIT_TIMEOUT = 10000;
    /**
     * Milliseconds that resetPrinterWait keeps polling the port after a reset.
     */
    private static final int RESET_PRINTER_TIMEOUT = 10000;
    /**
     * Milliseconds that executePrint waits for a running fetchPrinterStatus to finish before it
     * starts anyway.
     */
    private static final int WAIT_FOR_STATUS_PROCESS_TIMEOUT = 30000;

    /**
     * Sent once after the last page of a job that was not cancelled.
     */
    private static final byte[] OPERATION_SEND_PRINT_END = {
            0x1b, 0x7b, 0x03, 0x40, 0x40, 0x7d
    };

    /**
     * Sent by doTapeFeed when cutType is not zero.
     */
    private static final byte[] OPERATION_SEND_AND_CUT = {
            0x1b, 0x7b, 0x04, 0x2b, 0x01, 0x2c, 0x7d
    };

    /**
     * Sent by doTapeFeed when cutType is zero.
     */
    private static final byte[] OPERATION_SEND = {
            0x1b, 0x7b, 0x04, 0x2b, 0x00, 0x2b, 0x7d
    };

    /**
     * Keys into the Integer status map that the access manager returns. The "Operation" key is not
     * read from the printer: this class writes the operation mode it computes under that key.
     */
    public static final String LabelWriterStatusKeyTapeSw = "TS";
    public static final String LabelWriterStatusKeyTapeWidth = "TW";
    public static final String LabelWriterStatusKeyTapeKind = "TR";
    public static final String LabelWriterStatusKeyTapeColor = "TC";
    public static final String LabelWriterStatusKeyInkRibbon = "IR";
    public static final String LabelWriterStatusKeyStatus = "ST";
    public static final String LabelWriterStatusKeyError = "ER";
    public static final String LabelWriterStatusKeyWarning = "WA";
    public static final String LabelWriterStatusKeyReceiveBuffer = "RB";
    public static final String LabelWriterStatusKeyRibbonColor = "RC";
    public static final String LabelWriterStatusKeyPrintingPage = "PPN";
    public static final String LabelWriterStatusKeyOperationStatus = "Operation";
    public static final String LabelWriterStatusKeyTapeWinder = "TWS";
    public static final String LabelWriterStatusKeyJobID = "JI";
    public static final String LabelWriterStatusKeyErrorRemain = "ER2";
    public static final String LabelWriterStatusKeyErrorDetailRemain = "EI2";
    public static final String LabelWriterStatusKeyErrorDetail2Remain = "EJ2";
    public static final String LabelWriterStatusKeyReserved3 = "RES3";
    public static final String LabelWriterStatusKeyTpaeRGBA = "BTR";
    public static final String LabelWriterStatusKeyRibbonRest = "RR";
    public static final String LabelWriterStatusKeyTapeOption = "TO";
    public static final String LabelWriterStatusKeyErrorDetail = "EI";
    public static final String LabelWriterStatusKeyErrorDetail2 = "EJ";
    public static final String LabelWriterStatusKeyPrintPage = "PP";
    public static final String LabelWriterStatusKeyBrSerialNumber = "BSN";
    public static final String LabelWriterStatusKeyT8Sw = "T8S";
    public static final String LabelWriterStatusKeyT8Option = "T8O";
    public static final String LabelWriterStatusKeyT8IsTape = "T8T";
    public static final String LabelWriterStatusKeyBigroll = "BR";
    public static final String LabelWriterStatusKeyTape8bit = "T8B";
    public static final String LabelWriterStatusKeyBrTapeKind = "BTK";
    public static final String LabelWriterStatusKeyBrTapeWidth = "BTW";
    public static final String LabelWriterStatusKeyBrOption = "BO";
    public static final String LabelWriterStatusKeyBrRibbonRGBA = "BRR";
    public static final String LabelWriterStatusKeyBrLabelCount = "BLC";
    public static final String LabelWriterStatusKeyBrLabelTotal = "BLT";
    public static final String LabelWriterStatusKeyBrPrintDensity = "BPD";
    public static final String LabelWriterStatusKeyBrPrintSpeed = "BPS";
    public static final String LabelWriterStatusKeyBrHcutDepth = "BHD";
    public static final String LabelWriterStatusKeyBrTapeLength_mm = "BTLM";
    public static final String LabelWriterStatusKeyBrTapeLength_inch = "BTLI";
    public static final String LabelWriterStatusKeyBrTapeUsageLength_mm = "BTUL";

    private final String TAG = getClass().getSimpleName();
    /**
     * Guards only the update of _totalPrintingPage in checkPrintingPageForResume.
     */
    private Object lock = new Object();

    /**
     * The caller's parameter map. doPrint writes corrected values back into this same map, so the
     * caller sees the changes.
     */
    Map<String, Object> _printParam;
    /**
     * Becomes true once the printer reports feeding or printing. checkPrintingPageForResume counts
     * printed pages only when it is set.
     */
    boolean _printStart;
    /**
     * Built by setPrinterInformation from the service type. Every job opens it, sends to it and
     * closes it.
     */
    DeviceConnection _connection;
    DeviceConnection _connectionDatagram = null;
    /**
     * Taken from the connection. It handles status polling, access rights and reset for the
     * current printer.
     */
    AccessManager _accessManager;
    LWPrintDraw _drawCallback;
    /**
     * Zero-based copy index of the running job. After the copy loop it is set to the last copy.
     */
    private int _copies;
    /**
     * One-based page now being sent. getPageNumberOfPrinting reports it.
     */
    private int _pageNumber;
    /**
     * Copy and page where the next executePrint starts. checkPrintingPageForResume and
     * resumeOfPrint derive them from _totalPrintingPage.
     */
    private int _resumeCopiesNumber;
    private int _resumePageNumber;
    /**
     * _printing and _feeding together keep doPrint and doTapeFeed from running at the same time.
     * Each call is ignored while either flag is set.
     */
    private boolean _printing = false;
    private boolean _feeding = false;
    /**
     * Volatile because cancelPrint and resumeOfPrint set these on the caller's thread while the
     * worker polls them.
     */
    private volatile boolean _cancelRequest = false;
    private volatile boolean _resumeRequest = false;
    /**
     * Set after the first suspension, so checkStatusForBeforePrint can treat the same device error
     * as a reprint.
     */
    private boolean _resumeJob = false;
    /**
     * Last phase sent to the delegate; 4 is the idle value set at the end of each job. cancelPrint
     * reads the feed phase to decide whether a feed can still be cancelled.
     */
    private int _printJobPhase = 4;
    private int _feedJobPhase = 4;
    /**
     * ER value saved at suspension and compared on the next pre-print check.
     */
    private int _lastSuspendJobStatusError;
    /**
     * Share of the current page sent so far, from 0.0 to 1.0. It is reset for each page and after
     * done.
     */
    private volatile float _jobProgress = 0.0f;
    /**
     * Command level from product information. It is passed to the command filter for page
     * environment commands.
     */
    private int _commandLevel = 1;
    /**
     * True only when product information lists "Resume Job" as "YES". Without it isResumeJobStatus
     * always returns false, so failures end the job instead of suspending it.
     */
    private boolean _resumeJobSupport = false;
    Map<String, String> _printerInfo = null;
    /**
     * Model number from product information. Wherever PrintCoreModelNumber.valueOf returns null
     * for it, LW1000P is used.
     */
    private int _modelNumber = 1000;
    /**
     * Most recent status map, replaced on each poll. It holds the Operation key that this class
     * adds, and is returned directly to fetchPrinterStatus callers during a job.
     */
    Map<String, Integer> _LWStatus = null;
    /**
     * Set while fetchPrinterStatus runs, so that executePrint can wait for it.
     */
    boolean _statusFetching = false;
    CommandFilter _commandFilter = new CommandFilter();
    /**
     * Number of copies, kept between 1 and 99 by doPrint.
     */
    private int _copiesParam;
    /**
     * Page count the printer reports under the PP key for the current attempt.
     */
    private int _printingPage;
    /**
     * Pages printed across all attempts. Resume positions are derived from it.
     */
    private int _totalPrintingPage;
    LWPrint lwPrint;
    /**
     * One worker thread, so delegate callbacks run one at a time in the order they were queued.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    LWPrintCallback delegate;

    public LWPrintCallback getDelegate() {
        return delegate;
    }

    public void setDelegate(LWPrintCallback delegate) {
        this.delegate = delegate;
    }

    public LWPrint getCaller() {
        return lwPrint;
    }

    public void setCaller(LWPrint lwPrint) {
        this.lwPrint = lwPrint;
    }

    /**
     * Pause on the way
     * @param errorStatus Error status to be notified
     * @return true: continue false: cancel
     */
    private boolean waitForUserRequest(int errorStatus)
    {
        // Saves the current ER value for the next pre-print check, tells the delegate of the
        // suspension, then polls every 200 ms until resumeOfPrint or cancelPrint sets its flag.
        // The result is the resume flag, so false means only a cancel ended the wait. _LWStatus
        // must not be null; doPrint checks this before it calls here.
        _resumeRequest = false;
        int deviceStatus = _LWStatus.containsKey(LabelWriterStatusKeyError) ? _LWStatus.get(LabelWriterStatusKeyError) : 0;

        _lastSuspendJobStatusError = deviceStatus;

        LWPrintLogger.d(TAG, "waitForUserRequest: StatusErrorTapeEnd error. Page : [" + _printingPage + "]");

        notifySuspendPrintJob(errorStatus, deviceStatus);

        while (!_cancelRequest && !_resumeRequest)
        {
            try {
                Thread.sleep(200);
            } catch (Exception e) {
            }
        }

        // The flag is read and then cleared, so the next wait does not see a stale resume.
        boolean answer = _resumeRequest;

        _resumeRequest = false;

        return answer;
    }

    /**
     * Polls the printer during a print or feed and turns the status into an operation mode. It
     * returns 0 to go on, -1 when the status is missing, and any other operation mode value to
     * stop. The value is also stored under the Operation key.
     */
    private int checkStatusForPrinting(DevicePhase devicePhase)
    {
        DemandOperation demandOperation;

        /**
         * While data is being processed the status is evaluated as printing
         */
        DevicePhase checkPhase = devicePhase;

        // During band sending the status comes from getPrinterStatusProcessing, which is passed
        // the previous map. The command filter then judges it as the printing phase.
        if (devicePhase == DevicePhase.DevicePhasePrintProcessing)
        {
            checkPhase = DevicePhase.DevicePhasePrinting;
            _LWStatus = _accessManager.getPrinterStatusProcessing(_LWStatus);
        }
        else
        {
            _LWStatus = _accessManager.getPrinterStatus();
        }

        // A missing map or a map without ST counts as a communication failure. It returns before
        // any key is given a default.
        if ((_LWStatus == null) || (!_LWStatus.containsKey(LabelWriterStatusKeyStatus)))
        {
            return -1; // communication error
        }

        int deviceStatus = 0;

        if (_LWStatus.containsKey(LabelWriterStatusKeyStatus))
        {
            deviceStatus = _LWStatus.get(LabelWriterStatusKeyStatus);
        }

        int deviceError = 0;
        if (_LWStatus.containsKey(LabelWriterStatusKeyError))
        {
            deviceError = _LWStatus.get(LabelWriterStatusKeyError);
        }

        demandOperation = DemandOperation.DemandOperationPrint;
        if (checkPhase == DevicePhase.DevicePhaseTapeFeeding)
        {
            demandOperation = DemandOperation.DemandOperationTapeFeed;
        }

        // Outside the plain printing phase, a printer that reports feeding or printing records its
        // PP page count and marks the job as started, so resume can count those pages.
        if ((devicePhase != DevicePhase.DevicePhasePrinting) && ((deviceStatus == PrintCoreStatus.PrintCoreStatusFeeding.getIntValue()) || (deviceStatus == PrintCoreStatus.PrintCoreStatusPrinting.getIntValue())))
        {
            _printingPage = _LWStatus.get(LabelWriterStatusKeyPrintPage);
            _printStart = true;
        }

        LWPrintLogger.d(TAG, "checkStatusForPrinting: ST:" + deviceStatus + " ER:" + deviceError + " _printingPage:" + _printingPage);

        PrintCoreModelNumber modelNumber = null;
        // Unknown model numbers fall back to LW1000P, so the command filter always gets a model.
        if (PrintCoreModelNumber.valueOf(_modelNumber) != null)
        {
            modelNumber = PrintCoreModelNumber.valueOf(_modelNumber);
        }
        else
        {
            modelNumber = PrintCoreModelNumber.PrintCoreModelNumberLW1000P;
        }

        OperationMode operationMode = _commandFilter.getOperationFromStatus(
                demandOperation,
                checkPhase,
                PrintCoreStatus.valueOf(deviceStatus),
                PrintCoreDeviceStatus.valueOf(deviceError),
                modelNumber);

        // Stored in the shared map so that isResumeJobStatus and getDeviceErrorFromStatus can read
        // the decision later.
        _LWStatus.put(LabelWriterStatusKeyOperationStatus, operationMode.getValue());

        return operationMode.getValue();
    }

    /**
     * Takes one status snapshot before a print or feed. It returns -6 when another client holds
     * the connection, -1 when there is no status, and otherwise the operation mode chosen for the
     * demanded operation in the idle phase.
     */
    private int checkStatusForBeforePrint(DemandOperation demandOperation)
    {
        // printerStatusAccess gets and releases status access itself, so no access right is held
        // after this call.
        _LWStatus = printerStatusAccess();

        // Access failures from printerStatusAccess come back as a map holding only the Operation
        // key; a refused connection ends here as -6 and other failures as -1.
        if ((_LWStatus != null) && _LWStatus.containsKey(LabelWriterStatusKeyOperationStatus))
        {
            if (_LWStatus.get(LabelWriterStatusKeyOperationStatus) == -6)
            {
                return -6;  // connect error
            }
        }

        if ((_LWStatus == null) || (_LWStatus.get(LabelWriterStatusKeyStatus) == null))
        {
            return -1; // communication error
        }

        // Missing tape, ribbon and option keys become 0, so the map sent to the command filter
        // always has all four entries.
        if (_LWStatus.containsKey(LabelWriterStatusKeyTapeWidth) == false)
        {
            _LWStatus.put(LabelWriterStatusKeyTapeWidth, 0);
        }
        if (_LWStatus.containsKey(LabelWriterStatusKeyTapeKind) == false)
        {
            _LWStatus.put(LabelWriterStatusKeyTapeKind, 0);
        }
        if (_LWStatus.containsKey(LabelWriterStatusKeyInkRibbon) == false)
        {
            _LWStatus.put(LabelWriterStatusKeyInkRibbon, 0);
        }
        if (_LWStatus.containsKey(LabelWriterStatusKeyTapeOption) == false)
        {
            _LWStatus.put(LabelWriterStatusKeyTapeOption, 0);
        }
        if (_LWStatus.containsKey(LabelWriterStatusKeyOperationStatus) == false)
        {
            _LWStatus.put(LabelWriterStatusKeyOperationStatus, 0);
        }

        int deviceStatus = 0;
        if (_LWStatus.containsKey(LabelWriterStatusKeyStatus))
        {
            deviceStatus = _LWStatus.get(LabelWriterStatusKeyStatus);
        }

        int deviceError = 0;
        if (_LWStatus.containsKey(LabelWriterStatusKeyError))
        {
            deviceError = _LWStatus.get(LabelWriterStatusKeyError);
        }

        // Only these four values are passed to the command filter. They become its view of the
        // loaded media for the checks that follow.
        Map<String, Integer> paramStatus = new HashMap<>();
        paramStatus.put(LabelWriterStatusKeyTapeWidth, _LWStatus.get(LabelWriterStatusKeyTapeWidth));
        paramStatus.put(LabelWriterStatusKeyTapeKind, _LWStatus.get(LabelWriterStatusKeyTapeKind));
        paramStatus.put(LabelWriterStatusKeyInkRibbon, _LWStatus.get(LabelWriterStatusKeyInkRibbon));
        paramStatus.put(LabelWriterStatusKeyTapeOption, _LWStatus.get(LabelWriterStatusKeyTapeOption));
        _commandFilter.setLwStatus(paramStatus);

        OperationMode operationMode = OperationMode.valueOf(0);

        // On a resumed print where the printer still shows the same nonzero error that caused the
        // suspension, the mode is forced to DeviceErrorReprint and the command filter is not
        // asked. A changed or cleared error goes through the filter as usual.
        if ((_resumeJob == true) && (deviceError == _lastSuspendJobStatusError)
                && (_lastSuspendJobStatusError != 0) && (demandOperation == DemandOperation.DemandOperationPrint)) {
            operationMode = OperationMode.OperationModeDeviceErrorReprint;
        }
        else
        {
            PrintCoreModelNumber modelNumber = null;
            if (PrintCoreModelNumber.valueOf(this._modelNumber) != null)
            {
                modelNumber = PrintCoreModelNumber.valueOf(this._modelNumber);
            }
            else
            {
                modelNumber = PrintCoreModelNumber.PrintCoreModelNumberLW1000P;
            }

            operationMode = _commandFilter.getOperationFromStatus(demandOperation, DevicePhase.DevicePhaseIdle, PrintCoreStatus.valueOf(deviceStatus), PrintCoreDeviceStatus.valueOf(deviceError), modelNumber);
        }

        _LWStatus.put(LabelWriterStatusKeyOperationStatus, operationMode.getValue());

        return operationMode.getValue();
    }

    /**
     * Waits for a print or feed to finish. After a 500 ms pause it polls every 50 ms. It returns 0
     * once the printer is back to idle after it was seen busy, or when it is idle after a cancel.
     * A device error returns the operation mode at once. The loop ends only through these returns
     * or a missing status.
     */
    private int checkStatusForAfterPrint(DevicePhase devicePhase)
    {
        LWPrintLogger.d(TAG, "checkStatusForAfterPrint: " + devicePhase.getIntValue());

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }

        boolean changeStatus = false;
        int cancelSequence = 0;

        while (true) {
            _LWStatus = _accessManager.getPrinterStatusForAfterPrint();

            // A cancel during printing resets the printer once and turns status reporting back on.
            // cancelSequence stops a second reset, and changeStatus makes later polls read the
            // error from ER2.
            if (_printing && _accessManager.isCancelRequest(_cancelRequest, _LWStatus))
            {
                LWPrintLogger.d(TAG, "checkStatusForAfterPrint: [[[CANCEL]]]");

                if (cancelSequence == 0)
                {
                    LWPrintLogger.d(TAG, "checkStatusForAfterPrint: ResetPrinter");

                    resetPrinterWait();

                    if (_accessManager.setRequestStatus() == false)
                    {
                        LWPrintLogger.d(TAG, "Request status command error");
                        return -1;
                    }

                    cancelSequence = 1;
                    changeStatus = true;
                }
            }

            // A missing status returns -1 at once, even inside the wait loop.
            if ((_LWStatus == null) || (!_LWStatus.containsKey(LabelWriterStatusKeyStatus)))
            {
                return -1;
            }

            int deviceStatus = 0;
            int deviceError = 0;

            if (_LWStatus.containsKey(LabelWriterStatusKeyStatus))
            {
                deviceStatus = _LWStatus.get(LabelWriterStatusKeyStatus);
            }

            // Before a cancel reset the error is read from ER; after the reset it is read from
            // ER2.
            if (!changeStatus) {
                if (_LWStatus.containsKey(LabelWriterStatusKeyError)) {
                    deviceError = _LWStatus.get(LabelWriterStatusKeyError);
                }
            }
            else {
                if (_LWStatus.containsKey(LabelWriterStatusKeyErrorRemain)) {
                    deviceError = _LWStatus.get(LabelWriterStatusKeyErrorRemain);
                }
            }

            LWPrintLogger.d(TAG, "checkStatusForAfterPrint: ST:" + deviceStatus + " ER:" + deviceError + " Printing:" + _printingPage);

            // Seeing feeding or printing arms the completion check, so an idle status taken before
            // the printer started does not end the wait too early.
            if ((deviceStatus == PrintCoreStatus.PrintCoreStatusFeeding.getIntValue()) || (deviceStatus == PrintCoreStatus.PrintCoreStatusPrinting.getIntValue())) {
                _printStart = true;
                changeStatus = true;
            }

            LWPrintLogger.d(TAG, "checkStatusForAfterPrint: _printing=" + _printing + ", _cancelRequest=" + _cancelRequest + ", changeStatus=" + changeStatus);

            /**
             * Returns only once the printer has gone from printing back to idle
             */
            if (changeStatus) {
                _printingPage = _LWStatus.get(LabelWriterStatusKeyPrintPage);
                LWPrintLogger.d(TAG, "checkStatusForAfterPrint: _printingPage=" + _printingPage);

                if ((deviceStatus == PrintCoreStatus.PrintCoreStatusIdle.getIntValue()) && (deviceError == PrintCoreDeviceStatus.PrintCoreDeviceStatusNoError.getIntValue())) {
                    LWPrintLogger.d(TAG, "checkStatusForAfterPrint: return LWPrintStatusError.NoError");
                    return 0;
                }
                else if ((_cancelRequest) && (deviceStatus == PrintCoreStatus.PrintCoreStatusIdle.getIntValue())) {
                    LWPrintLogger.d(TAG, "checkStatusForAfterPrint: return LWPrintStatusError.NoError");
                    return 0;
                }
            }

            // Errors are ignored while cancelling. Otherwise the first nonzero error is mapped
            // through the command filter for the print or feed operation and returned.
            if ((deviceError != PrintCoreDeviceStatus.PrintCoreDeviceStatusNoError.getIntValue()) && (!_cancelRequest))
            {
                DemandOperation demandOperationCancel = DemandOperation.DemandOperationPrint;
                if (devicePhase == DevicePhase.DevicePhaseTapeFeeding) {
                    demandOperationCancel = DemandOperation.DemandOperationTapeFeed;
                }

                PrintCoreModelNumber modelNumber = null;
                if (PrintCoreModelNumber.valueOf(this._modelNumber) != null) {
                    modelNumber = PrintCoreModelNumber.valueOf(this._modelNumber);
                } else {
                    modelNumber = PrintCoreModelNumber.PrintCoreModelNumberLW1000P;
                }

                OperationMode operationMode = _commandFilter.getOperationFromStatus(demandOperationCancel, devicePhase, PrintCoreStatus.valueOf(deviceStatus), PrintCoreDeviceStatus.valueOf(deviceError), modelNumber);

                _LWStatus.put(LabelWriterStatusKeyOperationStatus, operationMode.getValue());

                LWPrintLogger.d(TAG, "checkStatusForAfterPrint: return " + operationMode.getValue());

                // A tape eject error during printing sets the printed count to the last page of
                // the job. For example, 3 pages and 2 copies give _printingPage = 3 * 2 - 1 = 5.
                if (deviceError == PrintCoreDeviceStatus.PrintCoreDeviceStatusTapeEjectError.getIntValue()) {
                    /**
                     * While printing, a tape eject error counts as all pages having been output
                     */
                    if (_printing) {
                        int pages = 0;
                        if (_drawCallback != null) {
                            pages = _drawCallback.getNumberOfPages();
                            if (pages > 0) {
                                _printingPage = pages * _copiesParam - 1;
                            }
                        }
                    }
                }

                return operationMode.getValue();
            }

            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Builds the 8-byte header that goes before each raster row. The last two bytes carry lineSize
     * with the low byte first. For example, 300 gives 0x2C, 0x01. executePrint passes the row
     * length in dots, not in bytes.
     */
    private byte[] makeRasterCommand(int lineSize)
    {
        int rasline = lineSize;

        byte[] cmd = new byte[]{0x1b, 0x2e, 0x00, 0x00, 0x00, 0x01, (byte) (rasline & 0xff), (byte) ((rasline >> 8) & 0xff)};

        return cmd;
    }

    /**
     * Ends a job that reached the access or open stage. It ends the draw job and updates the
     * resume counters on non-Bluetooth links. When the connection was fine but the device reported
     * an error, it resets the printer and, unless deviceStatus is 35, waits for idle. It then
     * turns off status requests, closes the connection, releases access and zeroes progress.
     */
    private void done(int connectionStatus, int deviceStatus)
    {
        _drawCallback.endJob();

        LWPrintLogger.d("PrintController.executePrint", "Print Done. CS=" + connectionStatus + " / DS=" + deviceStatus);

        if (!isBlueToothConnection()) {
            checkPrintingPageForResume();
        }

        // The reset runs only when the device status is an error and the connection status is 0.
        if ((deviceStatus != 0) && (connectionStatus == 0))
        {
            this.resetPrinterWait();

            if (deviceStatus != 35)
            {
                this.idleWait();
            }
        }

        // After a connect failure (-6) the status request reset is skipped. If the reset fails, an
        // abort with -6 is reported.
        if (connectionStatus != -6)
        {
            if (_accessManager.resetRequestStatus() == false)
            {
                LWPrintLogger.d("PrintController.executePrint", "Request status command error");
                notifyAbortPrintJob(-6, deviceStatus);
            }
        }

        // printProcessing is cleared before close, matching the true value set when the job began.
        _connection.printProcessing = false;
        _connection.close();

        _accessManager.releaseAccess();

        _jobProgress = 0.0f;
        LWPrintLogger.d("PrintController.executePrint", "DeviceAccessStatusDisconnectionSuccess");
    }

    /**
     * Runs one print attempt. It checks status, gets access, opens the connection, sends job and
     * page commands and raster bands for each copy, then waits for completion. It returns 0 on
     * success, on cancel and on several handled aborts, -1 when the open fails, -4 when raster
     * conversion fails, -5 for a status error and -6 for a communication error. When
     * isBlockingErrorNotify is false, as on resumed attempts, abort callbacks are not sent.
     */
    private int executePrint(boolean isBlockingErrorNotify)
    {
        /**
         * If the status is being fetched the printing waits for it to complete
         */
        waitForStatusProcess();

        // Only Integer and Boolean values go to the command filter, with Booleans as 0 or 1. For
        // example, {Copies=2, HalfCut=true} becomes {Copies=2, HalfCut=1}, and a Long value is
        // dropped.
        Map<String, Integer> param = convertToIntegerMap(_printParam);

        _commandFilter.setPrintParameters(param);

        int connectionStatus = 0;

        // Phase 1 is reported before any printer access, so the delegate sees the job start even
        // if the first status check fails.
        notifyChangePrintJobPhase(1);

        _connection.printProcessing = true;

        _resumeRequest = false;

        boolean isOtherUsingWaitingRequired = false;

        // The value is unboxed as a boolean, so it must be stored as a Boolean.
        if (_printParam.containsKey("ParameterKeyOtherUsingWaitingRequired")) {
            isOtherUsingWaitingRequired = (boolean)_printParam.get("ParameterKeyOtherUsingWaitingRequired");
        }

        // When another client holds the printer and waiting is on, the job suspends and checks
        // again after each resume. Any other result leaves the loop with that status.
        while (true)
        {
            connectionStatus = checkStatusForBeforePrint(DemandOperation.DemandOperationPrint);

            _printingPage = 0;

            if ((connectionStatus == -6) && (isOtherUsingWaitingRequired))
            {
                notifySuspendPrintJob(PrintCoreErrorStatus.PrintCoreErrorStatusOtherUsing.getIntValue(), -6);

                /**
                 * Wait for the user to resume or cancel
                 */
                while (!_cancelRequest && !_resumeRequest) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {
                    }
                }

                if (_accessManager.isCancelRequest(_cancelRequest, _LWStatus))
                {
                    /**
                     * Cancelled
                     */
                    _connection.compulsionClose();

                    return 0;
                }

                _resumeRequest = false;

                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                }
            }
            else
            {
                /**
                 * Confirm the status
                 */
                break;
            }
        }

        LWPrintLogger.d("PrintController.executePrint", "device status: " + connectionStatus);

        // A failed status check closes the connection without done, since access was never
        // requested. A resumable state returns quietly so that doPrint can suspend. For example, a
        // Reprint mode with resume support returns 0, and doPrint then sees the nonzero ER and
        // waits for the user.
        if (connectionStatus != 0)
        {
            int errorStatus = 0;

            if ((_LWStatus == null) || (_LWStatus.get(LabelWriterStatusKeyStatus) == null))
            {
                errorStatus = -6; // communication error
            }

            if (isResumeJobStatus(errorStatus))
            {
                _connection.compulsionClose();

                return errorStatus;
            }

            if (errorStatus == -6)
            {
                if (isBlockingErrorNotify)
                {
                    notifyAbortPrintJob(-6, 0);
                }

                _connection.compulsionClose();

                return -6;
            }

            // Any other failed check ends as -5 and passes the operation mode to the abort
            // callback.
            if (isBlockingErrorNotify)
            {
                notifyAbortPrintJob(-5, connectionStatus);
            }

            _connection.compulsionClose();

            return -5;
        }

        if (_accessManager.isCancelRequest(_cancelRequest, _LWStatus))
        {
            /**
             * Cancelled
             */
            _connection.compulsionClose();

            return 0;
        }

        int returnErrStatus = 0;

        /**
         * Request access
         */
        if (isOtherUsingWaitingRequired)
        {
            _resumeRequest = false;

            while (_accessManager.requestAccess() != DeviceAccessStatus.DeviceAccessStatusConnectionSuccess) {
                LWPrintLogger.d("PrintController.executePrint", "DeviceAccessStatusConnectionFailure");

                int dv = 0;
                int st = 0;

                // _LWStatus is not null here, because the pre-print check succeeded and left its
                // map in place.
                if (_LWStatus.containsKey(LabelWriterStatusKeyStatus))
                {
                    st = _LWStatus.get(LabelWriterStatusKeyStatus);
                }

                if (_LWStatus.containsKey(LabelWriterStatusKeyError))
                {
                    dv = _LWStatus.get(LabelWriterStatusKeyError);
                }

                PrintCoreModelNumber modelNumber = null;
                if (PrintCoreModelNumber.valueOf(this._modelNumber) != null)
                {
                    modelNumber = PrintCoreModelNumber.valueOf(this._modelNumber);
                }
                else
                {
                    modelNumber = PrintCoreModelNumber.PrintCoreModelNumberLW1000P;
                }

                // The occupation phase lets the command filter describe why access was refused.
                OperationMode operationMode = _commandFilter.getOperationFromStatus(DemandOperation.DemandOperationPrint, DevicePhase.DevicePhaseOccupation, PrintCoreStatus.valueOf(st), PrintCoreDeviceStatus.valueOf(dv), modelNumber);

                _LWStatus.put(LabelWriterStatusKeyOperationStatus, operationMode.getValue());

                notifySuspendPrintJob(PrintCoreErrorStatus.PrintCoreErrorStatusOtherUsing.getIntValue(), operationMode.getValue());

                /**
                 * Wait for the user to resume or cancel
                 */
                while (!_cancelRequest && !_resumeRequest) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {
                    }
                }

                if (_accessManager.isCancelRequest(_cancelRequest, _LWStatus))
                {
                    /**
                     * Cancelled
                     */
                    _connection.compulsionClose();

                    return 0;
                }

                _resumeRequest = false;

                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                }
            }
        }
        else
        {
            _resumeRequest = false;

            while (_accessManager.requestAccess() != DeviceAccessStatus.DeviceAccessStatusConnectionSuccess) {
                LWPrintLogger.d("PrintController.executePrint", "DeviceAccessStatusConnectionFailure");

                int dv = 0;
                int st = 0;

                if (_LWStatus.containsKey(LabelWriterStatusKeyStatus))
                {
                    st = _LWStatus.get(LabelWriterStatusKeyStatus);
                }

                if (_LWStatus.containsKey(LabelWriterStatusKeyError))
                {
                    dv = _LWStatus.get(LabelWriterStatusKeyError);
                }

                PrintCoreModelNumber modelNumber = null;
                if (PrintCoreModelNumber.valueOf(this._modelNumber) != null)
                {
                    modelNumber = PrintCoreModelNumber.valueOf(this._modelNumber);
                }
                else
                {
                    modelNumber = PrintCoreModelNumber.PrintCoreModelNumberLW1000P;
                }

                OperationMode operationMode = _commandFilter.getOperationFromStatus(DemandOperation.DemandOperationPrint, DevicePhase.DevicePhaseOccupation, PrintCoreStatus.valueOf(st), PrintCoreDeviceStatus.valueOf(dv), modelNumber);

                _LWStatus.put(LabelWriterStatusKeyOperationStatus, operationMode.getValue());

                int operationStatus = operationMode.getValue();

                if (operationStatus == -6 || operationStatus == -4)
                {
                    notifySuspendPrintJob(PrintCoreErrorStatus.PrintCoreErrorStatusOtherUsing.getIntValue(), operationStatus);

                    /**
                     * Wait for the user to resume or cancel
                     */
                    while (!_cancelRequest && !_resumeRequest) {
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                        }
                    }

                    if (_accessManager.isCancelRequest(_cancelRequest, _LWStatus))
                    {
                        /**
                         * Cancelled
                         */
                        _connection.compulsionClose();

                        return 0;
                    }

                    _resumeRequest = false;

                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {
                    }
                }
                else
                {
                    /**
                     * Connection failed. Reprint not allowed
                     */
                    if (isBlockingErrorNotify)
                    {
                        notifyAbortPrintJob(0, operationStatus);
                    }

                    _connection.compulsionClose();

                    return 0;
                }
            }
        }

        // The connection opens only after access is granted. Phase 2 tells the delegate that data
        // transfer is starting.
        if (_connection.open())
        {
            notifyChangePrintJobPhase(2);

            LWPrintLogger.d("PrintController.executePrint", "DeviceAccessStatusConnectionSuccess");
        }
        else
        {
            LWPrintLogger.d("PrintController.executePrint", "Device Connection open error");

            if (isBlockingErrorNotify)
            {
                notifyAbortPrintJob(-1, connectionStatus);
            }

            _connection.compulsionClose();

            return -1;
        }

        // The printer is reset and status reporting is turned on before the first in-job status
        // check, so that check reads fresh values.
        resetPrinterWait();

        if (_accessManager.setRequestStatus() == false)
        {
            LWPrintLogger.d("PrintController.executePrint", "Request status command error");

            if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
            {
                notifyAbortPrintJob(-6, connectionStatus);
            }

            done(-6, connectionStatus);
            return -6;
        }

        connectionStatus = checkStatusForPrinting(DevicePhase.DevicePhasePrinting);

        // From here on every failure goes through done, because access is held and the connection
        // is open.
        if (connectionStatus != 0)
        {
            if ((_LWStatus == null) || (_LWStatus.get(LabelWriterStatusKeyStatus) == null))
            {
                if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
                {
                    notifyAbortPrintJob(-6, 0);
                }

                returnErrStatus = -6;
            }
            else
            {
                LWPrintLogger.d("PrintController.executePrint", "checkStatusForPrinting error: " + connectionStatus);

                if (!isResumeJobStatus(-5) && isBlockingErrorNotify)
                {
                    notifyAbortPrintJob(-5, connectionStatus);
                }

                returnErrStatus = -5;
            }

            done(returnErrStatus, connectionStatus);
            return returnErrStatus;
        }

        _printingPage = 0;

        // beginJob comes before getNumberOfPages. The page count is read once and used for all
        // copies.
        _drawCallback.beginJob();

        int pages = _drawCallback.getNumberOfPages();

        // A job with no pages ends without sending anything and without an abort callback.
        if (pages == 0)
        {
            LWPrintLogger.w("PrintController.executePrint", "pages=" + pages);

            done(0, connectionStatus);

            return 0;
        }

        if (sendJobEnvironmentCommand() == false)
        {
            LWPrintLogger.d("PrintController.executePrint", "send(Environment) communication error error");

            if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
            {
                notifyAbortPrintJob(-6, connectionStatus);
            }

            done(-6, connectionStatus);

            return -6;
        }

        if (_accessManager.setRequestStatus() == false)
        {
            LWPrintLogger.d("PrintController.executePrint", "Request status command error");

            if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
            {
                notifyAbortPrintJob(-6, connectionStatus);
            }

            done(-6, connectionStatus);
            return -6;
        }

        boolean rasterSent = false;
        // The first copy starts at _resumeCopiesNumber and _resumePageNumber. Both are 0 and 1 for
        // a new job, or the next unprinted page after a resume.
        _copies = _resumeCopiesNumber;

        while (_copies < _copiesParam)
        {
            LWPrintLogger.d("PrintController.executePrint", "Print loop copies: " + _copies);

            _pageNumber = _resumePageNumber;

            // Pages are one-based and include the last page.
            while (_pageNumber <= pages)
            {
                LWPrintLogger.d("PrintController.executePrint", "Print loop page No. " + _pageNumber);

                _jobProgress = 0.0f;

                try {
                    // A page the draw callback rejects ends the job as 0 with no abort callback.
                    _drawCallback.beginPage(_pageNumber);
                }
                catch (Exception ex)
                {
                    LWPrintLogger.w("PrintController.executePrint", "Print SDK error! Illegal form data.", ex);

                    done(0, connectionStatus);

                    return 0;
                }

                // imageWidth holds the content width, which is cut into bands of rows. imageHeight
                // holds the content height, which is the number of dots in each raster row.
                int imageWidth = getImageHeight(_pageNumber);
                int imageHeight = getImageWidth(_pageNumber);

                // For example, a width of 2500 gives bands of 1024, 1024 and 452 rows, and a width
                // of 600 gives one band of 600.
                int bandSize = PRINT_CONTROLLER_BANDING_SIZE;

                if (PRINT_CONTROLLER_BANDING_SIZE > imageWidth)
                {
                    bandSize = imageWidth;
                }

                if ((imageWidth <= 0) || (imageHeight <= 0))
                {
                    LWPrintLogger.d("PrintController.executePrint", "Print SDK error! Illegal form data.");

                    done(0, connectionStatus);

                    return 0;
                }

                if (sendPageEnvironmentCommand(imageWidth, imageHeight, getContentMargin(_pageNumber)) == false)
                {
                    LWPrintLogger.d("PrintController.executePrint", "send(Environment) communication error error");

                    if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
                    {
                        notifyAbortPrintJob(-6, connectionStatus);
                    }

                    done(-6, connectionStatus);

                    return -6;
                }

                // step is the progress share of one full band. For a width of 2500 it is 1024 /
                // 2500 = 0.4096, so progress goes 0.4096, 0.8192, then 1.2288 limited to 1.0.
                float step = (float) bandSize / (float) imageWidth;

                for (int i = 0; i < imageWidth; )
                {
                    int rowCount = bandSize;

                    if ((i + rowCount) > imageWidth)
                    {
                        rowCount = imageWidth - i;
                    }

                    LWPrintLogger.d("PrintController.executePrint", "banding loop row: " + i + ", rowCount: " + rowCount + ", width: " + imageWidth + ", step: " + Float.toString(step) + ", _jobProgress: " + Float.toString(_jobProgress));

                    // Returns rowCount rows of imageHeight grayscale bytes each, rendered from
                    // this band of the page. A null result ends the job as 0.
                    byte[] bitmapData = getImageData(_pageNumber, i, rowCount);

                    if (bitmapData == null)
                    {
                        done(0, connectionStatus);
                        return 0;
                    }

                    /**
                     * One raster command per row: an 8 byte header followed by one bit per dot
                     */
                    int rasterLineSize = (imageHeight + 7) / 8;

                    // Each row takes an 8-byte header plus its packed bits. For a height of 70 and
                    // 1024 rows that is (9 + 8) * 1024 = 17408 bytes.
                    ByteBuffer byteBuffer = ByteBuffer.allocate((rasterLineSize + 8) * rowCount);
                    byte[] lineData = new byte[imageHeight];
                    byte[] rasterData = new byte[rasterLineSize];

                    for (int row = 0; row < rowCount; row++)
                    {
                        // Row r of the band starts at offset imageHeight * r in bitmapData.
                        System.arraycopy(bitmapData, imageHeight * row, lineData, 0, imageHeight);

                        // The command filter packs one row of grayscale bytes into rasterData. A
                        // nonzero result ends the job as -4.
                        if (_commandFilter.convertBitmapToRaster(imageHeight, 1, lineData, rasterData) != 0)
                        {
                            LWPrintLogger.d("PrintController.executePrint", "banding loop rasterData bitmapToRaster error.");

                            if (isBlockingErrorNotify)
                            {
                                notifyAbortPrintJob(-4, connectionStatus);
                            }

                            done(-4, connectionStatus);
                            return -4;
                        }

                        byteBuffer.put(makeRasterCommand(imageHeight));

                        byteBuffer.put(rasterData);
                    }

                    // The whole band goes out in one send. The buffer is filled exactly, so
                    // position equals its capacity.
                    if (_connection.send(byteBuffer.array(), byteBuffer.position(), true) == false)
                    {
                        if (!isResumeJobStatus(-6))
                        {
                            LWPrintLogger.d("PrintController.executePrint", "send(raster) communication error");

                            if (isBlockingErrorNotify)
                            {
                                notifyAbortPrintJob(-6, connectionStatus);
                            }
                        }

                        done(-6, connectionStatus);
                        return -6;
                    }

                    /**
                     * These models get a pause after each band
                     */
                    if (_modelNumber == 1001 || _modelNumber == 1101 || _modelNumber == 1201 || _modelNumber == 1400 || _modelNumber == 10000)
                    {
                        try
                        {
                            Thread.sleep(500);
                        }
                        catch (Exception ex) {
                        }
                    }

                    // Status is checked after every band. A nonzero mode stops the job at once, as
                    // -6 when the status is missing and -5 otherwise.
                    connectionStatus = checkStatusForPrinting(DevicePhase.DevicePhasePrintProcessing);

                    if (connectionStatus != 0)
                    {
                        if ((_LWStatus == null) || (_LWStatus.get(LabelWriterStatusKeyStatus) == null))
                        {
                            if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
                            {
                                notifyAbortPrintJob(-6, 0);
                            }

                            done(-6, connectionStatus);
                            return -6;
                        }
                        else
                        {
                            LWPrintLogger.d("PrintController.executePrint", "checkStatusForPrinting error: " + connectionStatus);

                            if (!isResumeJobStatus(-5) && isBlockingErrorNotify)
                            {
                                notifyAbortPrintJob(-5, connectionStatus);
                            }

                            done(-5, connectionStatus);
                            return -5;
                        }
                    }

                    i += rowCount;

                    // Progress is capped at 1.0, because the last, shorter band still adds a full
                    // step.
                    _jobProgress = Math.min(_jobProgress + step, 1.0f);

                    LWPrintLogger.d("PrintController.executePrint", "_jobProgress=" + _jobProgress + ", step=" + step);

                    rasterSent = true;

                    // A cancel stops sending bands. The page is then neither ended nor fed, and
                    // the page and copy loops below also stop.
                    if (_accessManager.isCancelRequest(_cancelRequest, _LWStatus))
                    {
                        /**
                         * Cancelled
                         */
                        break;
                    }
                }

                // The page is ended and a form feed is sent only when every band went out and no
                // cancel was requested.
                if ((connectionStatus == 0) && (_accessManager.isCancelRequest(_cancelRequest, _LWStatus) == false))
                {
                    /**
                     * End page
                     */
                    _drawCallback.endPage();

                    LWPrintLogger.d("PrintController.executePrint", "Form Feed");

                    byte[] cmdEndPage = {0x0C};

                    if (!_connection.send(cmdEndPage, 1))
                    {
                        LWPrintLogger.d("PrintController.executePrint", "send(FF) communication error error");

                        if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
                        {
                            notifyAbortPrintJob(-6, connectionStatus);
                        }

                        done(-6, connectionStatus);

                        return -6;
                    }

                    _pageNumber++;
                }
                else
                {
                    break;
                }
            }

            /**
             * Interrupt loop
             */
            if (connectionStatus != 0) {
                LWPrintLogger.d("PrintController.executePrint", "cover error hook. CS=0 / DS=" + connectionStatus);

                if (isBlueToothConnection()) {
                    if (isBlockingErrorNotify) {
                        notifyAbortPrintJob(-5, connectionStatus);
                    }

                    done(0, connectionStatus);
                    return 0;
                }

                break;
            }

            // A cancel also skips the remaining copies.
            if (_accessManager.isCancelRequest(_cancelRequest, _LWStatus)) {
                break;
            }

            // Copies after the resumed one start again at page 1.
            _resumePageNumber = 1;
            _copies++;
        }

        // After the loops the counters point at the last page of the last copy, so
        // getPageNumberOfPrinting reports the final page.
        _copies = _copiesParam - 1;
        _pageNumber = pages;

        // rasterSent stays false only when the copy loop never ran, for example when
        // _resumeCopiesNumber is already at or above _copiesParam. The job then ends without an
        // end command.
        if (!rasterSent)
        {
            done(0, connectionStatus);
            return 0;
        }
        else
        {
            /**
             * Print end command
             */
            LWPrintLogger.d("PrintController.executePrint", "Print End check");

            // Phase 3 covers the end command and the wait for the printer to finish.
            notifyChangePrintJobPhase(3);

            // A cancelled job gets no end command, but it still goes through the after-print wait,
            // which handles the cancel reset.
            if (!_accessManager.isCancelRequest(_cancelRequest, _LWStatus))
            {
                if (_connection.send(OPERATION_SEND_PRINT_END, OPERATION_SEND_PRINT_END.length) == false)
                {
                    LWPrintLogger.d("PrintController.executePrint", "send(Print End) communication error error");

                    if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
                    {
                        notifyAbortPrintJob(-6, connectionStatus);
                    }

                    done(-6, connectionStatus);
                    return -6;
                }
            }

            connectionStatus = checkStatusForAfterPrint(DevicePhase.DevicePhasePrinting);

            // Completion errors are skipped when the state can be resumed, so that doPrint
            // suspends instead. A missing status returns -6. A device error sends -5 to the
            // delegate but returns 0, and doPrint then decides from the ER value.
            if ((connectionStatus != 0) && (!isResumeJobStatus(0)))
            {
                if ((_LWStatus == null) || (_LWStatus.get(LabelWriterStatusKeyStatus) == null))
                {
                    if (!isResumeJobStatus(-6) && isBlockingErrorNotify)
                    {
                        notifyAbortPrintJob(-6, 0);
                    }

                    returnErrStatus = -6;
                }
                else
                {
                    LWPrintLogger.d("PrintController.executePrint", "checkStatusForAfterPrint error");

                    if (isBlockingErrorNotify)
                    {
                        notifyAbortPrintJob(-5, connectionStatus);
                    }

                    returnErrStatus = 0;
                }
            }

            done(returnErrStatus, connectionStatus);

            return returnErrStatus;
        }
    }

    /**
     * Turns on status requests, then polls every 200 ms for the idle status. It returns early on
     * idle and gives up silently after STATUS_WAIT_TIMEOUT. A failed status request returns at
     * once.
     */
    private void idleWait()
    {
        LWPrintLogger.d(TAG, "idleWait...");

        if (_accessManager.setRequestStatus() == false)
        {
            LWPrintLogger.d(TAG, "idleWait command error");

            return;
        }

        long t0 = System.currentTimeMillis();

        while (true) {
            Map<String, Integer> stats = _accessManager.getPrinterStatus();
            if (stats != null) {
                if ((stats.containsKey(LabelWriterStatusKeyStatus)) && (stats.get(LabelWriterStatusKeyStatus) != null)){
                    int st = stats.get(LabelWriterStatusKeyStatus);

                    if (st == PrintCoreStatus.PrintCoreStatusIdle.getIntValue())
                    {
                        return;
                    }
                }
            }

            try {
                Thread.sleep(200);
            } catch (Exception ex) {
            }

            long timeout = System.currentTimeMillis() - t0;
            if (timeout > STATUS_WAIT_TIMEOUT)
            {
                break;
            }
        }

        LWPrintLogger.d(TAG, "idleWait done");
    }

    /**
     * Sends a reset, then polls getPortStatus with no sleep between polls until it reports true or
     * RESET_PRINTER_TIMEOUT has passed. A timeout is only logged.
     */
    private void resetPrinterWait()
    {
        LWPrintLogger.d(TAG, "resetPrinterWait...");

        _accessManager.resetPrinter();

        long t0 = System.currentTimeMillis();

        while (true) {
            if (_accessManager.getPortStatus())
            {
                break;
            }

            long timeout = System.currentTimeMillis() - t0;
            if (timeout > RESET_PRINTER_TIMEOUT)
            {
                break;
            }
        }

        LWPrintLogger.d(TAG, "resetPrinterWait done");
    }

    /**
     * Makes the Integer map for the command filter. Boolean values become 1 or 0, and values of
     * any other type are left out.
     */
    private Map<String, Integer> convertToIntegerMap(Map<String, Object> objectMap)
    {
        Map<String, Integer> intMap = new HashMap<>();

        Iterator<Map.Entry<String, Object>> iterator = objectMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();

            if (entry.getValue() instanceof Integer)
            {
                Integer value = (Integer)entry.getValue();
                int n = value.intValue();
                intMap.put(entry.getKey(), value);
            }
            else if (entry.getValue() instanceof Boolean)
            {
                Boolean value = (Boolean)entry.getValue();
                int n = 0;
                if (value)
                {
                    n = 1;
                }
                intMap.put(entry.getKey(), n);
            }
        }

        return intMap;
    }

    /**
     * Each notify method updates its phase field at once on the caller's thread, so cancelPrint
     * sees it without delay. The callback is queued on the executor only when a delegate is set.
     */
    private void notifyChangeTapeFeedJobPhase(final int jobPhase) {
        _feedJobPhase = jobPhase;

        if (this.delegate != null)
        {
            executorService.execute(new ChangeTapeFeedJobPhaseTask(jobPhase));
        }
    }

    private void notifyAbortTapeFeedJob(final int errorStatus, final int printerStatus) {
        if (this.delegate != null)
        {
            executorService.execute(new AbortTapeFeedJobPhaseTask(errorStatus, printerStatus));
        }
    }

    private void notifySuspendPrintJob(final int errorStatus, final int printerStatus) {
        if (this.delegate != null)
        {
            executorService.execute(new SuspendPrintJobTask(errorStatus, printerStatus));
        }
    }

    private void notifyChangePrintJobPhase(final int phase) {
        _printJobPhase = phase;

        if (this.delegate != null)
        {
            executorService.execute(new ChangePrintJobPhaseTask(phase));
        }
    }

    private void notifyAbortPrintJob(final int errorStatus, final int printerStatus) {
        if (this.delegate != null)
        {
            executorService.execute(new AbortPrintJobTask(errorStatus, printerStatus));
        }
    }

    /**
     * Each task copies its values when it is queued, so the callback reports the state at that
     * moment even if the fields change before the executor runs it. The tasks read delegate and
     * lwPrint when they run.
     */
    class ChangePrintJobPhaseTask implements Runnable {
        private int phase;

        public ChangePrintJobPhaseTask(int phase) {
            this.phase = phase;
        }

        @Override
        public void run() {
            delegate.onChangePrintOperationPhase(lwPrint, phase);
        }
    }

    class SuspendPrintJobTask implements Runnable {
        private int errorStatus;
        private int deviceStatus;

        public SuspendPrintJobTask(int errorStatus, int deviceStatus) {
            this.errorStatus = errorStatus;
            this.deviceStatus = deviceStatus;
        }

        @Override
        public void run() {
            delegate.onSuspendPrintOperation(lwPrint, errorStatus, deviceStatus);
        }
    }

    class AbortPrintJobTask implements Runnable {
        private int errorStatus;
        private int deviceStatus;

        public AbortPrintJobTask(int errorStatus, int deviceStatus) {
            this.errorStatus = errorStatus;
            this.deviceStatus = deviceStatus;
        }

        @Override
        public void run() {
            delegate.onAbortPrintOperation(lwPrint, errorStatus, deviceStatus);
        }
    }

    class ChangeTapeFeedJobPhaseTask implements Runnable {
        private int phase;

        public ChangeTapeFeedJobPhaseTask(int phase) {
            this.phase = phase;
        }

        @Override
        public void run() {
            delegate.onChangeTapeFeedOperationPhase(lwPrint, phase);
        }
    }

    class AbortTapeFeedJobPhaseTask implements Runnable {
        private int errorStatus;
        private int deviceStatus;

        public AbortTapeFeedJobPhaseTask(int errorStatus, int deviceStatus) {
            this.errorStatus = errorStatus;
            this.deviceStatus = deviceStatus;
        }

        @Override
        public void run() {
            delegate.onAbortTapeFeedOperation(lwPrint, errorStatus, deviceStatus);
        }
    }

    /**
     * True only when the connection was built for a Bluetooth service type. Bluetooth links skip
     * resume page counting in done, and after a page-loop status error they end with an abort.
     */
    private boolean isBlueToothConnection() {
        LWPrintLogger.d("PrintController.isBlueToothConnection", "_connection = " + _connection.getClass().getSimpleName());
        LWPrintLogger.d("PrintController.isBlueToothConnection", "_accessManager = " + _accessManager.getClass().getSimpleName());
        LWPrintLogger.d("PrintController.isBlueToothConnection", "isBlueTooth = " + (_connection instanceof DeviceConnectionBluetooth));

        if (_connection instanceof DeviceConnectionBluetooth) return true;
        return false;
    }

    /**
     * The command filter writes the job environment command into a 1024-byte buffer and returns
     * its length. It uses the parameters set by setPrintParameters at the start of executePrint.
     */
    private boolean sendJobEnvironmentCommand()
    {
        byte[] cmd = new byte[PRINT_CONTROLLER_BANDING_SIZE];

        int cmdLen = 0;

        cmdLen = _commandFilter.createJobEnvironmentCommand(cmd);

        return _connection.send(cmd, cmdLen);
    }

    /**
     * width is the band axis of the content and height the dot count of each row. Both are passed
     * with the margin and command level to build the page command.
     */
    private boolean sendPageEnvironmentCommand(int width, int height, int contentMargin)
    {
        byte[] cmd = new byte[PRINT_CONTROLLER_BANDING_SIZE];

        int cmdLen = 0;

        cmdLen = _commandFilter.createPageEnvironmentCommand(cmd, width, height, contentMargin, _commandLevel);

        return _connection.send(cmd, cmdLen);
    }

    /**
     * Decides whether a failure should suspend the job instead of ending it. It is false when a
     * cancel is pending or resume is not supported. Otherwise it is true when the stored operation
     * mode is Reprint or the status passed in is -6. For example, with support on, a -6 send
     * failure returns true whatever the map holds.
     */
    private boolean isResumeJobStatus(int connectionStatus)
    {
        if (_cancelRequest == true)
        {
            return false;
        }

        if (_resumeJobSupport == false)
        {
            return false;
        }

        boolean isReprint = false;

        if ((_LWStatus != null) && _LWStatus.containsKey(LabelWriterStatusKeyOperationStatus))
        {
            if (_LWStatus.get(LabelWriterStatusKeyOperationStatus) != null)
            {
                if (_LWStatus.get(LabelWriterStatusKeyOperationStatus) == OperationMode.OperationModeReprint.getValue())
                {
                    isReprint = true;
                }
            }
        }

        if (connectionStatus == -6)
        {
            isReprint = true;
        }

        return isReprint;
    }

    /**
     * Starts a print job unless a print or feed is already running; such calls are ignored with no
     * callback. It checks the parameters in place, then runs executePrint on an AsyncTask,
     * repeating after each user resume.
     */
    public void doPrint(Map<String, Object> parameter)
    {
        if ((_printing == false) && (_feeding == false))
        {
            _printing = true;
            _accessManager.processing = true;
            _cancelRequest = false;
            _resumeRequest = false;
            _resumeJob = false;

            _printParam = parameter;

            // Any boxed number is truncated to int. A missing, zero, negative or above-99 count
            // becomes 1. For example, 2.7 gives 2, and 0 or 150 give 1.
            _copiesParam = -1;
            {
                if (_printParam.containsKey("ParameterKeyCopies")) {
                    Object obj = _printParam.get("ParameterKeyCopies");
                    if (obj instanceof Integer) {
                        _copiesParam = ((Integer) obj).intValue();
                    } else if (obj instanceof Byte) {
                        _copiesParam = ((Byte) obj).intValue();
                    } else if (obj instanceof Long) {
                        _copiesParam = ((Long) obj).intValue();
                    } else if (obj instanceof Short) {
                        _copiesParam = ((Short) obj).intValue();
                    } else if (obj instanceof Float) {
                        _copiesParam = ((Float) obj).intValue();
                    } else if (obj instanceof Double) {
                        _copiesParam = ((Double) obj).intValue();
                    }
                }

                if ((_copiesParam <= 0) || (_copiesParam > 99)) {
                    _copiesParam = 1;
                    _printParam.put("ParameterKeyCopies", 1);
                }

                // The -100 start value means a missing key falls outside -5..5 and is replaced by
                // 0. Valid values keep their stored type.
                int density = -100;
                if (_printParam.containsKey("ParameterKeyDensity")) {
                    Object obj = _printParam.get("ParameterKeyDensity");
                    if (obj instanceof Integer) {
                        density = ((Integer) obj).intValue();
                    } else if (obj instanceof Byte) {
                        density = ((Byte) obj).intValue();
                    } else if (obj instanceof Long) {
                        density = ((Long) obj).intValue();
                    } else if (obj instanceof Short) {
                        density = ((Short) obj).intValue();
                    } else if (obj instanceof Float) {
                        density = ((Float) obj).intValue();
                    } else if (obj instanceof Double) {
                        density = ((Double) obj).intValue();
                    }
                }

                if ((density < -5) || (density > 5)) {
                    _printParam.put("ParameterKeyDensity", 0);
                }

                // Cut values outside 0..2, or a missing key, become 0.
                int tapeCut = -1;
                if (_printParam.containsKey("ParameterKeyTapeCut")) {
                    Object obj = _printParam.get("ParameterKeyTapeCut");
                    if (obj instanceof Integer) {
                        tapeCut = ((Integer) obj).intValue();
                    } else if (obj instanceof Byte) {
                        tapeCut = ((Byte) obj).intValue();
                    } else if (obj instanceof Long) {
                        tapeCut = ((Long) obj).intValue();
                    } else if (obj instanceof Short) {
                        tapeCut = ((Short) obj).intValue();
                    } else if (obj instanceof Float) {
                        tapeCut = ((Float) obj).intValue();
                    } else if (obj instanceof Double) {
                        tapeCut = ((Double) obj).intValue();
                    }
                }

                if ((tapeCut < 0) || (tapeCut > 2)) {
                    _printParam.put("ParameterKeyTapeCut", 0);
                }

                // Accepts an Integer 0 or 1 or a Boolean. Anything else, a missing key included,
                // becomes Boolean true.
                int halfCut = -1;
                if (_printParam.containsKey("ParameterKeyHalfCut")) {
                    Object obj = _printParam.get("ParameterKeyHalfCut");
                    if (obj instanceof Integer) {
                        halfCut = ((Integer) obj).intValue();
                    } else if (obj instanceof Boolean) {
                        if ((boolean) obj) {
                            halfCut = 1;
                        } else {
                            halfCut = 0;
                        }
                    }
                }

                if ((halfCut < 0) || (halfCut > 1)) {
                    _printParam.put("ParameterKeyHalfCut", true);
                }

                // A valid speed is always written back as an Integer, so a Boolean true becomes 1.
                // getImageData relies on this when it casts the value to int. Invalid or missing
                // values become 0.
                int printSpeed = -1;
                if (_printParam.containsKey("ParameterKeyPrintSpeed")) {
                    Object obj = _printParam.get("ParameterKeyPrintSpeed");
                    if (obj instanceof Integer) {
                        printSpeed = ((Integer) obj).intValue();
                    } else if (obj instanceof Boolean) {
                        if ((boolean) obj) {
                            printSpeed = 1;
                        } else {
                            printSpeed = 0;
                        }
                    }
                }

                if ((printSpeed < 0) || (printSpeed > 2)) {
                    _printParam.put("ParameterKeyPrintSpeed", 0);
                } else {
                    _printParam.put("ParameterKeyPrintSpeed", printSpeed);
                }

                // Only an Integer from 1 to 12 is kept. Anything else becomes 5.
                int tapeWidth = -1;
                if (_printParam.containsKey("ParameterKeyTapeWidth")) {
                    Object obj = _printParam.get("ParameterKeyTapeWidth");
                    if (obj instanceof Integer) {
                        tapeWidth = ((Integer) obj).intValue();
                    }
                }

                if ((tapeWidth < 1) || (tapeWidth > 12)) {
                    _printParam.put("ParameterKeyTapeWidth", 5);
                }

                // Values other than 0, 1 or a Boolean, a missing key included, become false.
                int isPriorityPrintSetting = -1;
                if (_printParam.containsKey("ParameterKeyPriorityPrintSetting")) {
                    Object obj = _printParam.get("ParameterKeyPriorityPrintSetting");
                    if (obj instanceof Integer) {
                        isPriorityPrintSetting = ((Integer) obj).intValue();
                    } else if (obj instanceof Boolean) {
                        if ((boolean) obj) {
                            isPriorityPrintSetting = 1;
                        } else {
                            isPriorityPrintSetting = 0;
                        }
                    }
                }

                if ((isPriorityPrintSetting < 0) || (isPriorityPrintSetting > 1)) {
                    _printParam.put("ParameterKeyPriorityPrintSetting", false);
                }

                int isHalfCutContinuous = -1;
                if (_printParam.containsKey("ParameterKeyHalfCutContinuous")) {
                    Object obj = _printParam.get("ParameterKeyHalfCutContinuous");
                    if (obj instanceof Integer) {
                        isHalfCutContinuous = ((Integer) obj).intValue();
                    } else if (obj instanceof Boolean) {
                        if ((boolean) obj) {
                            isHalfCutContinuous = 1;
                        } else {
                            isHalfCutContinuous = 0;
                        }
                    }
                }

                if ((isHalfCutContinuous < 0) || (isHalfCutContinuous > 1)) {
                    _printParam.put("ParameterKeyHalfCutContinuous", false);
                }
            }

            // The flags are set again on the background thread, and the resume counters are reset
            // so that a new job starts at copy 0, page 1.
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... objects) {

                    _printing = true;
                    _cancelRequest = false;
                    _resumeRequest = false;
                    _resumeJob = false;

                    _jobProgress = 0.0f;
                    _pageNumber = 0;
                    _resumePageNumber = 1;
                    _resumeCopiesNumber = 0;
                    _totalPrintingPage = 0;
                    _printingPage = 0;
                    _printStart = false;

                    boolean isResumeJob = false;

                    // Each pass runs one attempt. Only the first pass sends abort callbacks. A
                    // missing status map, or a zero ER together with a zero result, ends the job.
                    // Any other result suspends only when it can be resumed. For example, -6 with
                    // resume support waits for the user. After a resume the next attempt starts
                    // from the counters that done computed.
                    while (true)
                    {
                        int connectionStatus = executePrint(!isResumeJob);

                        LWPrintLogger.d("PrintController.doPrint", "connectionStatus: " + connectionStatus);

                        int deviceStatus = 0;

                        if (_LWStatus == null)
                        {
                            LWPrintLogger.d("PrintController.doPrint", "Printer status is null.");
                            return null;
                        }

                        if (_LWStatus.containsKey(LabelWriterStatusKeyError))
                        {
                            deviceStatus = _LWStatus.get(LabelWriterStatusKeyError);
                        }

                        LWPrintLogger.d("PrintController.doPrint", "deviceStatus: " + deviceStatus);

                        if ((deviceStatus == 0) && (connectionStatus == 0))
                        {
                            return null;
                        }

                        // Once a job has been resumed, every later failure suspends again whatever
                        // its cause.
                        if (isResumeJob || isResumeJobStatus(connectionStatus) == true)
                        {
                            _resumeJob = true;

                            LWPrintLogger.d("PrintController.doPrint", "isResumeJobStatus: true");

                            if (waitForUserRequest(connectionStatus))
                            {
                                LWPrintLogger.d("PrintController.doPrint", "waitForUserRequest: true, _totalPrintingPage: " + _totalPrintingPage + ", _resumeCopiesNumber: " + _resumeCopiesNumber + ", _resumePageNumber: " + _resumePageNumber);

                                // The page counters for the attempt are cleared, so the next
                                // attempt counts only its own printed pages.
                                _printingPage = 0;
                                _printStart = false;
                                isResumeJob = true;
                            }
                            else
                            {
                                LWPrintLogger.d("PrintController.doPrint", "waitForUserRequest: false");

                                return null;
                            }
                        }
                        else
                        {
                            LWPrintLogger.d("PrintController.doPrint", "isResumeJobStatus: false");

                            return null;
                        }
                    }
                }

                @Override
                protected void onPostExecute(Object o) {

                    // Runs on the UI thread. The draw callback is cleared, so each new job or
                    // preview needs setDrawCallback again. Phase 4 reports the end.
                    _drawCallback = null;
                    _printing = false;
                    _accessManager.processing = false;

                    notifyChangePrintJobPhase(4);
                }
            }.execute(parameter);
        }
    }

    /**
     * Feeds tape when cutType is 0, and feeds and cuts for any other value. Like doPrint it is
     * ignored while a print or feed runs. Each outcome is reported through the tape feed
     * callbacks, ending with phase 4.
     */
    public void doTapeFeed(final int cutType)
    {
        if ((this._printing == false) && (this._feeding == false))
        {
            this._feeding = true;
            this._accessManager.processing = true;
            this._cancelRequest = false;

            new AsyncTask<Integer, Object, Object>() {

                // Shared end for feeds that have access and an open connection. It resets the
                // printer, waits for idle unless the status is 0 or 35, turns off status requests,
                // closes, releases access and clears the busy flags.
                protected void closeDevice(int deviceStatus) {
                    resetPrinterWait();

                    if (deviceStatus != 0 && deviceStatus != 35)
                    {
                        idleWait();
                    }

                    if (_accessManager.resetRequestStatus() == false)
                    {
                        LWPrintLogger.d("PrintController.doTapeFeed", "Request status command error");

                        notifyAbortTapeFeedJob(-6, deviceStatus);
                    }

                    _connection.printProcessing = false;
                    _connection.close();

                    _accessManager.releaseAccess();

                    LWPrintLogger.d("PrintController.doTapeFeed", "DeviceAccessStatusDisconnectionSuccess");

                    notifyChangeTapeFeedJobPhase(4);

                    _accessManager.processing = false;
                    _feeding = false;
                }

                @Override
                protected Object doInBackground(Integer... integers) {

                    _feeding = true;
                    _cancelRequest = false;

                    int cutType = integers[0];

                    int connectionStatus = 0;
                    int deviceStatus = 0;

                    notifyChangeTapeFeedJobPhase(1);

                    _connection.printProcessing = true;

                    connectionStatus = checkStatusForBeforePrint(DemandOperation.DemandOperationTapeFeed);

                    LWPrintLogger.d("PrintController.doTapeFeed", "device status: " + connectionStatus);

                    // A failed pre-feed check never requested access, so it only force-closes.
                    // With a status it aborts with -5. Without one, -6 means the printer is in use
                    // by another client and is reported as OtherUsing; any other value is reported
                    // as -6.
                    if (connectionStatus != 0)
                    {
                        _feeding = false;
                        _accessManager.processing = false;

                        if ((_LWStatus != null) && (_LWStatus.get(LabelWriterStatusKeyStatus) != null))
                        {
                            // Connection close

                            _connection.compulsionClose();

                            notifyAbortTapeFeedJob(-5, connectionStatus);
                        }
                        else // Communication failure
                        {
                            // Connection close

                            _connection.compulsionClose();

                            if (connectionStatus == -6)    // Other application use
                            {
                                notifyAbortTapeFeedJob(PrintCoreErrorStatus.PrintCoreErrorStatusOtherUsing.getIntValue(), -6);
                            }
                            else
                            {
                                notifyAbortTapeFeedJob(-6, 0);
                            }
                        }

                        notifyChangeTapeFeedJobPhase(4);

                        return null;
                    }

                    if (_accessManager.isCancelRequest(_cancelRequest, _LWStatus))
                    {
                        /**
                         * Cancelled
                         */
                        _connection.compulsionClose();

                        notifyChangeTapeFeedJobPhase(4);

                        _feeding = false;
                        _accessManager.processing = false;

                        return null;
                    }

                    /**
                     * Request access
                     */
                    if (_accessManager.requestAccess() != DeviceAccessStatus.DeviceAccessStatusConnectionSuccess)
                    {
                        LWPrintLogger.d("PrintController.doTapeFeed", "DeviceAccessStatusConnectionFailure");

                        int dv = 0;
                        int st = 0;

                        if (_LWStatus.containsKey(LabelWriterStatusKeyStatus))
                        {
                            st = _LWStatus.get(LabelWriterStatusKeyStatus);
                        }

                        if (_LWStatus.containsKey(LabelWriterStatusKeyError))
                        {
                            dv = _LWStatus.get(LabelWriterStatusKeyError);
                        }

                        PrintCoreModelNumber modelNumber = null;
                        if (PrintCoreModelNumber.valueOf(_modelNumber) != null)
                        {
                            modelNumber = PrintCoreModelNumber.valueOf(_modelNumber);
                        }
                        else
                        {
                            modelNumber = PrintCoreModelNumber.PrintCoreModelNumberLW1000P;
                        }

                        OperationMode operationMode = _commandFilter.getOperationFromStatus(DemandOperation.DemandOperationTapeFeed, DevicePhase.DevicePhaseOccupation, PrintCoreStatus.valueOf(st), PrintCoreDeviceStatus.valueOf(dv), modelNumber);

                        _LWStatus.put(LabelWriterStatusKeyOperationStatus, operationMode.getValue());

                        notifyAbortTapeFeedJob(0, operationMode.getValue());

                        _feeding = false;
                        _accessManager.processing = false;

                        /**
                         * Since the access right has not been secured, it is not necessary to release the access right.
                         */

                        /**
                         * Connection Close
                         */
                        _connection.compulsionClose();

                        notifyChangeTapeFeedJobPhase(4);

                        return null;
                    }

                    if (_connection.open() == false)
                    {
                        LWPrintLogger.d("PrintController.doTapeFeed", "Device Connection open error");

                        _connection.printProcessing = false;
                        _connection.compulsionClose();
                        _accessManager.releaseAccess();

                        notifyAbortTapeFeedJob(-1, connectionStatus);

                        notifyChangeTapeFeedJobPhase(4);
                        _feeding = false;
                        _accessManager.processing = false;

                        return null;
                    }

                    // A cancel that arrives after the open reports phase 4 here, and closeDevice
                    // reports it again.
                    if (_accessManager.isCancelRequest(_cancelRequest, _LWStatus))
                    {
                        /**
                         * Cancelled
                         */
                        notifyChangeTapeFeedJobPhase(4);

                        closeDevice(connectionStatus);

                        return null;
                    }

                    notifyChangeTapeFeedJobPhase(2);

                    resetPrinterWait();

                    if (_accessManager.setRequestStatus() == false)
                    {
                        LWPrintLogger.d("PrintController.doTapeFeed", "Request status command error");

                        notifyAbortTapeFeedJob(-6, connectionStatus);

                        closeDevice(connectionStatus);

                        return null;
                    }

                    // The feed check uses the tape feed phase, which also makes
                    // checkStatusForPrinting ask for the tape feed operation.
                    deviceStatus = checkStatusForPrinting(DevicePhase.DevicePhaseTapeFeeding);

                    LWPrintLogger.d("PrintController.doTapeFeed", "device status: " + deviceStatus);

                    if (deviceStatus == 0)
                    {
                        boolean sent;

                        if (cutType == 0)
                        {
                            LWPrintLogger.d("PrintController.doTapeFeed", "Execute tape feed");

                            sent = _connection.send(OPERATION_SEND, OPERATION_SEND.length);
                        }
                        else
                        {
                            LWPrintLogger.d("PrintController.doTapeFeed", "Execute tape cut");

                            sent = _connection.send(OPERATION_SEND_AND_CUT, OPERATION_SEND_AND_CUT.length);
                        }

                        if (sent == false)
                        {
                            LWPrintLogger.d("PrintController.doTapeFeed", "send communication error error");

                            notifyAbortTapeFeedJob(-6, deviceStatus);

                            notifyChangeTapeFeedJobPhase(4);

                            _feeding = false;
                            _accessManager.processing = false;

                            /**
                             * Connection close
                             */
                            _connection.compulsionClose();

                            return null;
                        }

                        // After the command is sent, the feed waits for the printer to return to
                        // idle. A device error there is reported as -5, and the feed still ends
                        // through closeDevice.
                        deviceStatus = checkStatusForAfterPrint(DevicePhase.DevicePhaseTapeFeeding);

                        if (deviceStatus != 0)
                        {
                            if ((_LWStatus == null) || (_LWStatus.get(LabelWriterStatusKeyStatus) == null))
                            {
                                notifyAbortTapeFeedJob(-6, 0);

                                _feeding = false;
                                _accessManager.processing = false;

                                /**
                                 * Connection close
                                 */
                                _connection.compulsionClose();

                                notifyChangeTapeFeedJobPhase(4);

                                return null;
                            }
                            else
                            {
                                LWPrintLogger.d("PrintController.doTapeFeed", "checkStatusForAfterPrint error");

                                notifyAbortTapeFeedJob(-5, deviceStatus);
                            }
                        }
                    }
                    else
                    {
                        // A failed in-feed status check with a status still present is reported as
                        // -5 and also ends through closeDevice. Without a status the feed
                        // force-closes.
                        if ((_LWStatus == null) || (_LWStatus.get(LabelWriterStatusKeyStatus) == null))
                        {
                            LWPrintLogger.d("PrintController.doTapeFeed", "checkStatusForFeeding Communication error");

                            notifyAbortTapeFeedJob(-6, 0);

                            /**
                             * Failure
                             */
                            _feeding = false;
                            _accessManager.processing = false;

                            /**
                             * Connection close
                             */
                            _connection.compulsionClose();

                            notifyChangeTapeFeedJobPhase(4);

                            return null;
                        }
                        else
                        {
                            LWPrintLogger.d("PrintController.doTapeFeed", "checkStatusForFeeding error");

                            notifyAbortTapeFeedJob(-5, deviceStatus);
                        }
                    }

                    closeDevice(deviceStatus);

                    return null;
                }
            }.execute(cutType);
        }
    }

    /**
     * Read from the volatile field, so callers on other threads see the latest value for the
     * current page.
     */
    public float getProgressOfPrint() {
        return _jobProgress;
    }

    public int getPageNumberOfPrinting() {
        return _pageNumber;
    }

    private int getContentMargin(int pageNumber) {
        return _drawCallback.getContentMarginForPage(pageNumber);
    }

    /**
     * Returns the content width from the draw callback, which executePrint uses as the banding
     * axis.
     */
    private int getImageHeight(int pageNumber) {
        return _drawCallback.getContentWidthForPage(pageNumber);
    }

    /**
     * Returns the content height from the draw callback, which is the dot count of each raster row
     * and the width of the band bitmap.
     */
    private int getImageWidth(int pageNumber) {
        return _drawCallback.getContentHeightForPage(pageNumber);
    }

    public boolean isPrinting() {
        return _printing;
    }

    public Map<String, String> getDeviceInformation()
    {
        return _accessManager.getDeviceInformation();
    }

    public Map<String, String> getPrinterInformation()
    {
        return _printerInfo;
    }

    /**
     * Returns early when the same printer is already set. Otherwise it builds a new connection
     * from the service type string, matched without regard to case. It stores the phone's Wi-Fi IP
     * address for links other than Bluetooth, then loads command level, resume support and model
     * number from product information found by usbmdl. Values that are missing or do not parse
     * keep their previous settings.
     */
    public void setPrinterInformation(Map<String, String> printerInfo) {
        String type = printerInfo.get("type");

        if (_printerInfo != null) {

            /**
             * If it is Bluetooth, compare by name and serial number.
             */
            if (type != null && type.toLowerCase().indexOf("_pdl-datastream._bluetooth.") != -1) {

                // Bluetooth printers count as the same when name and serial number match. Wi-Fi
                // Direct also needs the host. Other types need name, host and domain, and the new
                // type must end with the stored type.
                if (printerInfo.get("name").equals(_printerInfo.get("name"))) {
                    if (printerInfo.get("Serial Number").equals(_printerInfo.get("Serial Number"))) {
                        return;
                    }
                }

            }
            else if (type != null && type.toLowerCase().indexOf("_pdl-datastream._wifidirect.") != -1) {

                if (printerInfo.get("name").equals(_printerInfo.get("name"))) {
                    if (printerInfo.get("host").equals(_printerInfo.get("host"))) {
                        if (printerInfo.get("Serial Number").equals(_printerInfo.get("Serial Number"))) {
                            return;
                        }
                    }
                }

            }
            else {

                if (printerInfo.get("name").equals(_printerInfo.get("name"))) {
                    if (printerInfo.get("host").equals(_printerInfo.get("host"))) {
                        if (printerInfo.get("domain").equals(_printerInfo.get("domain"))) {
                            if (type != null) {
                                if (type.endsWith(_printerInfo.get("type"))) {
                                    return;
                                }
                            }
                        }
                    }
                }

            }

        }

        String macAdrs = printerInfo.get("Serial Number");

        boolean isBluetooth = false;

        // Types with none of the three markers get a plain DeviceConnection, logged as offline.
        if (type != null && type.toLowerCase().indexOf("_pdl-datastream._tcp.") != -1) {

            LWPrintLogger.d(TAG, "setPrinterInformation: TCP Port9100");

            _connection = new DeviceConnectionPort9100TCP(printerInfo);
        }
        else if (type != null && type.toLowerCase().indexOf("_pdl-datastream._bluetooth.") != -1) {

            LWPrintLogger.d(TAG, "setPrinterInformation: Bluetooth");

            _connection = new DeviceConnectionBluetooth(printerInfo);
            isBluetooth = true;
        }
        else if (type != null && type.toLowerCase().indexOf("_pdl-datastream._wifidirect.") != -1) {

            LWPrintLogger.d(TAG, "setPrinterInformation: Wi-Fi Direct");

            _connection = new DeviceConnectionWifiDirect(printerInfo);

            LWPrintLogger.d(TAG, "setPrinterInformation: Wi-Fi Direct Group Owner IP=" + printerInfo.get("host") + ", MAC address=" + macAdrs);
        }
        else {

            LWPrintLogger.d(TAG, "setPrinterInformation: offline");

            _connection = new DeviceConnection(printerInfo);
        }


        // The access manager belongs to the new connection, so a new printer replaces both.
        // _printerInfo is the connection's copy of the map.
        _accessManager = _connection.accessManager;
        _accessManager.processing = false;
        _printerInfo = _connection.printerInfo;


        if (isBluetooth) {
            LWPrintLogger.d(TAG, "setPrinterInformation: MAC address=" + macAdrs);
        }
        else {
            // The IP address is stored as the int that WifiInfo returns.
            WifiManager wifiManager = (WifiManager)lwPrint.getContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo w = wifiManager.getConnectionInfo();

            _accessManager.ipaddress = w.getIpAddress();

            LWPrintLogger.d(TAG, "setPrinterInformation: IP address=" + Formatter.formatIpAddress(w.getIpAddress()));
        }

        String usbmdl = _printerInfo.get("usbmdl");
        LWPrintProductInformation prod = new LWPrintProductInformation();

        Map<String, String> prodInfo = prod.getInformation(usbmdl);

        // When no product information is found, the previous command level, resume support and
        // model number stay in force.
        if (prodInfo == null) return;

        if (prodInfo.size() == 0) return;

        String commandLevel = prodInfo.get("Command Level");
        if (commandLevel != null) {
            try {
                _commandLevel = Integer.parseInt(commandLevel);
            }
            catch (NumberFormatException ex) {
            }
        }

        String sResumeJob = prodInfo.get("Resume Job");

        if (sResumeJob != null) {
            if ("YES".equals(sResumeJob)) {
                _resumeJobSupport = true;
            }
            else {
                _resumeJobSupport = false;
            }
        }


        String productModelNumber = prodInfo.get("Model Number");

        LWPrintLogger.d(TAG, "setPrinterInformation: productModelNumber=" + productModelNumber);

        if (productModelNumber != null) {
            try {
                _modelNumber = Integer.parseInt(productModelNumber);
            }
            catch (NumberFormatException ex) {
            }
        }
    }

    /**
     * Asks for status access, reads one status and releases access again. Release happens only
     * after a successful request. A refused connection returns a map holding only Operation = -6.
     * Other access results or a null status give Operation = -16.
     */
    private Map<String, Integer>  printerStatusAccess()
    {
        Map<String, Integer> status;

        DeviceAccessStatus accessStatus = _accessManager.requestAccessForStatus();

        if (accessStatus == DeviceAccessStatus.DeviceAccessStatusConnectionSuccess)
        {
            status = _accessManager.getPrinterStatus();

            if (status == null) {
                status = new HashMap<>();
                status.put(LabelWriterStatusKeyOperationStatus, -16);
            }

            _accessManager.releaseAccessForStatus();
        }
        else {

            status = new HashMap<>();

            if (accessStatus == DeviceAccessStatus.DeviceAccessStatusConnectionFailure) {
                status.put(LabelWriterStatusKeyOperationStatus, -6);
            }
            else {
                status.put(LabelWriterStatusKeyOperationStatus, -16);
            }
        }

        return status;
    }

    /**
     * During a print or feed it sends no new request. It waits up to STATUS_WAIT_TIMEOUT for the
     * shared map to exist and returns that same map object, which the worker keeps replacing and
     * writing to. When idle it takes one snapshot, reloads product information and stores the
     * operation mode for the tape width demand under Operation.
     */
    public Map<String, Integer> fetchPrinterStatus() {

        _statusFetching = true;

        /**
         * During printing it returns the most recent acquired status
         */
        if (_printing || _feeding)
        {
            /**
             * Wait for 10 seconds
             */
            long t0 = System.currentTimeMillis();

            while (_LWStatus == null)
            {
                try {
                    Thread.sleep(100);
                }
                catch (InterruptedException ex) {
                }

                long diff = System.currentTimeMillis() - t0;

                if (diff > STATUS_WAIT_TIMEOUT) {

                    break;
                }
            }

            _statusFetching = false;

            return _LWStatus;
        }

        _LWStatus = printerStatusAccess();

        // Failure maps and maps without ST or ER are returned as they are, without an operation
        // mode being computed.
        if ((_LWStatus == null) || (!_LWStatus.containsKey(LabelWriterStatusKeyStatus)) || (!_LWStatus.containsKey(LabelWriterStatusKeyError))) {

            _statusFetching = false;

            return _LWStatus;
        }

        int status = _LWStatus.get(LabelWriterStatusKeyStatus);
        int error = _LWStatus.get(LabelWriterStatusKeyError);

        /**
         * Get command level
         */
        String usbmdl = _connection.printerInfo.get("usbmdl");
        LWPrintProductInformation prod = new LWPrintProductInformation();
        Map<String, String> prodInfo = prod.getInformation(usbmdl);
        if (prodInfo != null && prodInfo.size() != 0)
        {
            String commandLevel = prodInfo.get("Command Level");
            if (commandLevel != null) {
                try {
                    _commandLevel = Integer.parseInt(commandLevel);
                }
                catch (NumberFormatException ex) {
                }
            }

            String sResumeJob = prodInfo.get("Resume Job");

            if (sResumeJob != null) {
                if ("YES".equals(sResumeJob)) {
                    _resumeJobSupport = true;
                }
                else {
                    _resumeJobSupport = false;
                }
            }

            String productModelNumber = prodInfo.get("Model Number");
            if (productModelNumber != null) {
                try {
                    _modelNumber = Integer.parseInt(productModelNumber);
                }
                catch (NumberFormatException ex) {
                }
            }
        }

        PrintCoreModelNumber modelNumber = null;
        if (PrintCoreModelNumber.valueOf(this._modelNumber) != null)
        {
            modelNumber = PrintCoreModelNumber.valueOf(this._modelNumber);
        }
        else
        {
            modelNumber = PrintCoreModelNumber.PrintCoreModelNumberLW1000P;
        }

        OperationMode opemode = _commandFilter.getOperationFromStatus(DemandOperation.DemandOperationTapeWidth, DevicePhase.DevicePhaseIdle, PrintCoreStatus.valueOf(status), PrintCoreDeviceStatus.valueOf(error), modelNumber);

        _LWStatus.put(LabelWriterStatusKeyOperationStatus, opemode.getValue());

        _statusFetching = false;

        return _LWStatus;
    }

    /**
     * Polls every 100 ms for up to WAIT_FOR_STATUS_PROCESS_TIMEOUT. After that the print goes
     * ahead even if a fetch is still running.
     */
    private void waitForStatusProcess()
    {
        /**
         * While acquiring status wait
         */
        long t0 = System.currentTimeMillis();

        while (_statusFetching == true)
        {
            try {
                Thread.sleep(100);
            }
            catch (InterruptedException ex) {
            }

            long timeout = System.currentTimeMillis() - t0;

            if (timeout > WAIT_FOR_STATUS_PROCESS_TIMEOUT) {

                break;
            }
        }
    }

    /**
     * During a feed, a cancel is accepted only in phase 1, before the data is sent. During a print
     * the flag is always set, and the worker checks it between steps. A cancel made while idle is
     * cleared when the next job starts.
     */
    public void cancelPrint() {
        if (_feeding && (_feedJobPhase != 1))
        {
            /**
             * Not cancellable
             */
            return;
        }

        _cancelRequest = true;
    }

    /**
     * Before resuming, a printed total that already covers the whole job is limited to its last
     * page, and the start point is derived from that. For example, 2 pages and 3 copies give 6
     * pages, so a total of 7 becomes 5, and the job resumes at copy 2, page 2. It needs the draw
     * callback that the suspended job still holds.
     */
    public void resumeOfPrint() {
        int pageNumberPerCopy = _drawCallback.getNumberOfPages();

        if (pageNumberPerCopy > 0) {
            int totalPages = pageNumberPerCopy * _copiesParam;

            if (_totalPrintingPage >= totalPages)
            {
                _totalPrintingPage = totalPages - 1;

                LWPrintLogger.d(TAG, "adjust _totalPrintingPage: " + _totalPrintingPage);

                _resumeCopiesNumber = _totalPrintingPage / pageNumberPerCopy;
                _resumePageNumber = (_totalPrintingPage % pageNumberPerCopy) + 1;
            }
        }

        _resumeRequest = true;
    }

    /**
     * Returns the stored operation mode. When that mode is Reprint, it returns the raw ER value
     * instead. A null map or a missing key gives 0.
     */
    public int getDeviceErrorFromStatus(Map<String, Integer> status)
    {
        int error = 0;

        if (status != null)
        {
            if (status.containsKey(PrintController.LabelWriterStatusKeyOperationStatus))
            {
                if (status.get(PrintController.LabelWriterStatusKeyOperationStatus) != null)
                {
                    error = status.get(PrintController.LabelWriterStatusKeyOperationStatus);
                }
            }

            if (error == OperationMode.OperationModeReprint.getValue())
            {
                if (status.containsKey(LabelWriterStatusKeyError))
                {
                    if (status.get(LabelWriterStatusKeyError) != null)
                    {
                        error = status.get(LabelWriterStatusKeyError);
                    }
                }
            }
        }

        return error;
    }

    public LWPrintDraw getDrawCallback() {
        return _drawCallback;
    }

    public void setDrawCallback(LWPrintDraw drawCallback) {
        _drawCallback = drawCallback;
    }

    /**
     * Page numbers below 1 become 1. The binarizer is set for the current model at normal speed
     * before drawing, and beginJob and endJob surround the single render. No pages gives null.
     */
    public Bitmap getPreviewImage(int pageNo) {

        if (_drawCallback.getNumberOfPages() < 1) return null;

        if (pageNo < 1)
        {
            pageNo = 1;
        }

        Bitmap bitmap = null;

        if (LWPrintBitmapBinarizer.useDefaultTable)
        {
            LWPrintBitmapBinarizer.setModelNumber(this._modelNumber);
            LWPrintBitmapBinarizer.isLowSpeed = false;
        }

        _drawCallback.beginJob();

        bitmap = createPreviewImageForPageNumber(pageNo);

        _drawCallback.endJob();

        return bitmap;
    }

    /**
     * Renders every page from 1 to the page count within one job. A page that fails to render adds
     * null to the list, so indexes still match page numbers.
     */
    public List<Bitmap> getPreviewImages() {
        int pages = _drawCallback.getNumberOfPages();

        if (pages < 1) return null;

        List<Bitmap> bitmapList = new ArrayList<Bitmap>();

        if (LWPrintBitmapBinarizer.useDefaultTable)
        {
            LWPrintBitmapBinarizer.setModelNumber(this._modelNumber);
            LWPrintBitmapBinarizer.isLowSpeed = false;
        }

        _drawCallback.beginJob();

        for (int i = 1; i <= pages; i++)
        {
            bitmapList.add(createPreviewImageForPageNumber(i));
        }

        _drawCallback.endJob();

        return bitmapList;
    }

    public Bitmap getPreviewImage() {
        return getPreviewImage(-1);
    }

    private byte[] getImageData(int pageNumber, int position, int lineCount) {
        return getImageData(pageNumber, position, lineCount, null);
    }

    /**
     * Draws rows position to position + lineCount - 1 of the content width into a bitmap that is
     * content-height wide, then turns each pixel into one luminance byte. The 90° rotation
     * followed by the (imageWidth, -position) shift sends content point (x, y) to bitmap column
     * imageWidth - y, row x - position. For example, with position 1024, content x = 1024 lands on
     * row 0.
     */
    private byte[] getImageData(int pageNumber, int position, int lineCount, Bitmap srcBMP)
    {
        int imageWidth = getImageWidth(pageNumber);

        if ((imageWidth <= 0) || (lineCount <= 0))
        {
            return null;
        }

        int imageHeight = lineCount;
        Bitmap bitmap = null;

        if (srcBMP == null) {
            bitmap = Bitmap.createBitmap(
                    imageWidth,
                    imageHeight,
                    Bitmap.Config.ARGB_8888);
        }
        else {
            // A supplied bitmap is copied as mutable ARGB and its own width is used, so the output
            // row length follows that bitmap.
            bitmap = srcBMP.copy(Bitmap.Config.ARGB_8888, true);

            int bitmapWidth = bitmap.getWidth();

            /**
             * Use the width of the supplied bitmap
             */
            if (bitmapWidth != imageWidth)
            {
                imageWidth = bitmapWidth;
            }
        }

        Canvas canvas = new Canvas(bitmap);

        Matrix matrix = new Matrix();

        matrix.postRotate(90);

        matrix.postTranslate(imageWidth, 0 - position);

        canvas.concat(matrix);

        if (srcBMP == null)
        {
            // Only newly created bitmaps get a white fill, so undrawn areas come out as full
            // luminance.
            canvas.drawColor(Color.WHITE);
        }

        if (LWPrintBitmapBinarizer.useDefaultTable)
        {
            LWPrintBitmapBinarizer.setModelNumber(this._modelNumber);
            // Low-speed binarization is chosen when the print speed parameter is 1. The cast needs
            // an Integer, which doPrint always writes.
            LWPrintBitmapBinarizer.isLowSpeed = ((int) _printParam.get("ParameterKeyPrintSpeed") == 1)? true : false;
        }

        if (srcBMP == null) {
            _drawCallback.drawContent(canvas, pageNumber);
        }

        byte[] data = new byte[imageWidth * lineCount];

        int[] pixels = new int[imageWidth * lineCount];

        bitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, lineCount);

        // Alpha is ignored, and the weighted sum is kept as one unsigned byte. For example, pure
        // red gives 0.299 * 255 = 76.2, stored as 76. White gives 255, which reads back as -1 in a
        // Java byte.
        for (int i = 0; i < pixels.length; i++)
        {
            int bit = pixels[i];

            int red = (bit >> 16) & 0xff;
            int green = (bit >> 8) & 0xff;
            int blue = bit & 0xff;

            data[i] = (byte) ((0.299f * red) + (0.587f * green) + (0.114f * blue));
        }

        return data;
    }

    /**
     * Creates a transparent bitmap sized content width by preview height. The draw callback paints
     * the preview into it. endPage runs only when the size is valid. A page the callback rejects,
     * or a zero size, gives null.
     */
    private Bitmap createPreviewImageForPageNumber(int pageNumber)
    {
        try {
            _drawCallback.beginPage(pageNumber);
        }
        catch (Exception ex) {
            LWPrintLogger.w("PrintController.executePrint", "Print SDK error! Illegal form data.", ex);
            return null;
        }

        int imageWidth = getImageWidthForPreview(pageNumber);
        int imageHeight = getImageHeight(pageNumber);

        if ((imageWidth > 0) && (imageHeight > 0))
        {
            Bitmap bitmap = Bitmap.createBitmap(
                    imageHeight,
                    imageWidth,
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            canvas.drawColor(Color.TRANSPARENT);

            _drawCallback.drawContentForPreview(canvas, pageNumber);

            _drawCallback.endPage();

            return bitmap;
        }

        return null;
    }

    private int getImageWidthForPreview(int pageNumber) {
        return _drawCallback.getPreviewHeightForPage(pageNumber);
    }

    /**
     * Runs only once printing has started. It reads the final PP count, adds it to the running
     * total under the lock, and turns that total into a zero-based copy and one-based page to
     * resume from. For example, 3 pages per copy and a total of 7 give copy 7 / 3 = 2 and page 7 %
     * 3 + 1 = 2. With no pages the start point is copy 0, page 1.
     */
    private void checkPrintingPageForResume() {
        /**
         * Adds the pages the printer reports as printed to the total, so a resumed job continues after them.
         */
        if (_printStart) {
            Map<String, Integer> status = _accessManager.getPrinterStatus();

            if ((status != null) && (status.containsKey(LabelWriterStatusKeyPrintPage))) {
                _printingPage = status.get(LabelWriterStatusKeyPrintPage);
                LWPrintLogger.d(TAG, "checkPrintingPageForResume: _printingPage=" + _printingPage);
            }

            synchronized (lock) {
                _totalPrintingPage += _printingPage;
                _printingPage = 0;
            }

            int pageNumberPerCopy = _drawCallback.getNumberOfPages();

            if (pageNumberPerCopy > 0) {
                _resumeCopiesNumber = _totalPrintingPage / pageNumberPerCopy;
                _resumePageNumber  = (_totalPrintingPage % pageNumberPerCopy) + 1;
            }
            else {
                _resumeCopiesNumber = 0;
                _resumePageNumber = 1;
            }
        }
    }
}
