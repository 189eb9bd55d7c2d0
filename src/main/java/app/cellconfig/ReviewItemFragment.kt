package app.cellconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks3.CheckChangeListener
import app.ui.binding2.NeReviewItemBinding
import app.ui4.ReviewItemAdapter
import id.mit.ineom.m.android.model.assetreview.AssetReviewItem

/**
 * One review item opened from AssetReviewFragment's list (declared nowhere; written from that caller and
 * its binding, fragment_ne_review_item): the item on top and its child items below as expandable rows with
 * their details, whose checks go to the parent AssetReviewFragment as the list's do.
 */
class ReviewItemFragment : Fragment() {
    private lateinit var binding: NeReviewItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NeReviewItemBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = requireArguments().getParcelable<AssetReviewItem>("bundle.extra.review-item") ?: return
        binding.parentView.title.text = item.title
        binding.parentView.subtitle.text = item.subtitle
        binding.parentView.mainInfo.text = item.mainInfo
        val adapter = ReviewItemAdapter("view.type.list", item.child ?: ArrayList(), requireArguments().getString("bundle.extra.file-base-dir"))
        adapter.setOnCheckChangeListener { id, checked -> (parentFragment as CheckChangeListener).onCheckChanged(id, checked) }
        binding.reviewItemRecycler.adapter = adapter
        binding.reviewItemRecycler.layoutManager = LinearLayoutManager(requireContext())
    }

    companion object FACTORY {
        fun newInstance(item: AssetReviewItem, baseFileDir: String?): ReviewItemFragment = ReviewItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bundle.extra.review-item", item)
                putString("bundle.extra.file-base-dir", baseFileDir)
            }
        }
    }
}
