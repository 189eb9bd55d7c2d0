package id.mit.ineom.m.android;

/**
 * Aliases of R.layout ids under the same names, as the code reads them.
 */
public final class LayoutRes {
    public static final int activity_developer = R.layout.activity_developer;
    public static final int activity_developer_login_dialog = R.layout.activity_developer_login_dialog;
    public static final int activity_dummy = R.layout.activity_dummy;
    public static final int activity_market_survey = R.layout.activity_market_survey;
    public static final int fragment_goods_check = R.layout.fragment_goods_check;
    public static final int layout_chips_wh = R.layout.layout_chips_wh;
    public static final int layout_goods_allocation = R.layout.layout_goods_allocation;
    public static final int spinner_layout_remark = R.layout.spinner_layout_remark;
    public static final int spinner_layout_with_left_border = R.layout.spinner_layout_with_left_border;
}
