/*
 * Shows a list of items in a dialog with a search box, filtering the list in memory as the user
 * types or presses the search button. Property setters write straight into the view binding once
 * it exists, and bindViews copies the stored texts and list state into a new binding in
 * onCreateDialog. Text changes and the button both go through startSearch. It cancels any running
 * search job, launches a new one in lifecycleScope and hands the result to applyDataList, which
 * updates the adapter and the empty message. A TextConverter turns items into display and search
 * text, defaulting to toString.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.component.Padding
import app.dialog.DimensionUtils
import app.res.ColorRes
import app.ui.binding2.DialogListBinding
import id.mit.ineom.m.android.DrawableIds
import id.mit.ineom.m.android.StringResourceIds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class SearchableListDialog<T> : AppCompatDialogFragment() {

  interface DismissListener { fun onDismiss() }

  /**
   * Forwards the callback to an adapter that already exists; bindViews hands the current value to
   * a new adapter, so it can be set before or after the dialog is created.
   */
  var onItemClick: ((data: T, view: View) -> Unit)? = null
    set(value) {
      field = value
      adapter?.onItemClick = value
    }

  /**
   * applyDataList runs before the field is stored, so the adapter and hasItems update at once; a
   * null or empty list switches to the message view with the default no-item text.
   */
  var dataList: List<T>? = null
    set(value) {
      applyDataList(value)
      field = value
    }

  private var searchDataProvider: (suspend (query: String?) -> List<T>?)? = null
  var dismissListener: DismissListener? = null

  private var adapter: SearchAdapter<T>? = null
  private var binding: DialogListBinding? = null

  /**
   * updateProgressState recomputes this as clearButtonVisible || searchEnabled, overwriting direct
   * assignments whenever clearButtonVisible changes or the dialog is created.
   */
  var progressShown = false
    set(value) {
      field = value
      binding?.headerContainer?.visibility = if (value) View.VISIBLE else View.GONE
    }

  var clearButtonVisible = false
    set(value) {
      field = value
      binding?.dialogTitle?.visibility = if (value) View.VISIBLE else View.GONE
      updateProgressState()
    }

  /**
   * For example "Pick" sets the title, makes clearButtonVisible true and therefore progressShown
   * true; a blank header hides both.
   */
  var headerText = ""
    set(value) {
      field = value
      binding?.dialogTitle?.text = value
      clearButtonVisible = value.isNotBlank()
    }

  var subtitleVisible = true
    set(value) {
      field = value
      binding?.buttonTextPositive?.visibility = if (value) View.VISIBLE else View.GONE
    }

  var subtitleText = ""
    set(value) {
      field = value
      binding?.buttonTextPositive?.text = value
      subtitleVisible = value.isNotBlank()
    }

  var emptyMessageVisible = true
    set(value) {
      field = value
      binding?.buttonTextNegative?.visibility = if (value) View.VISIBLE else View.GONE
    }
  /**
   * Text for buttonTextNegative, which bindViews wires to dismiss the dialog; blank text hides
   * that button.
   */
  var emptyMessageText = ""
    set(value) {
      field = value
      binding?.buttonTextNegative?.text = value
      emptyMessageVisible = value.isNotBlank()
    }

  var messageText: String? = null
    set(value) {
      field = value
      binding?.itemListMessage?.text = value
    }
    get() = field

  /**
   * Toggles between the list and the message view; true also hides listProgress. applyDataList
   * reads the field back to decide whether to set messageText.
   */
  var hasItems: Boolean = true
    set(value) {
      binding?.apply {
        itemList.visibility = if (value) View.VISIBLE else View.GONE
        itemListMessage.visibility = if (value) View.GONE else View.VISIBLE
        if (value) listProgress.visibility = View.GONE
      }
      field = value
    }

  /**
   * False shows the list again without checking hasItems, so the message view is left as it was.
   */
  var listLoading: Boolean = false
    set(value) {
      binding?.apply {
        listProgress.visibility = if (value) View.VISIBLE else View.GONE
        itemList.visibility = if (value) View.GONE else View.VISIBLE
      }
      field = value
    }

  private var searchEnabled = false

  /**
   * Null restores the default converter; an existing adapter receives the new one, but assigning
   * it does not rebind rows already on screen.
   */
  fun setConverter(converter: TextConverter<T>?) {
    this.converter = converter ?: defaultConverter
    adapter?.converter = this.converter
  }

  private var converter: TextConverter<T> = defaultConverter

  private var searchJob: Job? = null

  /**
   * Passing false keeps the progress indicators, as startSearch does just before showing one of
   * them.
   */
  private fun cancelSearch(changePorgressVisibility: Boolean = true) {
    searchJob?.cancel()
    if (changePorgressVisibility) {
      binding?.apply {
        searchProgress.visibility = View.GONE
        autoSearchProgress.visibility = View.GONE
      }
    }
  }

  private fun updateProgressState(){
    progressShown = clearButtonVisible || searchEnabled
  }

  /**
   * Typing uses the 2500 ms delay, so isAuto is true; each keystroke cancels the previous job
   * while it waits, and only the last keyword filters. The button passes 0, showing searchProgress
   * and filtering at once.
   */
  private fun startSearch(
    keyword: String?,
    delay: Long = 2500,
    isAuto: Boolean = delay > 0,
    searchDataProvider: (suspend (query: String?) -> List<T>?)? = this.searchDataProvider
  ) {
    cancelSearch(false)
    if (isAuto) {
      binding?.autoSearchProgress?.visibility = View.VISIBLE
    } else {
      binding?.searchProgress?.visibility = View.VISIBLE
    }

    searchJob = lifecycleScope.launch {
      // A blank keyword restores the full dataList without waiting. Otherwise the match is a
      // case-insensitive substring test on getSearchText, e.g. "an" keeps "Banana" but not
      // "Cherry". A null result becomes an empty list.
      val list = when {
        searchDataProvider != null -> searchDataProvider.invoke(keyword)
        keyword.isNullOrBlank() -> dataList
        else -> {
          delay(delay)
          dataList?.filter {
            converter.getSearchText(data = it).contains(keyword, ignoreCase = true)
          }
        }
      }?: emptyList()
      // Sets only the adapter, not the dataList field, so later searches still filter the full
      // list; an empty result shows the no-search-result text.
      applyDataList(list, getString(StringResourceIds.text_no_search_item_found))
      binding?.apply {
        searchProgress.visibility = View.GONE
        autoSearchProgress.visibility = View.GONE
      }
    }
  }

  /**
   * getString throws IllegalStateException when the fragment has no context, so the placeholder
   * text is used then.
   */
  private fun applyDataList(dataList: List<T>?, msgToDisplay: String? = null) {
    this.adapter?.dataList = dataList
    hasItems = !dataList.isNullOrEmpty()
    if (!hasItems) {
      messageText = msgToDisplay?: try {
        getString(StringResourceIds.text_no_item_to_display)
      } catch (_: IllegalStateException){
        "<null_message>"
      }
    }
  }

  /**
   * Creates the adapter and stores it in the adapter field, so later setters and setConverter
   * reach it.
   */
  private fun bindViews(context: Context, dialogBinding: DialogListBinding) {
    dialogBinding.apply {
      dialogTitle.text = headerText
      listProgress.visibility = if (listLoading) View.VISIBLE else View.GONE
      itemListMessage.text = messageText
      itemList.visibility = if (hasItems) View.VISIBLE else View.GONE
      itemListMessage.visibility = if (hasItems) View.GONE else View.VISIBLE
      buttonTextPositive.text = subtitleText
      buttonTextNegative.text = emptyMessageText
      buttonTextNegative.setOnClickListener { this@SearchableListDialog.dialog?.dismiss() }
      itemList.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = SearchAdapter(context, converter, onItemClick).also {
          this@SearchableListDialog.adapter = it
        }.apply {
          dataList = this@SearchableListDialog.dataList
        }
      }
      // Every edit, including clearing the box, starts a delayed auto search.
      searchText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
          val keyword = s?.toString()
          startSearch(keyword)
        }
      })
      btnSearch.setOnClickListener {
        val keyword = dialogBinding.searchText.text?.toString()
        if (keyword != null) {
          startSearch(keyword, 0)
        }
      }
      autoSearchProgress.visibility = View.GONE
    }
  }

  /**
   * The binding is assigned before updateProgressState so the progressShown setter can reach
   * headerContainer. Cancelable is turned off on both fragment and dialog, so back presses and
   * outside taps do not close it.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    val dialogBinding = DialogListBinding.inflate(LayoutInflater.from(requireContext()))
    bindViews(requireContext(), dialogBinding)
    this.binding = dialogBinding
    updateProgressState()
    val dialog = AlertDialog.Builder(requireContext())
      .setView(dialogBinding.root)
      .setTitle(null)
      .create()
    isCancelable = false
    dialog.setCancelable(false)
    return dialog
  }

  /**
   * The listener runs before the fragment's own dismiss handling.
   */
  override fun onDismiss(dialog: DialogInterface) {
    dismissListener?.onDismiss()
    super.onDismiss(dialog)
  }

  private class SearchAdapter<T>(
    private val context: Context,
    var converter: TextConverter<T> = defaultConverter,
    var onItemClick: ((data: T, view: View) -> Unit)? = null
  ) : RecyclerView.Adapter<SearchAdapter.ItemViewHolder<T>>() {

    /**
     * Each assignment redraws all rows.
     */
    var dataList: List<T>? = null
      set(value) {
        field = value
        notifyDataSetChanged()
      }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
      return ItemViewHolder.create(context)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
      // Positions stay below getItemCount, which is 0 while dataList is null, so the non-null
      // assertion holds.
      val item = dataList!![position]
      holder.bind(item, converter, onItemClick)
    }

    override fun getItemCount() = dataList?.size?: 0

    class ItemViewHolder<T>(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
      fun bind(data: T,
               dataConverter: TextConverter<T>,
               onItemClick: ((data: T, view: View) -> Unit)?) {
        textView.text = dataConverter.getDisplayText(data)
        // Rebinding replaces the listener, so a recycled row reports its current item.
        textView.setOnClickListener { view ->
          onItemClick?.invoke(data, view)
        }
      }

      companion object ItemViewHolderFactory {
        /**
         * The row is built in code: 7 dp top and bottom margins, fixed padding and a ripple
         * background.
         */
        fun <T> create(context: Context): ItemViewHolder<T> {
          val textView = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, ColorRes.black))
            layoutParams = ViewGroup.MarginLayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT).apply {
              val marginTop = DimensionUtils.dpToPx(7, context)
              topMargin = marginTop
              bottomMargin = marginTop
            }
            Padding.applyPaddingTo(this, Padding(left = 8.0, top = 10.0, right = 8.0, bottom = 10.0))
            setBackgroundResource(DrawableIds.ripple_layout_transparent_border)
          }
          return ItemViewHolder(textView)
        }
      }
    }
  }

  /**
   * getSearchText defaults to the display text; override it to search different text. The in
   * variance lets the Any? default converter serve every T.
   */
  interface TextConverter<in T> {
    fun getSearchText(data: T): String = getDisplayText(data)

    fun getDisplayText(data: T): String
  }

  private object DefaultTextConverter : TextConverter<Any?> {
    override fun getDisplayText(data: Any?): String {
      return data?.toString() ?: "<null>"
    }
  }

  companion object {
    /**
     * DefaultTextConverter is a TextConverter<Any?>, which contravariance makes assignable to
     * TextConverter<T> for any T.
     */
    private val defaultConverter = DefaultTextConverter
  }
}
