/*
 * Builds an info banner by inflating a fixed layout into this LinearLayout and caching its child
 * views, then fills them from a Tooltip. create is the entry point: it sets the title, the
 * description and an optional action button. It returns null instead of the view when the context
 * is an Activity that is already destroyed. The view fields have private setters and are assigned
 * only in initViews, and findViewById leaves a field null when the layout lacks that id, which is
 * why create uses safe calls.
 */
package tooltip

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StyleableIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.Tooltip

class BannerInfoView : LinearLayout {
    var bannerContainer: CardView? = null
        private set
    var bannerTitle: TextView? = null
        private set
    var bannerContent: TextView? = null
        private set
    var bannerButtonAction: TextView? = null
        private set
    var bannerButtonText: TextView? = null
        private set
    var bannerImage: ImageView? = null
        private set
    var bannerProgress: ProgressBar? = null
        private set
    var bannerRecycler: RecyclerView? = null
        private set
    var bannerIconContainer: CardView? = null
        private set

    // Constructor
    // <editor-fold desc="Constructors">
    constructor(context: Context?) : super(context) {
        initViews(context, null, 0, 0)
    }

    // </editor-fold>
    // Init View
    private fun initViews(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) {
        inflate(context, LayoutIds.custom_layout_banner_info_medium, this)
        val array = context!!.obtainStyledAttributes(attrs, StyleableIds.NiceBannerInfo, defStyleAttr, 0)

        bannerContainer = findViewById(ViewIds.banner_main_container)
        bannerTitle = findViewById(ViewIds.banner_title)
        bannerContent = findViewById(ViewIds.banner_content)
        bannerButtonAction = findViewById(ViewIds.banner_button)
        bannerProgress = findViewById(ViewIds.banner_progress)
        bannerRecycler = findViewById(ViewIds.banner_recycler_view)
        bannerImage = findViewById(ViewIds.banner_icon)
        bannerIconContainer = findViewById(ViewIds.banner_icon_container)
        // A TypedArray has to be recycled after use so that its storage can be reused.
        array.recycle()
    }

    companion object {
        fun create(context: Context, tooltip: Tooltip): BannerInfoView? {
            val bannerView = BannerInfoView(context)
            // An empty or null title leaves the layout's own text. Marking the title selected is
            // what a TextView needs for marquee scrolling.
            if (!TextUtils.isEmpty(tooltip.title)) {
                bannerView.bannerTitle?.text = tooltip.title
                bannerView.bannerTitle?.isSelected = true
            }
            if (!TextUtils.isEmpty(tooltip.description)) {
                bannerView.bannerContent?.text = tooltip.description
            }

            // The button shows only when isUseButton is true and the label is non-empty; in every
            // other case it is GONE.
            if (tooltip.isUseButton && !TextUtils.isEmpty(tooltip.buttonLabel)) {
                bannerView.bannerButtonAction?.text = tooltip.buttonLabel
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for other strings.
                bannerView.bannerButtonAction?.setTextColor(Color.parseColor(tooltip.backgroudStartGradient))
                bannerView.bannerButtonAction?.visibility = VISIBLE
            } else {
                bannerView.bannerButtonAction?.visibility = GONE
            }
            // The view is already built at this point; a destroyed Activity gets null, and any
            // context that is not an Activity gets the view.
            return if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return null
                }
                bannerView
            } else bannerView
        }
    }
}
