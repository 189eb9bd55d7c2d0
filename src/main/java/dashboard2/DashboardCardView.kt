/*
 * Builds a form component that shows a card with a title, trend icon, origin and destination
 * sites, subtitle, progress area and status area. The card's state is set through its setters. The
 * binding is inflated lazily the first time any setter, getter or getView touches it. That same
 * step registers the root as the component's view and wires two click listeners. A tap on the end
 * icon or on the card sends the matching action code to the current callback, with the card as the
 * source. The codes default to 23 and 22.
 */
package dashboard2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.callbacks3.OnDataChangeListener
import app.form.CallbackAware
import app.form.FormComponent
import app.res.ColorRes
import app.ui.binding2.FieldAssetItemBinding
import id.mit.ineom.m.android.DrawableResources

class DashboardCardView(
    private val context: Context,
    private var callback: OnDataChangeListener?,
) : FormComponent(),
    CallbackAware {

    /**
     * The lazy binding means nothing is inflated, and setView is not called, until some member
     * first reads the binding.
     */
    private val binding = lazy(::createBinding)
    /**
     * Both codes are read when the click happens, so a setter called after binding still takes
     * effect. toByte keeps only the low 8 bits, so for example 200 arrives as -56.
     */
    private var firstActionCode = 23
    private var secondActionCode = 22

    override fun setCallback(callback: OnDataChangeListener?) {
        this.callback = callback
    }

    private fun createBinding() = FieldAssetItemBinding.inflate(LayoutInflater.from(context)).also(::bindListeners)

    private fun bindListeners(binding: FieldAssetItemBinding) {
        setView(binding.root)
        // With no callback set, the tap is ignored.
        binding.iconEnd.setOnClickListener { callback?.onDataEvent(firstActionCode.toByte(), this) }
        binding.card.setOnClickListener { callback?.onDataEvent(secondActionCode.toByte(), this) }
    }

    private fun getBinding() = binding.value

    var titleText: String
        get() = getBinding().tvContent.text.toString()
        set(v) {
            getBinding().tvContent.text = v
        }

    val inputText: String?
        get() = getBinding().siteDestinationText.text.toString().takeIf {
            it.isBlank().not()
        }

    fun setFirstActionCode(code: Int) {
        firstActionCode = code
    }

    private var trend = 0

    fun setTrend(trend: Int) {
        this.trend = trend
        // Trend 1 gives a green received arrow and 2 gives a red made arrow. Any other value, such
        // as 0, hides the icon.
        val (color: Int, icon: Int, isVisible: Boolean) = when (trend) {
            1 -> Triple(ColorRes.green_400, DrawableResources.ic_call_received_black, true)

            2 -> Triple(ColorRes.red_500, DrawableResources.ic_call_made_black, true)
            else -> Triple(0, 0, false)
        }

        val icon_ = getBinding().movementDirectionIcon
        icon_.isVisible = isVisible

        // The image and tint are applied only when the icon is shown, because the hidden case
        // carries 0, which is not a valid resource id.
        if (isVisible) {
            icon_.setImageResource(icon)
            // The color resource is resolved against the icon's own context before it becomes a
            // single-color tint.
            icon_.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(icon_.context, color))
        }

    }

    fun setSiteOrigin(file: String?) {
        // The text is set even when it is null or blank, but the container is then hidden.
        val visible = !file.isNullOrBlank()

        getBinding().run {
            siteOriginText.text = file
            siteOriginContainer.isVisible = visible
        }


    }

    /** The site the activity's asset goes to (inputText); its container is hidden while there is none. */
    fun setSiteDestination(site: String?) {
        getBinding().run {
            siteDestinationText.text = site
            siteDestinationContainer.isVisible = !site.isNullOrBlank()
        }
    }

    fun setProgressBackground(drawableBg: Int) {
        getBinding().progressContainer.setBackgroundResource(drawableBg)
    }

    fun setSubtitle(subTitle: String?) {
        getBinding().progressText.run {
            text = subTitle
            isVisible = !subTitle.isNullOrBlank()
        }
    }

    fun setProgressVisible(res3: Boolean) {
        getBinding().progressContainer.isVisible = res3
    }

    fun setSecondActionCode(code: Int) {
        secondActionCode = code
    }

    fun setStatusBackground(drawableBg: Int) {
        getBinding().statusContainer.setBackgroundResource(drawableBg)
    }

    fun setStatusText(statText: String) {
        // The container is shown only for non-blank text. A later setStatusVisible call can still
        // override this.
        val hasText = statText.isBlank().not()
        getBinding().statusText.text = statText
        setStatusVisible(hasText)
    }

    fun setStatusVisible(visible: Boolean) {
        getBinding().statusContainer.isVisible = visible
    }

    /**
     * Calling getView creates the binding if nothing has done so yet.
     */
    override fun getView(): View {
        return getBinding().root
    }

    companion object
}
