/*
 * Displays a chip made of a title text, a value text and a badge card, with one set of colors for
 * the unchecked look and one for the checked look. The default colors come from chip color
 * resources, and XML attributes may override them. For each color, init also resolves the entry
 * for the checked state. Assigning checked then paints the container, stroke, title and badge with
 * one set or the other. No colors are applied during construction, so the inflated layout's own
 * colors show until checked is first assigned.
 */
package id.mit.ineom.m.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import binding.EMomViewModel as ChipWithInfoBinding
import uikit.R

/**
* Custom chip view item
* Untuk chip yang memerlukan informasi tambahan
* */
class CustomChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * When true, each checked color is applied only if it was resolved; without attrs all four are
     * null, so checking leaves the current colors in place.
     */
    var checked: Boolean = false
        set(value) {
            if (value) {
                backgroundColorState?.let {
                    containerCard.setCardBackgroundColor(it)
                }

                strokeColorState?.let {
                    containerCard.setStrokeColor(it)
                }

                titleColorState?.let {
                    titleTextView.setTextColor(it)
                }

                badgeBackgroundColorState?.let {
                    badgeCardView.setCardBackgroundColor(it)
                }

            } else {
                // Without attrs these fields hold the default chip colors.
                containerCard.setCardBackgroundColor(backgroundColor)
                containerCard.setStrokeColor(strokeColor)
                titleTextView.setTextColor(titleColor)
                badgeCardView.setCardBackgroundColor(badgeBackgroundColor)
            }

            field = value
        }

    /**
     * Stores and shows the text; init fills it from the textTitle attribute, using an empty string
     * when the attribute is missing.
     */
    var textTitle: String = ""
        set(value) {
            titleTextView.text = value
            field = value
        }

    var textValue: String = ""
        set(value) {
            valueTextView.text = value
            field = value
        }

    private val containerCard: MaterialCardView
    private val badgeCardView: MaterialCardView
    private val titleTextView: TextView
    private val valueTextView: TextView

    /**
     * Unchecked colors; init may replace them with the attribute's plain color.
     */
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.bg_chip_color)
    private var strokeColor: Int = ContextCompat.getColor(context, R.color.chip_stroke_color)
    private var titleColor: Int = ContextCompat.getColor(context, R.color.chip_text_color)
    private var badgeBackgroundColor: Int = ContextCompat.getColor(context, R.color.chip_badge_color)

    /**
     * Checked colors, null until init resolves them from attributes.
     */
    private var backgroundColorState: Int? = null
    private var strokeColorState: Int? = null
    private var titleColorState: Int? = null
    private var badgeBackgroundColorState: Int? = null

    /**
     * Single-state set used to pick the state_checked entry out of each color state list.
     */
    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)

    init {
        val binding = ChipWithInfoBinding.inflate(LayoutInflater.from(context), this)
        containerCard = binding.containerCard
        badgeCardView = binding.containerValueCard
        titleTextView = binding.titleText
        valueTextView = binding.valueText

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomChipView)

            textTitle = typedArray.getString(R.styleable.CustomChipView_textTitle) ?: ""
            textValue = typedArray.getString(R.styleable.CustomChipView_textValue) ?: ""

            // For a selector resource, getColor yields the list's default color, which becomes the
            // unchecked look.
            backgroundColor = typedArray.getColor(
                R.styleable.CustomChipView_bgColor,
                ContextCompat.getColor(context, R.color.bg_chip_color)
            )

            // Checked-state colors fall back to the default color state list resource
            backgroundColorState = (typedArray.getColorStateList(R.styleable.CustomChipView_bgColor)
                ?: ContextCompat.getColorStateList(context, R.color.bg_chip_color))
                ?.getColorForState(checkedStateSet, backgroundColor)

            strokeColor = typedArray.getColor(
                R.styleable.CustomChipView_borderColor,
                ContextCompat.getColor(context, R.color.chip_stroke_color)
            )

            // Example: a borderColor selector with a state_checked entry gives strokeColor its
            // default color and strokeColorState the checked entry; a plain color gives both the
            // same value, because getColorForState returns the default when no entry matches.
            strokeColorState = (typedArray.getColorStateList(R.styleable.CustomChipView_borderColor)
                ?: ContextCompat.getColorStateList(context, R.color.chip_stroke_color))
                ?.getColorForState(checkedStateSet, strokeColor)

            titleColor = typedArray.getColor(
                R.styleable.CustomChipView_titleColor,
                ContextCompat.getColor(context, R.color.chip_text_color)
            )

            titleColorState = (typedArray.getColorStateList(R.styleable.CustomChipView_titleColor)
                ?: ContextCompat.getColorStateList(context, R.color.chip_text_color))
                ?.getColorForState(checkedStateSet, titleColor)

            // Same pattern for the badge: the plain color for unchecked, the checked-state entry
            // for checked.
            badgeBackgroundColor = typedArray.getColor(
                R.styleable.CustomChipView_badgeBgColor,
                ContextCompat.getColor(context, R.color.chip_badge_color)
            )

            badgeBackgroundColorState = (typedArray
                .getColorStateList(R.styleable.CustomChipView_badgeBgColor)
                ?: ContextCompat.getColorStateList(context, R.color.chip_badge_color))
                ?.getColorForState(checkedStateSet, badgeBackgroundColor)

            // Recycled only after all eight colors and both texts are read, since the TypedArray
            // cannot be used afterwards.
            typedArray.recycle()
        }
    }
}
