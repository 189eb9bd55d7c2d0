/*
 * Prints asset labels through the Epson LWPrint SDK and finds such printers on the network. The
 * singleton holds a logo file name and company text: createPrinter writes them, and
 * LabelDataProvider reads them while the SDK asks it for each page's layout, text and image. If
 * createPrinter has not run, the provider falls back to the bundled logo and default company text.
 * buildPrintParameters reads the tape width from the printer, print hands the provider and
 * parameters to the SDK, and PrintCallback reports suspension or abort. PrinterDiscovery keeps a
 * name-keyed set of found printers and pushes a fresh list on every change.
 */
package app.imagedownload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.asset2.Asset2
import com.epson.lwprint.sdk.LWPrint
import com.epson.lwprint.sdk.LWPrintCallback
import com.epson.lwprint.sdk.LWPrintDataProvider
import com.epson.lwprint.sdk.LWPrintDiscoverPrinter
import com.epson.lwprint.sdk.LWPrintDiscoverPrinterCallback
import timber.log.Timber
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo
import id.mit.ineom.m.android.model.ImageSource
import id.mit.ineom.m.android.model.ImageSource.Companion.getBitmap
import java.io.File
import java.io.IOException
import java.io.InputStream

object LabelPrinter {
    /**
     * Logo file name relative to the app cache directory; null or empty selects the bundled logo.
     * Every provider shares this field, so the last createPrinter call decides its value.
     */
    private var fileName: String? = null
    /**
     * Text for the brand and company fields; null falls back to a fixed default string.
     */
    private var company: String? = null

    enum class PrinterType {
        PRINTER_ZEBRA_P4T,
        PRINTER_EPSON_LW600P,
        PRINTER_EPSON_LWC410;

        /**
         * Prefix for layout asset names. Both Epson types return LW600P's name, so one set of
         * layout files serves both; any other type uses its own enum name.
         */
        val modelName: String
            get() =
                when (this) {
                    PRINTER_EPSON_LW600P, PRINTER_EPSON_LWC410 -> PRINTER_EPSON_LW600P.toString()
                    else -> toString()
                }
    }

    enum class LabelSize {
        BIG,
        SMALL,
    }

    object PrintOps {
        /**
         * Feeds the SDK one page per asset: the layout file for each page, plus the text and
         * bitmap for each named field in it. pageIndex is taken as 1-based, as the
         * assets[pageIndex - 1] lookups require.
         */
        class LabelDataProvider(
            private val context: Context,
            private val printerType: PrinterType,
            private val labelSize: LabelSize,
            private val layoutType: Int,
            private val assets: List<Asset2>,
        ) : LWPrintDataProvider {
            /**
             * Called from endOfPrint once the SDK reports the job finished.
             */
            private var printFinishedListener: (() -> Unit)? = null
            /**
             * Receives the zero-based index of the page whose layout is being requested.
             */
            private var pageChangeListener: ((Int) -> Unit)? = null
            private var labelTextProvider: ((Int) -> String?)? = null

            override fun startOfPrint() {
                Timber.d("startOfPrint")
            }

            override fun startPage() {
                Timber.d("startPage")
            }

            @Throws(IOException::class)
            override fun getFormDataForPage(pageIndex: Int): InputStream {
                // Converts to zero-based before notifying, so page 1 reports 0.
                pageChangeListener?.invoke(pageIndex - 1)
                Timber.d("==EpsonPrinterDataProvider== getFormDataForPage: pageIndex=$pageIndex")
                val am = context.resources.assets
                // Example: layoutType 0 with SMALL on an LWC410 opens
                // "PRINTER_EPSON_LW600P_SMALL_CUSTOM.plist". layoutType 2 opens
                // "PRINTER_EPSON_LW600P_SN.plist". Any unknown layout type falls back to the
                // size's custom file.
                val layoutSpecName =
                    when (layoutType) {
                        0 -> "${labelSize.name}_CUSTOM.plist"
                        1 -> "${labelSize.name}_CUSTOM.plist"
                        2 -> "SN.plist"
                        3 -> "LABEL.plist"
                        else -> "${labelSize.name}_CUSTOM.plist"
                    }
                // Layout type 1 always uses the LW600P prefix, even for the Zebra type, whose own
                // prefix would be "PRINTER_ZEBRA_P4T".
                val targetPrinterType = if (layoutType == 1) PrinterType.PRINTER_EPSON_LW600P else printerType
                val layoutFileName = "${targetPrinterType.modelName}_$layoutSpecName"
                // AssetManager.open throws IOException when no asset has this name; the open
                // stream is returned to the SDK caller.
                return am.open(layoutFileName).also { inputStream ->
                    Timber.d("==EpsonPrinterDataProvider== getFormDataForPage: pageIndex=$pageIndex; $layoutFileName=${inputStream.available()}")
                }
            }

            /**
             * One label per asset; an empty list gives zero pages.
             */
            override fun getNumberOfPages(): Int = assets.size

            override fun endPage() {
                Timber.d("endPage")
            }

            override fun endOfPrint() {
                printFinishedListener?.invoke()
                Timber.d("endOfPrint")
            }

            override fun getStringContentData(
                contentName: String?,
                pageIndex: Int,
            ): String {
                Timber.d("==EpsonPrinterDataProvider== getStringContentData() pageIndex=$pageIndex; contentName=$contentName;")
                // A page number above assets.size throws IndexOutOfBoundsException here.
                val asset = assets[pageIndex - 1]

                // Field names come from the layout file. Barcode and QR fields both print the
                // barcode number, and several aliases map to the physical group name.
                // "String-LABEL" passes the 1-based index, unlike the page-change listener.
                val value =
                    when (contentName) {
                        // parameter is printer's TextField
                        "String-LABEL" -> labelTextProvider?.invoke(pageIndex)
                        "String-BARCODE", "String-Identifier" -> asset.barcodeNumber
                        "String-QRCODE", "String-QRcode", "Code-QRcode" ->
                            asset.barcodeNumber

                        "String-CAT" -> asset.part.physicalGroup.name
                        "String-GroupName" -> asset.part.physicalGroup.name
                        "String-SN" -> asset.serialNumber
                        "String-ASSET", "String-Part", "String-Type" -> "ASSET"
                        "String-Brand", "String-CompanyName", "String-COMPANYCODE" -> company ?: "ACME"
                        "String-Year" -> asset.part.physicalGroup.name
                        else -> null
                    }

                // Null, empty or blank values print as "-", and so do unknown field names; for
                // example, a blank serial number yields "-".
                return value?.takeIf { it.isNotBlank() } ?: "-"
            }

            override fun getBitmapContentData(
                contentName: String?,
                pageIndex: Int,
            ): Bitmap? {
                Timber.d("==EpsonPrinterDataProvider== getBitmapContentData() pageIndex=$pageIndex; contentName=$contentName;")
                return when (contentName) {
                    "Image-Company" -> {
                        // Uses the bundled black-and-white logo when no file name is set or the
                        // cached file is missing; any field other than "Image-Company" gets null.
                        if (fileName.isNullOrEmpty()) {
                            BitmapFactory.decodeResource(
                                context.resources,
                                DrawableResources.company_logo_black_white,
                            )
                        } else {
                            // Looks the logo up by its name inside the app cache directory.
                            val file =
                                File(context.cacheDir.absolutePath, requireNotNull(fileName))
                            if (file.exists()) {
                                ImageSource
                                    .FromUri(Uri.fromFile(file))
                                    .getBitmap(context)
                            } else {
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    DrawableResources.company_logo_black_white,
                                )
                            }
                        }
                    }
                    else -> null
                }
            }

            /**
             * Either listener setter accepts null to detach.
             */
            fun setOnPrintFinished(listener: (() -> Unit)?) {
                printFinishedListener = listener
            }

            fun setOnPageChanged(listener: ((Int) -> Unit)?) {
                pageChangeListener = listener
            }
        }

        /**
         * Maps SDK failure callbacks to onPrintError: true when printing is suspended, false when
         * it is aborted. Tape-feed aborts and phase changes are only logged.
         */
        class PrintCallback(
            private val onPrintError: ((Boolean) -> Unit)?,
        ) : LWPrintCallback {
            override fun onAbortPrintOperation(
                lWPrint: LWPrint,
                errorStatus: Int,
                deviceStatus: Int,
            ) {
                onPrintError?.invoke(false)
                Timber.e("==DefaultPrintCallback== onAbortPrintOperation: errorStatus=$errorStatus, deviceStatus=$deviceStatus")
                """
                    Error Status : $errorStatus
                    Device Status : ${Integer.toHexString(deviceStatus)}
                """.trimIndent()
            }

            override fun onAbortTapeFeedOperation(
                lWPrint: LWPrint,
                errorStatus: Int,
                deviceStatus: Int,
            ) {
                Timber.e("==DefaultPrintCallback== errorStatus=$errorStatus, deviceStatus=$deviceStatus")
            }

            override fun onChangePrintOperationPhase(
                lWPrint: LWPrint,
                phase: Int,
            ) {
                // Page number and progress are read from the printer object at the moment of the
                // phase change and used only for logging.
                val pageNumber = lWPrint.pageNumberOfPrinting
                val progress = lWPrint.progressOfPrint
                Timber.d("==DefaultPrintCallback== onChangePrintOperationPhase: phase=$phase; pageNumber=$pageNumber; progress=$progress;")
                // Phase codes 1 to 4 get names in the log; any other code logs as "{null}".
                Timber.d(
                    "phase=" +
                        when (phase) {
                            1 -> {
                                "PrintingPhasePrepare"
                            }
                            2 -> {
                                "PrintingPhaseProcessing"
                            }
                            3 -> {
                                "PrintingPhaseWaitingForPrint"
                            }
                            4 -> {
                                "PrintingPhaseComplete"
                            }
                            else -> {
                                "{null}"
                            }
                        },
                )
            }

            override fun onChangeTapeFeedOperationPhase(
                lWPrint: LWPrint,
                phase: Int,
            ) {
                Timber.d("==DefaultPrintCallback== onChangeTapeFeedOperationPhase: phase=$phase")
            }

            override fun onSuspendPrintOperation(
                lWPrint: LWPrint,
                errorStatus: Int,
                deviceStatus: Int,
            ) {
                onPrintError?.invoke(true)
                Timber.e("==DefaultPrintCallback== onSuspendPrintOperation: errorStatus=$errorStatus, deviceStatus=$deviceStatus")
                """
                    Error Status : $errorStatus
                    Device Status : ${Integer.toHexString(deviceStatus)}
                """.trimIndent()
            }
        }

        // ===== BUILD PrintParameter
        fun buildPrintParameters(companion: LWPrint): Map<String, Any> {
            // Queries the printer's status, so a reachable printer is needed before printing. The
            // tape width taken from that status goes into the job, and the other values are fixed.
            val printerStatus = companion.fetchPrinterStatus()
            val tapeWidth = companion.getTapeWidthFromStatus(printerStatus)

            return mapOf(
                "ParameterKeyCopies" to 1,
                "ParameterKeyTapeCut" to 0,
                "ParameterKeyHalfCut" to true,
                "ParameterKeyPrintSpeed" to false,
                "ParameterKeyDensity" to 0,
                "ParameterKeyTapeWidth" to tapeWidth,
            )
        }

        fun createPrinter(
            context: Context,
            filename: String?,
            company: String?,
        ): LWPrint {
            // Writes the shared fields that every LabelDataProvider reads at print time, so a
            // provider created earlier also sees these values.
            LabelPrinter.fileName = filename
            LabelPrinter.company = company
            return LWPrint(context)
        }

        fun print(
            companion: LWPrint,
            dataProvider: LWPrintDataProvider,
            printParameter: Map<String, Any>,
        ) {
            // Results come back through the SDK callback and the provider's listeners, not as a
            // return value.
            companion.doPrint(dataProvider, printParameter)
        }

        object PrinterDiscovery {
            /**
             * Browses the given DNS-SD service type. With startImmediately false, the caller must
             * call startDiscover on the returned object.
             */
            fun discoverPrinters(
                context: Context,
                startImmediately: Boolean = true,
                onDiscoveredPrinterChanged: (List<EpsonPrinterInfo>) -> Unit,
            ): LWPrintDiscoverPrinter =
                LWPrintDiscoverPrinter(
                    listOf(
                        "_pdl-datastream._tcp.local.",
                    ),
                ).apply {
                    setCallback(DiscoveryCallback(onDiscoveredPrinterChanged))
                    if (startImmediately) {
                        startDiscover(context)
                    }
                }

            class DiscoveryCallback(
                private val onDiscoveredPrinterChanged: (List<EpsonPrinterInfo>) -> Unit,
            ) : LWPrintDiscoverPrinterCallback {
                /**
                 * Keyed by printer name, so finding the same name again replaces the old entry
                 * instead of adding a duplicate.
                 */
                private val discoveredPrinters = mutableMapOf<String, EpsonPrinterInfo>()

                override fun onFindPrinter(
                    discoverPrinter: LWPrintDiscoverPrinter?,
                    printerAttributes: Map<String, String>?,
                ) {
                    // Null attributes are ignored, but a map missing any required key makes the
                    // mapper throw.
                    if (printerAttributes == null) return
                    val newPrinter = PrinterInfoMapper.toEpsonPrinterInfo(printerAttributes)
                    discoveredPrinters[newPrinter.name] = newPrinter
                    // Each change sends a new list of all known printers, not just the one that
                    // changed.
                    onDiscoveredPrinterChanged(discoveredPrinters.values.toList())
                }

                override fun onRemovePrinter(
                    discoverPrinter: LWPrintDiscoverPrinter?,
                    printerAttributes: Map<String, String>?,
                ) {
                    // Removal uses the "name" attribute. With no attributes or no name, nothing is
                    // removed and no update is sent. An unknown name still sends the unchanged
                    // list.
                    printerAttributes?.let {
                        val originalPrinter = it["name"]
                        originalPrinter?.let {
                            discoveredPrinters.remove(originalPrinter)
                            onDiscoveredPrinterChanged(discoveredPrinters.values.toList())
                        }
                    }
                }
            }
        }

        object PrinterInfoMapper {
            /**
             * Every listed key must be present or !! throws NullPointerException; the "Serial
             * Number" attribute fills macAddress.
             */
            fun toEpsonPrinterInfo(map: Map<String, String>) =
                EpsonPrinterInfo(
                    name = map["name"]!!,
                    product = map["product"]!!,
                    usbmdl = map["usbmdl"]!!,
                    host = map["host"]!!,
                    port = map["port"]!!,
                    type = map["type"]!!,
                    domain = map["domain"]!!,
                    macAddress = map["Serial Number"]!!,
                    deviceClass = map["Device Class"]!!,
                    deviceStatus = map["Device Status"]!!,
                )

            /**
             * Writes the same keys that toEpsonPrinterInfo reads, so a map built here maps back to
             * the same field values.
             */
            fun toMap(printerInfo: EpsonPrinterInfo): Map<String, String> =
                mapOf(
                    "name" to printerInfo.name,
                    "product" to printerInfo.product,
                    "usbmdl" to printerInfo.usbmdl,
                    "host" to printerInfo.host,
                    "port" to printerInfo.port,
                    "type" to printerInfo.type,
                    "domain" to printerInfo.domain,
                    "Serial Number" to printerInfo.macAddress,
                    "Device Class" to printerInfo.deviceClass,
                    "Device Status" to printerInfo.deviceStatus,
                )
        }
    }
}
