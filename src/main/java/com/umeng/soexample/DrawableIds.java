/*
 * Holds named int identifiers for drawable images as public static final fields of a final class,
 * so other code can refer to an image by field name instead of by number. The class has no methods
 * and no instance state, so callers only read its fields. Every field except ic_launcher has a
 * constant initializer, so Java copies its value into each class that references it at compile
 * time. ic_launcher is instead set in the static block at the end and read at run time. The listed
 * values rise strictly from top to bottom, so no two fields share a number.
 */
package com.umeng.soexample;

/**
 * Declared final so no subclass can be made. Since no constructor is written, Java still supplies
 * a public no-argument one, but an instance would hold nothing because every field is static.
 */
public final class DrawableIds {
    /**
     * First and smallest value in the class. From here down to abs__toast_frame the numbers run
     * without a gap, each line one more than the line above. That gives 112 fields covering
     * 2130837505 through 2130837616, since 2130837616 - 2130837505 + 1 = 112.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837505;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837506;
    public static final int abs__ab_bottom_solid_light_holo = 2130837507;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837508;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837509;
    public static final int abs__ab_share_pack_holo_dark = 2130837510;
    public static final int abs__ab_share_pack_holo_light = 2130837511;
    public static final int abs__ab_solid_dark_holo = 2130837512;
    public static final int abs__ab_solid_light_holo = 2130837513;
    public static final int abs__ab_solid_shadow_holo = 2130837514;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837515;
    public static final int abs__ab_stacked_solid_light_holo = 2130837516;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837517;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837518;
    public static final int abs__ab_transparent_dark_holo = 2130837519;
    public static final int abs__ab_transparent_light_holo = 2130837520;
    public static final int abs__activated_background_holo_dark = 2130837521;
    public static final int abs__activated_background_holo_light = 2130837522;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837523;
    public static final int abs__btn_cab_done_default_holo_light = 2130837524;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837525;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837526;
    public static final int abs__btn_cab_done_holo_dark = 2130837527;
    public static final int abs__btn_cab_done_holo_light = 2130837528;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837529;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837530;
    public static final int abs__cab_background_bottom_holo_dark = 2130837531;
    public static final int abs__cab_background_bottom_holo_light = 2130837532;
    public static final int abs__cab_background_top_holo_dark = 2130837533;
    public static final int abs__cab_background_top_holo_light = 2130837534;
    public static final int abs__ic_ab_back_holo_dark = 2130837535;
    public static final int abs__ic_ab_back_holo_light = 2130837536;
    public static final int abs__ic_cab_done_holo_dark = 2130837537;
    public static final int abs__ic_cab_done_holo_light = 2130837538;
    /**
     * Inside the unbroken first run, a value follows from its distance to the first field.
     * abs__ic_clear sits 34 lines below abs__ab_bottom_solid_dark_holo, so its value is 2130837505
     * + 34 = 2130837539.
     */
    public static final int abs__ic_clear = 2130837539;
    public static final int abs__ic_clear_disabled = 2130837540;
    public static final int abs__ic_clear_holo_light = 2130837541;
    public static final int abs__ic_clear_normal = 2130837542;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837543;
    public static final int abs__ic_clear_search_api_holo_light = 2130837544;
    public static final int abs__ic_commit_search_api_holo_dark = 2130837545;
    public static final int abs__ic_commit_search_api_holo_light = 2130837546;
    public static final int abs__ic_go = 2130837547;
    public static final int abs__ic_go_search_api_holo_light = 2130837548;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837549;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837550;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837551;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837552;
    public static final int abs__ic_menu_share_holo_dark = 2130837553;
    public static final int abs__ic_menu_share_holo_light = 2130837554;
    public static final int abs__ic_search = 2130837555;
    public static final int abs__ic_search_api_holo_light = 2130837556;
    public static final int abs__ic_voice_search = 2130837557;
    public static final int abs__ic_voice_search_api_holo_light = 2130837558;
    public static final int abs__item_background_holo_dark = 2130837559;
    public static final int abs__item_background_holo_light = 2130837560;
    /**
     * Although it has no dark or light twin, this field still takes the next number in the run,
     * 2130837561, so values follow line order and not pairing by name.
     */
    public static final int abs__list_activated_holo = 2130837561;
    public static final int abs__list_divider_holo_dark = 2130837562;
    public static final int abs__list_divider_holo_light = 2130837563;
    public static final int abs__list_focused_holo = 2130837564;
    public static final int abs__list_longpressed_holo = 2130837565;
    public static final int abs__list_pressed_holo_dark = 2130837566;
    public static final int abs__list_pressed_holo_light = 2130837567;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837568;
    public static final int abs__list_selector_background_transition_holo_light = 2130837569;
    public static final int abs__list_selector_disabled_holo_dark = 2130837570;
    public static final int abs__list_selector_disabled_holo_light = 2130837571;
    public static final int abs__list_selector_holo_dark = 2130837572;
    public static final int abs__list_selector_holo_light = 2130837573;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837574;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837575;
    public static final int abs__progress_bg_holo_dark = 2130837576;
    public static final int abs__progress_bg_holo_light = 2130837577;
    public static final int abs__progress_horizontal_holo_dark = 2130837578;
    public static final int abs__progress_horizontal_holo_light = 2130837579;
    public static final int abs__progress_medium_holo = 2130837580;
    public static final int abs__progress_primary_holo_dark = 2130837581;
    public static final int abs__progress_primary_holo_light = 2130837582;
    public static final int abs__progress_secondary_holo_dark = 2130837583;
    public static final int abs__progress_secondary_holo_light = 2130837584;
    public static final int abs__search_dropdown_dark = 2130837585;
    public static final int abs__search_dropdown_light = 2130837586;
    public static final int abs__spinner_48_inner_holo = 2130837587;
    public static final int abs__spinner_48_outer_holo = 2130837588;
    public static final int abs__spinner_ab_default_holo_dark = 2130837589;
    public static final int abs__spinner_ab_default_holo_light = 2130837590;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837591;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837592;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837593;
    public static final int abs__spinner_ab_focused_holo_light = 2130837594;
    public static final int abs__spinner_ab_holo_dark = 2130837595;
    public static final int abs__spinner_ab_holo_light = 2130837596;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837597;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837598;
    public static final int abs__tab_indicator_ab_holo = 2130837599;
    public static final int abs__tab_selected_focused_holo = 2130837600;
    public static final int abs__tab_selected_holo = 2130837601;
    public static final int abs__tab_selected_pressed_holo = 2130837602;
    public static final int abs__tab_unselected_pressed_holo = 2130837603;
    public static final int abs__textfield_search_default_holo_dark = 2130837604;
    public static final int abs__textfield_search_default_holo_light = 2130837605;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837606;
    public static final int abs__textfield_search_right_default_holo_light = 2130837607;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837608;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837609;
    public static final int abs__textfield_search_selected_holo_dark = 2130837610;
    public static final int abs__textfield_search_selected_holo_light = 2130837611;
    public static final int abs__textfield_searchview_holo_dark = 2130837612;
    public static final int abs__textfield_searchview_holo_light = 2130837613;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837614;
    public static final int abs__textfield_searchview_right_holo_light = 2130837615;
    public static final int abs__toast_frame = 2130837616;
    /**
     * Starts a second unbroken run after three unused numbers, 2130837617 to 2130837619. The nine
     * fields through actionbar_compat_separator take 2130837620 to 2130837628.
     */
    public static final int actionbar_back_indicator = 2130837620;
    public static final int actionbar_background = 2130837621;
    public static final int actionbar_btn = 2130837622;
    public static final int actionbar_btn_normal = 2130837623;
    public static final int actionbar_btn_pressed = 2130837624;
    public static final int actionbar_compat_background = 2130837625;
    public static final int actionbar_compat_button = 2130837626;
    public static final int actionbar_compat_logo = 2130837627;
    public static final int actionbar_compat_separator = 2130837628;
    /**
     * The values jump here from 2130837628 to 2130837655, which leaves 26 numbers without a field
     * in this class. The pair itself is consecutive: 2130837655 and 2130837656.
     */
    public static final int btn_bg_pressed = 2130837655;
    public static final int btn_bg_selected = 2130837656;
    /**
     * Another jump, from 2130837656 to 2130837695, skips 38 numbers. device, divider and divider_v
     * then take three consecutive values.
     */
    public static final int device = 2130837695;
    public static final int divider = 2130837696;
    public static final int divider_v = 2130837697;
    /**
     * Blank final: it has no initializer, so Java requires the static block at the end of the
     * class to assign it exactly once. Its value is not a constant expression, so unlike every
     * other field here it cannot serve as a case label in a switch or as an annotation element
     * value.
     */
    public static final int ic_launcher;
    /**
     * Resumes the listed values at 2130837711. Of the numbers between 2130837697 and 2130837711,
     * only 2130837707 is used, by ic_launcher through the static block. The four fields through
     * icon run consecutively up to 2130837714.
     */
    public static final int ic_title_home_default = 2130837711;
    public static final int ic_title_refresh_default = 2130837712;
    public static final int ic_title_share_default = 2130837713;
    public static final int icon = 2130837714;
    /**
     * Largest gap in the class: the values go from 2130837714 to 2130837849, so 134 numbers in
     * between have no field here.
     */
    public static final int meiyu = 2130837849;
    /**
     * After six unused numbers, 2130837850 to 2130837855, these three fields take 2130837856
     * through 2130837858.
     */
    public static final int net_warning = 2130837856;
    public static final int net_warning_bar_bg = 2130837857;
    public static final int net_warning_redirect = 2130837858;
    /**
     * Starts a run of nine consecutive values, 2130837875 through 2130837883, after 16 unused
     * numbers. The run covers seekbar_style and the eight fields with the shake_ prefix.
     */
    public static final int seekbar_style = 2130837875;
    public static final int shake_umeng_socialize_close = 2130837876;
    public static final int shake_umeng_socialize_close_button_style = 2130837877;
    public static final int shake_umeng_socialize_close_pressed = 2130837878;
    public static final int shake_umeng_socialize_edittext_corner = 2130837879;
    public static final int shake_umeng_socialize_imgview_border = 2130837880;
    public static final int shake_umeng_socialize_preview_edit_corners_style = 2130837881;
    public static final int shake_umeng_socialize_shake_layout_corner = 2130837882;
    public static final int shake_umeng_socialize_share_btn_style = 2130837883;
    /**
     * Three consecutive values, 2130837890 to 2130837892, come after a gap of six numbers
     * following 2130837883.
     */
    public static final int slide_menu_bg = 2130837890;
    public static final int social_introduce = 2130837891;
    public static final int socialize_banner_module = 2130837892;
    /**
     * Stands alone at 2130837901, nine past socialize_banner_module's 2130837892 and eleven below
     * umeng_default_avatar's 2130837912.
     */
    public static final int test = 2130837901;
    /**
     * Begins the last and longest unbroken run: 149 fields from 2130837912 to 2130838060, ending
     * at wxcircel, since 2130838060 - 2130837912 + 1 = 149.
     */
    public static final int umeng_default_avatar = 2130837912;
    public static final int umeng_example_shape_gradient_grey_7 = 2130837913;
    public static final int umeng_example_shape_hollow_grey = 2130837914;
    public static final int umeng_example_socialize_action_icon = 2130837915;
    public static final int umeng_example_socialize_personal = 2130837916;
    public static final int umeng_example_socialize_wel = 2130837917;
    public static final int umeng_socialize_action_back = 2130837918;
    public static final int umeng_socialize_action_back_normal = 2130837919;
    public static final int umeng_socialize_action_back_selected = 2130837920;
    public static final int umeng_socialize_action_like = 2130837921;
    public static final int umeng_socialize_action_personal_icon = 2130837922;
    public static final int umeng_socialize_action_personal_normal = 2130837923;
    public static final int umeng_socialize_action_personal_selected = 2130837924;
    public static final int umeng_socialize_action_share_icon = 2130837925;
    public static final int umeng_socialize_action_share_normal = 2130837926;
    public static final int umeng_socialize_action_share_selected = 2130837927;
    public static final int umeng_socialize_action_unlike = 2130837928;
    public static final int umeng_socialize_actionbar_bg = 2130837929;
    public static final int umeng_socialize_at_button = 2130837930;
    public static final int umeng_socialize_at_normal = 2130837931;
    public static final int umeng_socialize_at_selected = 2130837932;
    public static final int umeng_socialize_bind_bg = 2130837933;
    public static final int umeng_socialize_button_blue = 2130837934;
    public static final int umeng_socialize_button_grey = 2130837935;
    public static final int umeng_socialize_button_grey_blue = 2130837936;
    public static final int umeng_socialize_button_login = 2130837937;
    public static final int umeng_socialize_button_login_normal = 2130837938;
    public static final int umeng_socialize_button_login_pressed = 2130837939;
    public static final int umeng_socialize_button_red = 2130837940;
    public static final int umeng_socialize_button_red_blue = 2130837941;
    public static final int umeng_socialize_button_white = 2130837942;
    public static final int umeng_socialize_button_white_blue = 2130837943;
    public static final int umeng_socialize_checked = 2130837944;
    public static final int umeng_socialize_comment_bg = 2130837945;
    public static final int umeng_socialize_comment_icon = 2130837946;
    public static final int umeng_socialize_comment_item_bg_shape = 2130837947;
    public static final int umeng_socialize_comment_normal = 2130837948;
    public static final int umeng_socialize_comment_selected = 2130837949;
    public static final int umeng_socialize_commnet_header_bg = 2130837950;
    public static final int umeng_socialize_default_avatar = 2130837951;
    public static final int umeng_socialize_divider_line = 2130837952;
    public static final int umeng_socialize_douban_off = 2130837953;
    public static final int umeng_socialize_douban_on = 2130837954;
    public static final int umeng_socialize_evernote = 2130837955;
    public static final int umeng_socialize_evernote_gray = 2130837956;
    public static final int umeng_socialize_example_setting = 2130837957;
    public static final int umeng_socialize_facebook = 2130837958;
    /**
     * Within the final run, a value is found by its offset from umeng_default_avatar. This field
     * is 47 lines below it, so its value is 2130837912 + 47 = 2130837959.
     */
    public static final int umeng_socialize_facebook_close = 2130837959;
    public static final int umeng_socialize_facebook_off = 2130837960;
    public static final int umeng_socialize_fetch_image = 2130837961;
    public static final int umeng_socialize_fetch_location_disabled = 2130837962;
    public static final int umeng_socialize_flickr = 2130837963;
    public static final int umeng_socialize_flickr_gray = 2130837964;
    public static final int umeng_socialize_follow_check = 2130837965;
    public static final int umeng_socialize_follow_off = 2130837966;
    public static final int umeng_socialize_follow_on = 2130837967;
    public static final int umeng_socialize_gmail_off = 2130837968;
    public static final int umeng_socialize_gmail_on = 2130837969;
    public static final int umeng_socialize_google = 2130837970;
    public static final int umeng_socialize_instagram_off = 2130837971;
    public static final int umeng_socialize_instagram_on = 2130837972;
    public static final int umeng_socialize_kakao = 2130837973;
    public static final int umeng_socialize_kakao_gray = 2130837974;
    public static final int umeng_socialize_laiwang = 2130837975;
    public static final int umeng_socialize_laiwang_dynamic = 2130837976;
    public static final int umeng_socialize_laiwang_dynamic_gray = 2130837977;
    public static final int umeng_socialize_laiwang_gray = 2130837978;
    public static final int umeng_socialize_light_bar_bg = 2130837979;
    public static final int umeng_socialize_light_bar_bg_pad = 2130837980;
    public static final int umeng_socialize_line = 2130837981;
    public static final int umeng_socialize_line_gray = 2130837982;
    public static final int umeng_socialize_linkedin = 2130837983;
    public static final int umeng_socialize_linkedin_gray = 2130837984;
    public static final int umeng_socialize_location_grey = 2130837985;
    public static final int umeng_socialize_location_ic = 2130837986;
    public static final int umeng_socialize_location_mark = 2130837987;
    public static final int umeng_socialize_location_off = 2130837988;
    public static final int umeng_socialize_location_on = 2130837989;
    public static final int umeng_socialize_nav_bar_bg = 2130837990;
    public static final int umeng_socialize_nav_bar_bg_pad = 2130837991;
    public static final int umeng_socialize_oauth_check = 2130837992;
    public static final int umeng_socialize_oauth_check_off = 2130837993;
    public static final int umeng_socialize_oauth_check_on = 2130837994;
    public static final int umeng_socialize_pinterest = 2130837995;
    public static final int umeng_socialize_pinterest_gray = 2130837996;
    public static final int umeng_socialize_pocket = 2130837997;
    public static final int umeng_socialize_pocket_gray = 2130837998;
    public static final int umeng_socialize_pulltorefresh_arrow = 2130837999;
    /**
     * The run passes 2130838000 here with no break. This field is 88 lines below the first field
     * of the run, and 2130837912 + 88 = 2130838000.
     */
    public static final int umeng_socialize_pv = 2130838000;
    public static final int umeng_socialize_qq_off = 2130838001;
    public static final int umeng_socialize_qq_on = 2130838002;
    public static final int umeng_socialize_qzone_off = 2130838003;
    public static final int umeng_socialize_qzone_on = 2130838004;
    public static final int umeng_socialize_refersh = 2130838005;
    public static final int umeng_socialize_renren_off = 2130838006;
    public static final int umeng_socialize_renren_on = 2130838007;
    public static final int umeng_socialize_search_icon = 2130838008;
    public static final int umeng_socialize_shape_solid_black = 2130838009;
    public static final int umeng_socialize_shape_solid_grey = 2130838010;
    public static final int umeng_socialize_share_music = 2130838011;
    public static final int umeng_socialize_share_pic = 2130838012;
    public static final int umeng_socialize_share_to_button = 2130838013;
    public static final int umeng_socialize_share_transparent_corner = 2130838014;
    public static final int umeng_socialize_share_video = 2130838015;
    public static final int umeng_socialize_shareboard_item_background = 2130838016;
    public static final int umeng_socialize_sidebar_normal = 2130838017;
    public static final int umeng_socialize_sidebar_selected = 2130838018;
    public static final int umeng_socialize_sidebar_selector = 2130838019;
    public static final int umeng_socialize_sina_off = 2130838020;
    public static final int umeng_socialize_sina_on = 2130838021;
    public static final int umeng_socialize_sms_off = 2130838022;
    public static final int umeng_socialize_sms_on = 2130838023;
    public static final int umeng_socialize_switchimage_choose = 2130838024;
    public static final int umeng_socialize_switchimage_unchoose = 2130838025;
    public static final int umeng_socialize_title_back_bt = 2130838026;
    public static final int umeng_socialize_title_back_bt_normal = 2130838027;
    public static final int umeng_socialize_title_back_bt_selected = 2130838028;
    public static final int umeng_socialize_title_right_bt = 2130838029;
    public static final int umeng_socialize_title_right_bt_normal = 2130838030;
    public static final int umeng_socialize_title_right_bt_selected = 2130838031;
    public static final int umeng_socialize_title_tab_button_left = 2130838032;
    public static final int umeng_socialize_title_tab_button_right = 2130838033;
    public static final int umeng_socialize_title_tab_left_normal = 2130838034;
    public static final int umeng_socialize_title_tab_left_pressed = 2130838035;
    public static final int umeng_socialize_title_tab_right_normal = 2130838036;
    public static final int umeng_socialize_title_tab_right_pressed = 2130838037;
    public static final int umeng_socialize_tumblr = 2130838038;
    public static final int umeng_socialize_tumblr_gray = 2130838039;
    public static final int umeng_socialize_twitter = 2130838040;
    public static final int umeng_socialize_tx_off = 2130838041;
    public static final int umeng_socialize_tx_on = 2130838042;
    public static final int umeng_socialize_wechat = 2130838043;
    public static final int umeng_socialize_wechat_gray = 2130838044;
    public static final int umeng_socialize_whatsapp = 2130838045;
    public static final int umeng_socialize_whatsapp_gray = 2130838046;
    public static final int umeng_socialize_window_shadow_pad = 2130838047;
    public static final int umeng_socialize_wxcircle = 2130838048;
    public static final int umeng_socialize_wxcircle_gray = 2130838049;
    public static final int umeng_socialize_x_button = 2130838050;
    public static final int umeng_socialize_yixin = 2130838051;
    public static final int umeng_socialize_yixin_circle = 2130838052;
    public static final int umeng_socialize_yixin_circle_gray = 2130838053;
    public static final int umeng_socialize_yixin_gray = 2130838054;
    public static final int umeng_socialize_ynote = 2130838055;
    public static final int umeng_socialize_ynote_gray = 2130838056;
    public static final int umeng_strock_bg_1 = 2130838057;
    public static final int umeng_strock_bg_high_light = 2130838058;
    public static final int weixin_icon = 2130838059;
    /**
     * Largest value in the class, 2130838060, which is 555 above the first value, 2130837505.
     * Every value stays below Integer.MAX_VALUE (2147483647), so all are positive ints with no
     * sign overflow.
     */
    public static final int wxcircel = 2130838060;

    // Assigned at class initialization, so it is not inlined as a compile-time constant
    static {
        // Runs once, when DrawableIds is initialized; the first read of ic_launcher from another
        // class triggers that initialization. Callers fetch this field at run time instead of
        // holding a copy, so changing 2130837707 here takes effect without recompiling them.
        // Editing any other field's number, by contrast, leaves already compiled callers with the
        // old value.
        ic_launcher = 2130837707;
    }
}
