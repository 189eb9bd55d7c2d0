/*
 * Shows asset review items in a recycler and passes item clicks and check changes up to its parent
 * fragment. The parent must be an AssetReviewFragment that also implements FragmentChangeListener
 * and CheckChangeListener: onAttach casts it to all three and registers this fragment as its
 * DataSink, so the parent can push a new list through setData. Arguments are read in onCreate and
 * the recycler is built in onViewCreated.
 */
package app.cellconfig

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks3.CheckChangeListener
import app.callbacks3.DataSink
import app.callbacks3.FragmentChangeListener
import app.ui.binding2.ReviewItemListBinding
import app.ui4.ReviewItemAdapter
import id.mit.ineom.m.android.model.assetreview.AssetReviewItem

class AssetReviewListFragment : Fragment(), DataSink {
	private lateinit var binding: ReviewItemListBinding

	private var reviewItems: ArrayList<AssetReviewItem>? = null
	private var adapter: ReviewItemAdapter? = null
	private lateinit var mContext: Context
	private var reviewActionCallback: CheckChangeListener? = null
	private var fragmentChangeCallback: FragmentChangeListener? = null

	private var baseFileDir: String? = null

	private fun readArguments() {
		if (arguments != null) {
			// Missing keys fall back to an empty list and an empty string; with no arguments
			// bundle both stay null and the recycler gets no adapter.
			reviewItems = requireArguments().getParcelableArrayList<AssetReviewItem>("bundle.extra.review-items") ?: ArrayList()
			baseFileDir = requireArguments().getString("bundle.extra.file-base-dir") ?: ""
		}
	}

	private fun setupRecycler() = with(binding) {
		val recycler = reviewItemRecycler
		Log.d(
			"BASE_DIR",
			"From fragment ReviewList to assign adapter: $baseFileDir"
		)
		adapter = reviewItems?.let { ReviewItemAdapter("view.type.group.list", it,baseFileDir) }
		adapter?.setOnItemClickListener {
			// The parent receives the clicked item under the key "key.fragment.open.ne".
			fragmentChangeCallback?.onFragmentChange("key.fragment.open.ne", it)
			Log.d("TAG1", "setupRecycler: ")
		}

		adapter?.setOnCheckChangeListener { position, isChecked ->
			Log.d("TAG2", "setupRecycler: ")
			reviewActionCallback?.onCheckChanged(position, isChecked)
		}

		recycler.adapter = adapter
		// mContext is set in onAttach, which runs before onViewCreated.
		recycler.layoutManager = LinearLayoutManager(mContext)
	}

	private fun initViews() = setupRecycler()

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A missing parent, or one that does not implement these types, makes these casts throw
		// while attaching.
		fragmentChangeCallback = parentFragment as FragmentChangeListener
		(parentFragment as AssetReviewFragment).setListener(this)
		reviewActionCallback = parentFragment as CheckChangeListener
		this.mContext = context
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		readArguments()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ReviewItemListBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * Clears and refills the list that was handed to the adapter, then notifies the adapter; with
	 * a null list nothing is stored. The data has to be an ArrayList of AssetReviewItem, or the
	 * cast throws.
	 */
	override fun <T : Any?> setData(data: Collection<T>) {
		reviewItems?.apply {
			clear()
			addAll(data as ArrayList<AssetReviewItem>)
		}
		adapter?.notifyDataSetChanged()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
	}

	companion object Factory {
		fun create(assetReviewItem: ArrayList<AssetReviewItem>, baseFileDir: String?): AssetReviewListFragment {
			return AssetReviewListFragment().apply {
				arguments = Bundle().apply {
					putParcelableArrayList("bundle.extra.review-items", assetReviewItem)
					putString("bundle.extra.file-base-dir", baseFileDir)
				}
			}
		}
	}
}
