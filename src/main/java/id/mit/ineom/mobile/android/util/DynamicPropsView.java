/*
 * Shows a list of dynamic properties as summary rows and edits them in a dialog whose inputs
 * depend on each property's type. bindProps stores the list and the container and adds a summary
 * row for each property whose isVisible flag is set. Tapping a row's edit image opens the dialog,
 * which builds an input row for every property and runs each property's JavaScript evaluator
 * through Duktape to decide row visibility and spinner options. Evaluators receive JSON built from
 * the live inputs of the current property and all properties before it. The OK button writes every
 * input back into the properties, asks the store to re-evaluate, and rebuilds the summary rows in
 * the same container.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.duktape.Duktape;
import com.squareup.duktape.DuktapeException;

import id.mit.android.sensorlibrary.SensorActivity;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.evaluator.OptionEvaluator;
import id.mit.ineom.m.android.evaluator.VisibilityEvaluator;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.android.obj.Triple;
import id.mit.ineom.m.android.StringResourceIds;

import app.ui.binding2.DynamicInputSelectionBinding;
import app.ui.binding2.DynamicInputTextBinding;
import app.ui.binding2.LayoutDynamicPropsDialogBinding;
import app.ui.binding2.DynamicPropsViewBinding;

import app.callbacks3.FilterLimitProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicPropsView {

	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Set by bindProps and walked by almost every method, so those methods need bindProps to have
	 * run with a non-null list.
	 */
	private List<DynamicProps> propList;
	private final String storeName;
	/**
	 * Both are keyed by position in propList and filled by renderAll. rowViews holds the
	 * type-specific view and inputViews holds the widget that readValue reads.
	 */
	private final SparseArray<View> rowViews, inputViews;
	private final EvaluatorJsonFormatter<DynamicProps> propStore;

	/**
	 * The last container given to bindProps, which rebuild reuses.
	 */
	private ViewGroup container;

	public DynamicPropsView(Context context, String storeName) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.storeName = storeName;

		rowViews = new SparseArray<>();
		inputViews = new SparseArray<>();
		propStore = new EvaluatorJsonFormatter<>(storeName);
	}

	/**
	 * Rebinds the same list into the last container. Clearing both maps drops the dialog's
	 * widgets, which the summary rows do not use.
	 */
	private void rebuild() {
		container.removeAllViews();
		inputViews.clear();
		rowViews.clear();
		bindProps(container, propList);
	}

	/**
	 * Every input is read before rebuild clears inputViews. The values go into the properties
	 * first so that evaluateAll and the new summary rows see them. This runs from the dialog's OK
	 * button, after renderAll has filled inputViews.
	 */
	private void applyValues() {
		for (int i = 0; i < propList.size(); i++) {
			DynamicProps prop = propList.get(i);
			String v = readValue(i, prop);
			prop.setValue(v);
		}
		propStore.evaluateAll();
		rebuild();
	}

	/**
	 * Selects without asking the listener to refresh later rows, because updateOptions already
	 * walks them in order.
	 */
	private void selectSpinnerValue(DynamicProps props, List<String> values, Spinner spinner) {
		selectSpinnerItem(props, values, spinner, false);
	}

	// The spinner tag tells its listener whether this selection should refresh the following options.
	private void selectSpinnerItem(DynamicProps props,
								   List<String> values,
								   Spinner spinner,
								   boolean toNotify) {
		// Falls back to the first option when the value is null or not among the options. For
		// example, value "B" in ["A","B"] gives index 1 and value "Z" gives 0.
		int index = 0;

		for (int k = 0; k < values.size(); k++) {
			if (props != null && props.getValue() != null) {
				if (props.getValue().equals(values.get(k))) {
					index = k;
					break;
				}
			}
		}
		// The tag is set before setSelection so the listener fired by this selection can read it.
		// The listener then sets it back to true, so picks made by the user do refresh.
		spinner.setTag(toNotify);
		spinner.setSelection(index);
	}

	/**
	 * Builds a new dialog on each call, so renderAll replaces the widget maps with this dialog's
	 * inputs. idx is the tapped row, whose input is offered the soft keyboard.
	 */
	private void showDialog(int idx) {
		LayoutDynamicPropsDialogBinding sensorBinding =
			LayoutDynamicPropsDialogBinding.inflate(inflater, null, false);

		if (context instanceof Activity) {
			// The sensor shortcuts are wired only for an Activity context, because their handlers
			// cast the context to Activity.
			sensorBinding.containerCompass.setOnClickListener(this::openSensorZero);
			sensorBinding.containerDravazo.setOnClickListener(this::openSensorOne);
		}

		ViewGroup containerProps = sensorBinding.containerProps;
		renderAll(containerProps, idx);
		// Visibility and options are computed for all rows from the first one only after the
		// inputs exist, since evaluators read input values.
		updateOptions(0);

		AlertDialog sensorDialog = new AlertDialog.Builder(context)
			.setTitle(StringResourceIds.title_dynamic_props_dialog)
			.setView(sensorBinding.getRoot())
			.setPositiveButton(StringResourceIds.alert_button_ok, null)
			.setNegativeButton(StringResourceIds.alert_button_cancel, DynamicPropsView::dismissDialog)
			.create();

		// The OK button's listener is replaced in the show callback, where getButton returns the
		// button, so saving goes through saveAndDismiss.
		sensorDialog.setOnShowListener((di) -> bindSaveButton(sensorDialog, di));
		sensorDialog.show();
	}

	/**
	 * Lets the spinner listener in buildRow refresh the rows after its own.
	 */
	private static void refreshFrom(DynamicPropsView propsView, int startIndex) {
		propsView.updateOptions(startIndex);
	}

	/**
	 * Rows from startIndex on are recomputed in order, so a change in one spinner can change the
	 * options of every later spinner. Rows without an evaluator keep their visibility and options.
	 */
	private void updateOptions(int startIndex) {
		for (int i = startIndex; i < propList.size(); i++) {
			DynamicProps props = propList.get(i);
			// Holds the current input values of this row and every earlier row.
			String json = toJson(props);
			String evaluator = props.getEvaluator();
				if (evaluator != null) {
					boolean visible = isRowVisible(props);
					// The parent of the type-specific view is the row layout that also holds the
					// label, so label and input are hidden together.
					ViewGroup layout = (ViewGroup) rowViews.get(i).getParent();
					layout.setVisibility(visible ? View.VISIBLE : View.GONE);

					if (visible) {
						// Each row gets a new Duktape context, which try-with-resources closes.
						// The script must define a global "Option" object matching
						// OptionEvaluator.
						try (Duktape evaluatorNow = Duktape.create()) {
							evaluatorNow.evaluate(evaluator);
							OptionEvaluator optionEvaluator = evaluatorNow.get(
								"Option",
								OptionEvaluator.class);
							View view = inputViews.get(i);

							String nJson = optionEvaluator.options(storeName, json);
							if (view instanceof Spinner) {
								Spinner spinner = (Spinner) view;
								List<String> optionList = new ArrayList<>();
								try {
									JSONArray array = new JSONArray(nJson);
									// An empty array or unparsable output falls back to the
									// property's static selection list. With no selection param,
									// the spinner gets an empty list.
									if (array.length() > 0) {
										for (int k = 0; k < array.length(); k++) {
											optionList.add(array.getString(k));
										}
									} else if (props.getSelectionParam() != null) {
										optionList = new ArrayList<>(props.getSelectionParam().getSelectionList());
									}
								} catch (JSONException je) {
									je.printStackTrace();
									if (props.getSelectionParam() != null) {
										optionList = new ArrayList<>(props.getSelectionParam().getSelectionList());
									}
								}
								spinner.setAdapter(new ArrayAdapter<>(
									context,
									LayoutIds.spinner_layout_remark,
									optionList
								));
								// Re-selects the stored value without notifying, so replacing the
								// adapter does not start another refresh.
								selectSpinnerValue(props, optionList, spinner);
							}

						} catch (DuktapeException | IllegalArgumentException de) {
							// Script errors are only logged. This row keeps its options and the
							// loop goes on with the next row.
							de.printStackTrace();
						}
					}
				}
		}
	}

	/**
	 * Matches on getIndex and name, not on reference, and returns the first match. -1 makes toJson
	 * produce an empty object.
	 */
	private int indexOfProps(DynamicProps target) {
		for (int i = 0; i < propList.size(); i++) {
			DynamicProps itemI = propList.get(i);
			if (itemI.getIndex() == target.getIndex() &&
				itemI.getName().equals(target.getName())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the row layout (label plus input view), the type-specific root that goes into
	 * rowViews, and the input widget that goes into inputViews. Types match case-insensitively.
	 */
	private Triple<View, View, View> buildRow(int idx) {
		DynamicProps dynamicProps = propList.get(idx);
		LinearLayout l = new LinearLayout(context);
		l.setOrientation(LinearLayout.VERTICAL);
		TextView txView = new TextView(context);

		txView.setText(dynamicProps.getName());
		txView.setTextColor(context.getResources().getColor(AppResources.ColorRes.grey_600));
		int dp4 = DeviceUtils.dpToPx(context, 4);
		txView.setPadding(0, dp4, 0, 4);

		l.addView(txView);
		View input = null, prop = null;

		String type = dynamicProps.getType().toUpperCase();
		switch (type) {
			case "NUMBER":
			case "DECIMAL": {
				DynamicInputTextBinding seeker = DynamicInputTextBinding.inflate(inflater, null, false);
				seeker.textInput.setEnabled(true);
				seeker.textInput.setInputType(type.equals("DECIMAL")
					? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
					: InputType.TYPE_CLASS_NUMBER);
				// Range filtering, the length limit and the helper text apply only when number
				// params exist.
				if (dynamicProps.getNumberParam() != null) {
					FilterLimitProvider numParams = dynamicProps.getNumberParam();
					// Rejects typed input that cannot stay within the configured min/max range.
					InputFilter inputFilter = new InputFilter() {
						@Override
						public CharSequence filter(CharSequence source, int start, int end,
												   Spanned dest, int dstart, int dend) {
							boolean fail = false;
							int input = 0;
							float inputF = 0f;
							String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
								+ dest.subSequence(dend, dest.length());
							try {
								// The text is the field content after this edit. NUMBER text must
								// be a valid int, and DECIMAL text a valid float.
								if (type.equals("NUMBER")) input = Integer.parseInt(text);
								inputF = Float.parseFloat(text);
							} catch (NumberFormatException ignored) {
								fail = true;
							}
							// Returning "" drops the inserted characters, while returning null
							// keeps the edit as typed. Text that does not parse, such as an empty
							// field, is rejected.
							if (fail) return "";
							try {
								if (type.equals("NUMBER") ?
									isInRangeInt(numParams.getMinValue(), numParams.getMaxValue(), input) :
									isInRangeFloat(numParams.getMinValue(), numParams.getMaxValue(), inputF)) {
									return null;
								}
								// A text outside the range is kept while further digits could
								// still bring it within the range.
								if (canReach(numParams.getMinValue(), numParams.getMaxValue(), text)) {
									return null;
								}
							} catch (NumberFormatException nfe) {
								return "";
							}
							return "";
						}

						private boolean isInRangeInt(int min, int max, int value) {
							// When max is below min, the bounds are compared the other way round,
							// so min 10 with max 1 accepts 5.
							return max > min ? value >= min && value <= max : value >= max && value <= min;
						}

						private boolean isInRangeFloat(float min, float max, float value) {
							return max > min ? value >= min && value <= max : value >= max && value <= min;
						}

						private boolean canReach(float min, float max, String text) {
							float lo = Math.min(min, max), hi = Math.max(min, max);
							float value = Float.parseFloat(text);
							int dot = text.indexOf('.');
							// With a dot, the next digit can add less than one unit in the last
							// place. For min 1.25 and max 5, "1.2" gives step 0.1, and 1.3 > 1.25,
							// so it is kept.
							if (dot >= 0) {
								float step = (float) Math.pow(10, -(text.length() - dot - 1));
								return value <= hi && value + step > lo;
							}
							// Zero is kept only when the range reaches zero or above.
							if (value == 0) return hi >= 0;
							// Each pass stands for one more appended digit. With min 150 and max
							// 300, "2" reaches 200..299 at scale 100 and is kept. "4" goes past
							// 300 at scale 100 and is rejected.
							for (float scale = 1f; value * scale <= hi; scale *= 10f) {
								if ((value + 1) * scale > lo) return true;
							}
							return false;
						}
					};

					// The range filter runs first, then LengthFilter caps the length at
					// getMaxFilterLength. The same limit also goes to the MaterialEditText through
					// setMaxCharacters.
					seeker.textInput.setFilters(new InputFilter[]{
						inputFilter, new InputFilter.LengthFilter(numParams.getMaxFilterLength())
					});
					seeker.textInput.setMaxCharacters(numParams.getMaxFilterLength());
					String helperText = "";

					// Integer.MIN_VALUE and Integer.MAX_VALUE mark an open bound. Both open gives
					// "~", both set gives e.g. "Valid input 0 - 100", and one open gives e.g. "0 -
					// MAX VALUE".
					if (numParams.getMinValue() == Integer.MIN_VALUE && numParams.getMaxValue() == Integer.MAX_VALUE) {
						helperText = "~";
					} else if (numParams.getMinValue() != Integer.MIN_VALUE && numParams.getMaxValue() != Integer.MAX_VALUE) {
						helperText = "Valid input " + numParams.getMinValue() + " - " + numParams.getMaxValue();
					} else {
						String minV = "MIN VALUE", maxV = "MAX VALUE";
						if (numParams.getMinValue() != Integer.MIN_VALUE) {
							minV = String.valueOf(numParams.getMinValue());
						}
						if (numParams.getMaxValue() != Integer.MAX_VALUE) {
							maxV = String.valueOf(numParams.getMaxValue());
						}
						helperText = minV + " - " + maxV;
					}

					seeker.textInput.setHelperText(helperText);
					// When one character is left, the delete key clears the field through setText.
					// Returning false lets the key event carry on as usual.
					seeker.textInput.setOnKeyListener((v, keyCode, event) -> handleBackspace(seeker, v, keyCode, event));
				}

				if (dynamicProps.getUnit() != null) {
					seeker.unitText.setText(dynamicProps.getUnit());
				} else {
					seeker.unitText.setVisibility(View.GONE);
				}
				if (dynamicProps.getValue() != null) {
					seeker.textInput.setText(dynamicProps.getValue());
					// Puts the cursor at the trimmed length of the stored value.
					seeker.textInput.setSelection(seeker.textInput.getText().toString().trim().length());
				}
				input = seeker.textInput;
				prop = seeker.getRoot();
			}
			break;
			case "SELECTION": {
				DynamicInputSelectionBinding dynamicInputSelectionBinding = DynamicInputSelectionBinding
					.inflate(inflater, null, false);
				// Without a selection param the spinner has no adapter or listener, and readValue
				// gives null for it.
				if (dynamicProps.getSelectionParam() != null) {
					dynamicInputSelectionBinding.spinner.setAdapter(new ArrayAdapter<>(context,
						LayoutIds.spinner_layout_remark, dynamicProps.getSelectionParam().getSelectionList()));
					dynamicInputSelectionBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							// A false tag marks a selection made by code that must not refresh
							// later rows.
							boolean toUpdate = (boolean) dynamicInputSelectionBinding.spinner.getTag();
							if (toUpdate) {
								refreshFrom(DynamicPropsView.this, idx + 1);
							}
							dynamicInputSelectionBinding.spinner.setTag(true);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
					// The first selection passes true, so its callback refreshes the rows after
					// this one.
					selectSpinnerItem(dynamicProps, dynamicProps.getSelectionParam().getSelectionList(),
						dynamicInputSelectionBinding.spinner, true);
				}
				input = dynamicInputSelectionBinding.spinner;
				prop = dynamicInputSelectionBinding.getRoot();
			}
			break;
			case "TEXT": {
				DynamicInputTextBinding textBinding = DynamicInputTextBinding.inflate(inflater, null, false);
				textBinding.textInput.setEnabled(true);
				if (dynamicProps.getTextParam() != null) {
					// A max length of 0 sets no maximum, while the minimum is always applied.
					if (dynamicProps.getTextParam().getMaxLength() != 0) {
						textBinding.textInput.setMaxCharacters(dynamicProps.getTextParam().getMaxLength());
					}
					textBinding.textInput.setMinCharacters(dynamicProps.getTextParam().getMinLength());
				}
				if (dynamicProps.getUnit() != null) {
					textBinding.unitText.setText(dynamicProps.getUnit());
				} else {
					textBinding.unitText.setVisibility(View.GONE);
				}
				if (dynamicProps.getValue() != null) {
					textBinding.textInput.setText(dynamicProps.getValue());
					textBinding.textInput.setSelection(dynamicProps.getValue().length());
				}
				input = textBinding.textInput;
				prop = textBinding.getRoot();
			}
			break;
		}

		l.addView(prop);
		return Triple.of(l, prop, input);
	}

	/**
	 * An unknown type throws here. A spinner with no selected item gives null.
	 */
	private String readValue(int index, DynamicProps props) {
		// Reads from inputViews, so the dialog rows must exist. A missing text input yields null
		// through the caught NullPointerException.
		View inputView = inputViews.get(index);
		String value = null;

		String type = props.getType();
		switch (type.toUpperCase()) {
			case "NUMBER":
			case "DECIMAL":
			case "TEXT":
				MaterialEditText editText = (MaterialEditText) inputView;
				try {
					value = editText.getText().toString();
				} catch (NullPointerException ignored) {
				}
				break;
			case "SELECTION":
				Spinner spinner = (Spinner) inputView;
				Object selected = spinner.getSelectedItem();
				value = selected != null ? selected.toString() : null;
				break;
			default:
				throw new IllegalStateException("Attribute type of " + props.getType() + " is not defined");
		}

		return value;
	}

	/**
	 * Only properties whose isVisible flag is set get a summary row, and the evaluator is not run
	 * here. The notification shows when the value is null or empty.
	 */
	private void addRows(ViewGroup container) {
		for (int i = 0; i < propList.size(); i++) {
			DynamicProps props = propList.get(i);
			if (props.isVisible()) {
				DynamicPropsViewBinding binding = DynamicPropsViewBinding.inflate(inflater, null, false);
				binding.textUnit.setVisibility(props.getUnit() == null ? View.GONE : View.VISIBLE);
				binding.textUnit.setText(props.getUnit());
				binding.textLabel.setText(props.getName());
				binding.edittextField.setText(props.getValue());

				if (props.getValue() != null && !props.getValue().isEmpty()) {
					binding.textNotification.setVisibility(View.GONE);
				} else {
					binding.textNotification.setVisibility(View.VISIBLE);
				}

				// Copied into an effectively final local so the lambda opens the dialog for this
				// row's position.
				int index = i;
				binding.imageEdit.setOnClickListener((v) -> onRowClick(index, v));
				container.addView(binding.getRoot());
			}
		}
	}

	/**
	 * Unlike addRows, this builds an input row for every property, hidden or not, so positions in
	 * both maps match positions in propList. A negative focusIndex skips the keyboard request.
	 */
	private void renderAll(ViewGroup container, int focusIndex) {
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}
		rowViews.clear();
		inputViews.clear();

		for (int i = 0; i < propList.size(); i++) {
			Triple<View, View, View> rowInfo = buildRow(i);
			View v = rowInfo.first, p = rowInfo.second, iv = rowInfo.third;
			container.addView(v);
			rowViews.append(i, p);
			inputViews.append(i, iv);
		}
		if (focusIndex >= 0) {
			View inputView = inputViews.get(focusIndex);
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				if (inputView != null) {
					imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		}
	}

	private static boolean handleBackspace(DynamicInputTextBinding textBinding, View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Applies only to the key-down of the delete key when exactly one character remains.
			if (textBinding.textInput.getText().toString().length() == 1) {
				textBinding.textInput.setText("");
			}
		}
		return false;
	}

	private void onRowClick(int idx, View v) {
		showDialog(idx);
	}

	/**
	 * The cast holds because showDialog sets this listener only for an Activity context.
	 * overridePendingTransition(0, 0) starts the activity without a transition animation.
	 */
	private void openSensorZero(View view) {
		Intent intent = new Intent(context, SensorActivity.class);
		intent.putExtra("enter_pip", true);
		intent.putExtra("sensor_type", 0);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(0, 0);
	}

	/**
	 * Same as openSensorZero, but sensor_type is 1.
	 */
	private void openSensorOne(View view) {
		Intent intent = new Intent(context, SensorActivity.class);
		intent.putExtra("enter_pip", true);
		intent.putExtra("sensor_type", 1);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(0, 0);
	}

	private static void dismissDialog(DialogInterface di, int wh) {
		di.dismiss();
	}

	/**
	 * Values are applied before dismissing, and applyValues also rebuilds the summary rows.
	 */
	private void saveAndDismiss(DialogInterface di, View v) {
		applyValues();
		di.dismiss();
	}

	private void bindSaveButton(AlertDialog dialog, DialogInterface di) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener((v) -> saveAndDismiss(di, v));
	}

	/**
	 * Keys run from this property's position down to the first and use 1-based positions. For the
	 * second property, with inputs "5" in row 2 and "A" in row 1, the result is
	 * {"n2val":"5","n1val":"A"}. A null value becomes the string "null", and an unmatched property
	 * gives {}.
	 */
	public String toJson(DynamicProps props) {
		int propIndex = indexOfProps(props);
		StringBuilder json = new StringBuilder();
		json.append("{");
		for (int i = propIndex; i >= 0; i--) {
			DynamicProps p = propList.get(i);
			json.append('"').append("n").append(i + 1).append("val").append('"').append(":")
				.append(JSONObject.quote(String.valueOf(readValue(i, p))));
			if (i > 0) {
				json.append(",");
			}
		}
		json.append("}");
		return json.toString();
	}

	/**
	 * Returns the list given to bindProps, whose items applyValues updates.
	 */
	public List<DynamicProps> getPropList() {
		return propList;
	}

	/**
	 * Returns true when there is no evaluator and false when the script fails. The script must
	 * define a global "Visibility" object matching VisibilityEvaluator.
	 */
	public boolean isRowVisible(DynamicProps props) {
		String evaluator = props.getEvaluator();
		if (evaluator != null) {
			try (Duktape evaluatorNow = Duktape.create()) {
				evaluatorNow.evaluate(evaluator);
				VisibilityEvaluator visibilityEvaluator = evaluatorNow.get(
					"Visibility",
					VisibilityEvaluator.class);
				String json = toJson(props);
				return visibilityEvaluator.isVisible(storeName, json);
			} catch (DuktapeException | IllegalArgumentException de) {
				de.printStackTrace();
				return false;
			}
		}
		return true;
	}

	/**
	 * A null list clears the container and stores null, then returns before the store gets
	 * components.
	 */
	public void bindProps(ViewGroup container, List<DynamicProps> items) {
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}

		this.propList = items;
		this.container = container;
		if (items == null) {
			return;
		}
		propStore.setComponents(items);

		addRows(container);
	}

	/**
	 * Uses the isVisible flag, not the evaluator. An empty list counts as complete.
	 */
	public boolean isComplete() {
		boolean isComplete = true;
		for (DynamicProps props : propList) {
			if (props.isVisible()) {
				if (props.getValue() == null || props.getValue().equals("")) {
					isComplete = false;
					break;
				}
			}
		}
		return isComplete;
	}
}
