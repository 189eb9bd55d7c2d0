/*
 * Builds form widgets from field descriptors and writes stored values back into them.
 * createComponent picks a widget in two passes: first by the descriptor's type (collection,
 * button, block or group), then by defaultValue2 (text, number, picture, date and so on), and the
 * second pass wins whenever it matches. Each pass reads the JSON strings held in
 * MaintenanceFieldData.origin (config, validation, guide). If neither pass gives a widget, an
 * asset-activity card is tried, shared setters are applied, and the result is wrapped in a
 * BuiltInComponent. createBuiltInComponent falls back to createTypedComponent, which wraps
 * photo-style BaseFormField widgets in an EngganoComponent. configureBuiltInComponent runs after
 * creation to fill data that depends on the form query, and setComponentValue later pushes saved
 * values into either wrapper kind.
 */
package app.maintenance

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.callbacks3.OnDataChangeListener
import app.component.BuiltInComponent
import app.component.CallbackComponent
import app.component.EngganoComponent
import app.component.MaintenanceFieldData
import app.component.MaintenanceFormValueData
import app.events.FieldDescriptor
import app.events.FormField2
import app.form.BarcodeField
import app.form.BlockView
import app.form.ButtonFieldView
import app.form.CallbackAware
import app.form.CheckboxField
import app.form.CollectionField
import app.form.ComboFieldView
import app.form.DateComponent
import app.form.FileField
import app.form.FormComponent
import app.form.IconTextFieldView
import app.form2.LabelField as LabelComponent
import app.form.LocationField
import app.form.NumberField
import app.form.PictureFieldView
import app.form.PictureField
import app.form.RadioField
import app.form.TextFieldView
import app.form.TextInputComponent
import app.form3.FormState
import app.form3.FormState2
import app.form6.BaseFormField
import app.form6.PhotoField
import app.form6.PhotoListItemField
import app.form6.PictureField2
import app.image.ImageHelper
import app.form6.PictureField as TypePicture
import app.maintenance2.FieldValueDataSource
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dashboard2.DashboardCardView
import id.mit.ineom.m.android.R
import id.mit.ineom.mobile.android.util.parseColor
import id.mit.ineom.m.android.util.AlertUtils.parseUiTypeParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import api.json.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Locale
import mapmarker.Attachment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

object ComponentUtil {

    /**
     * Post-creation step that works on the concrete widget inside component.origin; it is meant to
     * run on a component already built by createComponent. ComboFieldView and any origin type not
     * listed are left as they are, and extraConfigurator runs in every case. Both data-source
     * lookups use runBlocking, so the calling thread waits for them.
     */
    fun <Q : FormState2> configureBuiltInComponent(
        component: BuiltInComponent,
        fieldData: MaintenanceFieldData,
        formQueryData: Q,
        formDataSource: FieldValueDataSource<FormState, FormState2>,
        getFieldValue: (MaintenanceFieldData, Q) -> MaintenanceFormValueData?,
        extraConfigurator: ((BuiltInComponent) -> Unit)? = null
    ) {
        when (val origin = component.origin) {
            is ComboFieldView -> {
                // do nothing
            }

            is CollectionField -> {
                // Blocks until the data source's flow emits its first id list; first() throws
                // NoSuchElementException if the flow completes without emitting.
                val collectionIds = runBlocking {
                    formDataSource.queryValueIds(fieldData, formQueryData).first()
                }
                val size = collectionIds.size
                // Builds the count text with a plural only above one: 0 ids gives "0 Item", 1
                // gives "1 Item", 3 gives "3 Items".
                val text = StringBuilder().append(size).append(" Item")
                if (collectionIds.size > 1) {
                    text.append("s")
                }
                origin.setRawValue(text.toString())
            }

            is DateComponent -> {
                // The !! throws a NullPointerException if config is null, while a blank string
                // simply skips parsing; only a JSONException is caught below.
                val config = fieldData.origin.config!!
                if (config.isNotBlank()) {
                    try {
                        val configJson = JSONObject(config)
                        // isNull is true both for a missing key and for a JSON null, so only a
                        // real date_format value replaces the widget's format, for example
                        // "dd-MM-yyyy".
                        if (configJson.isNull("date_format").not()) {
                            val dateFormat = configJson.getString("date_format")
                            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                            origin.setDateFormat(sdf)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            is LocationField -> {
                // The note must be a JSON object with an "id" key; if the key is missing,
                // getString throws a JSONException, the catch below logs it, and no coordinates
                // are set.
                val note = fieldData.origin.note!!
                if (note.isNotBlank()) {
                    try {
                        val noteJson = JSONObject(note)
                        val id = noteJson.getString("id")
                        // The field value lookup runs on the IO dispatcher while the caller's
                        // thread waits; a null result passes a null value to setLatLng together
                        // with the id.
                        val noteFieldValue = runBlocking(Dispatchers.IO) {
                            getFieldValue(fieldData, formQueryData)
                        }
                        origin.setLatLng(id, noteFieldValue?.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Apply extra configuration
        extraConfigurator?.invoke(component)
    }


    // Shared Gson instance
    private val gsonLazy: Lazy<Gson> = lazy { createGson() }
    /**
     * The lazy delegate creates the Gson instance on first read, synchronized by default, and
     * every later read reuses it; in this object it is only used to parse the fileupload mimeTypes
     * array.
     */
    private val gson: Gson get() = gsonLazy.value
    private fun createGson() = Gson()


    // Value extraction helper
    fun extractValue(valueStr: String?): String? {
        // Any string containing "{" is treated as JSON. Traces: null gives null, "abc" gives
        // "abc", {"value":"5"} gives "5", {"x":1} gives null because getString throws, and "a{b"
        // gives null because parsing fails.
        return valueStr?.let {
            if (it.contains("{")) {
                try {
                    val jsonValue = JSONObject(it)
                    jsonValue.getString("value")
                } catch (e: Exception) {
                    null
                }
            } else {
                it
            }
        }
    }

    /**
     * Copies descriptor properties onto the component through the setters as named: id goes to the
     * tag, name to the subtitle, label to the default value, defaultValue2 to the placeholder,
     * order to the input type, isRequired to validated and isVisible to visible.
     */
    fun applyFieldProperties(component: BaseFormField, fieldData: FieldDescriptor) {
        fieldData.run {
            component.apply {
                setTag(id)
                setSubtitle(name)
                setDefaultValue(label)
                setPlaceholder(defaultValue2)
                setInputType(order)
                setValidated(isRequired)
                setVisible(isVisible)
            }
        }
        // Only MaintenanceFieldData carries an origin with isEditable, so plain descriptors keep
        // the component's own read-only state; an editable origin gives setReadOnly(false).
        if (fieldData is MaintenanceFieldData) {
            fieldData.run {
                component.apply {
                    setReadOnly(!origin.isEditable)
                }
            }
        }
    }

    // Shows the guide as HTML, falling back to the view's current text; hides the view when there is nothing to show
    private fun setGuideText(materialEditText: TextView, guide: String?) {
        // Visibility is decided on the raw text before HTML parsing, so a guide made only of
        // markup such as "<br>" still shows the view. A null guide on an empty view hides it.
        val text = if (guide.isNullOrBlank()) materialEditText.text.toString() else guide
        val spanned = Html.fromHtml(text)
        materialEditText.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        materialEditText.text = spanned
    }

    /**
     * The first when sets origin from fieldData.type; the second when, keyed on defaultValue2,
     * replaces it whenever it matches. For example, a "block" type with defaultValue2 "date" ends
     * as a DateComponent, and only unmatched values keep origin. Returns null when both passes and
     * the asset-activity fallback give nothing. It also returns null early when a picture3
     * descriptor cannot produce a PictureField2.
     */
    fun createComponent(
        context: Context,
        fieldData: FieldDescriptor,
        componentCallback: OnDataChangeListener?,
        extraConfigs: Map<String, Any?>?
    ): BuiltInComponent? {
        val origin: FormComponent? = when {
            fieldData.type == "collection" -> {
                // A vertical collection is not shown as a list. It is rebuilt as a block
                // descriptor and built again through a recursive call.
                when (fieldData.defaultValue2) {
                    "vertical" -> {
                        val wrapped = when (fieldData) {
                            is MaintenanceFieldData -> {
                                fieldData.origin.let {
                                    // uiType and type are both set to "block" on the field handed
                                    // to the new MaintenanceFieldData, so the recursive call is
                                    // given a block-shaped field.
                                    MaintenanceReportMapper.copyMaintenanceFormField(it).apply {
                                        uiType = "block"
                                        this.type = "block"
                                    }.let { tmp -> MaintenanceFieldData(tmp) }
                                }
                            }

                            else -> {
                                // This anonymous descriptor forwards every property except type
                                // and defaultValue2, which both report "block". The recursive call
                                // therefore takes the block/group branch, and no second-pass case
                                // replaces it.
                                object : FieldDescriptor {
                                    override val id: String? get() = fieldData.id
                                    override val name: String? get() = fieldData.name
                                    override val label: String? get() = fieldData.label
                                    override val order: Int get() = fieldData.order
                                    override val isRequired: Boolean get() = fieldData.isRequired
                                    override val isVisible: Boolean get() = fieldData.isVisible
                                    override val helpText: String? get() = fieldData.helpText
                                    override val category: String? get() = fieldData.category
                                    override val properties: Map<out String?, Any?>? get() = fieldData.properties
                                    override val type: String get() = defaultValue2
                                    override val defaultValue2: String get() = "block"
                                }
                            }
                        }
                        // Only the inner widget is kept, because this outer call wraps and
                        // configures it again with the original descriptor. As a result, the
                        // shared setters run twice, first with the wrapped descriptor and then
                        // with this one.
                        createComponent(
                            context,
                            wrapped,
                            componentCallback,
                            extraConfigs
                        )?.origin
                    }

                    else -> {
                        val w = CollectionField(context, componentCallback)
                        val rawLabel = fieldData.label
                        // Only v3 forms mark required fields in the title: label "Pump" with
                        // isRequired under v3 becomes "Pump*". Under v2, or with no extraConfigs,
                        // it stays "Pump".
                        val isV3 = extraConfigs?.get("form_structure_version") == "v3"
                        val label =
                            if (isV3 && fieldData.isRequired) "$rawLabel*" else rawLabel
                        w.setTitleText(label)
                        if (fieldData is MaintenanceFieldData) {
                            val guide = fieldData.origin.guide
                            setGuideText(w.guideText, guide)

                            // v2 forms show the origin's formOrder string as the collection label.
                            if (extraConfigs?.get("form_structure_version") == "v2") {
                                w.setLabel(fieldData.origin.formOrder)
                            }
                        }
                        w.updateView()
                        w
                    }
                }
            }

            // A button keeps the ButtonFieldView from this branch only when defaultValue2 matches
            // none of the second-pass cases.
            fieldData.type == "button" -> ButtonFieldView(context)

            fieldData.type == "block" || fieldData.type == "group" -> {
                val config = (fieldData as? MaintenanceFieldData)?.origin?.config
                // Defaults used when config is null or lacks the keys: one column, with standard
                // padding.
                var columns = 1
                var padding = true

                // This parse has no try, so malformed config JSON throws a JSONException out of
                // createComponent. The same config string is parsed again for with-button blocks
                // and for the visibility keys below.
                config?.let {
                    with(JsonHelper) {
                        val configJson = JSONObject(it)
                        configJson.keys().forEach { key ->
                            val value = if (configJson.isNull(key)) null else configJson.getString(key)
                            if (value != null) {
                                when (key) {
                                    "column_number" -> columns = value.toIntOrDefault(columns)
                                    "has_standard_padding" -> padding = value.toBoolean()
                                }
                            }
                        }
                    }
                }

                // defaultValue2 picks the block flavour: "top-bottom" gives a sub-block,
                // "with-button" gives a choice block that also reads its button keys from config,
                // and anything else gives a plain BlockView.
                val block = when (fieldData.defaultValue2) {
                    "top-bottom" -> BlockView.SubBlockView(context)
                    "with-button" -> BlockView.ChoiceBlockView(context).apply {
                        config?.let {
                            with(JsonHelper) {
                                val configJson = JSONObject(it)
                                configJson.keys().forEach { key ->
                                    val value = if (configJson.isNull(key)) null else configJson.getString(key)
                                    if (value != null) {
                                        when (key) {
                                            "button_text" -> setItemTitle(value)
                                            "button_icon" -> ImageHelper.loadImage(getIcon(), value)
                                            "button_color" -> setMainColor(parseColor(value) ?: getMainColor())
                                            "button_style" -> setStyle(value.toIntOrDefault(1))
                                            "action_button_click_code" -> setColor(value.toIntOrDefault(100))
                                        }
                                    }
                                }
                            }
                        }
                        // Only the with-button flavour receives the change callback at this point.
                        setCallback(componentCallback)
                    }
                    else -> BlockView(context)
                }
                // Columns, title and padding are applied to every flavour after construction,
                // using the values parsed above.
                block.setColumns(columns)
                block.setTitle2(fieldData.label)
                block.applyContainerPadding(padding)

                config?.let {
                    val configJson = JSONObject(it)
                    configJson.keys().forEach { key ->
                        val value = if (configJson.isNull(key)) null else configJson.getString(key)
                        if (value != null) {
                            when (key) {
                                "is_title_visible" -> block.setTitleVisible(value.toBoolean())
                                "is_block_visible" -> block.setActive(value.toBoolean())
                                "is_top_right_corner_action_button_visible" -> {
                                    // Each time this key appears, the container is cleared and,
                                    // when the key is true, refilled with one inflated
                                    // delete-button layout, so the container never holds a
                                    // duplicate button.
                                    val buttonContainer = block.getButtonContainer()
                                    buttonContainer.visibility = if (value.toBoolean()) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                    buttonContainer.removeAllViews()
                                    when (buttonContainer.visibility) {
                                        View.VISIBLE -> buttonContainer.addView(
                                            LayoutInflater
                                                .from(context)
                                                .inflate(R.layout.layout_button_delete_vertical_collection, null)
                                        )
                                    }
                                }
                                "bottom_corner_action_button_code" -> block.setNegativeCode(value.toInt())
                                "top_corner_action_button_code" -> block.setPositiveCode(value.toInt())
                                "is_bottom_corner_action_button_visible" -> block.setPrimaryVisible(value.toBoolean())
                            }
                        }
                    }
                }
                block
            }

            else -> null
        }

        // Second pass: a match here replaces the first-pass widget, and the else branch keeps it.
        val originComponent: FormComponent? = when (fieldData.defaultValue2) {
            "ocr-text", "text", "longtext" -> {
                // The TextInputComponent is also passed defaultValue2, so "ocr-text", "text" and
                // "longtext" reach it unchanged.
                TextInputComponent(context, componentCallback, fieldData.defaultValue2).apply {
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        val unit = originField.unit
                        // A null unit hides the unit view, while any non-null unit, even an empty
                        // one, is shown.
                        if (unit != null) {
                            setUnitText(unit)
                        } else {
                            unitView.visibility = View.GONE
                        }

                        val description = originField.guide
                        // Guides longer than 10 characters, or null, go to the guide view with the
                        // description hidden; shorter ones become the description. "Max 5 bar" (9
                        // chars) is a description, and "Check oil level" is a guide. A null guide
                        // falls back to the guide view's existing text.
                        if (description == null || description.length > 10) {
                            descriptionView.visibility = View.GONE
                            setGuideText(guideTextView, description)
                        } else {
                            setDescription2(description)
                        }
                        // Validation is a JSON object of limits; malformed JSON is logged and the
                        // field keeps its defaults.
                        originField.validation?.let {
                            try {
                                val ruleObj = JSONObject(it)
                                applyJsonLimits(ruleObj)
                            } catch (exception: JSONException) {
                                exception.printStackTrace()
                            }
                        }
                    }
                    // The descriptor label becomes the input hint, whatever the guide handling
                    // above did.
                    editText.hint = fieldData.label
                }
            }

            "int", "float", "ocr-int", "ocr-float" -> {
                // Same unit and guide handling as the text input, but validation goes to setRule.
                NumberField(context, componentCallback, fieldData.defaultValue2).apply {
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin

                        val unit = originField.unit
                        if (unit != null) {
                            setUnit2(unit)
                        } else {
                            unitView.visibility = View.GONE
                        }

                        val description = originField.guide
                        if (description == null || description.length > 10) {
                            descriptionView.visibility = View.GONE
                            setGuideText(guideTextView, description)
                        } else {
                            setDescription2(description)
                        }

                        originField.validation?.let {
                            try {
                                val ruleObj = JSONObject(it)
                                setRule(ruleObj)
                            } catch (exception: JSONException) {
                                exception.printStackTrace()
                            }
                        }
                    }
                    editText.hint = fieldData.label
                }
            }

            "picture_v2", "picture", "browsablepicture" -> {
                PictureField(context, componentCallback).apply {
                    // Browsing is enabled only for "browsablepicture", and photo mode only for
                    // "picture_v2"; plain "picture" gets neither.
                    setBrowseEnabled(fieldData.defaultValue2 == "browsablepicture")

                    val rawLabel = fieldData.label
                    val isV3 = extraConfigs?.get("form_structure_version") == "v3"
                    val label = if (isV3 && fieldData.isRequired) "$rawLabel*" else rawLabel
                    setTitleText(label)

                    when (fieldData.defaultValue2) {
                        "picture_v2" -> {
                            enablePhotoMode()
                        }
                        else -> {
                        }
                    }
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        // Preview is enabled only when the origin has no default value.
                        // setComponentValue applies the same rule later, with blank values
                        // included.
                        val isPreviewMode = originField.defaultValue == null
                        setPreviewEnabled(isPreviewMode)
                    }
                }
            }

            "TypePicture3", "picture3" -> {
                // Builds the inner PictureField2 through createTypedComponent, which maps
                // "picture3" and "TypePicture3" to it. If that fails, the whole createComponent
                // call returns null instead of falling back to origin.
                val pictureField = createTypedComponent(context, fieldData, extraConfigs)?.origin as? PictureField2 ?: return null
                PictureFieldView(pictureField, context, componentCallback).apply {
                    val config = (fieldData as? MaintenanceFieldData)?.origin?.config
                    config?.let {
                        // No try around this parse, so malformed config JSON propagates; toInt on
                        // a non-numeric click code throws a NumberFormatException.
                        val configJson = JSONObject(it)
                        configJson.keys().forEach { key ->
                            val value = if (configJson.isNull(key)) null else configJson.getString(key)
                            if (value != null) {
                                when (key) {
                                    "is_top_right_btn_visible" -> {
                                        setTopRightVisible(value.toBoolean())
                                    }

                                    "top_right_btn_click_code" -> {
                                        setEventId(value.toInt())
                                    }
                                }
                            }
                        }
                    }
                }
            }

            "fileupload" -> {
                FileField(context, componentCallback).apply {
                    val rawLabel = fieldData.label
                    val isV3 = extraConfigs?.get("form_structure_version") == "v3"
                    val label = if (isV3 && fieldData.isRequired) "$rawLabel*" else rawLabel
                    setTitleText(label)
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        // config must be non-null here because the !! throws otherwise; only a
                        // non-blank config is parsed.
                        val config = originField.config!!
                        if (config.isNotBlank()) {
                            try {
                                val configObj = JSONObject(config)
                                if (configObj.isNull("mimeTypes").not()) {
                                    val mimeTypesValue = configObj.getString("mimeTypes")
                                    // mimeTypes is stored as a JSON array, and getString returns
                                    // its JSON text, for example ["image/png","application/pdf"],
                                    // which Gson turns into an Array<String>. A Gson parse error
                                    // is not a JSONException and is not caught below.
                                    val mimeTypes = gson.fromJson<Array<String>>(mimeTypesValue, object : TypeToken<Array<String>>() {}.type)
                                    setMimeTypes(mimeTypes)
                                }
                                if (configObj.isNull("maxUploadSize").not()) {
                                    // The size limit is read with getLong, so a non-numeric value
                                    // throws a JSONException, and the catch below then skips the
                                    // rest of the config.
                                    val maxUploadSize = configObj.getLong("maxUploadSize")
                                    setFileSizeLimit(maxUploadSize)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // setHasValue receives true when there is no default value, the same rule
                        // setComponentValue uses with its isBlank check.
                        val mode = originField.defaultValue == null
                        setHasValue(mode)
                    }
                }
            }

            "card-item" -> {
                IconTextFieldView(context, componentCallback).apply {
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        originField.guide?.let {
                            // Inside apply, this one-argument call resolves to the view's own
                            // method, not the two-argument helper of this object.
                            setGuideText(it)
                        }
                        originField.config?.let {
                            try {
                                val configJson = JSONObject(it)
                                // Click codes use toInt, whose NumberFormatException is not caught
                                // by the JSONException handler; the boolean keys accept only
                                // "true".
                                configJson.keys().forEach { key ->
                                    val value = if (configJson.isNull(key)) null else configJson.getString(key)
                                    if (value != null) {
                                        when (key) {
                                            "icon_end_src" -> setIconEndImage(value)
                                            "action_root_click_code" -> setActionEventId(value.toInt())
                                            "action_icon_start_click_code" -> setIconStartEventId(value.toInt())
                                            "is_icon_start_visible" -> setIconStartVisible(value.toBoolean())
                                            "child_text" -> setPrefix(value)
                                            "icon_start_src" -> setIconStartImage(value)
                                            "is_icon_end_visible" -> setIconEndVisible(value.toBoolean())
                                            "action_icon_end_click_code" -> setIconEndEventId(value.toInt())
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            "date" -> {
                DateComponent(context, componentCallback).apply {
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        originField.validation?.let {
                            try {
                                // Validation JSON is handed to the component's fromJson; malformed
                                // JSON is logged and ignored.
                                fromJson(JSONObject(it))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Same non-null requirement and date_format rule as in
                        // configureBuiltInComponent, which may set the format again after
                        // creation.
                        val config = originField.config!!
                        if (config.isNotBlank()) {
                            try {
                                val configObj = JSONObject(config)
                                if (configObj.isNull("date_format").not()) {
                                    setDateFormat(SimpleDateFormat(configObj.getString("date_format"), Locale.getDefault()))
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            "label" -> {
                // LabelComponent is the import alias for the label field type; it shows the guide
                // as its description.
                LabelComponent(context, componentCallback).apply {
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        originField.guide?.let {
                            setDescription3(it)
                        }
                        // The origin's visibility is applied here and again by the shared
                        // setVisible call further down.
                        setVisible(originField.isVisible)
                    }
                }
            }

            "radio" -> {
                RadioField(context, componentCallback).apply {
                    val rawLabel = fieldData.label
                    val isV3 = extraConfigs?.get("form_structure_version") == "v3"
                    val label = if (isV3 && fieldData.isRequired) "$rawLabel*" else rawLabel
                    setTitleText(label)
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        // Radio options come from the maintenance field itself; plain descriptors
                        // get no options.
                        bindOptions(originField)
                        setGuideText(guideText, originField.guide)
                    }
                    // The vertical layout is applied to every radio, whether or not options were
                    // bound.
                    applyVerticalLayout()
                }
            }

            "top-bottom-text" -> {
                TextFieldView(context, componentCallback).apply {
                    val rawLabel = fieldData.label
                    // A null label becomes an empty caption.
                    setCaption(rawLabel ?: "")
                }
            }

            "checkbox" -> {
                CheckboxField.create(context, componentCallback).apply {
                    val rawLabel = fieldData.label
                    val isV3 = extraConfigs?.get("form_structure_version") == "v3"
                    val label = if (isV3 && fieldData.isRequired) "$rawLabel*" else rawLabel
                    // requireNotNull throws an IllegalArgumentException when the label is null, so
                    // checkbox descriptors need a label.
                    setText(requireNotNull(label))
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        loadOptions(originField)
                        setGuideText(getGuideText(), originField.guide)
                    }
                }
            }

            "location" -> {
                // The location field also receives defaultValue2, which is always "location" in
                // this branch.
                LocationField(context, componentCallback, fieldData.defaultValue2).apply {
                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        setGuideText(guideText, originField.guide)
                        originField.validation?.let {
                            try {
                                val ruleObj = JSONObject(it)
                                setRule(ruleObj)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val config = originField.config!!
                        if (config.isNotBlank()) {
                            try {
                                val configObj = JSONObject(config)
                                // calculate_distance is only checked for presence. site_latitude
                                // and site_longitude must then exist, or the JSONException skips
                                // this marker and every later key in the same try.
                                if (configObj.isNull("calculate_distance").not()) {
                                    val siteLat = configObj.getDouble("site_latitude")
                                    val siteLng = configObj.getDouble("site_longitude")
                                    items.add(
                                        Attachment().apply {
                                            // The site marker is added to the field's items with a
                                            // fixed site glyph at the configured coordinates.
                                            markerId = R.drawable.ic_ineom_glyph_site_marker_1
                                            setPosition(LatLng(siteLat, siteLng))
                                        }
                                    )
                                }
                                // Sub-fields are created only when all three current_* keys are
                                // present and non-null.
                                if (configObj.isNull("current_latitude").not() && configObj.isNull("current_longitude").not() && configObj.isNull("current_accuracy").not()) {
                                    createSubFields(
                                        configObj.getString("current_latitude"),
                                        configObj.getString("current_longitude"),
                                        configObj.getString("current_accuracy")
                                    )
                                }
                                if (configObj.isNull("min_accuracy").not()) {
                                    // min_accuracy is read as a double, so a non-numeric value
                                    // throws a JSONException that the catch below logs.
                                    setNumericValue(configObj.getDouble("min_accuracy"))
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    editText.hint = fieldData.label
                }
            }

            "barcode", "barcode_v2" -> {
                BarcodeField(context, componentCallback).apply {
                    val rawLabel = fieldData.label
                    val isV3 = extraConfigs?.get("form_structure_version") == "v3"
                    val label = if (isV3 && fieldData.isRequired) "$rawLabel*" else rawLabel
                    setText(label)
                    if (fieldData is MaintenanceFieldData) {
                        val description = fieldData.origin.guide
                        setGuideText(guideText, description)
                    }
                    if (fieldData.defaultValue2 == "barcode_v2") {
                        // Scanning is switched on only for "barcode_v2"; plain "barcode" keeps the
                        // view's default.
                        setScanEnabled(true)
                    }
                }
            }

            "combo_v2", "combo" -> {
                ComboFieldView(context, componentCallback).apply {
                    // Scanning is enabled only for "combo_v2".
                    setScanEnabled(fieldData.defaultValue2 == "combo_v2")
                    val rawLabel = fieldData.label
                    val isV3 = extraConfigs?.get("form_structure_version") == "v3"
                    val label = if (isV3 && fieldData.isRequired) "$rawLabel*" else rawLabel
                    setLabel2(label)

                    if (fieldData is MaintenanceFieldData) {
                        val originField = fieldData.origin
                        setField(originField)
                        setGuideText(guideText, originField.guide)
                        // When properties is non-null and a cached array is applied, this let
                        // yields a non-null Unit and the originField.options fallback is skipped.
                        // Otherwise it yields null and the field's own options are used.
                        fieldData.properties?.let { properties ->
                            val reference = "RC-" + properties["picklist"] as String
                            // The cached picklist lives in preferences under the reference key,
                            // defaulting to "{}". A missing entry therefore parses as a
                            // JSONObject, not a JSONArray, and the origin options are used
                            // instead.
                            val optionsStr = PrefsHelper.getString(context, reference, "{}")
                            val value = JSONTokener(optionsStr).nextValue()
                            if (value is JSONArray) {
                                setOptionsJson(optionsStr)
                                Unit
                            } else null
                        } ?: originField.options?.let { options ->
                            setOptionsJson(options)
                        }
                    }
                }
            }

            else -> origin
        }

        // The asset-activity card is tried only when neither pass gave a widget. Its config parse
        // can throw a JSONException out of this call.
        val component = originComponent ?: createAssetActivityComponent(
            context,
            fieldData,
            componentCallback,
            extraConfigs
        )
        component?.run {
            // The shared setters reuse descriptor properties under different names: id goes to the
            // key, name to the title and description, label to the guide, helpText to the hint,
            // type to the help text and defaultValue2 to the unit.
            setKey(fieldData.id)
            setTitle(fieldData.name)
            setDescription(fieldData.name)
            setGuide(fieldData.label)
            setHint(fieldData.helpText)
            setHelpText(fieldData.type)
            setUnit(fieldData.defaultValue2)
            // The category string is parsed into UI type parameters.
            setTypeParams(parseUiTypeParams(fieldData.category))
            val rawLabel = fieldData.label
            val isV3 = extraConfigs?.get("form_structure_version") == "v3"
            val label = if (isV3 && fieldData.isRequired) "$rawLabel*" else rawLabel
            // The same v3 rule as above appends "*" to required labels for the caption.
            setCaption(label)
            if (fieldData is MaintenanceFieldData) {
                // Any exception in this block is logged with the component and descriptor and then
                // swallowed, so the component is still returned, possibly only partly configured.
                try {
                    val originField = fieldData.origin
                    setFormat(originField.uiTypeKey)
                    setEnabled2(originField.isEditable)
                    // Only requirement == 1 marks the component required; 0 or any other value
                    // does not.
                    setRequired2(originField.requirement == 1)
                    setCategory( originField.guide)
                    // A NullPointerException from setVisible alone is swallowed, so the steps
                    // after it still run.
                    try {
                        setVisible(originField.isVisible)
                    } catch (e: NullPointerException) {
                    }
                    // v2 forms label the component with formOrder; any other version, or none,
                    // uses the numeric order as text.
                    setLabel(
                        when (extraConfigs?.get("form_structure_version")) {
                            "v2" -> originField.formOrder
                            else -> originField.order.toString()
                        }
                    )
                    // The default value is written as the raw value only when it is non-blank, so
                    // the component's existing value otherwise stays.
                    when {
                        originField.defaultValue.isNullOrBlank().not() -> {
                            setRawValue(originField.defaultValue)
                        }

                        originField.defaultValue.isNullOrBlank().not() -> {
                            setRawValue(originField.defaultValue!!)
                        }
                    }
                    // evaluatorCode and evaluator go to the placeholder and input type setters
                    // respectively.
                    setPlaceholder(originField.evaluatorCode)
                    setInputType(originField.evaluator)
                    // Every component gets the formGroup tag except a vertical collection, meaning
                    // type "collection" with defaultValue2 "vertical".
                    if (
                        fieldData.type != "collection" ||
                        fieldData.defaultValue2 != "vertical"
                    ) {
                        view.setTag(R.id.formGroupTag, originField.formGroup)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.w("Mapping", "origin component = $this fieldData = $fieldData")
                }
            }
        }
        // Wrap the form component into a BuiltInComponent
        return component?.let { comp ->
            BuiltInComponent(comp)
        }
    }

    /**
     * Returns a BuiltInComponent when createComponent yields one; otherwise it tries the typed
     * photo widgets. For example, type "field" with defaultValue2 "picture2" gets null from
     * createComponent and a PhotoField here.
     */
    fun createBuiltInComponent(
        context: Context,
        fieldData: FieldDescriptor,
        componentCallback: OnDataChangeListener?,
        extraConfigs: Map<String, Any?>?
    ): CallbackComponent? {
        return createComponent(context, fieldData, componentCallback, extraConfigs)
            ?: createTypedComponent(context, fieldData, extraConfigs)
    }

    /**
     * Builds only the photo-style BaseFormField widgets, chosen by defaultValue2, then applies the
     * descriptor through applyFieldProperties. Returns null for any other value.
     */
    fun createTypedComponent(
        context: Context, fieldData: FieldDescriptor, extraConfigs: Map<String, Any?>?
    ): EngganoComponent? {
        val label = fieldData.label
        val field: BaseFormField? = when (fieldData.defaultValue2) {
            "TypePicture" -> {
                TypePicture(context, label)
            }

            "picture2", "TypePicture2" -> {
                PhotoField(context, label)
            }

            "picture3", "TypePicture3" -> {
                PictureField2(context, label)
            }

            "picture4", "TypePicture4" -> {
                // Properties are read with safe casts, so a wrong type falls back: "true" given as
                // a string for has_delete_button counts as false.
                val hint = fieldData.properties?.get("hint") as? String ?: ""
                val hasDelete = fieldData.properties?.get("has_delete_button") as? Boolean ?: false
                val useObstacle = fieldData.properties?.get("useObstacle") as? Boolean ?: false
                PhotoListItemField(context, label, hint, useObstacle).apply {
                    // The has_delete_button flag is passed to setRequired.
                    setRequired(hasDelete)
                }
            }

            else -> null
        }
        if (field != null) {
            applyFieldProperties(field, fieldData)
        }
        // key: component id
        return field?.let {
            // helpText serves as the parent id, with the same string used for both parts of
            // FormField2.Id; a null helpText gives no parent.
            val key = fieldData.helpText
            EngganoComponent(it, parentId = key?.let { id -> FormField2.Id(id, id) })
        }
    }

    /**
     * Builds a dashboard card only for defaultValue2 "asset-activity-component" and returns null
     * otherwise. The two click codes default to 22 and 23 through toIntOrDefault. Malformed config
     * JSON is not caught and throws a JSONException.
     */
    @Throws(JSONException::class)
    fun createAssetActivityComponent(
        context: Context,
        fieldData: FieldDescriptor,
        componentCallback: OnDataChangeListener?,
        extraConfigs: Map<String, Any?>?
    ): FormComponent? {
        return if (fieldData.defaultValue2 == "asset-activity-component") {
            DashboardCardView(context, componentCallback).apply {
                val config = (fieldData as? MaintenanceFieldData)?.origin?.config
                config?.let {
                    with(JsonHelper) {
                        val configJson = JSONObject(it)
                        configJson.keys().forEach { key ->
                            val value = if (configJson.isNull(key)) null else configJson.getString(key)
                            if (value != null) {
                                when (key) {
                                    "root_click_code" -> setSecondActionCode(value.toIntOrDefault(22))
                                    "icon_end_click_code" -> setFirstActionCode(value.toIntOrDefault(23))
                                }
                            }
                        }
                    }
                }
            }
        } else null
    }

    /**
     * CallbackAware components take the callback directly. Other components have it written by
     * reflection into the first field of their own class, not its superclasses, whose type is
     * OnDataChangeListener or one of its supertypes. If no such field exists, only a warning is
     * logged.
     */
    fun FormComponent.setComponentCallback(callback: OnDataChangeListener?) {
        if (this is CallbackAware) {
            setCallback(callback)
        } else {
            val field = javaClass.declaredFields
                .find { f -> f.type.isAssignableFrom(OnDataChangeListener::class.java) }
            if (field != null) {
                val acc = field.isAccessible
                // Accessibility is opened only for the write and then restored to its previous
                // state.
                field.isAccessible = true
                field.set(this, callback)
                field.isAccessible = acc
            } else {
                Log.w(
                    "CommonComponent",
                    "Can't get declared field with type of '${OnDataChangeListener::class.java}' in class '${javaClass}', thus skip setting up callback"

                )
            }
        }
    }

    /**
     * Strings and null pass through extractValue, so {"value":"7"} becomes "7", while other types
     * are kept as they are. With skipIfNull, a value that unwraps to null, such as {"x":1}, leaves
     * the component untouched.
     */
    fun setComponentValue(component: FormField2, value: Any?, skipIfNull: Boolean = false) {
        val valueActual = when (value) {
            null, is String -> extractValue(value as? String)
            else -> value
        }
        if (skipIfNull and (valueActual === null)) {
            return
        }
        // BuiltInComponent values are routed by the concrete widget type. The combo, card-item and
        // checkbox cases use the raw value, not the unwrapped one.
        if (component is BuiltInComponent) {
            val c = component.origin
            val isBlank = valueActual === null || (valueActual is String && valueActual.isBlank())
            when (c) {
                is ComboFieldView -> {
                    // The combo receives the raw value both as its internal selection and as raw
                    // text; notification is passed as false.
                    c.setValueInternal(value, false)
                    c.setRawValue(value?.toString())
                }

                is PictureField -> {
                    // A non-photo-mode picture with a value shows a fixed notice, not the value;
                    // photo mode shows the value itself. Preview is enabled only when the value is
                    // blank.
                    if (!isBlank) {
                        val isNotPhotoMode = !c.isPhotoMode()
                        c.setRawValue(
                            if (isNotPhotoMode) {
                                "Photo already exist"
                            } else {
                                valueActual
                            }
                        )
                    }
                    c.setPreviewEnabled(isBlank)
                }

                is FileField -> {
                    // A file field gets only a flag, true when blank, so the value itself is not
                    // stored on the view.
                    c.setHasValue(isBlank)
                }

                is IconTextFieldView -> {
                    val valueAsString = value?.toString() ?: ""
                    // A JSON object value can set both the main text and the child_text prefix;
                    // any other value becomes the text as is, and null gives empty text.
                    if (JsonHelper.isJsonObjectString(valueAsString)) {
                        val valueAsJson = JSONObject(valueAsString)

                        valueAsJson.keys().forEach {
                            val value2 = if (valueAsJson.isNull(it)) null else valueAsJson.getString(it)
                            when (it) {
                                "value" -> c.text = value2 ?: ""
                                "child_text" -> c.setPrefix(value2 ?: "")
                            }
                        }
                    } else {
                        c.text = value?.toString() ?: ""
                    }
                }

                is CheckboxField -> {
                    val source = value?.toString() ?: ""
                    // The first and last characters are treated as brackets: "[a, b,,c]" gives [a,
                    // b, c], and a value under two characters gives an empty list. The list is set
                    // on the wrapper, not on the view.
                    val value = if (source.length < 2) emptyList<String>() else source.substring(1, source.length - 1).split(',')
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                    component.setOriginValue(value)
                }

                else -> {
                    // All other widgets receive the unwrapped value through the wrapper.
                    component.setOriginValue(valueActual)
                }
            }
        } else if (component is EngganoComponent) {
            // Typed components receive the unwrapped value as text, and null stays null.
            component.setOriginText(valueActual?.toString())
        }
    }
}
