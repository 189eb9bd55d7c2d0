/*
 * Runs a camera QR scanner and looks up each scanned text as a delivery order number under the
 * host's current ticket. On a match it turns the guide area to the "available" colour and shows
 * the order text. It then asks the attached warehouse fragment for a permit if the order is
 * unverified, and always passes the order to updateDo. On no match it shows the "not available"
 * colour. Decoding stops after every result and restarts after a delay through showScanResult, so
 * each code is handled once per cycle. The host activity must implement DeliveryOrderView, and
 * attachFragment must be called before a scan completes or close is tapped.
 */
package app.scan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.callbacks3.DeliveryOrderView;
import app.res.ColorRes;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.android.obj.QRViewFinderView;

import java.util.Collections;
import java.util.List;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

public class BarcodeScanFragment extends Fragment implements WHTask.CallbackProvider {

    /**
     * Set only through attachFragment and null until then; both the close handler and a found
     * order dereference it.
     */
    private WHTask.WarehouseFragment verifyListener;

    /**
     * Set in onAttach; supplies the database handle and the current ticket used for every lookup.
     */
    private DeliveryOrderView host;
    private DecoratedBarcodeView barcodeView;

    private TextView qrGuideText;
    private TextView doFoundText;
    private TextView scanGuideText;

    private View guideContainer;

    /**
     * Undoes the result display and restarts continuous decoding with the same callback, which is
     * needed because barcodeResult stops decoding on each hit; the guide colour goes back to
     * white.
     */
    private void showScanResult(BarcodeCallback callback) {
        QRViewFinderView finderView = (QRViewFinderView) barcodeView.getViewFinder();

        doFoundText.setVisibility(View.GONE);

        scanGuideText.setVisibility(View.VISIBLE);

        barcodeView.decodeContinuous(callback);
        finderView.setGuideColor(Color.WHITE);
    }

    /**
     * Closing does not pop the fragment itself; it asks the warehouse fragment to reload its view.
     */
    private void onCloseClicked(View v) {
        verifyListener.reloadView();
    }

    public static Fragment newInstance() {
        return new BarcodeScanFragment();
    }

    @Override
    public void attachFragment(WHTask.WarehouseFragment fragment) {
        verifyListener = fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than on the first scan, so a host without DeliveryOrderView
        // is caught immediately.
        if (context instanceof DeliveryOrderView) {
            host = (DeliveryOrderView) context;
        } else {
            throw new IllegalStateException("Activity must implement " + DeliveryOrderView.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result = inflater.inflate(LayoutIds.fragment_barcode_scanner, container, false);

        guideContainer = result.findViewById(ViewIds.container_barcode_scan_guide);
        qrGuideText = result.findViewById(ViewIds.text_qr_guide_frame);
        doFoundText = result.findViewById(ViewIds.text_do_found);
        scanGuideText = result.findViewById(ViewIds.text_barcode_scan_guide);

        barcodeView = result.findViewById(ViewIds.container_camera);

        ImageView closeView = result.findViewById(ViewIds.image_close);

        closeView.setOnClickListener(this::onCloseClicked);

        // Only QR codes are decoded; other barcode types in view produce no callback.
        List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);

        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

        barcodeView.decodeContinuous(new BarcodeCallback() {

            // Both reset helpers do the same thing; they exist so postDelayed can refer to the
            // callback as this and restart with it.
            private void resetAfterFound() { showScanResult(this); }

            private void resetAfterNotFound() { showScanResult(this); }

            @Override
            public void barcodeResult(BarcodeResult scanResult) {

                QRViewFinderView finderView = (QRViewFinderView) barcodeView.getViewFinder();

                // Colours are resolved on each result from the current activity.
                int colorAvailable = ContextCompat.getColor( getActivity(), ColorRes.service_available);
                int colorNotAvailable = ContextCompat.getColor( getActivity(), ColorRes.service_not_available);

                scanGuideText.setVisibility(View.GONE);

                // Stopping here keeps the same code from firing repeatedly while the outcome is
                // shown; the delayed reset restarts it.
                barcodeView.getBarcodeView().stopDecoding();

                // The lookup passes the current ticket's number and the raw scanned text under the
                // field names ticketNumber and DONumber; a null result is treated as no matching
                // order.
                DeliveryOrder deliveryOrder = host.getRealm().h1(DeliveryOrder.class)
                  .y("ticketNumber", host.getTicket().getNumber())
                  .y("DONumber", scanResult.getText())
                  .D();

                if (deliveryOrder != null) {

                    guideContainer.setBackgroundColor(colorAvailable);

                    doFoundText.setVisibility(View.VISIBLE);
                    doFoundText.setText(getString( StringResourceIds.goods_list_verified_do, scanResult.getText() ));

                    finderView.setGuideColor(colorAvailable);

                    // A found order stays on screen for 4000 ms before scanning resumes.
                    doFoundText.postDelayed(this::resetAfterFound, 4000);

                    // A permit is requested only for unverified orders, but updateDo below runs
                    // for every found order.
                    if (!deliveryOrder.isVerified()) {
                        verifyListener.requestPermitFor(deliveryOrder.getId());
                    }

                    verifyListener.updateDo(deliveryOrder);

                } else {


                    guideContainer.setBackgroundColor(colorNotAvailable);

                    finderView.setGuideColor(colorNotAvailable);

                    // A miss is shown for 3000 ms, shorter than a hit, and the found text is not
                    // shown.
                    doFoundText.postDelayed(this::resetAfterNotFound, 3000);

                }

            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) { }

        });

        return result;
    }

    @Override
    public void onPause() {
        // Releases the camera while the fragment is not in the foreground; onResume restarts it.
        barcodeView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        barcodeView.resume();
        super.onResume();
    }

}
