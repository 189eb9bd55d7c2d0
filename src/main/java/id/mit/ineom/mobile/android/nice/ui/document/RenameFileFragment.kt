/*
 * A bottom-sheet form that reuses the note dialog layout to edit a document's name. newInstance
 * stores the DocumentData in the arguments, onCreate reads it into file, and onViewCreated
 * prefills the single-line input with the name and labels the submit button.
 */
package id.mit.ineom.mobile.android.nice.ui.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model4.DocumentData
import app.ui.binding2.DialogShowNoteBinding
import app.ui.sheet.BaseFormBottomSheet
import id.mit.ineom.m.android.StringResourceIds

class RenameFileFragment : BaseFormBottomSheet<DialogShowNoteBinding>() {

    override fun inflateContent(root: ViewGroup, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): DialogShowNoteBinding {
        return DialogShowNoteBinding.inflate(inflater)
    }

    /**
     * Null when the fragment was created without newInstance's arguments. The input then stays
     * empty, because setText(null) shows no text.
     */
    private var file: DocumentData? = null

    companion object {
        fun newInstance(file: DocumentData): RenameFileFragment {
            val fragment = RenameFileFragment()
            val args = Bundle()
            // This key must match the one read in onCreate. Arguments outlive fragment recreation,
            // so the document is restored after rotation.
            args.putParcelable("file_data", file)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            file = it.getParcelable("file_data")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingNonNull.inputTitle.setText("Name")
        bindingNonNull.inputFeedback.setSingleLine(true)
        bindingNonNull.inputFeedback.setLines(1)
        bindingNonNull.inputFeedback.setText(file?.getDocumentName())
        setSubmitText(getString(StringResourceIds.text_edit))
    }


}
