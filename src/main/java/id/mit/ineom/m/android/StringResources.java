package id.mit.ineom.m.android;

/**
 * Aliases of R.string ids under the same names, as the code reads them.
 */
public final class StringResources {
    public static final int text_approval_note_label_approve = R.string.text_approval_note_label_approve;
    public static final int text_item_of = R.string.text_item_of;
    public static final int text_message_target = R.string.text_message_target;
    public static final int text_note_label = R.string.text_note_label;
    public static final int text_success_approve_item = R.string.text_success_approve_item;
    public static final int text_success_reject_item = R.string.text_success_reject_item;
    public static final int text_success_return_item = R.string.text_success_return_item;
}
