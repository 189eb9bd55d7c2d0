package id.mit.ineom.m.android;

/**
 * Aliases of R.array ids under the same names, as the code reads them.
 */
public final class ArrayResources {
    public static final int all_menu_desc = R.array.all_menu_desc;
    public static final int all_menu_drawable = R.array.all_menu_drawable;
    public static final int all_menu_key = R.array.all_menu_key;
    public static final int all_menu_title = R.array.all_menu_title;
    public static final int asset_description = R.array.asset_description;
    public static final int asset_drawable = R.array.asset_drawable;
    public static final int asset_key = R.array.asset_key;
    public static final int asset_title = R.array.asset_title;
    public static final int belrolin_popup_description = R.array.belrolin_popup_description;
    public static final int belrolin_popup_drawable = R.array.belrolin_popup_drawable;
    public static final int belrolin_popup_key = R.array.belrolin_popup_key;
    public static final int belrolin_popup_title = R.array.belrolin_popup_title;
    public static final int certs = R.array.certs;
    public static final int edit_asset_review_page = R.array.edit_asset_review_page;
    public static final int menu_desc = R.array.menu_desc;
    public static final int menu_drawable = R.array.menu_drawable;
    public static final int menu_title = R.array.menu_title;
    public static final int month_list = R.array.month_list;
    public static final int ne_info_status_code = R.array.ne_info_status_code;
    public static final int ne_info_status_options = R.array.ne_info_status_options;
    public static final int offlinedb_description = R.array.offlinedb_description;
    public static final int offlinedb_drawable = R.array.offlinedb_drawable;
    public static final int offlinedb_key = R.array.offlinedb_key;
    public static final int offlinedb_title = R.array.offlinedb_title;
    public static final int resource_center_administration_description = R.array.resource_center_administration_description;
    public static final int resource_center_administration_drawable = R.array.resource_center_administration_drawable;
    public static final int resource_center_administration_key = R.array.resource_center_administration_key;
    public static final int resource_center_administration_title = R.array.resource_center_administration_title;
    public static final int resource_center_description = R.array.resource_center_description;
    public static final int resource_center_drawable = R.array.resource_center_drawable;
    public static final int resource_center_key = R.array.resource_center_key;
    public static final int resource_center_title = R.array.resource_center_title;
    public static final int site_type = R.array.site_type;
    public static final int survey_description = R.array.survey_description;
    public static final int survey_drawable = R.array.survey_drawable;
    public static final int survey_key = R.array.survey_key;
    public static final int survey_title = R.array.survey_title;
    public static final int whatsappbot_status = R.array.whatsappbot_status;
}
