/*
 * Supplies a second table of distinct int constants, with names listed alphabetically and values
 * rising in the same order. There are no methods or state. Most fields are compile-time constants
 * inlined into their readers. Four are blank finals filled by the static block at the end, so
 * reading one of them is a run-time field access that first initializes this class.
 */
package app.resource;

public final class StringRes {
    /**
     * The abc_ names run without gaps from 2131755008 to 2131755046, 39 values in all, each one
     * above the line before.
     */
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_menu_alt_shortcut_label = 2131755028;
    public static final int abc_menu_ctrl_shortcut_label = 2131755029;
    public static final int abc_menu_delete_shortcut_label = 2131755030;
    public static final int abc_menu_enter_shortcut_label = 2131755031;
    public static final int abc_menu_function_shortcut_label = 2131755032;
    public static final int abc_menu_meta_shortcut_label = 2131755033;
    public static final int abc_menu_shift_shortcut_label = 2131755034;
    public static final int abc_menu_space_shortcut_label = 2131755035;
    public static final int abc_menu_sym_shortcut_label = 2131755036;
    public static final int abc_prepend_shortcut_label = 2131755037;
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * After a jump of 133 from abc_toolbar_collapse_description, the mr_ names are consecutive
     * from 2131755179 to 2131755202, counting the four blank finals assigned below.
     */
    public static final int mr_button_content_description = 2131755179;
    public static final int mr_cast_button_connected = 2131755180;
    public static final int mr_cast_button_connecting = 2131755181;
    public static final int mr_cast_button_disconnected = 2131755182;
    public static final int mr_cast_dialog_title_view_placeholder = 2131755183;
    public static final int mr_chooser_searching = 2131755184;
    public static final int mr_chooser_title = 2131755185;
    public static final int mr_controller_album_art = 2131755186;
    public static final int mr_controller_casting_screen = 2131755187;
    public static final int mr_controller_close_description = 2131755188;
    /**
     * As a blank final, this is not inlined into readers and cannot be a switch case label; the
     * static block sets it to 2131755189, between mr_controller_close_description (2131755188) and
     * mr_controller_disconnect (2131755190).
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131755190;
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131755192;
    public static final int mr_controller_no_media_selected = 2131755193;
    public static final int mr_controller_pause = 2131755194;
    public static final int mr_controller_play = 2131755195;
    public static final int mr_controller_stop = 2131755196;
    public static final int mr_controller_stop_casting = 2131755197;
    public static final int mr_controller_volume_slider = 2131755198;
    public static final int mr_dialog_device_header = 2131755199;
    public static final int mr_dialog_route_header = 2131755200;
    /**
     * Like the two controller fields, these two get 2131755201 and 2131755202 from the static
     * block, directly after mr_dialog_route_header.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    /**
     * The last two values stand apart: 2131755241 and 2131755270 follow jumps of 39 and 29.
     */
    public static final int search_menu_title = 2131755241;
    public static final int status_bar_notification_info_overflow = 2131755270;

    static {
        // Runs once during class initialization, and each of the four fields must be assigned
        // exactly once here or compilation fails; before this block completes, the four fields
        // read as 0.
        mr_controller_collapse_group = 2131755189;
        mr_controller_expand_group = 2131755191;
        mr_system_route_name = 2131755201;
        mr_user_route_category_name = 2131755202;
    }
}
