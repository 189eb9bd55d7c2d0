package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.activity.viewModels
import app.base2.BaseActivity
import app.ui.binding2.ActivityDiscussionDetailBinding
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.nice.DiscussViewModel

/**
 * A discussion's detail (activity_discussion_detail), opened from the room's title with
 * "key.param.discuss_id". Declared nowhere in the tree; written from its pieces' calls (ToggleSpan,
 * TruncateLayoutListener): the stored discussion's title, member count and description, cut to
 * five lines with "View more", which shows it whole with "View less".
 */
class DiscussionDetailActivity : BaseActivity() {
    private val viewModel: DiscussViewModel by viewModels { AppViewModelFactory(RealmHelper(this)) }
    private lateinit var binding: ActivityDiscussionDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscussionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIconContainer.setOnClickListener { finish() }
        val discussId = intent.getStringExtra("key.param.discuss_id")?.toIntOrNull() ?: return
        val discussion = viewModel.findActiveDiscussion(discussId) ?: return
        binding.tvTitle.text = discussion.title
        binding.tvTotalParticipant.text = "${discussion.owner?.members?.size ?: 0} participants"
        binding.tvDescription.text = discussion.description.orEmpty()
        setupTruncatedText(binding.tvDescription, 5, "View more", true)
    }

    /** Keeps the whole text in the view's tag and cuts it once the view is laid out. */
    fun setupTruncatedText(textView: TextView, maxLines: Int, suffix: String, expanded: Boolean) {
        if (textView.tag == null) textView.tag = textView.text
        textView.viewTreeObserver.addOnGlobalLayoutListener(
            TruncateLayoutListener(textView, maxLines, suffix, this, textView, expanded)
        )
    }

    /** The text with its trailing suffix made a link that toggles between cut and whole. */
    fun buildToggleText(toggleView: TextView, text: SpannableString, suffix: String, expanded: Boolean): CharSequence {
        val start = text.lastIndexOf(suffix)
        if (start >= 0) {
            text.setSpan(ToggleSpan(toggleView, expanded, this, toggleView, expanded), start, start + suffix.length, 0)
        }
        return text
    }

    abstract class ExpandableSpan(private val underline: Boolean, collapsible: Boolean) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
        }
    }
}
