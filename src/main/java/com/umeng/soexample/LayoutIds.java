/*
 * Gives each name its own fixed int, all in the range 0x7f030000 to 0x7f0300dc, and the values
 * rise in the same order as the declarations. The class has no methods and keeps no state beyond
 * these public static final fields, so callers only read them. Every field except custom_board has
 * its value inline. That makes each of them a compile-time constant that javac copies into each
 * class reading it, so a changed value takes effect there only after those readers are recompiled.
 */
package com.umeng.soexample;

/**
 * Being final it cannot be extended, yet it keeps the implicit public constructor; an instance
 * would add nothing, since every field is static and reachable through the class name.
 */
public final class LayoutIds {
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;
    public static final int abs__list_menu_item_icon = 0x7f03000b;
    public static final int abs__list_menu_item_radio = 0x7f03000c;
    public static final int abs__popup_menu_item_layout = 0x7f03000d;
    public static final int abs__screen_action_bar = 0x7f03000e;
    public static final int abs__screen_action_bar_overlay = 0x7f03000f;
    public static final int abs__screen_simple = 0x7f030010;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
    public static final int abs__search_view = 0x7f030013;
    public static final int abs__simple_dropdown_hint = 0x7f030014;
    public static final int actionbar = 0x7f030015;
    /**
     * The values do not form a dense index: actionbar holds 0x7f030015, this field holds
     * 0x7f030018, and the next one jumps to 0x7f03004e, so code must not derive one value from
     * another by adding an offset.
     */
    public static final int actionbar_item = 0x7f030018;
    public static final int activity_singlepane_empty = 0x7f03004e;
    public static final int activity_swipe = 0x7f030050;
    /**
     * Declared without a value, so it is a blank final that the static block below must assign
     * exactly once, or the class will not compile. It is not a constant variable: a switch case
     * label cannot use it, and reading it from another class initializes LayoutIds first instead
     * of using a copied value.
     */
    public static final int custom_board;
    public static final int custom_board_item = 0x7f030060;
    public static final int layout_net_status_bar_info = 0x7f03009f;
    public static final int navigation_list_item = 0x7f0300a2;
    public static final int pager_tab_title = 0x7f0300a3;
    /**
     * From here to the last field the values run without a gap, 0x7f0300a8 through 0x7f0300dc, one
     * step per field, 53 fields in all; a field added to this stretch needs a value outside that
     * range to stay distinct from them.
     */
    public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f0300a8;
    public static final int shake_umeng_socialize_share_dlg = 0x7f0300a9;
    public static final int sherlock_spinner_dropdown_item = 0x7f0300aa;
    public static final int sherlock_spinner_item = 0x7f0300ab;
    public static final int slide_menu = 0x7f0300ac;
    public static final int slide_menu_content = 0x7f0300ad;
    public static final int umeng_bak_at_list = 0x7f0300ae;
    public static final int umeng_bak_at_list_item = 0x7f0300af;
    public static final int umeng_bak_platform_item_simple = 0x7f0300b0;
    public static final int umeng_bak_platform_selector_dialog = 0x7f0300b1;
    public static final int umeng_example_socialize_actionbar_detail = 0x7f0300b2;
    public static final int umeng_example_socialize_actionbar_hash = 0x7f0300b3;
    public static final int umeng_example_socialize_actionbar_hash_item = 0x7f0300b4;
    public static final int umeng_example_socialize_actionbar_viewpager = 0x7f0300b5;
    public static final int umeng_example_socialize_actionbar_viewpager_singel = 0x7f0300b6;
    public static final int umeng_example_socialize_commentmod_example = 0x7f0300b7;
    public static final int umeng_example_socialize_customplatform_example = 0x7f0300b8;
    public static final int umeng_example_socialize_home = 0x7f0300b9;
    public static final int umeng_example_socialize_home_activity = 0x7f0300ba;
    public static final int umeng_example_socialize_othermod_example = 0x7f0300bb;
    public static final int umeng_example_socialize_sharemod_example = 0x7f0300bc;
    public static final int umeng_example_socialize_simple = 0x7f0300bd;
    public static final int umeng_example_socialize_welcome = 0x7f0300be;
    public static final int umeng_socialize_actionbar = 0x7f0300bf;
    public static final int umeng_socialize_at_item = 0x7f0300c0;
    public static final int umeng_socialize_at_overlay = 0x7f0300c1;
    public static final int umeng_socialize_at_view = 0x7f0300c2;
    public static final int umeng_socialize_base_alert_dialog = 0x7f0300c3;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f0300c4;
    public static final int umeng_socialize_bind_select_dialog = 0x7f0300c5;
    public static final int umeng_socialize_comment_content = 0x7f0300c6;
    public static final int umeng_socialize_comment_detail = 0x7f0300c7;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f0300c8;
    public static final int umeng_socialize_comment_item = 0x7f0300c9;
    public static final int umeng_socialize_comment_more = 0x7f0300ca;
    public static final int umeng_socialize_comment_view = 0x7f0300cb;
    public static final int umeng_socialize_composer_header = 0x7f0300cc;
    public static final int umeng_socialize_facebook_login_activity_layout = 0x7f0300cd;
    public static final int umeng_socialize_failed_load_page = 0x7f0300ce;
    public static final int umeng_socialize_full_alert_dialog = 0x7f0300cf;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f0300d0;
    public static final int umeng_socialize_full_curtain = 0x7f0300d1;
    public static final int umeng_socialize_oauth_dialog = 0x7f0300d2;
    public static final int umeng_socialize_post_comment = 0x7f0300d3;
    public static final int umeng_socialize_post_comment_platform = 0x7f0300d4;
    public static final int umeng_socialize_post_share = 0x7f0300d5;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f0300d6;
    public static final int umeng_socialize_shareboard_item = 0x7f0300d7;
    public static final int umeng_socialize_simple_spinner_item = 0x7f0300d8;
    public static final int umeng_socialize_titile_bar = 0x7f0300d9;
    public static final int umeng_socialize_titile_bar_comment = 0x7f0300da;
    public static final int umeng_socialize_ucenter = 0x7f0300db;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f0300dc;

    static {
        // Assigns 0x7f03005f, which falls between activity_swipe at 0x7f030050 and
        // custom_board_item at 0x7f030060, so the ascending order of the declarations still holds;
        // writing the value inline on the declaration would instead make custom_board a
        // compile-time constant like its neighbours.
        custom_board = 0x7f03005f;
    }
}
