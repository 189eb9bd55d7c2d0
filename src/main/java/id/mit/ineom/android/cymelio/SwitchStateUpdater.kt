/*
 * Renders the view mode switch chip from a triple of selected mode, shown mode and enabled flag.
 * The shown mode picks the label text and which of the two icons is visible. The enabled flag and
 * selected mode pick the colors and background, which go to the label, both icons and the card.
 */
package id.mit.ineom.android.cymelio

import android.content.res.ColorStateList
import android.view.View
import cymelio.DrawableIds
import cymelio.res.StringIds
import app.asset2.ViewType
import app.binding.AssetHierarchyListBinding
import app.res3.ColorResources
import androidx.core.content.ContextCompat
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds

internal class SwitchStateUpdater(
    private val fragment: AssetHierarchyListContainerFragment,
    private val binding: AssetHierarchyListBinding,
) {
    
    suspend operator fun invoke(
        switchState: Triple<ViewType?, ViewType?, Boolean>
    ) {
        val (state, showing, enabled) = switchState
        // The when is exhaustive over the nullable enum, so a null shown mode shows the loading
        // text instead of a label.
        binding.switchViewTextIndicator.text = when (showing) {
            ViewType.ASSET -> fragment.getString(StringIds.cymelio_label_asset)
            ViewType.LOCATION -> fragment.getString(StringIds.cymelio_label_location)
            null -> fragment.getString(StringResourceIds.text_loading_dot)
        }
        // Showing ASSET shows only the asset icon, LOCATION only the location icon, and null hides
        // both.
        binding.assetSwitchIcon.visibility = if (showing == ViewType.ASSET) {
            View.VISIBLE
        } else View.GONE
        binding.locationSwitchIcon.visibility = if (showing == ViewType.LOCATION) {
            View.VISIBLE
        } else View.GONE
        // Defaults apply when enabled with no selected mode. Disabled swaps only the content
        // color. Enabled with a non-null selected mode swaps the content, stroke and card colors
        // and the background. Example: enabled true with state LOCATION gives primary 800 text on
        // a primary 100 card with a primary 500 stroke.
        var contentColor = ColorResources.cardContentEnabled
        var buttonColor = ColorResources.flowui_color_switch_mode_component_button
        var backgroundColor = ColorResources.flowui_color_switch_mode_component_background
        var bgResource = DrawableResources.bg_rounded
        var iconColor = ColorResources.flowui_color_switch_mode_component_icon
        if (!enabled) {
            contentColor = ColorResources.cardContentDisabled
        } else {
            // enabled
            if (state != null) {
                contentColor = ColorResources.component_color_primary_800
                buttonColor = ColorResources.component_color_primary_500
                backgroundColor = ColorResources.component_color_primary_100
                bgResource = DrawableIds.switch_chip_background_enabled
            }
        }
        binding.switchViewTextIndicator
            .setBackgroundResource(bgResource)
        binding.switchViewTextIndicator
            .setTextColor(ContextCompat.getColor(fragment.requireContext(), contentColor))
        binding.locationSwitchIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                fragment.requireContext(),
                iconColor
            )
        )
        binding.assetSwitchIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                fragment.requireContext(),
                iconColor
            )
        )
        binding.cardSwitchChip
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    backgroundColor
                )
            )
        // buttonColor ends up as the card's stroke color, not a fill.
        binding.cardSwitchChip
            .setStrokeColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    buttonColor
                )
            )
        
    }
}
