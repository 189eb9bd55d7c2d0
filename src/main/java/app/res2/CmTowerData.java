/*
 * Declares seven int arrays together with index constants that pick their entries. The arrays are
 * blank finals assigned in the static initializer, which runs once when the class is initialized.
 * The index constants are compile-time constants copied into the code that uses them. Several
 * entries recur across arrays: 2130773296, 2130773476, 2130773483 and 2130773807 each appear in
 * five arrays, under name, readOnly, required and title.
 */
package app.res2;

/**
 * Each int[] lists its entries in ascending numeric order. Each Name_attr constant is an index
 * into the array of the same Name, running from 0 to length-1 in that order. For example,
 * ActoPicklistSelectionFormView has 12 entries, and _title = 11 reads the last one, 2130773807.
 */
public final class CmTowerData {
  /**
   * Twelve entries. Its first four match SelectionFormView, and its three selection entries,
   * 2130773518 to 2130773520, sit between required and title.
   */
  public static final int[] ActoPicklistSelectionFormView;
  
  public static final int ActoPicklistSelectionFormView_chainTo = 0;
  
  public static final int ActoPicklistSelectionFormView_chipBgColor = 1;
  
  public static final int ActoPicklistSelectionFormView_chipTextColor = 2;
  
  /**
   * An index is valid only for its own array. dependsOn is 3 here, 1 in AttachmentFormView and 0
   * in CheckBoxFormView, yet all three point at the same entry, 2130772551.
   */
  public static final int ActoPicklistSelectionFormView_dependsOn = 3;
  
  public static final int ActoPicklistSelectionFormView_enableEdit = 4;
  
  public static final int ActoPicklistSelectionFormView_name = 5;
  
  public static final int ActoPicklistSelectionFormView_readOnly = 6;
  
  public static final int ActoPicklistSelectionFormView_required = 7;
  
  public static final int ActoPicklistSelectionFormView_selectionAction = 8;
  
  public static final int ActoPicklistSelectionFormView_selectionList = 9;
  
  public static final int ActoPicklistSelectionFormView_selectionPageFormat = 10;
  
  public static final int ActoPicklistSelectionFormView_title = 11;
  
  /**
   * Identical to EditTextFormView except at index 3, where maxFileSize reads 2130773104 and
   * EditTextFormView_minLines reads 2130773196.
   */
  public static final int[] AttachmentFormView;
  
  public static final int AttachmentFormView_contentText = 0;
  
  public static final int AttachmentFormView_dependsOn = 1;
  
  public static final int AttachmentFormView_enableEdit = 2;
  
  public static final int AttachmentFormView_maxFileSize = 3;
  
  public static final int AttachmentFormView_name = 4;
  
  public static final int AttachmentFormView_readOnly = 5;
  
  public static final int AttachmentFormView_required = 6;
  
  public static final int AttachmentFormView_title = 7;
  
  /**
   * Seven entries. Its smallest value is 2130772551, so dependsOn comes first, and isChecked,
   * 2130772850, sits at index 2.
   */
  public static final int[] CheckBoxFormView;
  
  public static final int CheckBoxFormView_dependsOn = 0;
  
  public static final int CheckBoxFormView_enableEdit = 1;
  
  public static final int CheckBoxFormView_isChecked = 2;
  
  public static final int CheckBoxFormView_name = 3;
  
  public static final int CheckBoxFormView_readOnly = 4;
  
  public static final int CheckBoxFormView_required = 5;
  
  public static final int CheckBoxFormView_title = 6;
  
  /**
   * A single entry, 2130773631, so 0 is the only valid index.
   */
  public static final int[] CtsTheme;
  
  public static final int CtsTheme_statusBarIconColor = 0;
  
  public static final int[] EditTextFormView;
  
  public static final int EditTextFormView_contentText = 0;
  
  public static final int EditTextFormView_dependsOn = 1;
  
  public static final int EditTextFormView_enableEdit = 2;
  
  public static final int EditTextFormView_minLines = 3;
  
  public static final int EditTextFormView_name = 4;
  
  public static final int EditTextFormView_readOnly = 5;
  
  public static final int EditTextFormView_required = 6;
  
  public static final int EditTextFormView_title = 7;
  
  /**
   * Two entries, 2130772171 and 2130772852, and neither appears in any other array here.
   */
  public static final int[] ProgressButton;
  
  public static final int ProgressButton_buttonText = 0;
  
  public static final int ProgressButton_isLoading = 1;
  
  /**
   * Ten entries. inputType, 2130772848, sits at index 5, which makes name, readOnly and required
   * one higher than in ActoPicklistSelectionFormView. Title is 9 here against 11 there because the
   * three selection entries are absent.
   */
  public static final int[] SelectionFormView;
  
  public static final int SelectionFormView_chainTo = 0;
  
  public static final int SelectionFormView_chipBgColor = 1;
  
  public static final int SelectionFormView_chipTextColor = 2;
  
  public static final int SelectionFormView_dependsOn = 3;
  
  public static final int SelectionFormView_enableEdit = 4;
  
  public static final int SelectionFormView_inputType = 5;
  
  public static final int SelectionFormView_name = 6;
  
  public static final int SelectionFormView_readOnly = 7;
  
  public static final int SelectionFormView_required = 8;
  
  public static final int SelectionFormView_title = 9;
  
  static {
    // Inserting a value into an array moves every later entry up by one, so each index constant at
    // or after that position must grow by one to keep reading the same value. For example, adding
    // 2130772500 to CheckBoxFormView would make CheckBoxFormView_dependsOn 1.
    ActoPicklistSelectionFormView = new int[] { 2130772262, 2130772281, 2130772301, 2130772551, 2130772630,
        2130773296, 2130773476, 2130773483, 2130773518, 2130773519, 2130773520, 2130773807 };
    AttachmentFormView = new int[] { 2130772441, 2130772551, 2130772630, 2130773104, 2130773296, 2130773476,
        2130773483, 2130773807 };
    CheckBoxFormView = new int[] { 2130772551, 2130772630, 2130772850, 2130773296, 2130773476, 2130773483,
        2130773807 };
    CtsTheme = new int[] { 2130773631 };
    EditTextFormView = new int[] { 2130772441, 2130772551, 2130772630, 2130773196, 2130773296, 2130773476,
        2130773483, 2130773807 };
    ProgressButton = new int[] { 2130772171, 2130772852 };
    SelectionFormView = new int[] { 2130772262, 2130772281, 2130772301, 2130772551, 2130772630, 2130772848,
        2130773296, 2130773476, 2130773483, 2130773807 };
  }
}
