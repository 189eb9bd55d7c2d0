/*
 * A form field that shows a repeatable list of sub-forms. Each item is a JSON field definition,
 * rendered by FormBuilder inside an inflated row that has its own delete button. setExtraData
 * supplies layout and behaviour options and must run before createView, which reads them once
 * while building the view. Values arrive as a JSON array string kept in hint, and one row is
 * rendered per object: by createView, by setValue once the view exists, or by setItemRenderer.
 * Each row's view tag holds its JSON object, and getValue rebuilds the array from those tags in
 * child order. Adding, removing or clearing rows reports back through the form listener's
 * onFieldFocused.
 */
package app.form6;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.ColorRes;
import app.resources3.DrawableIds;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import app.state.ClickCallback;
import app.state.FormManager;
import app.dialog.DimensionUtils;
import id.mit.ineom.mobile.android.util.FileUtils;

public class VerticalCollectionView extends BaseFormField {
    /**
     * Stays an empty array if the template string fails to parse. addItem only builds a default
     * item when the array has exactly one element.
     */
    private JSONArray itemTemplate = new JSONArray();
    private TextView blockTitle;
    private TextView messageView;
    private TextView emptyMessageView;
    private LinearLayout blockContainer;
    private LinearLayout collectionContainer;
    private LinearLayout addButton;
    private LinearLayout rootContainer;
    private LinearLayout buttonContainer;
    private String title;
    private String labelColor;
    private int marginTop = 0;
    private int marginBottom = 0;
    private int marginLeft = 0;
    private int marginRight = 0;
    /**
     * Left, top, right, bottom in pixels, defaulting to 8, 4, 8, 4 dp. createView applies them to
     * the block container only when there is no title.
     */
    private int[] paddings;
    private boolean useBackground = true;
    private String backgroundResource = null;
    private boolean verticalLayout = true;
    private boolean matchParent = false;
    private boolean autoInit = true;
    /**
     * Set only on the manual-renderer path, and stops setItemRenderer from rendering the stored
     * hint a second time.
     */
    private boolean itemsRendered;
    private ItemRenderer itemRenderer;
    /**
     * When true, renderItem hands each item to itemRenderer, which must add its own views to
     * collectionContainer.
     */
    private boolean manualRenderItem = false;
    private ViewGroup parentView;
    private OnAddListener addListener;
    /**
     * Grows on every addItem call and is never reset, so generated field names keep counting up
     * after deletions.
     */
    private int itemCounter = 0;
    /**
     * Defaults to 0. A delete click is honoured only while the row count is greater than this
     * value.
     */
    private int minimumItemCount;
    private String buttonPosition;
    private String emptyStateMessage;
    private HashMap<String, String> attributes;

    private Boolean enabled = true;


    public VerticalCollectionView(Context context,
                                  String title,
                                  String itemTemplate,
                                  String errorMessage,
                                  String values,
                                  HashMap<String, String> attributes) {
        // setSubtitle stores the error message, and addItem later uses getSubtitle() as the prefix
        // of generated field names.
        super(context);
        this.title = title;

        try {
            this.itemTemplate = new JSONArray(itemTemplate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.attributes = attributes;
        setSubtitle(errorMessage);
        // At construction collectionContainer is still null, so setValue only records hint here
        // and createView renders it later.
        if (!TextUtils.isEmpty(values)) {
            setValue(values);
        }

        this.paddings = new int[]{
                DimensionUtils.dpToPx(context, 8),
                DimensionUtils.dpToPx(context, 4),
                DimensionUtils.dpToPx(context, 8),
                DimensionUtils.dpToPx(context, 4)
        };

    }

    /**
     * Passing null makes addItem copy the single template entry.
     */
    private void addEmptyItem() {
        addItem(null);
    }

    private void setBlockBackgroundColor(int i) {
        blockTitle.setBackgroundColor(i);
    }

    /**
     * Needs collectionContainer and emptyMessageView from createView. The custom empty text is
     * applied only when configured; otherwise the layout's own text stays.
     */
    private void updateEmptyState() {
        if (collectionContainer.getChildCount() > 0) {
            collectionContainer.setVisibility(View.VISIBLE);
            emptyMessageView.setVisibility(View.GONE);
        } else {
            collectionContainer.setVisibility(View.GONE);
            emptyMessageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(emptyStateMessage)) {
                emptyMessageView.setText(emptyStateMessage);
            }
        }
    }

    /**
     * A null or empty string leaves both hint and the rows unchanged. Any other string is stored
     * in hint before parsing, so unparseable text is kept and createView will hit the same
     * JSONException later.
     */
    @Override
    public void setValue(String values) {
        if (!TextUtils.isEmpty(values)) {
            this.hint = values;
            try {
                JSONArray jsonArray = new JSONArray(values);
                if (collectionContainer != null) {
                    // Existing rows are dropped first, so the new array replaces the list rather
                    // than appending to it.
                    collectionContainer.removeAllViews();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        renderItem(jsonArray.getJSONObject(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: subtitle "photos", counter at 2, and a row already named "photos_3". The counter
     * moves to 3, finds it taken, moves to 4, and the item gets the name "photos_4".
     */
    public void addItem(JSONObject itemData) {
        itemCounter++;
        while (isFieldNameUsed(getSubtitle() + "_" + itemCounter)) {
            itemCounter++;
        }
        if (itemData == null && itemTemplate.length() == 1) {
            try {
                // Copying through toString gives a separate object, so putting fieldName does not
                // change the shared template.
                itemData = new JSONObject(itemTemplate.getJSONObject(0).toString());
                itemData.put("fieldName", getSubtitle() + "_" + itemCounter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With no data and no usable template nothing is added and the listener is not called.
        // Caller-supplied data keeps its own fieldName, though the counter still advances.
        if (itemData == null) return;

        if (collectionContainer != null) {
            renderItem(itemData);
        }

        if (listener != null) {
            listener.onFieldFocused(this);
        }
    }

    /**
     * Rows whose tag is not a JSONObject are skipped. optString yields an empty string for rows
     * without a fieldName.
     */
    private boolean isFieldNameUsed(String name) {
        if (collectionContainer == null) return false;
        for (int i = 0; i < collectionContainer.getChildCount(); i++) {
            Object tag = collectionContainer.getChildAt(i).getTag();
            if (tag instanceof JSONObject && name.equals(((JSONObject) tag).optString("fieldName"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores minimumItemCount and does not clear sub-field values or stored files, unlike
     * removeItem.
     */
    public void clearItems() {
        collectionContainer.removeAllViews();
        updateEmptyState();

        if (listener != null) {
            listener.onFieldFocused(this);
        }
    }

    public void removeItem(View itemView) {
        try {
            // The row's tag is the JSONObject set in renderItem.
            JSONObject jsonObject = (JSONObject) itemView.getTag();

            // Rows with no fieldName, or an empty one, are simply detached, since there is no
            // sub-field to look up or clear.
            if (!jsonObject.has("fieldName")) {
                collectionContainer.removeView(itemView);
                updateEmptyState();
                if (listener != null) {
                    listener.onFieldFocused(VerticalCollectionView.this);
                }
                return;
            }

            String removedFieldName = jsonObject.getString("fieldName");

            if (removedFieldName == null || removedFieldName.isEmpty()) {
                collectionContainer.removeView(itemView);
                updateEmptyState();
                if (listener != null) {
                    listener.onFieldFocused(VerticalCollectionView.this);
                }
                return;
            }

            // The sub-field is looked up by name inside the parent passed to createView. Its value
            // is saved before clearing so the picture branch can still find the stored file.
            BaseFormField field = FormManager.getInstance().findField(parentView, removedFieldName);
            String previousValue = field.getValue();
            field.setValue(null);
            if (!jsonObject.has("fieldType")) {
                collectionContainer.removeView(itemView);
                updateEmptyState();
                if (listener != null) {
                    listener.onFieldFocused(VerticalCollectionView.this);
                }
                return;
            }

            String removedFieldType = jsonObject.getString("fieldType");
            String path = null;

            // A file-upload item reads its path from the upload field and then clears it. A
            // picture item uses the value saved before clearing. Other types delete no file.
            if ("TypeFileUpload".equals(removedFieldType)) {
                FileUploadField fileUpload = (FileUploadField) FormManager.getInstance().findField(parentView, removedFieldName);
                path = fileUpload.getValue();
                fileUpload.clearValue();
            } else {
                if ("TypePicture4".equals(removedFieldType)) {
                    PhotoListItemField photoListItem =
                            (PhotoListItemField) FormManager.getInstance().findField(parentView, removedFieldName);
                    path = previousValue;
                    photoListItem.clearPhoto();
                }

            }

            // A file is deleted only when a path was found, and the toast shows only if deletion
            // succeeded. The row is detached either way.
            if (!TextUtils.isEmpty(path)) {
                boolean deleted = FileUtils.deleteFile(new File(path));
                if (deleted) {
                    Toast.makeText(context, "Item successfully deleted.", Toast.LENGTH_SHORT).show();
                }
            }

            collectionContainer.removeView(itemView);
            updateEmptyState();

            if (listener != null) {
                listener.onFieldFocused(VerticalCollectionView.this);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public LinearLayout getButtonContainer() {
        return buttonContainer;
    }

    public LinearLayout getCollectionContainer() {
        return collectionContainer;
    }

    public LinearLayout getBlockContainer() {
        return blockContainer;
    }

    public void renderItem(JSONObject itemData) {

        // In manual mode this method adds no row itself. itemsRendered becomes true only when a
        // renderer is actually set.
        if (manualRenderItem) {
            if (itemRenderer != null) {
                itemRenderer.render(context, itemData, this, verticalLayout, attributes, collectionContainer);
                itemsRendered = true;
            }
            updateEmptyState();
            return;
        }

        // Inflated with attachToRoot false so the row can be tagged before it is added explicitly
        // further down.
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.field_layout_vertical_collection_item_single, collectionContainer, false);

        LinearLayout itemContainer = itemView.findViewById(ViewIds.vertical_collection_item_container);
        LinearLayout deleteButton = itemView.findViewById(ViewIds.button_vertical_collection_delete_item);

        // If the row layout lacks either view, the item is silently dropped and never added to the
        // collection.
        if (itemContainer == null || deleteButton == null) return;
        // Hide delete button when form is read-only
        if (isReadOnly()) {
            deleteButton.setVisibility(View.GONE);
        }

        deleteButton.setOnClickListener(new ClickCallback() {
            @Override
            public void onSafeClick(View v) {
                // Only allow deletion if the form is enabled and item count exceeds the minimum allowed
                if (enabled && collectionContainer.getChildCount() > minimumItemCount) {
                    removeItem(itemView);
                }
            }
        });

        LinearLayout layout;
        if (verticalLayout) {
            layout = FormBuilder.createVerticalLayout(context);
        } else {
            layout = FormBuilder.createHorizontalLayout(context);
        }

        // FormBuilder takes a JSON array of field definitions, so the single item is wrapped in a
        // one-element array.
        JSONArray fields = new JSONArray();
        fields.put(itemData);

        FormBuilder formBuilder = new FormBuilder(
                context,
                layout,
                getFormat(),
                fields.toString(),
                listener
        );
        // The row's sub-form inherits this field's read-only state and the shared attribute
        // values.
        formBuilder.setReadOnly(isReadOnly());
        formBuilder.setValues(attributes);

        View itemLayout = formBuilder.buildForm();
        itemContainer.addView(itemLayout);

        // getValue reads this tag back, so every row added here contributes its item object to the
        // value.
        itemView.setTag(itemData);
        collectionContainer.addView(itemView);
        updateEmptyState();
    }

    private ClickCallback addClickHandler = new ClickCallback() {
        @Override
        public void onSafeClick(View v) {
            // A registered addListener replaces the default template-based add.
            if (enabled) {
                if (addListener != null) {
                    addListener.onAdd();
                } else {
                    addEmptyItem();
                }
            }
            // Clear any existing message
            setMessage(null);
        }
    };


    /**
     * Before createView this only stores the handler, which createView attaches. Afterwards it is
     * attached at once.
     */
    public void setAddClickHandler(ClickCallback handler) {
        this.addClickHandler = handler;
        if (addButton != null) {
            addButton.setOnClickListener(handler);
        }
    }

    public interface OnAddListener {
        void onAdd();
    }

    /**
     * Takes effect on the next add click and does not change the UI.
     */
    public void setAddListener(OnAddListener listener) {

        addListener = listener;
    }
    /**
     * Only gates the add and delete clicks. Button visibility follows the read-only state instead.
     */
    public void setIsEnabled(Boolean isEnabled){
        this.enabled = isEnabled;
        Log.d("FormCollection","setEnableView: "+isEnabled);
    }

    // Show or hide error message in UI
    public void setMessage(String error) {
        // Does nothing before createView. Showing an error hides the empty-state text, and
        // clearing it lets updateEmptyState decide again.
        if (messageView != null) {
            if (TextUtils.isEmpty(error)) {
                messageView.setVisibility(View.GONE);
                updateEmptyState();
            } else {
                messageView.setText(error);
                messageView.setVisibility(View.VISIBLE);
                if (emptyMessageView.getVisibility() == View.VISIBLE) {
                    emptyMessageView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Requires createView to have run, since blockTitle is dereferenced directly. The title is
     * also passed to the base class as its default value.
     */
    public void setTitle(String title) {
        super.setDefaultValue(title);
        this.title = title;
        this.blockTitle.setText(title);
    }

    public interface ItemRenderer {
        void render(Context context, JSONObject item, VerticalCollectionView root, boolean vertical,
                    HashMap<String, String> attributes,
                    LinearLayout collectionContainer
        );
    }


    /**
     * Renders the stored hint only if the view exists and no manual rendering has happened yet.
     * The rows are appended without clearing the container first.
     */
    public void setItemRenderer(ItemRenderer renderer) {
        this.itemRenderer = renderer;
        if (itemsRendered || this.hint == null || collectionContainer == null) return;

        try {
            JSONArray jsonArray = new JSONArray(hint);
            for (int i = 0; i < jsonArray.length(); i++) {
                renderItem(jsonArray.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before createView this returns "[]" even when hint holds values, because only row tags are
     * read. Each child view is cast to a JSONObject tag.
     */
    @Override
    public String getValue() {
        JSONArray jsonArray = new JSONArray();

        if (collectionContainer != null) {
            int childCount = collectionContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = collectionContainer.getChildAt(i);
                if (view != null) {
                    JSONObject json = (JSONObject) view.getTag();
                    jsonArray.put(json);
                }
            }
        }

        return jsonArray.toString();
    }

    @Override
    public View createView(ViewGroup parent) {

        // Kept so removeItem can look up row sub-fields by name within this parent.
        this.parentView = parent;


        // Inflater
        if ("top".equalsIgnoreCase(buttonPosition)) {
            view = LayoutInflater.from(context)
                    .inflate(LayoutIds.field_layout_vertical_collection_button_on_top, parent, false);
        }else {
            // default
            view = LayoutInflater.from(context)
                    .inflate(LayoutIds.field_layout_vertical_collection, parent, false);
        }


        // get ids
        blockTitle = view.findViewById(ViewIds.block_title);
        blockContainer = view.findViewById(ViewIds.block_container);
        collectionContainer = view.findViewById(ViewIds.collection_container);
        rootContainer = view.findViewById(ViewIds.root_containter);
        addButton = view.findViewById(ViewIds.button_add_collection);
        messageView = view.findViewById(ViewIds.block_message);
        buttonContainer = view.findViewById(ViewIds.button_container);
        emptyMessageView = view.findViewById(ViewIds.empty_message);


        // If form is read-only hide button container
        if (isReadOnly()) {
            buttonContainer.setVisibility(View.GONE);
        }


        LinearLayout.LayoutParams layoutParams;

        // background
        if (useBackground) {
            if (backgroundResource == null) {
                this.blockContainer.setBackgroundResource(DrawableIds.layout_border_block);
            } else {
                // getIdentifier returns 0 for an unknown drawable name, and
                // setBackgroundResource(0) leaves the block with no background.
                int bgResource = context
                        .getResources()
                        .getIdentifier(backgroundResource, "drawable", context.getPackageName());
                blockContainer.setBackgroundResource(bgResource);
            }
        }


        this.addButton.setOnClickListener(addClickHandler);


        // Title & label color
        if (this.title != null) {
            this.blockTitle.setText(this.title);
            // Only the exact value "developer" changes the title's background colour. Other values
            // are ignored.
            if (labelColor != null && "developer".equals(labelColor)) {
                int color = context.getResources().getColor(ColorRes.developerColorPrimary);
                this.setBlockBackgroundColor(color);
            }
        } else {
            this.blockTitle.setVisibility(View.GONE);
            // Without a title the header is hidden, and the configured paddings are applied
            // instead.
            this.blockContainer.setPadding(
                    paddings[0],
                    paddings[1],
                    paddings[2], paddings[3]);
        }


        // Block items
        if (hint != null) {
            try {
                JSONArray jsonArray = new JSONArray(hint);
                for (int i = 0; i < jsonArray.length(); i++) {
                    renderItem(jsonArray.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (autoInit) addEmptyItem();
        }

        // Layout margins
        if (matchParent) {
            layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
        } else {
            layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
        }
        // setExtraData stores margins already converted from dp to pixels.
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        this.rootContainer.setLayoutParams(layoutParams);

        // Initialize empty state visibility
        updateEmptyState();

        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener formListener) {
        this.listener = formListener;
    }

    @Override
    public void setExtraData(String extraData) {
        // Every key is optional and a missing key keeps its default. A JSONException stops
        // processing at the bad key but keeps the keys already read.
        if (extraData != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(extraData);

                if (jsonObject.has("marginTop"))
                    marginTop = DimensionUtils.dpToPx(context, jsonObject.getInt("marginTop"));

                if (jsonObject.has("marginBottom"))
                    marginBottom = DimensionUtils.dpToPx(context, jsonObject.getInt("marginBottom"));

                if (jsonObject.has("marginLeft"))
                    marginLeft = DimensionUtils.dpToPx(context, jsonObject.getInt("marginLeft"));

                if (jsonObject.has("marginRight"))
                    marginRight = DimensionUtils.dpToPx(context, jsonObject.getInt("marginRight"));

                if (jsonObject.has("useBackground"))
                    useBackground = jsonObject.getBoolean("useBackground");

                if (jsonObject.has("labelColor"))
                    labelColor = jsonObject.getString("labelColor");

                if (jsonObject.has("bgResource"))
                    backgroundResource = jsonObject.getString("bgResource");  // if provided use it

                if (jsonObject.has("verticalLayout"))
                    verticalLayout = jsonObject.getBoolean("verticalLayout");

                if (jsonObject.has("matchParent"))
                    matchParent = jsonObject.getBoolean("matchParent");

                // Entries map to left, top, right, bottom in dp. A shorter array keeps the
                // defaults for the remaining sides.
                if (jsonObject.has("paddings")) {
                    JSONArray paddingArray = jsonObject.getJSONArray("paddings");
                    for (int i = 0; i < paddingArray.length(); i++) {
                        paddings[i] = DimensionUtils.dpToPx(context, paddingArray.getInt(i));
                    }
                }

                // The key is spelled in lower case here, unlike the other camel-case keys.
                if (jsonObject.has("autoinit"))
                    autoInit = jsonObject.getBoolean("autoinit");

                if (jsonObject.has("manualRenderItem"))
                    manualRenderItem = jsonObject.getBoolean("manualRenderItem");


                if (jsonObject.has("enabled")) {
                    this.enabled = jsonObject.getBoolean("enabled");
                    Log.d("FormCollection", "is Enabled: " + enabled);
                }
                if (jsonObject.has("minimumItemCount")) {
                    this.minimumItemCount = jsonObject.getInt("minimumItemCount");
                }
                if (jsonObject.has("buttonPosition")) {
                    this.buttonPosition = jsonObject.getString("buttonPosition");
                }
                if (jsonObject.has("emptyStateMessage")) {
                    this.emptyStateMessage = jsonObject.getString("emptyStateMessage");
                }
                // Read-only is applied through the base class, and createView and renderItem check
                // it to hide the add and delete controls.
                if (jsonObject.has("readOnly"))
                    setReadOnly(jsonObject.getBoolean("readOnly"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
