/*
 * Builds a form field that shows a barcode value in an edit box, with a scan button, a print
 * button and an indicator row. Scan and print taps are not handled here. They go to the
 * OnDataChangeListener as event codes 3 and 16, with this field attached. Values arrive through
 * setRawValue, which shows the text on the view's message queue and shows or hides the indicator.
 * updateIndicator then shows the print button only while scanning is enabled and a value is
 * stored.
 */
package app.form;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.callbacks3.OnDataChangeListener;
import app.res.ColorRes;

import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.maintenanceform.BarcodeHolder;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import id.mit.ineom.android.obj.RequiredValidator;

public class BarcodeField extends FormComponent {
  private Context context;
  private LayoutInflater inflater;
  private TextView titleView;
  private MaterialEditText editText;
  private TextView textView;
  private TextView guideText;
  private LinearLayout barcodeButton;
  private LinearLayout indicator;
  private ImageView indicatorIcon;
  private LinearLayout printButton;
  private OnDataChangeListener listener;
  private boolean scanEnabled;

  private Gson gson = new Gson();
  private Type holderType = new TypeToken<List<BarcodeHolder>>() {
  }.getType();

  /**
   * Starts empty. addHolder appends to it, setHolders swaps in the caller's own list, and
   * getHolders hands that list back as is.
   */
  private List<BarcodeHolder> holders = new ArrayList<>();

  public BarcodeField(Context context, OnDataChangeListener callback) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.listener = callback;

    // Inflated without a parent, so the caller attaches getView() to its own layout.
    view = inflater.inflate(LayoutIds.component_barcode_v2, null);

    titleView = view.findViewById(ViewIds.barcode_title);
    editText = view.findViewById(ViewIds.barcode_edit_text);
    editText.setTextColor(ContextCompat.getColor(context, ColorRes.ineom_color_base_darkgrey3));
    editText.setText(null);

    textView = view.findViewById(ViewIds.barcode_edt_text_tv);
    guideText = view.findViewById(ViewIds.text_guide_text);
    barcodeButton = view.findViewById(ViewIds.barcode_btn);
    indicator = view.findViewById(ViewIds.barcode_indicator);
    indicatorIcon = view.findViewById(ViewIds.img_barcode_indicator);
    printButton = view.findViewById(ViewIds.print_btn);

    barcodeButton.setOnClickListener(this::onScanClick);
    // Print taps reach the listener as event code 16; with no listener they are dropped.
    printButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        if (listener != null) listener.onDataEvent((byte) 16, BarcodeField.this);
      }
    });

    // Runs once at build time, while scanEnabled is still false, so the print button starts
    // hidden.
    updateIndicator();
  }

  /**
   * Scan taps only pass event code 3 to the listener; the scan itself is up to the listener.
   */
  private void onScanClick(View v) {
    if (listener != null) listener.onDataEvent((byte) 3, this);
  }

  /**
   * Expects a String, since the value is cast; reached only through post from setRawValue.
   */
  private void showValue(Object value) {
    editText.setText((String) value);
    indicator.setVisibility(VISIBLE);
  }

  /**
   * Print button rule: visible only when scanning is enabled and a raw value is stored.
   * setRawValue and setScanEnabled both call this, so the button follows a change in either.
   */
  private void updateIndicator() {
    if (isScanEnabled() && getRawValue() != null) {
      printButton.setVisibility(VISIBLE);
    } else {
      printButton.setVisibility(GONE);
    }
  }

  @Override
  public void setEnabled2(boolean enabled) {
    // The scan button is shown only while the field is enabled, so a disabled field offers no
    // scan.
    super.setEnabled2(enabled);
    // barcode button visibility
    barcodeButton.setVisibility(isEnabled() ? VISIBLE : GONE);
  }

  @Override
  public void setRequired2(boolean required) {
    super.setRequired2(required);

    // Rebuilds validators from scratch, so repeated calls don't stack a second required check, and
    // a non-required field ends with none.
    if (editText != null) {
      editText.setFloatingLabelText("");
      editText.clearValidators();
      if (required) editText.addValidator(new RequiredValidator(context.getResources()));
      editText.setAutoValidate(true);
      editText.postInvalidate();
    }

    if (titleView != null) {
      // The title is rebuilt from the caption and formatted for the new required state.
      CharSequence text = RequiredTitleFormatter.formatRequiredTitle(getText(), required);
      titleView.setText(text);
    }
  }

  @Override
  public void setRawValue(Object value) {
    super.setRawValue(value);

    // A null value hides the indicator at once. A non-null value is shown later through post, and
    // the indicator appears at that point.
    if (editText != null && value != null) {
      editText.post(() -> showValue(value));
    } else {
      indicator.setVisibility(GONE);
    }
    // Runs right away, before the posted showValue, and reads the raw value just stored by super.
    updateIndicator();
  }
  // -------------------------------------------------------------------------- GETTERS/ SETTERSS

  public void addHolder(BarcodeHolder holder) {
    holders.add(holder);
  }

  /**
   * The line under the field that shows its guide.
   */
  public TextView getGuideText() {
      return guideText;
  }

  public TextView getEditText() {
    return textView;
  }

  public List<BarcodeHolder> getHolders() {
    return holders;
  }

  public void setHolders(List<BarcodeHolder> holders) {
    this.holders = holders;
  }

  public String getText() {
    return getCaption();
  }

  /**
   * Updates both the stored caption, which getText and setRequired2 read, and the visible title.
   */
  public void setText(String text) {
    super.setCaption(text);

    titleView.setText(text);
  }

  @Override
  public View getView() {
    return view;
  }

  public boolean isScanEnabled() {
    return scanEnabled;
  }

  public void setScanEnabled(boolean scanEnabled) {
    this.scanEnabled = scanEnabled;
    updateIndicator();
  }
}
