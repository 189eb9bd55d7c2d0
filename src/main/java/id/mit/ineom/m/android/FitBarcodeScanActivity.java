/*
 * Runs a barcode scanning screen built on the ZXing embedded CaptureActivity, using a custom
 * layout whose DecoratedBarcodeView is handed to a CaptureManager that does the scanning. onCreate
 * binds the views, registers this activity as the torch listener, hides the flashlight button on
 * devices without a camera flash, then starts decoding. Each lifecycle callback forwards to the
 * CaptureManager after calling super, so the manager must be created in onCreate before any of
 * them run.
 */
package id.mit.ineom.m.android;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.Random;

public class FitBarcodeScanActivity extends CaptureActivity implements DecoratedBarcodeView.TorchListener {
    private CaptureManager  captureManager;
    private DecoratedBarcodeView barcodeView;
    private Button flashlightButton;
    private ViewfinderView viewfinderView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_barcode_scan);

        barcodeView =  findViewById(R.id.zxing_barcode_scanner);
        // Registers this activity so that onTorchOn and onTorchOff are called when the torch
        // changes state.
        barcodeView.setTorchListener(this);

        flashlightButton =  findViewById(R.id.switch_flashlight);
        viewfinderView =  findViewById(R.id.zxing_viewfinder_view);

        // If camera has no flash, hide the button
        if(!hasFlashlight()) {
            flashlightButton.setVisibility(View.GONE);
        }

        captureManager = new CaptureManager(this, barcodeView);
        // Reads the scan options carried by the launching intent, together with any saved state,
        // before decode() starts scanning.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        changeMaskColor(null);

        setTorchState(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the barcode view the first chance at each key press, and runs the default activity
        // handling only when the view does not consume the key.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    // Computes a random translucent color; it is not applied anywhere
    public void changeMaskColor(View view) {
        Random rnd = new Random();
        int color = Color.argb(100, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    public void switchFlashlight(View view) {
    }

    public void setTorchState(boolean isOn) {
    }

    // Mendeteksi apakah perangkat android memiliki lampu flash atau tidak
    private boolean hasFlashlight() {
        // Asks the package manager whether the device declares the camera flash feature, which
        // says nothing about whether the torch is currently on.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void onTorchOff() {

    }

    @Override
    public void onTorchOn() {

    }
}
