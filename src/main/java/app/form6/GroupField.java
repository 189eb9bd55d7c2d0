/*
 * Builds one step of a multi-step form: it inflates a group layout, fills it with a nested form
 * built from the group name, and decides which of its two buttons to show. Groups are chained by
 * the prevGroup and nextGroup names from setExtraData and looked up through FormManager. A group
 * counts as focused only when every field listed in groupInputs reports isFocused, and it becomes
 * visible only once its previous group is focused. The load-more button reveals the next group and
 * scrolls to it, while the last group shows a finish button that reports event 8 to the listener.
 * setExtraData must run before createView, because createView reads nextGroup, useNextForFinish
 * and finishText.
 */
package app.form6;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.KeyboardUtil;
import app.resources3.DrawableIds;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.StringIds;
import app.resources3.ViewIds;
import app.state.FormManager;

public class GroupField extends BaseFormField {
    private LinearLayout container;
    private AppCompatButton loadMoreButton;
    private String nextGroup;
    private String prevGroup;
    private String groupName;
    private String finishText;
    private String nextText;
    private AppCompatButton finishButton;
    /**
     * Ids of the fields whose focus decides this group's focus; while null the group never counts
     * as focused.
     */
    private String[] groupInputs = null;
    private boolean useNextForFinish = false;
    /**
     * Caches the first lazy check in isFocused so it runs once; later changes must come in through
     * revalidate.
     */
    private boolean inputsChecked = false;
    private HashMap<String, String> extras;

    public GroupField(Context context, String groupName, HashMap<String, String> extras) {
        super(context);
        this.groupName = groupName;
        this.extras = extras;
        this.nextText = context.getResources().getString(StringIds.text_next);
        this.finishText = context.getResources().getString(StringIds.text_finish);
    }

    private boolean hasNextGroup() {
        return nextGroup != null;
    }

    private boolean hasPrevGroup() {
        return prevGroup != null;
    }

    private void hideFinishButton() {
        finishButton.setVisibility(View.GONE);
    }

    /**
     * Passes false, so when this group becomes visible without focus its container requests focus
     * instead of being scrolled to.
     */
    private void refreshButtons() {
        updateButtons(false);
    }

    private void hideLoadMoreButton() {
        loadMoreButton.setVisibility(View.GONE);
    }

    /**
     * Ids that resolve to no field are skipped, so an empty array gives true and a null array
     * gives false; e.g. inputs a and b, where b is found and not focused, give false.
     */
    private boolean inputsValid() {
        if (groupInputs != null) {
            for (String id : groupInputs) {
                BaseFormField field = FormManager.getInstance().findField((Activity) context, id);
                if (field != null) {
                    if (!field.isFocused()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    private void showFinishButton() {
        finishButton.setVisibility(View.VISIBLE);
        finishButton.requestFocus();
    }

    private void showLoadMoreButton() {
        final ScrollView scrollView = (ScrollView) ((Activity) context).findViewById(ViewIds.form_scroll_view);
        if (scrollView != null) {
            // Posted so the scroll runs after the pending layout pass, once the new button has
            // space, and scrolls the form just past this group's bottom edge.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.hideKeyboard(context, view.getWindowToken());
                    scrollView.smoothScrollTo(0, container.getScrollY() + container.getHeight());
                }
            });
        }
        loadMoreButton.setVisibility(View.VISIBLE);
        loadMoreButton.requestFocus();
    }

    @Override
    public void setValue(String value) {

    }

    public LinearLayout getContainer() {
        return container;
    }

    public String getNextGroup() {
        return nextGroup;
    }

    /**
     * Recomputes this group's focus from its inputs, bypassing the one-time cache in isFocused,
     * then updates visibility and buttons to match.
     */
    public void revalidate() {

        setFocused(inputsValid());
        refreshButtons();

    }

    public void setGroupInputs(String[] inputs) {
        this.groupInputs = inputs;
    }

    public void setNextGroup(String name) {
        this.nextGroup = name;
    }

    @Override
    public String getValue() {

        return null;

    }

    @Override
    public View createView(ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(LayoutIds.field_layout_field_group, parent, false);
        container = view.findViewById(ViewIds.block_container);
        loadMoreButton = view.findViewById(ViewIds.btn_load_more);
        finishButton = view.findViewById(ViewIds.btn_finish);

        loadMoreButton.setText(nextText);
        finishButton.setText(finishText);

        // Makes the finish button look like a next button: next text plus the blue background.
        if (useNextForFinish) {
            finishButton.setText(nextText);
            finishButton.setBackgroundResource(DrawableIds.notification_priority_blue);
        }

        // Fills the container with a nested form for this group's fields, passing on the read-only
        // state and the prefilled values from extras.
        if (groupName != null) {

            FormBuilder builder = new FormBuilder(context,
                    FormBuilder.createVerticalLayout(context), getFormat(), groupName, listener);

            builder.setReadOnly(this.isReadOnly());
            builder.setValues(extras);

            LinearLayout form = builder.buildForm();

            container.addView(form);
        }

        // Only one of the two buttons gets a click handler, so nextGroup has to be known before
        // the view is created.
        if (hasNextGroup()) {
            loadMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final FormManager manager = FormManager.getInstance();
                    final GroupField next = (GroupField) manager.findField((Activity) context, getNextGroup());
                    hideLoadMoreButton();
                    final ScrollView scrollView = (ScrollView) ((Activity) context).findViewById(ViewIds.form_scroll_view);

                    final LinearLayout cont = next.getContainer();
                    // scroll to the next group once it has been laid out as visible
                    cont.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (cont.getVisibility() == View.VISIBLE) {

                                // Global layout fires on every pass, so the listener removes
                                // itself to scroll only once.
                                cont.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                Integer vid = FormManager.getInstance().getViewId(getNextGroup());
                                if (vid != null) {

                                    final View view = ((Activity) context).findViewById(vid);
                                    if (view != null) {
                                        // Posted so the bottom of the next group's view is read
                                        // after its layout has finished.
                                        scrollView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                scrollView.smoothScrollTo(0, view.getBottom());
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });

                    next.setVisible(true);
                }
            });
        } else {
            finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEvent((byte) 8, GroupField.this);
                    }
                }
            });
        }

        // Sets the initial button and visibility state from the current focus of this group and
        // its neighbours.
        refreshButtons();

        return view;
    }

    @Override
    public boolean isFocused() {

        // First call computes focus from the inputs; later calls return the stored flag until
        // revalidate or setFocused changes it.
        if (!inputsChecked) {

            setFocused(inputsValid());
            inputsChecked = true;
        }

        return super.isFocused();
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String data) {

        // Reads prevGroup, nextGroup, groupInputChild, useNextForFinish and finishText; absent
        // keys keep their current values.
        if (data != null) {
            try {
                JSONObject obj = new JSONObject(data);

                if (obj.has("prevGroup")) {
                    this.prevGroup = obj.getString("prevGroup");
                }

                if (obj.has("nextGroup")) {
                    this.nextGroup = obj.getString("nextGroup");
                }

                if (obj.has("groupInputChild")) {
                    this.groupInputs = FormBuilder.toStringArray(obj.getJSONArray("groupInputChild"));
                }

                if (obj.has("useNextForFinish")) {
                    this.useNextForFinish = obj.getBoolean("useNextForFinish");
                }

                if (obj.has("finishText")) {
                    // Zero marks an unmatched finishText value; the switch only assigns real
                    // string ids.
                    int textId = 0;
                    String pref = obj.getString("finishText");

                    switch (pref) {
                        case "save":
                            textId = StringIds.text_save;
                            break;

                        case "submit":
                            textId = StringIds.text_submit;
                            break;


                        case "finish":
                            textId = StringIds.text_finish;
                            break;

                        case "next":
                            textId = StringIds.text_next;
                            break;
                    }

                    // unknown values fall back to the default finish text
                    this.finishText = context.getResources().getString(textId == 0 ? StringIds.text_finish : textId);
                }

            } catch (JSONException e) {
                // Fields read before the failing key keep their new values; the remaining ones
                // stay unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Visibility follows the previous group: this group is hidden while prev is not focused and
     * shown once it is. Buttons then follow this group's own focus.
     */
    private void updateButtons(boolean fromNext) {

        if (hasPrevGroup()) {
            GroupField prev = (GroupField) FormManager.getInstance().findField((Activity) context, prevGroup);
            if (prev != null) {
                if (!prev.isFocused()) {
                    setVisible(false);
                } else {
                    setVisible(true);

                    // Only pulls focus or scrolls when nothing inside the container already has
                    // focus, so typing in a child field is not interrupted.
                    if (!container.hasFocus()) {

                        if (fromNext) {
                            final ScrollView scrollView = (ScrollView) ((Activity) context).findViewById(ViewIds.form_scroll_view);
                            if (scrollView != null) {
                                scrollView.smoothScrollTo(0, container.getBottom());
                            }
                        } else {
                            container.requestFocus();
                        }
                    }
                }
            }

        }

        // E.g. a focused group with nextGroup set and a next group that is hidden and unfocused
        // shows load more and closes the keyboard; with no nextGroup it shows finish; an unfocused
        // group hides both buttons.
        if (isFocused()) {
            if (hasNextGroup()) {

                GroupField next = (GroupField) FormManager.getInstance().findField((Activity) context, nextGroup);
                if (next != null) {
                    // Once the next group is visible or focused, load more stays hidden, so each
                    // group can be opened only once.
                    if (!next.isFocused() && !next.isVisible()) {
                        showLoadMoreButton();
                        KeyboardUtil.hideKeyboard(context, view.getWindowToken());
                    } else {
                        hideLoadMoreButton();
                    }
                }

            } else {
                showFinishButton();
            }
        } else {
            hideLoadMoreButton();
            hideFinishButton();
        }
    }
}
