package app.tooltip

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * A small menu bubble next to an anchor view: above it for gravity 0, below it otherwise. The
 * bubble fades and scales in when shown and fades out when dismissed; a touch outside closes it
 * when outside-touchable, the back key only when focusable. The scrim colour dims the screen
 * behind the bubble.
 */
class TooltipDialog(private val context: Context) {

    private var contentView: View? = null
    private var bubbleColor: Int = Color.WHITE
    private var location: IntArray = IntArray(2)
    private var anchorView: View? = null
    private var gravity: Int = GRAVITY_BELOW
    private var enterDuration: Long = 200
    private var enterFromAlpha: Float = 0f
    private var scaleDuration: Long = 200
    private var scaleFrom: Float = 1f
    private var scaleTo: Float = 1f
    private var slideDuration: Long = 0
    private var slideFromY: Float = 0f
    private var exitDuration: Long = 200
    private var exitFromAlpha: Float = 1f
    private var exitToAlpha: Float = 0f
    private var outsideTouchable: Boolean = true
    private var focusable: Boolean = true
    private var scrimColor: Int = Color.TRANSPARENT

    private var dialog: Dialog? = null
    private var bubble: FrameLayout? = null

    fun setContentView(view: View) {
        contentView = view
    }

    fun setBackgroundColor(color: Int) {
        bubbleColor = color
    }

    /** Screen position used when there is no anchor view. */
    fun setLocation(location: IntArray) {
        this.location = location
    }

    fun setAnchorView(view: View?) {
        anchorView = view
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setEnterAnimation(type: Int, duration: Int, fromAlpha: Float) {
        enterDuration = duration.toLong()
        enterFromAlpha = fromAlpha
    }

    fun setScaleAnimation(duration: Int, from: Float, to: Float) {
        scaleDuration = duration.toLong()
        scaleFrom = from
        scaleTo = to
    }

    fun setSlideAnimation(type: Int, duration: Float, fromY: Float, distance: Float) {
        slideDuration = duration.toLong()
        slideFromY = fromY
    }

    fun setFadeAnimation(duration: Int, fromAlpha: Float, toAlpha: Float) {
        exitDuration = duration.toLong()
        exitFromAlpha = fromAlpha
        exitToAlpha = toAlpha
    }

    fun setOutsideTouchable(touchable: Boolean) {
        outsideTouchable = touchable
    }

    fun setFocusable(focusable: Boolean) {
        this.focusable = focusable
    }

    fun setScrimColor(color: Int) {
        scrimColor = color
    }

    fun show(): TooltipDialog {
        val content = contentView ?: return this
        (content.parent as? ViewGroup)?.removeView(content)
        val density = context.resources.displayMetrics.density
        val container = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(bubbleColor)
                cornerRadius = 8 * density
            }
            elevation = 4 * density
            addView(content)
        }
        bubble = container
        val wrapper = FrameLayout(context).apply {
            val margin = (8 * density).toInt()
            addView(container, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(margin, margin, margin, margin) })
        }
        wrapper.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val target = IntArray(2)
        val anchor = anchorView
        val (x, y) = if (anchor != null) {
            anchor.getLocationOnScreen(target)
            val top = if (gravity == GRAVITY_ABOVE) target[1] - wrapper.measuredHeight else target[1] + anchor.height
            target[0] to top
        } else {
            location.getOrElse(0) { 0 } to location.getOrElse(1) { 0 }
        }

        val popup = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(wrapper)
            setCancelable(focusable || outsideTouchable)
            setCanceledOnTouchOutside(outsideTouchable)
            if (!focusable) setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        popup.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            attributes.gravity = Gravity.TOP or Gravity.START
            attributes.x = x
            attributes.y = y
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            if (Color.alpha(scrimColor) > 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes.dimAmount = Color.alpha(scrimColor) / 255f
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            window.attributes = attributes
        }
        dialog?.dismiss()
        dialog = popup
        popup.show()

        container.alpha = enterFromAlpha
        container.scaleX = scaleFrom
        container.scaleY = scaleFrom
        container.translationY = if (slideDuration > 0) slideFromY else 0f
        container.animate()
            .alpha(1f)
            .scaleX(scaleTo)
            .scaleY(scaleTo)
            .translationY(0f)
            .setDuration(maxOf(enterDuration, scaleDuration))
            .start()
        return this
    }

    fun dismiss() {
        val popup = dialog ?: return
        dialog = null
        val container = bubble
        if (container == null || !popup.isShowing) {
            popup.dismiss()
            return
        }
        container.alpha = exitFromAlpha
        container.animate()
            .alpha(exitToAlpha)
            .setDuration(exitDuration)
            .withEndAction { if (popup.isShowing) popup.dismiss() }
            .start()
    }

    companion object {
        /** Gravity value that opens the bubble above its anchor; any other value opens it below. */
        const val GRAVITY_ABOVE = 0
        const val GRAVITY_BELOW = 1
    }
}
