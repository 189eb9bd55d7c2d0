/*
 * Shows dashboard scopes as circular icons with captions and up to two count badges, and reports
 * the code of a tapped scope through OnScopeSelectedListener. Scopes appended with addScope go
 * into a private list that backs both the item count and binding; each ScopeViewHolder looks up
 * its views once, and bind restyles them for whichever scope it receives.
 */
package app.contract.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.ui.binding2.DashboardScopeMenuBinding
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.UiUtils

class ScopeAdapter(
    private val context: Context,
    val onScopeSelectedListener: OnScopeSelectedListener
) : RecyclerView.Adapter<ScopeAdapter.ScopeViewHolder>() {

    /**
     * Receives the tapped scope's code, which is null for items built without one.
     */
    interface OnScopeSelectedListener {
        fun onScopeSelected(scopeId: String?)
    }

    private val scopes = arrayListOf<DashboardScopeItem>()

    /**
     * Only appends; the RecyclerView shows the new scope after the adapter is notified, which this
     * method does not do.
     */
    fun addScope(scope: DashboardScopeItem) {
        scopes.add(scope)
    }

    override fun onBindViewHolder(holder: ScopeViewHolder, position: Int) {
        val currentScope = scopes[position]
        holder.bind(currentScope)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeViewHolder {
        // Inflated without a parent; the holder then finds its child views by id in the root.
        val binding = DashboardScopeMenuBinding.inflate(LayoutInflater.from(parent.context))
        return ScopeViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return scopes.size
    }

    /**
     * Inner so its click handlers can reach the adapter's onScopeSelectedListener.
     */
    inner class ScopeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These lookups run once per holder and are reused on every later bind.
         */
        private val outerContainer: LinearLayout = itemView.findViewById(ViewIds.outer_container)
        private val constraintContainer: ConstraintLayout = itemView.findViewById(ViewIds.constraint_container)
        private val circleContainer: CardView = itemView.findViewById(ViewIds.circle_container)
        private val workscopeIcon: ImageView = itemView.findViewById(ViewIds.workscope_icon)
        private val workscopeCaption: TextView = itemView.findViewById(ViewIds.workscope_caption)
        private val badgeContainerR: LinearLayout = itemView.findViewById(ViewIds.badge_container_r)
        private val badgeContainerL: LinearLayout = itemView.findViewById(ViewIds.badge_container_l)
        private val badgeContentR: CardView = itemView.findViewById(ViewIds.badge_content_r)
        private val badgeTextR: TextView = itemView.findViewById(ViewIds.badge_text_r)
        private val badgeContentL: CardView = itemView.findViewById(ViewIds.badge_content_l)
        private val badgeTextL: TextView = itemView.findViewById(ViewIds.badge_text_l)

        fun bind(currentScope: DashboardScopeItem) {
            // The drawable is resolved with the current theme and tinted with the scope's tint
            // colour; a null drawable skips tinting and clears the image.
            val icon = ResourcesCompat.getDrawable(
                itemView.context.resources,
                currentScope.iconId,
                itemView.context.theme
            )
            icon?.setTint(ContextCompat.getColor(itemView.context, currentScope.iconTintId))

            // Radial gradient from a lightened scope colour (lightenColor with 0.2) to the plain
            // scope colour.
            val colors = intArrayOf(0, 0);
            colors[0] = UiUtils.lightenColor(
                itemView.context.resources.getColor(currentScope.colorId), 0.2
            )
            colors[1] = itemView.context.resources.getColor(currentScope.colorId)

            circleContainer.background = UiUtils.createGradientDrawable(
                colors,
                GradientDrawable.RADIAL_GRADIENT
            )
            workscopeIcon.setImageDrawable(icon)
            workscopeCaption.text = currentScope.name

            // The listener is set again on every bind so a recycled holder reports its current
            // scope.
            circleContainer.setOnClickListener {
                onScopeSelectedListener.onScopeSelected(currentScope.code)
            }

            // Zero and null both hide a badge; e.g. openCount 3 with totalCount 0 shows "3" on a
            // blue left badge and hides the right one.
            if (currentScope.openCount != null && currentScope.openCount!=0) {
                badgeContentL.visibility = View.VISIBLE
                badgeTextL.text = (currentScope.openCount ?: 0).toString()
                badgeContentL.setCardBackgroundColor(ContextCompat.getColor(itemView.context, ColorRes.blue_400))
            } else {
                badgeContentL.visibility = View.GONE
            }

            // The total count works the same way on the right badge, with a yellow card.
            if (currentScope.totalCount != null && currentScope.totalCount!=0) {
                badgeContentR.visibility = View.VISIBLE
                badgeTextR.text = (currentScope.totalCount ?: 0).toString()
                badgeContentR.setCardBackgroundColor(ContextCompat.getColor(itemView.context, ColorRes.yellow_600))
            } else {
                badgeContentR.visibility = View.GONE
            }
        }
    }
}
