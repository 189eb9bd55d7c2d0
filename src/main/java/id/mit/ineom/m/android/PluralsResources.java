/*
 * Named int constants in alphabetical order of name, with values rising in the same order. As
 * static final fields set from literals they are compile-time constants, so javac copies each
 * value into every class that reads it. A changed value reaches those classes only after they are
 * recompiled, and no value should be worked out from a neighbouring one.
 */
package id.mit.ineom.m.android;

public final class PluralsResources {
    public static final int item_deleted = 2131886088;
    public static final int item_moved_here = 2131886089;
    /**
     * The values jump past a gap before this field; from here they go up by one per field to the
     * last.
     */
    public static final int notification_deleted = 2131886110;
    public static final int notification_marked_as_read = 2131886111;
    public static final int text_approve_selected_confirmation = 2131886112;
    public static final int text_asset_incomplete_count = 2131886113;
    public static final int text_asset_selected_count = 2131886114;
    public static final int text_asset_synchronize_confirmation = 2131886115;
    public static final int text_conflict_number_detected = 2131886116;
    public static final int text_conflict_number_unresolved = 2131886117;
    public static final int text_delete_discuss_confirmation = 2131886118;
    public static final int text_delete_file_confirmation = 2131886119;
    public static final int text_delete_message_confirmation = 2131886120;
    public static final int text_delete_notification_confirmation = 2131886121;
    public static final int text_equipment = 2131886122;
    public static final int text_item_of = 2131886123;
    public static final int text_message_target = 2131886124;
    public static final int text_read_discuss_confirmation = 2131886125;
    public static final int text_reject_selected_confirmation = 2131886126;
    public static final int text_resolved_conflict_number = 2131886127;
    public static final int text_success_approve_item = 2131886128;
    public static final int text_success_reject_item = 2131886129;
    public static final int text_success_return_item = 2131886130;
    public static final int text_update_center_summary_property_count = 2131886131;
    public static final int total_item = 2131886132;
    public static final int total_items = 2131886133;
    public static final int total_participant = 2131886134;
}
