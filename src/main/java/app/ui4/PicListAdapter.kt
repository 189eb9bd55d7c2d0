/*
 * Backs a list widget of sections, each a PICTabModel with a title and a list of people, shown as
 * collapsible rows. getView delegates to createItemView, which reuses or inflates a row, sets the
 * title and a tap listener, and fills the content container with one inflated
 * ComponentPicItemBinding per person. The shared expandedPositions list holds the section
 * positions whose state has been toggled, and each toggle calls notifyDataSetChanged so every
 * visible row is rebuilt from that list. Email and phone fields go through bindCopyableText, which
 * underlines them and copies them to the clipboard on tap.
 */
package app.ui4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import app.res.ColorRes
import app.resources.DrawableIds
import app.ui.binding2.ActivityPicAdapterBinding
import app.ui.binding2.ComponentPicItemBinding
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.PICTabModel

class PicListAdapter(context: Context, picTabList: ArrayList<PICTabModel>) : BaseAdapter() {
    private val context: Context
    /**
     * Holds the caller's list object itself, so edits made to it elsewhere show up after the next
     * notifyDataSetChanged.
     */
    private var picTabList = ArrayList<PICTabModel>()
    /**
     * Section positions toggled by tapping a title; membership decides whether the content is
     * hidden and which arrow shows.
     */
    private var expandedPositions = ArrayList<Int>()

    init {
        this.context = context
        this.picTabList = picTabList
    }

    override fun getCount(): Int {
        return picTabList.size
    }

    override fun getItem(i: Int): Any {
        return picTabList[i]
    }

    /**
     * Uses the row position as its id.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(convertView, position)
    }

    /** Handles and returns the view for each list item  */
    private fun createItemView(convertView: View?, position: Int): View {
        val model: PICTabModel = picTabList[position]
        var view = convertView
        // With no recycled view, a fresh row is inflated without a parent; the bind call below
        // then wraps the new view or the recycled one in the same way.
        if (view == null) {
            val binding = ActivityPicAdapterBinding.inflate(LayoutInflater.from(context))
            view = binding.root
        }

        val binding = ActivityPicAdapterBinding.bind(view)

        binding.title.text = model.picName
        // The listener is replaced on every bind, so a recycled row toggles its current position.
        // remove takes Integer.valueOf so that the element equal to position is removed, not the
        // item at that index.
        binding.titleContainer.setOnClickListener { v: View? ->
            if (expandedPositions.contains(position)) {
                expandedPositions.remove(Integer.valueOf(position))
            } else {
                expandedPositions.add(position)
            }
            notifyDataSetChanged()
        }

        // Positions in expandedPositions get their content hidden and the up arrow; all other
        // positions show the people rows with the down arrow.
        if (expandedPositions.contains(position)) {
            binding.contentContainer.visibility = View.GONE
            binding.imageArrow.setImageDrawable(context.getDrawable(DrawableIds.ic_arrow_up))

        } else {
            binding.contentContainer.visibility = View.VISIBLE
            binding.imageArrow.setImageDrawable(context.getDrawable(DrawableIds.ic_arrow_down))

            // Rows left from a previous binding are cleared first, so a reused view shows only
            // this section's people and never adds them twice.
            binding.contentContainer.removeAllViews()
            if (binding.contentContainer.childCount == 0) {
                if (model.picList.size > 0) {
                    for (userModel: PICTabModel.PICModel in model.picList) {
                        val userIndex: Int = model.picList.indexOf(userModel)
                        val componentBinding =
                            ComponentPicItemBinding.inflate(LayoutInflater.from(context))
                        componentBinding.userName.setText(userModel.userName)
                        // Job title, role and email are hidden when they are "-" or empty, and
                        // their text is then set to "-".
                        if (!userModel.jobTittle.equals("-") && !userModel.jobTittle.equals("")) {
                            componentBinding.jobTitle.text = userModel.jobTittle
                            componentBinding.jobTitle.visibility = View.VISIBLE
                        } else {
                            componentBinding.jobTitle.text = "-"
                            componentBinding.jobTitle.visibility = View.GONE
                        }
                        if (!userModel.userRole.equals("-") && !userModel.userRole.equals("")) {
                            componentBinding.role.text = userModel.userRole
                            componentBinding.role.visibility = View.VISIBLE
                        } else {
                            componentBinding.role.text = "-"
                            componentBinding.role.visibility = View.GONE
                        }
                        if (!userModel.email.equals("-") && !userModel.email.equals("")) {
                            bindCopyableText(
                                userModel.userName,
                                userModel.email,
                                componentBinding.email
                            )
                            componentBinding.email.visibility = View.VISIBLE
                        } else {
                            componentBinding.email.text = "-"
                            componentBinding.email.visibility = View.GONE
                        }
                        // The phone number is hidden when it is "0" or "-"; any other value is
                        // shown as copyable text.
                        if (!userModel.phoneNumber.equals("0") && !userModel.phoneNumber.equals("-")) {
                            bindCopyableText(
                                userModel.userName,
                                userModel.phoneNumber,
                                componentBinding.phoneNumber
                            )
                            componentBinding.phoneNumber.visibility = View.VISIBLE
                        } else {
                            componentBinding.phoneNumber.text = "-"
                            componentBinding.phoneNumber.visibility = View.GONE
                        }
                        // The person's index sets the stripe colour: even indices such as 0 and 2
                        // get grey_200, and odd ones such as 1 get grey_50.
                        if (userIndex % 2 == 0) {
                            componentBinding.container.setBackgroundColor(
                                context.getResources()
                                    .getColor(ColorRes.grey_200)
                            )
                        } else {
                            componentBinding.container.setBackgroundColor(
                                context.getResources()
                                    .getColor(ColorRes.grey_50)
                            )
                        }
                        binding.contentContainer.addView(componentBinding.root)
                    }
                } else {
                    // An empty people list still gets one row reading "Data not available", with
                    // job title, email and role hidden.
                    val componentBinding =
                        ComponentPicItemBinding.inflate(LayoutInflater.from(context))
                    componentBinding.userName.setText("Data not available")
                    componentBinding.jobTitle.visibility = View.GONE
                    componentBinding.email.visibility = View.GONE
                    componentBinding.role.visibility = View.GONE
                    binding.contentContainer.addView(componentBinding.root)
                }
            }
        }
        return binding.getRoot()
    }

    /**
     * Underlines the whole input from index 0 to its length, colours it blue_800, and sets a click
     * handler through DebouncedClickListener's onDebouncedClick.
     */
    fun bindCopyableText(picUserName: String, input: String, textView: TextView) {
        val spannableString = SpannableString(input)
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            0
        ) // Apply underline
        textView.text = spannableString
        textView.setTextColor(context.getResources().getColor(ColorRes.blue_800))
        textView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is labelled with the person's name and holds only the input text. The
                // toast then shows the copied message, the name, " : " and the value.
                val clip = ClipData.newPlainText(picUserName, input)
                clipboard.setPrimaryClip(clip)
                val message = context.getResources().getText(StringResourceIds.copied)
                val toast =
                    Toast.makeText(context, message.toString() + " " + picUserName + " : " + input, Toast.LENGTH_SHORT)
                toast.show()
            }
        })
    }
}
