package app.ui4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds view references only and has no logic of its own. The fields are package-private and stay
 * null until code in this package assigns them, so each one must be set before it is read.
 */
class ApprovalItemViews {
    ImageView iconView;
    TextView titleSmallText;
    TextView subtitleSmallText;
    CardView cardSmall;
    TextView extraSmallText;
    TextView authorText;
    View authorView;
    TextView dateText;
    View dateView;
    CardView cardMedium;
    TextView amountText;
    View amountView;
    TextView countText;
    View countView;
    TextView finalText;
    LinearLayout containerLayout;
    TextView levelText;
    View levelView;
    TextView noteText;
    View noteView;
    TextView moreText;
    View moreView;
    TextView endText;
    CardView cardLarge;
    TextView keyText;
    View keyView;
    TextView typeText;
    View typeView;
    TextView codeText;
    View codeView;
    TextView nameText;
    View nameView;
    TextView statusText;
    View statusView;
    TextView hintText;
    View hintView;
    TextView captionText;
    View captionView;
    TextView lastText;
    TextView footerText;
    View footerView;
    TextView summaryText;
    View summaryView;
    RecyclerView listView;
    View dividerView;
    TextView labelText;
    View labelView;
    View separatorView;
    TextView valueText;
    View valueView;
    View spacerView;
    TextView headerText;
    TextView bodyText;
    TextView remarkText;
    TextView infoText;
    TextView badgeText;
    View overlayView;
    TextView buttonText;
    View backgroundView;
    TextView extraText;
    View extraView;
    ExpandableLayout expandableSection;
    TextView tagText;
    TextView metaText;
    TextView dueText;
    TextView startText;
    TextView durationText;
    TextView reasonText;
    TextView commentText;
    TextView resultText;
    TextView progressText;
    TextView priorityText;
    TextView locationText;
    TextView sourceText;
    TextView targetText;
    TextView totalText;
}
