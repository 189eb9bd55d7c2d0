/*
 * Shows a two-tab pager, a MyTaskGroupFragment page and an ApprovalGroupFragment page, with one
 * shared text button that switches the selected page in and out of an edit mode. The button's
 * label acts as the mode switch in the click handler, while the editing field decides what a back
 * press does. The selected page index is saved into an activity-scoped IndexViewModel on pause and
 * restored when the pager is built. Pages are found through the adapter's map, with pageAt falling
 * back to child fragments the fragment manager restored. Swiping is disabled, so pages change only
 * through the tabs.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding2.FragmentTodoBinding
import id.mit.ineom.m.android.R
import app.viewmodel2.ApprovalGroupFragment
import app.viewmodel2.IndexViewModel
import app.viewmodel2.MyTaskGroupFragment

/**
 * Class untuk tampilan Todo List Page
 */
class TodoFragment : Fragment() {

    private lateinit var viewBinding: FragmentTodoBinding

    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    /**
     * Set true by startEditing and false by exitEditMode; only the back callback reads it.
     */
    private var editing: Boolean = false

    /**
     * The ViewModel is scoped to the activity and built with the factory MainActivity exposes as
     * sessionViewModel, so the cast requires that host activity.
     */
    private val viewModel: IndexViewModel by activityViewModels {
        val parent = requireActivity() as MainActivity
        parent.sessionViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and enabled, so while editing a back press only leaves
        // edit mode and a second press pops the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this,true){
            if(editing){
                exitEditMode()
            }else{
                NavHostFragment.findNavController(this@TodoFragment).popBackStack()
            }
        }
    }

    /**
     * Method untuk men-set tampilan pager serta menambahkan tab listener ke tab layout
     */
    private fun setupViewPager() {

        sectionsPagerAdapter = SectionsPagerAdapter(this@TodoFragment)
        viewBinding.viewPager2.adapter = sectionsPagerAdapter

        val tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager2
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "My Task"
                1 -> tab.text = "Approval"
            }
        }

        tabLayoutMediator.attach()

        // Syncs the button with the page just shown: Save while that page is expanded or
        // refreshing, the edit label otherwise. A missing approval page hides the button, while a
        // missing first page leaves it as it was.
        viewBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if(position == 0) {
                    val frag = sectionsPagerAdapter.fragments[position] as MyTaskGroupFragment?
                    frag?.let {
                        viewBinding.textEditFavorite.text = getString(
                            if(frag.isExpandedAll()) R.string.alert_button_save
                            else R.string.text_edit_favorite
                        )
                        viewBinding.textEditFavorite.visibility = if(!frag.isShown()) View.GONE else View.VISIBLE
                    }
                }else{
                    val frag = sectionsPagerAdapter.fragments[position] as ApprovalGroupFragment?
                    frag?.let {
                        viewBinding.textEditFavorite.text = getString(
                            if(frag.isRefreshing()) R.string.alert_button_save
                            else R.string.text_edit_favorite
                        )
                        viewBinding.textEditFavorite.visibility = if(!frag.isEditFavoriteShown()) View.GONE else View.VISIBLE
                    } ?: run {
                        viewBinding.textEditFavorite.visibility = View.GONE
                    }
                }
            }
        })

        // Restores the index written in onPause, without animation.
        viewBinding.viewPager2.setCurrentItem(viewModel.index, false)

    }

    /**
     * Blank text keeps the current label, so showBanner(true, "") only shows the button. Since the
     * click handler compares the label, any other text set here makes the next click run
     * exitEditMode.
     */
    fun showBanner(isShown: Boolean, text: String) {
        viewBinding.textEditFavorite.visibility = if(isShown) View.VISIBLE else View.GONE
        viewBinding.textEditFavorite.apply {
            if(!text.isBlank()){
                this.text = text
            }
        }
    }

    /**
     * A restored FragmentStateAdapter does not call createFragment again, so the map can be empty.
     * The lookup then takes the first child fragment of the matching type and caches it. For
     * example, pageAt(1) on an empty map returns the first ApprovalGroupFragment child and stores
     * it under key 1.
     */
    private fun pageAt(index: Int): Fragment? =
        sectionsPagerAdapter.fragments[index] ?: childFragmentManager.fragments.firstOrNull {
            if (index == 0) it is MyTaskGroupFragment else it is ApprovalGroupFragment
        }?.also { sectionsPagerAdapter.fragments[index] = it }

    private fun startEditing() {
        editing = true
        // The tab position is used as the page index. A position other than 0 or 1 only sets the
        // flag.
        val activeIndex = viewBinding.tabLayout.selectedTabPosition
        if(activeIndex == 0){
            val myTaskGroupFg = pageAt(activeIndex) as MyTaskGroupFragment
            myTaskGroupFg.expandAll()
            viewBinding.textEditFavorite.text = getString(R.string.alert_button_save)
        }else if(activeIndex == 1){
            val approvalFg = pageAt(activeIndex) as ApprovalGroupFragment
            approvalFg.startRefreshing()
            viewBinding.textEditFavorite.text = getString(R.string.alert_button_save)
        }
    }

    /**
     * Mirrors startEditing for the selected tab and restores the edit label that the click handler
     * checks for.
     */
    private fun exitEditMode() {
        editing = false
        val activeIndex = viewBinding.tabLayout.selectedTabPosition
        if(activeIndex == 0){
            val myTaskGroupFg = pageAt(activeIndex) as MyTaskGroupFragment
            myTaskGroupFg.resetExpansion()
            viewBinding.textEditFavorite.text = getString(R.string.text_edit_favorite)
        }else if(activeIndex == 1){
            val approvalFg = pageAt(activeIndex) as ApprovalGroupFragment
            approvalFg.stopRefreshing()
            viewBinding.textEditFavorite.text = getString(R.string.text_edit_favorite)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with the fragment's own inflater and not attached to the container.
        // Because the binding is lateinit, nothing may touch it before this runs.
        viewBinding = FragmentTodoBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Saves the page so setupViewPager can return to it when the view is recreated.
        viewModel.index = viewBinding.viewPager2.currentItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        // If the label equals the edit text, editing starts. Any other label, such as Save, ends
        // it.
        viewBinding.textEditFavorite.setOnClickListener { view ->
            if(viewBinding.textEditFavorite.text == getString(R.string.text_edit_favorite)){
                startEditing()
            }else{
                exitEditMode()
            }
        }
        viewBinding.viewPager2.isUserInputEnabled = false
    }

    class SectionsPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Holds pages created through createFragment, plus restored pages once looked up. A page not yet created has no entry,
         * which is why onPageSelected casts to nullable types.
         */
        val fragments = HashMap<Int, Fragment>()

        /**
         * Two fixed pages: position 0 is My Task and position 1 is Approval, matching the tab
         * titles.
         */
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> {
                    return MyTaskGroupFragment().also { fragments[position] = it }
                }

                1 -> {
                    return ApprovalGroupFragment().also { fragments[position] = it }
                }
            }
            // getItemCount limits positions to 0 and 1. Any other position gets a
            // MyTaskGroupFragment that is not recorded in the map.
            return MyTaskGroupFragment()
        }
    }
}
