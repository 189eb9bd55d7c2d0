/*
 * Builds a form dropdown whose options are ComboItem entries in items, mirrored by text into a
 * Spinner adapter, so list and spinner positions match. Options come from setItems, parseOptions,
 * setField or loadFieldValues. Values come in through setRawValue, which selects the item whose
 * text equals the value. The selected text is kept in selectedValue and also stored through
 * super.setRawValue, and getRawValue can fill selectedValue in when nothing is selected. In popup
 * mode 1, a searchable dialog opened from a clickable overlay replaces the spinner's own list.
 * Every selection sends a local broadcast, user picks also reach the listener through
 * onDataReceived, and scan taps reach it as event code 3.
 */
package app.form;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.widget.Toast.LENGTH_SHORT;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet.SearchableListDialog;
import app.callbacks3.OnDataChangeListener;
import app.res3.StringIds;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.m.android.util.AlertUtils;
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public class ComboFieldView extends FormComponent implements CallbackAware {
  private final ArrayList<ComboItem> items = new ArrayList<>();
  private final Spinner spinner;
  private final TextView editText;
  private final LinearLayout scanButton;
  private final View overlayView;
  private final TextView titleView;
  private final TextView guideText;
  private final Context context;
  private boolean scanEnabled;
  private OnDataChangeListener listener;
  private MaintenanceFormField maintenanceField;
  /**
   * Text of the selected item. It is null when nothing is selected and for the collection
   * placeholder, and getRawValue may write it too.
   */
  private String selectedValue;
  private int collectionId;
  /**
   * Set by a spinner touch or a changed dialog pick, and cleared after each onItemSelected. Only
   * user selections therefore notify the listener; programmatic ones don't.
   */
  private boolean userTouched = false;
  private SearchableListDialog<ComboItem> popupDialog;
  /**
   * Only mode 1 has its own behaviour (dialog plus overlay); any other value acts like 0.
   */
  private int popupMode = 0;

  public ComboFieldView(Context context, OnDataChangeListener callback) {
    this.context = context;
    this.listener = callback;

    view = LayoutInflater.from(context).inflate(LayoutIds.component_combo_v2, null);
    titleView = view.findViewById(ViewIds.combo_title);
    spinner = view.findViewById(ViewIds.combo_list);
    overlayView = view.findViewById(ViewIds.combo_overlay);
    scanButton = view.findViewById(ViewIds.scan_barcode_button);
    editText = view.findViewById(ViewIds.combo_edit_text);
    guideText = view.findViewById(ViewIds.text_guide_text);

    spinner.setSelection(Integer.MIN_VALUE, false);

    spinner.setOnTouchListener(this::onTouch);

    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // selectPosition re-reads the spinner item and updates selectedValue and the stored value
        // before calling onDataReceived.
        if (userTouched) {
          selectPosition(position, true);
        }

        // Sent for every selection, user or programmatic. The id is looked up from the spinner
        // text through getSelectedId, and getRawValue may fill selectedValue in as a side effect.
        Intent publishIntent = new Intent("COMBO_PUBLISH_VALUE_CHANGE_ACTION");
        publishIntent.putExtra("COMBO_PUBLISH_VALUE_CHANGE_FIELD_ID", getKey());
        publishIntent.putExtra("COMBO_PUBLISH_VALUE_CHANGE_COLLECTION_ID", getCollectionId());
        publishIntent.putExtra("COMBO_PUBLISH_VALUE_CHANGE_ID", getSelectedId());
        publishIntent.putExtra("COMBO_PUBLISH_VALUE_CHANGE_VALUE", getRawValue());
        LocalBroadcastManager.getInstance(context).sendBroadcast(publishIntent);

        userTouched = false;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // The overlay is visible only in popup mode 1, so its taps open the dialog only then.
    overlayView.setOnClickListener(v -> showPopup(context, v));

    scanButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        if (listener != null) listener.onDataEvent((byte) 3, ComboFieldView.this);
      }
    });
    // Starts hidden, since scanEnabled stays false until setScanEnabled.
    scanButton.setVisibility(isScanEnabled() ? VISIBLE : GONE);

    // Default mode: overlay hidden and no dialog built. applyConfig may switch to mode 1 later.
    setPopupMode(0);
  }

  /**
   * Re-applies the stored raw value when a real one exists and the selection is null, the
   * placeholder, "-1", or equal to the first item's value. If that value then gets selected, the
   * error message is cleared and nothing is sent. In every other case the listener gets event code
   * 25. Example: stored "B", items [A, B], nothing selected. "B" is found at index 1 and selected,
   * selectedValue becomes "B", and no event goes out.
   */
  private void updateVisibility() {
      boolean shouldReset = false;
      if ((selectedValue == null ||
              "Please select an option".equals(selectedValue) ||
              "-1".equals(selectedValue) ||
              (!items.isEmpty() && selectedValue.equals(items.get(0).getValue())))
              && super.getRawValue() != null && !"Please select an option".equals(super.getRawValue())) {
          setRawValue(super.getRawValue());
          if (super.getRawValue().equals(selectedValue)) setErrorMessage(null);
          else shouldReset = true;
      } else {
          shouldReset = true;
      }
      Log.d("COMBO_VISIBILITY", "Set visibility process");
      if (shouldReset) notifyChanged();
  }

  /**
   * Reads the field's JSON config. combo_popup_mode sets the popup mode. For mode 1 it also sets
   * the dialog header (dialog_title, else the caption), the subtitle text
   * (dialog_positive_button_text) and the empty-message text (dialog_negative_button_text). Bad
   * JSON is logged and ignored, keeping whatever was set before the error.
   */
  private void applyConfig(MaintenanceFormField field) {
    // setup from field config
    try {
      String configStr = field.getConfig();
      if (!TextUtils.isEmpty(configStr)) {
        JSONObject configJson = new JSONObject(configStr);
        if (configJson.has("combo_popup_mode")) {
          int popupMode = configJson.getInt("combo_popup_mode");
          // Must come before the dialog setters below, since mode 1 builds a new dialog that would
          // drop earlier settings.
          setPopupMode(popupMode);
          if (popupMode == 1) {
            String mainTitleText = getCaption();
            if (configJson.has("dialog_title")) {
              mainTitleText = configJson.getString("dialog_title");
            }
            popupDialog.setHeaderText(mainTitleText);

            if (configJson.has("dialog_positive_button_text")) {
              String positiveButtonText = configJson.getString("dialog_positive_button_text");
              popupDialog.setSubtitleText(positiveButtonText);
            }

            if (configJson.has("dialog_negative_button_text")) {
              String negativeButtonText = configJson.getString("dialog_negative_button_text");
              popupDialog.setEmptyMessageText(negativeButtonText);
            }
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Mode 1 builds a fresh dialog on every call, replacing the previous one with its texts and
   * data.
   */
  private void setPopupMode(int mode) {
    switch (mode) {
      case 1:
        initDialog();
        overlayView.setVisibility(VISIBLE);
        break;

      default:
        overlayView.setVisibility(GONE);
    }
    popupMode = mode;
  }

  private void initDialog() {
    popupDialog = new SearchableListDialog<>();
    popupDialog.setConverter(new SearchableListDialog.TextConverter<ComboItem>() {
      @Override
      public String getDisplayText(ComboItem data) {
        return ComboItem.getItemText(data);
      }

      @Override
      public String getSearchText(ComboItem data) {
        // Search matches the same text that is displayed.
        return getDisplayText(data);
      }
    });

    popupDialog.setSubtitleVisible(false);
    // Default empty-message text; applyConfig may replace it.
    popupDialog.setEmptyMessageText(context.getText(StringIds.text_cancel).toString());
    popupDialog.setOnItemClick(this::onDialogSelect);
  }

  private void notifyChanged() {
    if (listener != null) listener.onDataEvent((byte) 25, this);
  }

  /**
   * When no item's text equals selectedValue, falls back to the first item without notifying. A
   * null selectedValue matches only an item whose text is null, and with no items the selection is
   * cleared.
   */
  private void ensureSelection() {
    if (CollectionsKt.indexOfFirst(items, this::matchesSelected) == -1) {
      if (!items.isEmpty()) {
        selectPosition(0, false);
      } else {
        selectedValue = null;
      }
    }
  }

  /**
   * Items are matched by text, not by value, so of two items with equal text the first wins.
   */
  private int indexOfItem(ComboItem item) {
    return indexOfValue(item.getText());
  }

  /**
   * A null value never matches and gives -1.
   */
  private int indexOfValue(Object value) {
    for (int i = 0; i < items.size(); i++) {
      ComboItem item = items.get(i);
      String itemValue = item.getText();
      if (value != null && value.toString().equals(itemValue)) {  // null = -1
        return i;
      }
    }
    return -1;
  }

  private Boolean matchesSelected(ComboItem item) {
    return (selectedValue != null && selectedValue.equals(item.getText())) ||
      (selectedValue == null && item.getText() == null);
  }

  /**
   * Case-insensitive text match. A null selectedValue or null item text never matches.
   */
  private Boolean matchesIgnoreCase(ComboItem item) {
    return item.getText() != null && item.getText().equalsIgnoreCase(selectedValue);
  }

  /**
   * Compares against the spinner's current item string, so a selected item must exist.
   */
  private Boolean matchesDisplay(ComboItem item) {
    return ComboItem.getItemText(item).equals(spinner.getSelectedItem().toString());
  }

  private boolean onTouch(View v, MotionEvent event) {
    userTouched = true;
    // Returns false so the spinner still handles the touch and opens its list.
    return false;
  }

  /**
   * The dialog needs a FragmentManager. Any other context falls back to the spinner's own list.
   */
  private void showPopup(Context context, View v) {
    if (context instanceof FragmentActivity) {
      FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
      popupDialog.show(fm, null);

    } else {
      Log.w("Combo", "Can't get `FragmentManager` from context. Thus, show default popup.");
      spinner.performClick();
    }
  }

  /**
   * Looks the picked item up by text. An item not in the list changes nothing but still closes the
   * dialog. userTouched is set only when the position changes, so onItemSelected passes the pick
   * to selectPosition with notify.
   */
  private Unit onDialogSelect(ComboItem item, View x) {
    int selectedPos = indexOfItem(item);
    if (selectedPos > -1) {
      if (selectedPos != spinner.getSelectedItemPosition()) {
        userTouched = true;
      }
      spinner.setSelection(selectedPos);
    }
    popupDialog.dismiss();
    // The Unit return fits the Kotlin callback type taken by setOnItemClick.
    return Unit.INSTANCE;
  }

  @Override
  public void setEnabled2(boolean enabled) {
    super.setEnabled2(enabled);

    if (spinner != null) {
      spinner.setEnabled(enabled);
    }
  }

  /**
   * Only collection_items fields with field mappings load options here; other fields keep their
   * current items.
   */
  public void loadFieldValues(int formId, int fieldId) {
    if ("collection_items".equals(getFormat())
      && !getTypeParams().getFieldMappings().isEmpty()) {
      ArrayList<ComboItem> items = AlertUtils.loadCollectionOptions(context, formId, fieldId, getTypeParams().getFieldMappings());
      setItems(items);
    }
  }

  public void setCollectionId(int collectionId) {
    this.collectionId = collectionId;
  }

  public void setOptionsJson(String optionsStr) {
    try {
      JSONArray options = new JSONArray(optionsStr);
      parseOptions(options);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Replaces all options. Collection fields get the placeholder (value "-1") first, so [A, B]
   * becomes [placeholder, A, B]. The dialog gets only the passed list, without the placeholder.
   */
  public void setItems(ArrayList<ComboItem> items) {
    this.items.clear();

    if ("collection_items".equals(getFormat())) {
      this.items.add(new ComboItem("-1", "Please select an option"));
    }

    this.items.addAll(items);

    if (popupMode == 1) {
      popupDialog.setDataList(items);
    }

    // Visibility follows the passed list, so a collection field with no options is hidden even
    // though the placeholder is present.
    super.setVisible(!items.isEmpty());
    if (!items.isEmpty()) {
      // Read before the adapter is swapped and re-applied after it, so the current value survives
      // a reload. ensureSelection then falls back to the first item if that value is gone.
      String value = getRawValue();

      ArrayAdapter<String> adapter = new ArrayAdapter<>(context, LayoutIds.spinner_layout_form, ComboItem.toStringList(this.items));
      spinner.setAdapter(adapter);
      setRawValue(value);
      ensureSelection();

      view.setVisibility(VISIBLE);

    } else {
      view.setVisibility(GONE);
    }
    // May notify the listener with event code 25; see updateVisibility.
    updateVisibility();
  }

  /**
   * Object entries become items with "id" as value and "text" (or else "value") as text; a missing
   * "id" throws. Plain strings become text-only items with a null value, and other entry types are
   * skipped. Example: {"id":"7","value":"Seven"} gives value "7" and text "Seven". A null array
   * changes nothing.
   */
  public void parseOptions(JSONArray optionsJson) {
    if (optionsJson == null) {
      return;
    }

    ArrayList<ComboItem> items = new ArrayList<>();
    try {
      for (int i = 0; i < optionsJson.length(); i++) {
        Object itemObj = optionsJson.get(i);
        if (itemObj instanceof JSONObject) {
          JSONObject itemJson = (JSONObject) itemObj;
          String text = null;
          if (!itemJson.isNull("text")) {
            text = itemJson.getString("text");
          } else if (!itemJson.isNull("value")) {
            text = itemJson.getString("value");
          }

          ComboItem item = new ComboItem(itemJson.getString("id"), text);
          items.add(item);
        } else if (itemObj instanceof String) {
          String text = (String) itemObj;
          ComboItem item = new ComboItem(text);
          items.add(item);
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
      // On a parse error, the entries read so far are kept and element 0 is added as both value
      // and text. setItems runs in finally either way.
      try {
        items.add(new ComboItem(optionsJson.getString(0), optionsJson.getString(0)));
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    } finally {
      setItems(items);
    }
  }

  /**
   * Rebuilds items from each option's "text" alone, as text-only items, and sets the adapter
   * directly. Unlike setItems, it does not touch visibility, selection or the dialog list. A null
   * field is only stored, and a JSON error skips applyConfig.
   */
  public void setField(MaintenanceFormField field) {
    this.maintenanceField = field;

    if (maintenanceField != null) {
      try {
        this.items.clear();

        if ("collection_items".equals(getFormat())) {
          this.items.add(new ComboItem("-1", "Please select an option"));
        }
        if (!TextUtils.isEmpty(field.getOptions())) {
          JSONArray options = new JSONArray(field.getOptions());
          for (int i = 0; i < options.length(); i++) {
            JSONObject option = options.getJSONObject(i);
            String value = option.getString("text");
            this.items.add(new ComboItem(value));
          }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, LayoutIds.spinner_layout_form, ComboItem.toStringList(items));
        spinner.setAdapter(adapter);

        applyConfig(field);

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  public void setLabel2(String label) {
    super.setCaption(label);

    titleView.setText(label);
  }

  public void setScanEnabled(boolean scanEnabled) {
    this.scanEnabled = scanEnabled;

    scanButton.setVisibility(isScanEnabled() ? VISIBLE : GONE);
  }

  /**
   * Negative positions throw. The stored value is the spinner's item string at that position,
   * except for the collection placeholder, which stores null. With notify, the listener's
   * onDataReceived follows.
   */
  public void selectPosition(int selectedPosition, boolean notify) {
    if (selectedPosition < 0) {
      throw new IllegalArgumentException("selectedPosition cannot ben less than 0");
    }

    if (spinner == null || items == null) {
      return;
    }

    spinner.setSelection(selectedPosition);

    Object selected = spinner.getSelectedItem();

    String value = null;
    if (selected != null) {
      value = selected.toString();
    }

    // collection default option, using "Please select an option" default
    if ("collection_items".equals(getFormat()) && "Please select an option".equals(value)) {
      selectedValue = null;
      super.setRawValue(null);

    } else {
      selectedValue = value;
      super.setRawValue(selectedValue);
    }

    if (notify && listener != null) {
      listener.onDataReceived(this);
    }
  }

  /**
   * Only with notify is the value stored in super up front. Otherwise it is stored only through
   * selectPosition when an item with equal text is found. So setRawValue with an unknown value
   * leaves both the stored value and the selection unchanged.
   */
  public void setValueInternal(Object value, boolean notify) {
    if (notify) {
      super.setRawValue(value);
    }

    boolean found = false;
    int foundIndex = -1;
    for (int i = 0; i < items.size(); i++) {
      ComboItem item = items.get(i);
      String itemValue = item.getText();
      if (value != null && value.toString().equals(itemValue)) {
        foundIndex = i;
        found = true;
        break;
      }
    }

    if (foundIndex >= 0) {
      selectPosition(foundIndex, false);
    }

    // When scanning is enabled and a value from setRawValue matches no option text, a toast
    // reports it.
    if (isScanEnabled() && value != null && !notify && !found) {
      Toast.makeText(context, StringResourceIds.text_barcode_not_in_options, LENGTH_SHORT).show();
    }
  }

  @Override
  public void setRequired2(boolean required) {
    super.setRequired2(required);

    if (titleView != null) {
      CharSequence text = RequiredTitleFormatter.formatRequiredTitle(getLabelText(), required);
      titleView.setText(text);
    }
  }

  @Override
  public void setRawValue(Object value) {
    setValueInternal(value, false);
  }

  @Override
  public void setCallback(OnDataChangeListener callback) {
    // updateVisibility runs with the new listener, which may get event code 25 right away.
    this.listener = callback;

    updateVisibility();
  }

  public int getCollectionId() {
    return collectionId;
  }

  /**
   * The line under the field that shows its guide.
   */
  public TextView getGuideText() {
      return guideText;
  }

  public TextView getEditText() {
    return editText;
  }

  /**
   * Each item is cloned, so the returned list shares no ComboItem objects with items.
   */
  public List<ComboItem> getItemsCopy() {
    List<ComboItem> itemsCopy = new ArrayList<>();
    if (items != null) {
      for (ComboItem item : items) {
        itemsCopy.add(item.clone());
      }
    }
    return itemsCopy;
  }

  /**
   * The position comes from the spinner. The result is null when nothing is selected or the
   * position is past the end of items.
   */
  public ComboItem getSelectedItem() {
    int position = spinner.getSelectedItemPosition();
    if (position == AdapterView.INVALID_POSITION || items == null || items.isEmpty() || items.size() <= position) {
      return null;
    }

    return items.get(position);
  }

  public String getLabelText() {
    return getCaption();
  }

  /**
   * For collection fields with no selection, the stored value is returned as is, so a value not in
   * the options is still reported. Otherwise, when nothing is selected, it takes the item whose
   * text matches selectedValue ignoring case, else the first item. It keeps that item's text (or
   * its value if the text is empty) in selectedValue and returns it; the placeholder gives null.
   * Example: items [Red, Blue], nothing selected, returns "Red".
   */
  @Override
  public String getRawValue() {
    // for collection items, use the stored value while nothing is selected
    if ("collection_items".equals(getFormat()) && selectedValue == null && super.getRawValue() != null) {
      return (String) super.getRawValue();
    } else {
      if (spinner.getSelectedItem() == null || selectedValue == null) {
        // set a temp selected item
        // firstly using checking mechanism, matching with selectedValue
        int selectedIndex = CollectionsKt.indexOfFirst(items, this::matchesIgnoreCase);
        // otherwise fall back to the first item
        if (selectedIndex == -1) {
          selectedIndex = 0;
        }

        String val = null;
        if (items.size() > selectedIndex) {
          ComboItem item = items.get(selectedIndex);
          if (item != null) {
            if (!TextUtils.isEmpty(item.getText())) {
              //use text
              val = item.getText();
            } else {
              //use ID
              val = item.getValue();
            }
          }
        }

        // if selected value is `Please select an option`, then return null
        selectedValue = "Please select an option".equals(val) ? null : val;
      }
      return selectedValue;
    }
  }

  /**
   * Returns the value of the first item whose text equals the spinner's selected string; text-only
   * items give null.
   */
  public String getSelectedId() {
    return ComboItem.getItemValue(CollectionsKt.first(items, this::matchesDisplay));
  }

  @Override
  public View getView() {
    return view;
  }

  public boolean isScanEnabled() {
    return scanEnabled;
  }

  /**
   * One option. The text is what the spinner shows and what values are matched against; the value
   * is an id, null for text-only items.
   */
  public static class ComboItem implements Cloneable {
    private String text;
    private String value;

    public ComboItem(String text) {
      this.text = text;
    }

    public ComboItem(String value, String text) {
      this.text = text;
      this.value = value;
    }

    static String getItemText(ComboItem item) {
      return item.text;
    }

    static String getItemValue(ComboItem item) {
      return item.value;
    }

    /**
     * Texts in item order, used as adapter data so adapter positions equal list positions.
     */
    public static List<String> toStringList(List<ComboItem> items) {
      List<String> result = new ArrayList<>();
      for (ComboItem item : items) {
        result.add(item.getText());
      }
      return result;
    }

    /**
     * Shallow copy; the fallback builds an equal item from the same two fields.
     */
    @Override
    protected ComboItem clone() {
      try {
        return (ComboItem) super.clone();
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
        return new ComboItem(value, text);
      }
    }

    public String getText() {
      return text;
    }

    public String getValue() {
      return value;
    }
  }

  private boolean v2;

  /** Set for "combo_v2" fields. */
  public void setV2(boolean v2) {
    this.v2 = v2;
  }
}
