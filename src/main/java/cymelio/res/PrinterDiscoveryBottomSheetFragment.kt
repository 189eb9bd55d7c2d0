/*
 * Shows a bottom sheet that finds nearby label printers and returns the one the user taps.
 * onCreate builds the header; onViewCreated asks for Bluetooth to be enabled, wires the list
 * adapter, starts collecting the view model's list state and starts discovery. Each discovery
 * callback passes EpsonPrinterInfo lists to the view model, which emits Result states that
 * PrinterListCollector turns into list, progress or message views. A tap or a dismissal sets a
 * "select_printer" fragment result, and discovery is stopped when the view is destroyed.
 */
package cymelio.res

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.assetlist.DeviceListAdapter
import app.binding.PrinterDiscoveryBinding
import app.dialog.showErrorFragmentResource
import app.imagedownload.LabelPrinter
import app.resources2.CommonResIds
import app.result.Result
import app.ui.sheet.BaseFormBottomSheet
import com.epson.lwprint.sdk.LWPrintDiscoverPrinter
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo
import id.mit.ineom.m.android.ui.common.BottomSheetHeader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.ErrorLogger

class PrinterDiscoveryBottomSheetFragment :
    BaseFormBottomSheet<PrinterDiscoveryBinding>() {

    private val viewModel: PrinterDiscoveryViewModel by viewModels()
    /**
     * Kept on the fragment so PrinterListCollector can submit new lists to the RecyclerView
     * adapter.
     */
    private var adapter: DeviceListAdapter? = null
    /**
     * Handle to the running discovery, kept so it can be stopped before a restart and in
     * onDestroyView.
     */
    private var printerDiscover: LWPrintDiscoverPrinter? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var header: BottomSheetHeader? = null

    /**
     * Every assignment, including null, is forwarded to the header, which exists from onCreate
     * onward.
     */
    override var title: String? = null
        set(value) {
            field = value
            header?.headerTitle = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeaderView(binding.header.rootView)
        // Blank title while discovery runs; PrinterListCollector sets the real title once a
        // non-empty list arrives.
        title = ""
        // Discovery starts below even when Bluetooth is off; onActivityResult starts it again if
        // the user enables it.
        enableBluetooth()
        setupAdapter()
        collectViewModelData()
        startDiscovery()
    }

    private fun collectViewModelData() {
        // Collecting in the view lifecycle scope cancels the collection when the view is
        // destroyed, so the collector never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.printerItemsState.collect(PrinterListCollector())
        }
    }

    private fun enableBluetooth() {
        // getDefaultAdapter returns null on hardware without Bluetooth; then no enable request is
        // made.
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter = defaultAdapter
        if (defaultAdapter != null && !defaultAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
        }
    }

    private fun startDiscovery() {
        // startDiscovery also runs after Bluetooth is enabled, so the earlier discovery is stopped
        // first to avoid two running at once.
        printerDiscover?.stopDiscover()
        printerDiscover =
            LabelPrinter.PrintOps.PrinterDiscovery.discoverPrinters(context = requireContext(),
                onDiscoveredPrinterChanged = { eitList ->
                    onPrintersDiscovered(eitList)
                })
    }

    private fun onPrintersDiscovered(discoveredPrinterInfoList: List<EpsonPrinterInfo>) {
        viewModel.submitDiscoveredPrinterInfo(discoveredPrinterInfoList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Bluetooth request is handled; a refusal hides the progress bar and shows a
        // message, and discovery is not restarted.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                startDiscovery()
            } else {
                bindingNonNull.run {
                    progressBar.isVisible = false
                    messageText.text = getString(R.string.cymelio_bluetooth_is_not_enabled)
                }
            }
        }
    }

    private fun setupAdapter() {
        // No submit button, because choosing a row completes the selection directly.
        setSubmitVisible(false)
        bindingNonNull.printerList.run {
            val deviceListAdapter = DeviceListAdapter()
            // Inside run, a bare adapter means RecyclerView.adapter, so the fragment field needs
            // the qualified this.
            this@PrinterDiscoveryBottomSheetFragment.adapter = deviceListAdapter
            deviceListAdapter.setOnItemClickListener { onPrinterSelected(it) }
            adapter = deviceListAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun onPrinterSelected(adapterData: DeviceListAdapter.DeviceItem) {
        ErrorLogger.log("Printer Adp item clicked, adapterData = $adapterData")
        // The clicked row carries only a name, so the full printer info is looked up again in the
        // view model; a miss shows an error and keeps the sheet open.
        val printerInfo = viewModel.findPrinterByName(name = adapterData.name)
        if (printerInfo == null) {
            showErrorFragmentResource(
                R.string.cymelio_something_wrong_happens_when_getting_the_selected_printer
            )
            return
        }
        // Set before dismiss so that onDismiss sees a selection and does not send a cancelled
        // result over this one.
        viewModel.selectedPrinter = printerInfo
        setFragmentResult(
            "select_printer",
            bundleOf(
                "printer_info" to printerInfo,
                "is_selection_cancelled" to false,
            )
        )
        dismiss()
    }

    /**
     * Maps each Result to visible views: a non-empty Success shows the list and title, an empty
     * Success shows "no printers", Loading shows the progress bar, and Failure shows an error. The
     * title is null in every state except the list.
     */
    private inner class PrinterListCollector : FlowCollector<Result<List<DeviceListAdapter.DeviceItem>>> {
        override suspend fun emit(value: Result<List<DeviceListAdapter.DeviceItem>>) {
            val binding = bindingNonNull
            when (value) {
                is Result.Success -> {
                    if (value.data.isNotEmpty()) {
                        binding.containerMessage.isVisible = false
                        binding.printerList.isVisible = true
                        adapter?.submitList(value.data)
                        title = getString(R.string.cymelio_select_printer)
                    } else {
                        binding.containerMessage.isVisible = true
                        binding.printerList.isVisible = false
                        binding.progressBar.isVisible = false
                        binding.messageText.text = getString(R.string.cymelio_no_printers_found)
                        title = null
                    }
                }
                is Result.Loading -> {
                    binding.containerMessage.isVisible = true
                    binding.printerList.isVisible = false
                    binding.progressBar.isVisible = true
                    binding.messageText.text = getString(CommonResIds.common_loading_dot)
                    title = null
                }
                is Result.Failure -> {
                    binding.containerMessage.isVisible = true
                    binding.printerList.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.messageText.text =
                        getString(R.string.cymelio_error_occurs_while_getting_available_printer_list)
                    title = null
                }
            }
        }
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): PrinterDiscoveryBinding {
        return PrinterDiscoveryBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view exists, so title assignments from onViewCreated onward reach
        // the header.
        header = BottomSheetHeader(requireContext()).also { setHeaderView(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped here so discovery callbacks no longer feed the view model after the view is
        // gone.
        printerDiscover?.stopDiscover()
        printerDiscover = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss also runs after a successful tap has called dismiss(), so the null check keeps
        // the cancelled result for closings without a selection.
        if (viewModel.selectedPrinter == null) {
            setFragmentResult(
                "select_printer",
                bundleOf(
                    "printer_info" to null,
                    "is_selection_cancelled" to true,
                )

            )
        }
    }

    companion object {
        /**
         * Any value works as long as it matches the check in onActivityResult.
         */
        private const val REQUEST_ENABLE_BT = 10
    }
}
