/*
 * Holds 35 compile-time int constants for menus. The values run consecutively, one apart, in the
 * alphabetical order of the names, so no two share a value. Readers inline the values when they
 * are compiled.
 */
package app.res2;

public final class MenuIds {
    /**
     * The main menu entry comes first by name, so it holds the lowest value in the sequence.
     */
    public static final int cts_mainMenu = 2130903056;
    /**
     * Each per-type entry here has a member_ counterpart below that uses the same type word.
     */
    public static final int cts_menu_assetTicketing = 2130903057;
    public static final int cts_menu_changeTicketing = 2130903058;
    public static final int cts_menu_faultTicketing = 2130903059;
    public static final int cts_menu_fieldTicketing = 2130903060;
    public static final int cts_menu_issueTicketing = 2130903061;
    /**
     * In the member_ group, changeTicketing and faultTicketing also have suffixed sub-entries,
     * which take the next values in name order.
     */
    public static final int cts_menu_member_assetTicketing = 2130903062;
    public static final int cts_menu_member_changeTicketing = 2130903063;
    public static final int cts_menu_member_changeTicketing_changeManagement = 2130903064;
    public static final int cts_menu_member_faultTicketing = 2130903065;
    public static final int cts_menu_member_faultTicketing_eventManagement = 2130903066;
    public static final int cts_menu_member_faultTicketing_incidentManagement = 2130903067;
    public static final int cts_menu_member_faultTicketing_problemManagement = 2130903068;
    public static final int cts_menu_member_faultTicketing_serviceManagement = 2130903069;
    public static final int cts_menu_member_fieldTicketing = 2130903070;
    public static final int cts_menu_member_issueTicketing = 2130903071;
    public static final int cts_menu_member_permitTicketing = 2130903072;
    public static final int cts_menu_member_supportTicketing = 2130903073;
    public static final int cts_menu_member_warehouseTicketing = 2130903074;
    public static final int cts_menu_permitTicketing = 2130903075;
    public static final int cts_menu_supportTicketing = 2130903076;
    public static final int cts_menu_warehouseTicketing = 2130903077;
    /**
     * The severity selection falls between the menu and ticket entries purely because of name
     * order.
     */
    public static final int cts_selection_severity = 2130903078;
    /**
     * cts_ticketAction and its eight sub-actions occupy the values 2130903079 through 2130903087.
     */
    public static final int cts_ticketAction = 2130903079;
    public static final int cts_ticketAction_addWorkInfo = 2130903080;
    public static final int cts_ticketAction_changeStatus = 2130903081;
    public static final int cts_ticketAction_create = 2130903082;
    public static final int cts_ticketAction_detail = 2130903083;
    public static final int cts_ticketAction_redispatch = 2130903084;
    public static final int cts_ticketAction_resolution = 2130903085;
    public static final int cts_ticketAction_takeOver = 2130903086;
    public static final int cts_ticketAction_timeline = 2130903087;
    /**
     * The three detail-page entries end the sequence at 2130903090.
     */
    public static final int cts_ticketDetail_eventIncident_page = 2130903088;
    public static final int cts_ticketDetail_problem_page = 2130903089;
    public static final int cts_ticketDetail_service_page = 2130903090;
}
