/*
 * Starts a ZXing barcode scan from the stored activity, accepting every supported format, using
 * FitBarcodeScanActivity as the capture screen, allowing rotation and no beep; the scan result
 * comes back to that activity's onActivityResult.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;

import id.mit.ineom.m.android.FitBarcodeScanActivity;

import com.google.zxing.integration.android.IntentIntegrator;

public class BarcodeScanLauncher {
	Activity activity;

	public BarcodeScanLauncher(Activity activity) {
		this.activity = activity;
	}

	public void showScanner(){
		IntentIntegrator pickerBuilder = new IntentIntegrator(activity);
		pickerBuilder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
		pickerBuilder.setCaptureActivity(FitBarcodeScanActivity.class);
		pickerBuilder.setOrientationLocked(false);
		pickerBuilder.setBeepEnabled(false);
		pickerBuilder.initiateScan();
	}
}
