package app.res2;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.styleable ids under the same names, as the code reads them.
 */
public final class StyleableIds {
    public static final int[] ActoPicklistSelectionFormView = R.styleable.ActoPicklistSelectionFormView;
    public static final int ActoPicklistSelectionFormView_selectionAction = R.styleable.ActoPicklistSelectionFormView_selectionAction;
    public static final int ActoPicklistSelectionFormView_selectionList = R.styleable.ActoPicklistSelectionFormView_selectionList;
    public static final int ActoPicklistSelectionFormView_selectionPageFormat = R.styleable.ActoPicklistSelectionFormView_selectionPageFormat;
    public static final int[] AttachmentFormView = R.styleable.AttachmentFormView;
    public static final int AttachmentFormView_maxFileSize = R.styleable.AttachmentFormView_maxFileSize;
    public static final int AttachmentFormView_name = R.styleable.AttachmentFormView_name;
    public static final int AttachmentFormView_readOnly = R.styleable.AttachmentFormView_readOnly;
    public static final int AttachmentFormView_required = R.styleable.AttachmentFormView_required;
    public static final int[] EditTextFormView = R.styleable.EditTextFormView;
    public static final int EditTextFormView_contentText = R.styleable.EditTextFormView_contentText;
    public static final int EditTextFormView_dependsOn = R.styleable.EditTextFormView_dependsOn;
    public static final int EditTextFormView_minLines = R.styleable.EditTextFormView_minLines;
    public static final int EditTextFormView_name = R.styleable.EditTextFormView_name;
    public static final int EditTextFormView_readOnly = R.styleable.EditTextFormView_readOnly;
    public static final int EditTextFormView_required = R.styleable.EditTextFormView_required;
    public static final int EditTextFormView_title = R.styleable.EditTextFormView_title;
    public static final int[] ProgressButton = R.styleable.ProgressButton;
    public static final int ProgressButton_buttonText = R.styleable.ProgressButton_buttonText;
    public static final int ProgressButton_isLoading = R.styleable.ProgressButton_isLoading;
}
