/*
 * Shows one editable row per CommonValue: a title, plus a chip holding the current value that
 * covers an unfocusable text field. Tapping the field hides the chip and opens the field for
 * editing, prefilled with the value, then brings up the soft keyboard after a short delay. Every
 * text change is reported to the ChipListener with the row position, the value's key and the new
 * text. Each holder keeps its current watcher so a rebind can detach it before the field is reset.
 */
package app.ui4

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.ui.binding2.ItemMaterialEdittextBinding
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.db.CommonValue

class ChipAdapter(data: List<CommonValue>) : RecyclerView.Adapter<ChipAdapter.ChipHolder>() {
    private val items:List<CommonValue> = data
    /**
     * Assigned in onCreateViewHolder and read by resetChip and showChip, which only run after a
     * holder exists.
     */
    private lateinit var context: Context
    private var listener:ChipListener? = null

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val v = items[position]

        holder.binding.title.setText(v.getAbsoluteKeyName(true))
        val editText = holder.binding.editText
        val clipTextContainer = holder.binding.clipTextContainer
        val textClip = holder.binding.textClip

        // Detach the previous row's watcher first; otherwise the setText("") in resetChip would
        // report an empty value under that earlier row's position and key.
        holder.watcher?.let { editText.removeTextChangedListener(it) }
        resetChip(editText, clipTextContainer, textClip, v.value.toString())

        editText.setOnClickListener {
            // Category "2" prefills the field with the stored value and puts the cursor at its
            // end.
            showChip(holder.binding.clipTextContainer, holder.binding.editText, "2",
                v.value.toString())
        }


        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Also fires for the setText inside showChip, so opening the editor reports the
                // current value once, unchanged.
                listener?.onChipValueChanged(position, v.key.toString(), s.toString())
            }
        }
        holder.watcher = watcher
        editText.addTextChangedListener(watcher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        context = parent.context
        val binding = ItemMaterialEdittextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    private fun resetChip(autoComplete: MaterialAutoCompleteTextView, chipBody: FrameLayout,
                          chipText: TextView, editable: String) {
        autoComplete.setText("")
        // Unfocusable, so a tap reaches the click listener instead of focusing the field; showChip
        // makes it focusable again.
        autoComplete.isFocusable = false
        autoComplete.hint = ""
        autoComplete.setUnderlineColor(context.resources.getColor(ColorRes.grey_600))

        chipBody.visibility = View.VISIBLE
        chipText.text = editable
    }

    private fun showChip(chip:FrameLayout, autoComplete: MaterialAutoCompleteTextView,
                         chipCategory:String, value:String) {
        var ch = ""
        var sel = 0
        // For example, value "42" under "2" or "3" gives text "42" with selection 2; "1" and any
        // unknown category leave the text empty with the cursor at 0.
        when(chipCategory) {
            "1" -> {
                autoComplete.hint = "Type any building"
                ch = ""
                sel = 0
            }

            "2" -> {
                autoComplete.hint = "Input number"
                ch = value
                sel = value.length
            }

            "3" -> {
                autoComplete.hint = "Input number"
                ch = value
                sel = value.length
            }
        }

        chip.visibility = View.GONE
        autoComplete.isFocusableInTouchMode = true
        autoComplete.setText(ch)
        autoComplete.setSelection(sel)
        // Handler() binds to the calling thread's Looper; after 100 ms focus is cleared and
        // requested again, then the keyboard is asked for.
        Handler().postDelayed({
            autoComplete.clearFocus()
            autoComplete.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(autoComplete, InputMethodManager.SHOW_IMPLICIT)
        }, 100)

        // Primary colour marks the editing state; resetChip puts back grey_600.
        autoComplete.setUnderlineColor(context.resources.getColor(ColorResources.colorPrimary))
    }

    inner class ChipHolder(val binding:ItemMaterialEdittextBinding) : RecyclerView.ViewHolder(binding.root) {
        var watcher: TextWatcher? = null
    }

    fun setListener(listener: ChipListener) {
        this.listener = listener
    }

    fun interface ChipListener {
        fun onChipValueChanged(position:Int, key:String, value:String)
    }
}
