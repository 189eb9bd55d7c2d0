/*
 * Prints barcode labels for a list of assets on an Epson LW label printer from a bottom sheet, and
 * redraws the sheet from a PrintState flow held in the view model. When the view is created, it
 * reads one preferences snapshot for a logo path and a customer name. It then applies the
 * navigation arguments, starts collecting UI state, builds the printer, and opens printer
 * discovery if no printer info is known. The single submit button changes meaning with the current
 * state: finish, cancel, resume or close, and print or select a printer. Page changes and
 * completion during printing are posted back to the view model, and its collector updates the
 * progress views and the button text.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cymelio.res.PrinterDiscoveryBottomSheetFragment
import cymelio.res.StringIds
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.BarcodePrintingBinding
import app.imagedownload.LabelPrinter
import app.prefs2.SettingsStore
import app.resources2.CommonResIds
import app.result.Result
import app.result.dataOrNull
import app.ui.sheet.BaseFormBottomSheet
import com.epson.lwprint.sdk.LWPrint
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo
import id.mit.ineom.m.android.ui.common.BottomSheetHeader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Preference keys read once in onViewCreated; their values are passed to the printer when
 * createPrintJob builds it.
 */
private const val KEY_CUSTOMER_LOGO_BLACK_FILENAME = "customer_logo_black_filename"
private const val KEY_CUSTOMER_NAME = "customer_name"
class AssetBarcodePrintingBottomSheetFragment :
    BaseFormBottomSheet<BarcodePrintingBinding>() {

    /**
     * States rendered by collectViewModelData and dispatched by onSubmitClicked; the same state
     * value decides both what is shown and what the submit button does.
     */
    sealed interface PrintState {
        /**
         * Set when the label data provider reports that printing finished. It is drawn as success,
         * and submit then dismisses the sheet.
         */
        object Idle : PrintState
        data class SelectingPrinter(
            val printerInfo: Result<EpsonPrinterInfo>,
        ) : PrintState

        data class ErrorPrinting(
            val isResumeable: Boolean,
        ) : PrintState

        /**
         * After the print call, total and progress are null and showProgress is false. Each page
         * change sets total to the asset count and progress to the page value, with showProgress
         * true.
         */
        data class Printing(
            val total: Int?,
            val progress: Int?,
            val showProgress: Boolean,
        ) : PrintState
    }

    companion object

    private val viewModel : AssetBarcodePrintingViewModel by viewModels()

    /**
     * Kept apart from the header so the title getter returns it even when the header view has not
     * been created.
     */
    private var headerTitle: String? = null
    private var header: BottomSheetHeader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        header = BottomSheetHeader(requireContext()).also {
            setHeaderView(it)
        }
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = BarcodePrintingBinding.inflate(inflater, container, false)

    /**
     * Stores the title for the title getter and also pushes it to the header if onCreate has
     * already built it.
     */
    protected fun setTitle(title: String) {
        headerTitle = title
        header?.headerTitle = title
    }

    override val title: String?
        get() = headerTitle

    /**
     * SelectingPrinter falls to the else branch. With Success it prints; with Failure it opens
     * discovery again, because the printer info has no data. During Loading the button is hidden.
     */
    override fun onSubmitClicked() {
        when (val state = viewModel.uiState.value) {
            PrintState.Idle -> dismiss()
            is PrintState.Printing -> {
                // The ?. skips the cancel when the printer was cleared in onDestroyView.
                printer?.cancelPrint()
            }

            is PrintState.ErrorPrinting -> {
                if (state.isResumeable) {
                    printer?.resumeOfPrint()
                } else {
                    dismiss()
                }
            }
            else -> {
                printOrSelectPrinter()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefs = SettingsStore.createMigration()

        viewLifecycleOwner.lifecycleScope.launch {
            // The steps below run once with the first preference snapshot, which builds the
            // printer from the current logo path and customer name. Arguments are applied before
            // requestPrinterIfNeeded, so a printer passed in through the arguments skips
            // discovery.
            prefs.dataStore.data.first().let { prefs ->
                val customerLogoBlackPath =
                    prefs[stringPreferencesKey(KEY_CUSTOMER_LOGO_BLACK_FILENAME)]
                val customerName =
                    prefs[stringPreferencesKey(KEY_CUSTOMER_NAME)]
                applyArguments()
                // This only launches a collector and returns, so the steps after it run without
                // waiting for any state.
                collectViewModelData()
                createPrintJob(customerLogoBlackPath, customerName)
                showPrintPrompt()
                requestPrinterIfNeeded()
            }
        }
    }

    /**
     * Runs for the life of the view and maps every state to the progress bars, the message and the
     * submit button.
     */
    private fun collectViewModelData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                val binding = bindingNonNull
                when (it) {
                    is PrintState.SelectingPrinter -> {
                        // The linear bar is hidden while a printer is chosen; the Success and
                        // Failure branches then hide the spinner too.
                        binding.linearProgress.visibility = View.GONE
                        binding.circularProgress.visibility = View.VISIBLE
                        when (val tmp = it.printerInfo) {
                            is Result.Loading -> {
                                binding.circularProgress.visibility = View.VISIBLE
                                binding.messageText.text = getString(CommonResIds.common_loading_dot)
                                setSubmitVisible(false)
                            }

                            is Result.Success -> {
                                binding.circularProgress.visibility = View.GONE
                                binding.messageText.text = getString(StringIds.cymelio_begin_printing_question)
                                setSubmitVisible(true)
                                setSubmitText(getString(StringIds.cymelio_print))
                            }

                            is Result.Failure -> {
                                binding.circularProgress.visibility = View.GONE
                                // Uses the throwable's message when there is one, otherwise a
                                // generic printer-selection error string.
                                binding.messageText.text = tmp.throwable?.message
                                    ?: getString(StringIds.cymelio_error_occurs_while_selecting_printer)
                                setSubmitVisible(true)
                                setSubmitText(getString(CommonResIds.common_retry))
                            }
                        }
                    }

                    is PrintState.Printing -> {
                        setSubmitVisible(true)
                        setSubmitText(getString(CommonResIds.common_cancel))
                        // Example: total 5 and progress 2 give a bar with max 5 at 2 and the text
                        // "2 / 5". Without progress, the nulls become 0 and the spinner plus the
                        // printing text are shown instead.
                        binding.linearProgress.visibility =
                            if (it.showProgress) View.VISIBLE else View.GONE
                        binding.linearProgress.max = it.total ?: 0
                        binding.linearProgress.progress = it.progress ?: 0
                        binding.messageText.text = if (it.showProgress)
                            "${it.progress} / ${it.total}"
                        else
                            getString(StringIds.cymelio_printing)
                        binding.circularProgress.visibility =
                            if (it.showProgress) View.GONE else View.VISIBLE
                    }

                    PrintState.Idle -> {
                        binding.linearProgress.visibility = View.GONE
                        binding.circularProgress.visibility = View.GONE
                        binding.messageText.text =
                            getString(StringIds.cymelio_printed_successfully)
                        setSubmitVisible(true)
                        setSubmitText(getString(CommonResIds.common_finish))
                    }

                    is PrintState.ErrorPrinting -> {
                        binding.linearProgress.visibility = View.GONE
                        binding.circularProgress.visibility = View.GONE
                        binding.messageText.text =
                            getString(StringIds.cymelio_error_occurs_while_printing_barcode)
                        setSubmitVisible(true)
                        // Retry matches onSubmitClicked, which resumes the print for a resumable
                        // error; Close leads to a dismiss.
                        setSubmitText(
                            if (it.isResumeable) {
                                getString(CommonResIds.common_retry)
                            } else {
                                getString(CommonResIds.common_close)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when there is no arguments bundle. Otherwise it posts the printer info from the
     * arguments, which requestPrinterIfNeeded then checks, and sets the items and label size.
     */
    private fun applyArguments() {
        arguments?.let { bundle ->
            AssetBarcodePrintingBottomSheetFragmentArgs.fromBundle(bundle).let {
                viewModel.postPrinterInfo(it.printerInfo)

                viewModel.items = it.assetList.toList()
                viewModel.setSelectedLabel(it.labelSize)
            }
        }
    }

    /**
     * The result listener is keyed "select_printer" and tied to the view lifecycle, and
     * registering it again replaces the earlier listener for that key. The result bundle carries
     * the chosen printer info and a cancellation flag, and the lambda supplies the message shown
     * on cancel.
     */
    private fun showPrinterDiscovery() {
        childFragmentManager.setFragmentResultListener(
            "select_printer",
            viewLifecycleOwner
        ) { _, bundle ->
            viewModel.postPrinterInfo(
                bundle.getParcelable<EpsonPrinterInfo>("printer_info"),
                bundle.getBoolean("is_selection_cancelled", false)
            ) {
                getString(StringIds.cymelio_printer_selection_was_cancelled)
            }
        }
        PrinterDiscoveryBottomSheetFragment()
            .show(childFragmentManager, "PrinterDiscoveryBottomSheetFragment")
    }

    /**
     * Built in createPrintJob and cleared in onDestroyView. Cancel and resume in onSubmitClicked
     * act on it.
     */
    private var printer: LWPrint? = null

    /**
     * Builds the printer with the logo path and customer name, which may be null, and routes its
     * print callback to onPrintFinished.
     */
    private fun createPrintJob(customerLogoBlackPath: String?, customerName: String?) {
        printer = LabelPrinter.PrintOps.createPrinter(
            requireContext(),
            customerLogoBlackPath,
            customerName,
        ).apply {
            setCallback(
                LabelPrinter.PrintOps.PrintCallback {
                    onPrintFinished(it)
                }
            )
        }
    }

    private fun onPrintFinished(success: Boolean) {
        // Print results are reported through the UI state, nothing else to do here.
    }

    private fun showPrintPrompt() {
        setSubmitVisible(true)
        setSubmitText(getString(StringIds.cymelio_print))
        setTitle(getString(StringIds.cymelio_print_barcode))
    }

    /**
     * Throws if the items, the printer or the printer info is missing. printOrSelectPrinter calls
     * it only once printer info has data, and the items come from the arguments.
     */
    private fun startPrinting() {
        val items = viewModel.items
            ?: throw IllegalStateException("Null asset data list when getting printer data provider")

        // The label size falls back to SMALL when none was selected in the arguments.
        val labelDataProvider = LabelPrinter.PrintOps.LabelDataProvider(
            context = requireContext(),
            printerType = LabelPrinter.PrinterType.PRINTER_EPSON_LWC410,
            labelSize = viewModel.selectedLabel ?: LabelPrinter.LabelSize.SMALL,
            layoutType = 1,
            assets = items
        ).apply {
            setOnPageChanged {
                // Example: with 10 assets and a page value of 3, the state becomes Printing(10, 3,
                // true).
                viewModel.setUiState(PrintState.Printing(items.size, it, true))
            }
            setOnPrintFinished {
                viewModel.setUiState(PrintState.Idle)
            }
        }


        // Execute the print job
        val printJob = printer
            ?: throw IllegalStateException("Null printing companion when printing")
        printJob.setPrinterInformation(
            LabelPrinter.PrintOps.PrinterInfoMapper.toMap(
                viewModel.printerInfoState.value.dataOrNull()
                    ?: throw IllegalStateException("Null printer info when printing")
            )
        )
        LabelPrinter.PrintOps.print(
            printJob,
            labelDataProvider,
            LabelPrinter.PrintOps.buildPrintParameters(printJob)
        )

        // Shows the spinner without numbers until the first page change reports progress.
        viewModel.setUiState(
            PrintState.Printing(null, null, false)
        )
    }

    /**
     * Called once at startup, so a sheet opened without a printer goes straight to discovery.
     */
    private fun requestPrinterIfNeeded() {
        if (viewModel.printerInfoState.value.dataOrNull() == null) {
            showPrinterDiscovery()
        }
    }

    /**
     * Called from submit. It either retries selection after a failure or cancellation, or starts
     * the print once a printer is known.
     */
    private fun printOrSelectPrinter() {
        if (viewModel.printerInfoState.value.dataOrNull() == null) {
            showPrinterDiscovery()
        }
        else {
            startPrinting()
        }
    }

    /**
     * Cancels any print that is running and drops the printer; a recreated view builds a new one
     * in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        printer?.cancelPrint()
        printer = null
    }
}
