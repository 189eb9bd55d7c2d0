package id.mit.ineom.m.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.imagedownload.LabelPrinter;

import com.epson.lwprint.sdk.LWPrint;
import com.epson.lwprint.sdk.LWPrintDiscoverPrinter;

import id.mit.ineom.m.android.core.model.EpsonPrinterInfo;
import id.mit.ineom.m.android.db.helper.RealmHelper;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The printer test screen that the home and asset menus open: it looks for label printers and
 * prints the test asset's group and barcode on the first one found.
 */
public class PrinterTest extends BasePrinterActivity {

    private TextView              printView;
    private LWPrintDiscoverPrinter discoverPrinter;
    private List<EpsonPrinterInfo> printers = Collections.emptyList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_test);
        setTitle(StringResourceIds.title_activity_printer_test);
        if (getIntent().getStringExtra("ACTIVITY_TITLE") != null) setTitle(getIntent().getStringExtra("ACTIVITY_TITLE"));
        rootView    = findViewById(R.id.printer_test_root);
        printView   = findViewById(R.id.printer_test_label);
        realmHelper = new RealmHelper(this);
        findViewById(ViewIds.btn_print).setOnClickListener(this);
        refreshPrintView();
        discoverPrinter = LabelPrinter.PrintOps.PrinterDiscovery.INSTANCE.discoverPrinters(this, true, found -> {
            onPrintersFound(found);
            return Unit.INSTANCE;
        });
    }

    /** What the discovery reports: every printer known so far. */
    void onPrintersFound(List<EpsonPrinterInfo> found) {
        printers = found;
        refreshPrintView();
    }

    /** A caller's label (ENABLE_CUSTOM_PRINTING: its SURVEY_BARCODE under its PHYSICAL_GROUP) instead of the test asset. */
    @Override
    protected void fetchPrintTestAssetData() {
        if (!getIntent().getBooleanExtra("ENABLE_CUSTOM_PRINTING", false)) {
            super.fetchPrintTestAssetData();
            return;
        }
        if (getIntent().getStringExtra("SURVEY_BARCODE") != null) barcodeNumber = getIntent().getStringExtra("SURVEY_BARCODE");
        if (getIntent().getStringExtra("PHYSICAL_GROUP") != null) assetGroupName = getIntent().getStringExtra("PHYSICAL_GROUP");
        hasAssetData = true;
        refreshPrintView();
    }

    @Override
    protected void refreshPrintView() {
        printView.setText(assetGroupName + "\n" + barcodeNumber + "\n" + printers.size() + " printer(s) found");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_synchronize_printer) {
            syncPrinterPasswords();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (printers.isEmpty()) {
            showSnackbar(rootView, "No printer found");
            return;
        }
        LWPrint lwPrint = LabelPrinter.PrintOps.INSTANCE.createPrinter(this, null, null);
        lwPrint.setPrinterInformation(LabelPrinter.PrintOps.PrinterInfoMapper.INSTANCE.toMap(printers.get(0)));
        lwPrint.setCallback(new LabelPrinter.PrintOps.PrintCallback(suspended -> {
            runOnUiThread(() -> showSnackbar(rootView, getString(R.string.error_print_message)));
            return Unit.INSTANCE;
        }));
        lwPrint.doPrint(label(), LabelPrinter.PrintOps.INSTANCE.buildPrintParameters(lwPrint));
    }

    /** The test label: the asset group over its barcode number. */
    private Bitmap label() {
        Bitmap label = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(label);
        Paint paint = new Paint();
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(40);
        canvas.drawText(assetGroupName, 10, 50, paint);
        canvas.drawText(barcodeNumber, 10, 100, paint);
        return label;
    }

    @Override
    protected void onDestroy() {
        discoverPrinter.stopDiscover();
        super.onDestroy();
    }
}
