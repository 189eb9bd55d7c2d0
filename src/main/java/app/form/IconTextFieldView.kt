package app.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.callbacks3.OnDataChangeListener
import app.image.ImageHelper
import app.ui.binding2.ComponentCardItemBinding

/**
 * A field view that contains an icon and a text.
 *
 * @property context The application context.
 * @property binding The binding for the field view.
 * @property callback The callback of the field view.
 * @property actionEventId The event ID of the text container.
 * @property iconStartEventId The event ID of the start icon.
 * @property iconEndEventId The event ID of the end icon.
 */
class IconTextFieldView(context: Context, callback: OnDataChangeListener?) : FormComponent(),
    CallbackAware {
    private val context: Context
    private var callback: OnDataChangeListener? = null
    /**
     * Default ids are 100 for the text, 101 for the start icon and 102 for the end icon, until
     * changed by the setters.
     */
    private var actionEventId = 100
    private var iconStartEventId = 101
    private var iconEndEventId = 102

    /**
     * The binding for the field view.
     */
    private val binding: ComponentCardItemBinding

    init {
        this.context = context
        binding = ComponentCardItemBinding.inflate(LayoutInflater.from(context))
        view = binding.root
        binding.textContainer.setOnClickListener { onActionClick(it) }
        binding.iconStart.setOnClickListener { onIconStartClick(it) }
        binding.iconEnd.setOnClickListener { onIconEndClick(it) }
        // The guide and end icon start hidden. The start icon and prefix keep their layout
        // defaults.
        setGuideVisible(false)
        setIconEndVisible(false)
        // Assigned after the field's null initializer has run, so the constructor argument is
        // kept.
        this.callback = callback
    }

    private fun onActionClick(view: View?) {
        // The event data is the binding, not this view. Ids above 127 wrap when narrowed to a
        // Byte.
        callback?.onDataEvent(actionEventId.toByte(), binding)
    }

    private fun onIconStartClick(view: View?) {
        callback?.onDataEvent(iconStartEventId.toByte(), binding)
    }

    private fun onIconEndClick(view: View?) {
        callback?.onDataEvent(iconEndEventId.toByte(), binding)
    }

    /**
     * Caption, displayed text and raw value are one value; null is stored as an empty string.
     */
    override fun setCaption(label: String?) {
        val value = label ?: ""
        text = value
        super.setCaption(value)
    }

    override fun getCaption(): String {
        // This reads the text view, so text assigned directly through text is also returned as the
        // caption.
        return text
    }

    /**
     * Sets the value of this component.
     *
     * @param value The value.
     */
    override fun setRawValue(value: Any?) {
        // Null becomes an empty string, so getRawValue never returns null.
        setCaption(value?.toString() ?: "")
    }

    /**
     * Gets the value of this component.
     *
     * @return The value.
     */
    override fun getRawValue(): String {
        return getCaption()
    }

    override fun setCallback(callback: OnDataChangeListener?) {
        this.callback = callback
    }
    var text: String
        get() = binding.tvContent.text.toString()
        set(v) {
            binding.tvContent.setText(v)
        }

    /**
     * Sets the event id of the end icon.
     *
     * @param iconEndEventId The event id of the end icon.
     */
    fun setIconEndEventId(iconEndEventId: Int) {
        this.iconEndEventId = iconEndEventId
    }

    /**
     * Sets the event id of the start icon.
     *
     * @param iconStartEventId The event id of the start icon.
     */
    fun setIconStartEventId(iconStartEventId: Int) {
        this.iconStartEventId = iconStartEventId
    }

    /**
     * Sets the event id of the text container.
     *
     * @param actionEventId The event id of the text container.
     */
    fun setActionEventId(actionEventId: Int) {
        this.actionEventId = actionEventId
    }


    /**
     * Sets the prefix of the field view.
     */
    fun setPrefix(s: String?) {
        binding.childText.text = s
        // A null or blank prefix, including whitespace only, hides the prefix row.
        setChildTextVisible(s != null && !s.isBlank())
    }

    /**
     * Sets the visibility of the prefix text.
     */
    fun setChildTextVisible(visible: Boolean) {
        binding.childTextContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the guide text of the field view.
     *
     * @param s The guide text.
     */
    fun setGuideText(s: String?) {
        binding.tvGuide.text = s
        // A null or blank guide hides the guide line; otherwise it is shown.
        setGuideVisible(s != null && !s.isBlank())
    }

    /**
     * Sets the visibility of the guide text.
     *
     * @param visible The visibility of the guide text.
     */
    fun setGuideVisible(visible: Boolean) {
        binding.tvGuide.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the image of the end icon.
     *
     * @param url The url of the image.
     */
    fun setIconEndImage(url: String) {
        // Visibility is not changed here; call setIconEndVisible to show the icon.
        ImageHelper.loadImage(binding.iconEnd, url)
    }

    /**
     * Sets the visibility of the end icon.
     *
     * @param visible The visibility of the end icon.
     */
    fun setIconEndVisible(visible: Boolean) {
        binding.iconEnd.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the image of the start icon.
     *
     * @param url The url of the image.
     */
    fun setIconStartImage(url: String) {
        ImageHelper.loadImage(binding.iconStart, url)
    }

    /**
     * Sets the visibility of the start icon.
     *
     * @param visible The visibility of the start icon.
     */
    fun setIconStartVisible(visible: Boolean) {
        binding.iconStart.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object
}
