package id.mit.ineom.m.android;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scan screen the dashboard's GPS device pairing starts (IntentIntegrator.setCaptureActivity);
 * the manifest locks it to portrait, the orientation the dashboard itself runs in.
 */
public class PortraitBarcodeCapture extends CaptureActivity {
}
