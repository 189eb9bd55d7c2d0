package id.mit.ineom.m.android.arch.printbarcode

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import api.json.ServiceLocator
import app.base2.BaseActivity
import app.imagedownload.LabelPrinter
import app.maintenance.getAssetPhysicalGroupByTicketId
import app.ui.binding2.ActivityPrintAssetBarcodeBinding
import app.viewmodel.PrintAssetBarcodeViewModel
import com.epson.lwprint.sdk.LWPrintDiscoverPrinter
import cymelio.res.StringIds
import id.mit.ineom.m.android.MenuRes
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo
import id.mit.ineom.m.android.model.Ticket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hosts PrintAssetBarcodeFragment for the ticket of the "ticket" extra. The menu's generate asks for one of the
 * ticket's physical groups and generates its barcode; the fragment's print goes to the first label printer found.
 */
class PrintAssetBarcodeActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrintAssetBarcodeBinding.inflate(layoutInflater)
    }

    private val ticket by lazy { intent.getParcelableExtra<Ticket>("ticket")!! }

    private val viewModel: PrintAssetBarcodeViewModel by viewModels {
        PrintAssetBarcodeViewModel.create(ticket, ServiceLocator.provideHttpRequester())
    }

    private var printers: List<EpsonPrinterInfo> = emptyList()

    private lateinit var discovery: LWPrintDiscoverPrinter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made here, before the fragment asks for it (activityViewModels), with the ticket's factory.
        lifecycleScope.launch { viewModel.uiResults.collect { print(it.take()) } }
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setTitle(StringResourceIds.activity_print_asset_barcode_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentPrintBarcode.id, PrintAssetBarcodeFragment())
                .commit()
        }
        discovery = LabelPrinter.PrintOps.PrinterDiscovery.discoverPrinters(this) { printers = it }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuRes.activity_print_asset_barcode, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != ViewIds.action_generate_barcode) return super.onOptionsItemSelected(item)
        lifecycleScope.launch {
            val groups = getAssetPhysicalGroupByTicketId(true, this@PrintAssetBarcodeActivity, ticket.idAsInt).first()
            AlertDialog.Builder(this@PrintAssetBarcodeActivity)
                .setTitle(StringResourceIds.text_asset_physical_group)
                .setItems(groups.values.toTypedArray()) { _, which ->
                    viewModel.dispatch(PrintAssetBarcodeViewModel.Action.GenerateBarcode(
                        this@PrintAssetBarcodeActivity, groups.keys.elementAt(which), viewModel.uiState.value))
                }
                .show()
        }
        return true
    }

    /** The barcode's image on the first printer found; with none found the user is told so. */
    private fun print(uiState: PrintAssetBarcodeViewModel.UiState?) {
        val label = uiState?.lastBitmap ?: return
        val printer = printers.firstOrNull()
            ?: return Toast.makeText(this, StringIds.cymelio_no_printers_found, Toast.LENGTH_LONG).show()
        LabelPrinter.PrintOps.createPrinter(this, null, null).apply {
            setPrinterInformation(LabelPrinter.PrintOps.PrinterInfoMapper.toMap(printer))
            setCallback(LabelPrinter.PrintOps.PrintCallback {
                runOnUiThread { Toast.makeText(this@PrintAssetBarcodeActivity, StringResourceIds.error_print_message, Toast.LENGTH_LONG).show() }
            })
            doPrint(label, LabelPrinter.PrintOps.buildPrintParameters(this))
        }
    }

    override fun onDestroy() {
        discovery.stopDiscover()
        super.onDestroy()
    }
}
