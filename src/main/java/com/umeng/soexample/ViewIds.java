/*
 * Gives each name a fixed int in the 0x7f0a prefix range, from abs__home at 0x7f0a0000 up to
 * umeng_socialize_divider at 0x7f0a02bc. Fields are listed by name, not by value, so neighbouring
 * lines often hold far-apart numbers, and a value's place has to be found by searching rather than
 * by reading nearby lines. The class holds no state beyond these fields and has no methods. Five
 * fields get their values in the static block at the end instead of inline, and those behave
 * differently for classes compiled against them.
 */
package com.umeng.soexample;

/**
 * Only the five fields set in the static block make reading from this class observable: another
 * class that reads qq, qzone, wechat, wechat_circle or contactor triggers initialization of
 * ViewIds, while reading any other field uses a value javac copied in at compile time and does not
 * initialize ViewIds.
 */
public final class ViewIds {
    /**
     * abs__action_bar is listed before abs__action_bar_container yet holds the larger value,
     * 0x7f0a0022 against 0x7f0a0021; this mismatch between name order and value order recurs
     * throughout the class, so value order must not be inferred from line order.
     */
    public static final int abs__action_bar = 0x7f0a0022;
    public static final int abs__action_bar_container = 0x7f0a0021;
    public static final int abs__action_bar_subtitle = 0x7f0a0013;
    public static final int abs__action_bar_title = 0x7f0a0012;
    public static final int abs__action_context_bar = 0x7f0a0023;
    public static final int abs__action_menu_divider = 0x7f0a0002;
    public static final int abs__action_menu_presenter = 0x7f0a0003;
    public static final int abs__action_mode_bar = 0x7f0a0027;
    public static final int abs__action_mode_bar_stub = 0x7f0a0026;
    public static final int abs__action_mode_close_button = 0x7f0a0016;
    public static final int abs__activity_chooser_view_content = 0x7f0a0017;
    public static final int abs__checkbox = 0x7f0a001e;
    public static final int abs__content = 0x7f0a0024;
    public static final int abs__default_activity_button = 0x7f0a001a;
    public static final int abs__expand_activities_button = 0x7f0a0018;
    /**
     * Holds the lowest value in the class, 0x7f0a0000, with abs__up at 0x7f0a0001 next. Values
     * 0x7f0a0006 through 0x7f0a000f go to fields listed far below: wrap_content, listMode, normal,
     * tabMode, disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo, in that value
     * order. So the lowest sixteen values are spread across the whole list.
     */
    public static final int abs__home = 0x7f0a0000;
    public static final int abs__icon = 0x7f0a001c;
    public static final int abs__image = 0x7f0a0019;
    public static final int abs__imageButton = 0x7f0a0014;
    public static final int abs__list_item = 0x7f0a001b;
    public static final int abs__progress_circular = 0x7f0a0004;
    public static final int abs__progress_horizontal = 0x7f0a0005;
    public static final int abs__radio = 0x7f0a001f;
    public static final int abs__search_badge = 0x7f0a002a;
    public static final int abs__search_bar = 0x7f0a0029;
    public static final int abs__search_button = 0x7f0a002b;
    public static final int abs__search_close_btn = 0x7f0a0030;
    public static final int abs__search_edit_frame = 0x7f0a002c;
    public static final int abs__search_go_btn = 0x7f0a0032;
    public static final int abs__search_mag_icon = 0x7f0a002d;
    public static final int abs__search_plate = 0x7f0a002e;
    public static final int abs__search_src_text = 0x7f0a002f;
    public static final int abs__search_voice_btn = 0x7f0a0033;
    public static final int abs__shortcut = 0x7f0a0020;
    public static final int abs__split_action_bar = 0x7f0a0025;
    public static final int abs__submit_area = 0x7f0a0031;
    public static final int abs__textButton = 0x7f0a0015;
    public static final int abs__title = 0x7f0a001d;
    public static final int abs__up = 0x7f0a0001;
    /**
     * actionbar1 holds 0x7f0a014b, far from the other actionbar fields below it, whose values lie
     * between 0x7f0a0035 and 0x7f0a0053; a shared name prefix says nothing about how close the
     * values are.
     */
    public static final int actionbar1 = 0x7f0a014b;
    /**
     * actionbar_actions through actionbar_title fill the unbroken run 0x7f0a0035 to 0x7f0a003d in
     * a different order from their names: home 0x35, home_logo 0x36, home_bg 0x37, home_btn 0x38,
     * home_is_back 0x39, actions 0x3a, personal_button 0x3b, progress 0x3c, title 0x3d.
     */
    public static final int actionbar_actions = 0x7f0a003a;
    public static final int actionbar_home = 0x7f0a0035;
    public static final int actionbar_home_bg = 0x7f0a0037;
    public static final int actionbar_home_btn = 0x7f0a0038;
    public static final int actionbar_home_is_back = 0x7f0a0039;
    public static final int actionbar_home_logo = 0x7f0a0036;
    public static final int actionbar_item = 0x7f0a0053;
    public static final int actionbar_personal_button = 0x7f0a003b;
    public static final int actionbar_progress = 0x7f0a003c;
    public static final int actionbar_title = 0x7f0a003d;
    public static final int animation_layout_content = 0x7f0a014e;
    /**
     * Sits inside a run that crosses many names: toolbar_layout 0x7f0a01ee, half_textview
     * 0x7f0a01ef, contentLayout 0x7f0a01f0, contentBtnLayout 0x7f0a01f1, this field at 0x7f0a01f2,
     * platform_btn1 to platform_btn5 at 0x7f0a01f3 to 0x7f0a01f7, sendBtn 0x7f0a01f8 and
     * contentEdit 0x7f0a01f9.
     */
    public static final int cancelBtn = 0x7f0a01f2;
    public static final int com_facebook_login_activity_progress_bar = 0x7f0a027d;
    public static final int commentBt = 0x7f0a021f;
    public static final int comment_list = 0x7f0a0220;
    public static final int commment_bt = 0x7f0a0242;
    /**
     * Left without a value here, like qq, qzone, wechat and wechat_circle, so it is a blank final
     * set once in the static block at the end; it cannot serve as a switch case label, and each
     * read from another class goes through the field at run time.
     */
    public static final int contactor;
    public static final int contentBtnLayout = 0x7f0a01f1;
    public static final int contentEdit = 0x7f0a01f9;
    public static final int contentLayout = 0x7f0a01f0;
    public static final int content_area = 0x7f0a021b;
    public static final int des_edit = 0x7f0a0241;
    public static final int direct_share = 0x7f0a023e;
    public static final int direct_share_bt = 0x7f0a0244;
    public static final int disableHome = 0x7f0a000a;
    public static final int divider_line = 0x7f0a0170;
    public static final int dtest = 0x7f0a0246;
    public static final int edit_query = 0x7f0a0028;
    public static final int follow = 0x7f0a0238;
    public static final int friends_list = 0x7f0a0236;
    public static final int half_textview = 0x7f0a01ef;
    public static final int header = 0x7f0a027c;
    public static final int homeAsUp = 0x7f0a000b;
    public static final int imageview = 0x7f0a021c;
    public static final int interface_getComments = 0x7f0a0221;
    public static final int interface_post_comment = 0x7f0a0222;
    public static final int likeBt = 0x7f0a021d;
    public static final int list = 0x7f0a021a;
    public static final int listMode = 0x7f0a0007;
    public static final int listView = 0x7f0a025c;
    /**
     * The login_ and logout_ fields interleave by value, one pair per suffix: login_sina
     * 0x7f0a0223 and logout_sina 0x7f0a0224, login_qq 0x7f0a0225 and logout_qq 0x7f0a0226,
     * login_qzone 0x7f0a0227 and logout_qzone 0x7f0a0228. Each logout value is thus its login
     * value plus one, though nothing in this class enforces that.
     */
    public static final int login_qq = 0x7f0a0225;
    public static final int login_qzone = 0x7f0a0227;
    public static final int login_sina = 0x7f0a0223;
    public static final int logout_qq = 0x7f0a0226;
    public static final int logout_qzone = 0x7f0a0228;
    public static final int logout_sina = 0x7f0a0224;
    public static final int menu_content = 0x7f0a01fb;
    public static final int menu_parent = 0x7f0a01fa;
    public static final int msg_gender = 0x7f0a0200;
    public static final int msg_icon = 0x7f0a01fe;
    public static final int msg_name = 0x7f0a01ff;
    public static final int msg_user_parent = 0x7f0a01fd;
    /**
     * Of the three net_status_bar fields, net_status_bar_top, listed last, holds the smallest
     * value, 0x7f0a01e1, followed by net_status_bar at 0x7f0a01e2 and net_status_bar_info_top at
     * 0x7f0a01e3.
     */
    public static final int net_status_bar = 0x7f0a01e2;
    public static final int net_status_bar_info_top = 0x7f0a01e3;
    public static final int net_status_bar_top = 0x7f0a01e1;
    public static final int normal = 0x7f0a0008;
    public static final int open_share = 0x7f0a023c;
    public static final int overlay = 0x7f0a01fc;
    public static final int pager = 0x7f0a014f;
    public static final int parent = 0x7f0a0217;
    public static final int platform_btn1 = 0x7f0a01f3;
    public static final int platform_btn2 = 0x7f0a01f4;
    public static final int platform_btn3 = 0x7f0a01f5;
    public static final int platform_btn4 = 0x7f0a01f6;
    public static final int platform_btn5 = 0x7f0a01f7;
    public static final int platform_icon = 0x7f0a0176;
    public static final int platform_info = 0x7f0a0237;
    public static final int platform_name = 0x7f0a0177;
    public static final int post_share = 0x7f0a023d;
    public static final int progress_bar_parent = 0x7f0a0288;
    public static final int pull_to_refresh_image = 0x7f0a02a0;
    /**
     * pull_to_refresh_progress holds 0x7f0a01ea, while the other three pull_to_refresh_ fields
     * hold 0x7f0a02a0 to 0x7f0a02a2, so fields with a common prefix are not always adjacent in
     * value.
     */
    public static final int pull_to_refresh_progress = 0x7f0a01ea;
    public static final int pull_to_refresh_text = 0x7f0a02a1;
    public static final int pull_to_refresh_updated_at = 0x7f0a02a2;
    /**
     * qq and qzone get 0x7f0a0173 and 0x7f0a0174 in the static block; until that block has run
     * they read as 0, which is visible only to code that reads them while ViewIds is still being
     * initialized.
     */
    public static final int qq;
    public static final int qzone;
    public static final int root = 0x7f0a0218;
    public static final int root_container = 0x7f0a014a;
    public static final int screen = 0x7f0a0034;
    public static final int screen_snapshot_imageview = 0x7f0a01ec;
    public static final int scrshot_imgview = 0x7f0a022c;
    public static final int scrshot_previewImg = 0x7f0a01ed;
    public static final int search_text = 0x7f0a025b;
    public static final int section = 0x7f0a0258;
    public static final int sendBtn = 0x7f0a01f8;
    /**
     * shake_openshare, shake_share and shake_scrshot hold 0x7f0a0229, 0x7f0a022a and 0x7f0a022b,
     * and scrshot_imgview continues the run at 0x7f0a022c, just before the home_btn_ fields below
     * that take 0x7f0a022d to 0x7f0a0230.
     */
    public static final int shake_openshare = 0x7f0a0229;
    public static final int shake_scrshot = 0x7f0a022b;
    public static final int shake_share = 0x7f0a022a;
    public static final int shareBt = 0x7f0a021e;
    public static final int share_all_platform = 0x7f0a0240;
    public static final int share_bt = 0x7f0a0243;
    public static final int share_multi = 0x7f0a023f;
    public static final int share_text = 0x7f0a016f;
    public static final int showCustom = 0x7f0a000c;
    public static final int showHome = 0x7f0a000d;
    public static final int showTitle = 0x7f0a000e;
    public static final int slideBar = 0x7f0a025d;
    /**
     * The eight switch_ fields take the unbroken run 0x7f0a0201 to 0x7f0a0208, in an order unlike
     * their names: switch_douban comes first by name but fifth by value, and switch_qzone, last by
     * name, holds the lowest, 0x7f0a0201. umeng_socialize_switcher follows the run at 0x7f0a0209.
     */
    public static final int switch_douban = 0x7f0a0205;
    public static final int switch_facebook = 0x7f0a0206;
    public static final int switch_google = 0x7f0a0208;
    public static final int switch_qzone = 0x7f0a0201;
    public static final int switch_renr = 0x7f0a0204;
    public static final int switch_sina = 0x7f0a0202;
    public static final int switch_tenc = 0x7f0a0203;
    public static final int switch_twitter = 0x7f0a0207;
    public static final int tabMode = 0x7f0a0009;
    public static final int text = 0x7f0a0231;
    public static final int textinfo = 0x7f0a023b;
    public static final int textview = 0x7f0a0219;
    public static final int title = 0x7f0a0259;
    public static final int toolbar_layout = 0x7f0a01ee;
    public static final int ucenter_button = 0x7f0a0233;
    public static final int ucenter_info_interface = 0x7f0a0232;
    public static final int ucenter_native_login = 0x7f0a0235;
    public static final int ucenter_native_oauth = 0x7f0a0234;
    /**
     * The four home_btn_ fields run 0x7f0a022d to 0x7f0a0230 in the value order share_mod,
     * customplatform_mod, other_mod, comment_mod, which is not their line order.
     */
    public static final int umeng_example_socialize_home_btn_comment_mod = 0x7f0a0230;
    public static final int umeng_example_socialize_home_btn_customplatform_mod = 0x7f0a022e;
    public static final int umeng_example_socialize_home_btn_other_mod = 0x7f0a022f;
    public static final int umeng_example_socialize_home_btn_share_mod = 0x7f0a022d;
    /**
     * Each action _im field is one below its matching _tv field: comment 0x7f0a0249 and
     * 0x7f0a024a, share 0x7f0a0251 and 0x7f0a0252, user_center 0x7f0a0254 and 0x7f0a0255, pv
     * 0x7f0a0256 and 0x7f0a0257. action_like_tv at 0x7f0a024e has no _im field beside it in this
     * class.
     */
    public static final int umeng_socialize_action_comment_im = 0x7f0a0249;
    public static final int umeng_socialize_action_comment_tv = 0x7f0a024a;
    public static final int umeng_socialize_action_like_tv = 0x7f0a024e;
    public static final int umeng_socialize_action_pv_im = 0x7f0a0256;
    public static final int umeng_socialize_action_pv_tv = 0x7f0a0257;
    public static final int umeng_socialize_action_share_im = 0x7f0a0251;
    public static final int umeng_socialize_action_share_tv = 0x7f0a0252;
    public static final int umeng_socialize_action_user_center_im = 0x7f0a0254;
    public static final int umeng_socialize_action_user_center_tv = 0x7f0a0255;
    public static final int umeng_socialize_alert_body = 0x7f0a0260;
    public static final int umeng_socialize_alert_button = 0x7f0a0262;
    public static final int umeng_socialize_alert_footer = 0x7f0a0261;
    public static final int umeng_socialize_avatar_imv = 0x7f0a020e;
    /**
     * The seven bind_ fields take 0x7f0a0263 to 0x7f0a0269, with bind_qzone lowest and
     * bind_cancel, listed first, highest.
     */
    public static final int umeng_socialize_bind_cancel = 0x7f0a0269;
    public static final int umeng_socialize_bind_douban = 0x7f0a0267;
    public static final int umeng_socialize_bind_no_tip = 0x7f0a0268;
    public static final int umeng_socialize_bind_qzone = 0x7f0a0263;
    public static final int umeng_socialize_bind_renren = 0x7f0a0266;
    public static final int umeng_socialize_bind_sina = 0x7f0a0265;
    public static final int umeng_socialize_bind_tel = 0x7f0a0264;
    /**
     * The comment item fields form the run 0x7f0a026a to 0x7f0a0270 in the order comment_item,
     * comment_item_profile_gp, comment_avatar, comment_item_name, comment_item_content,
     * comment_item_time, comment_item_has_location. umeng_socialize_map and map_invisable continue
     * the same run at 0x7f0a0271 and 0x7f0a0272 despite their other names.
     */
    public static final int umeng_socialize_comment_avatar = 0x7f0a026c;
    public static final int umeng_socialize_comment_bt = 0x7f0a0248;
    public static final int umeng_socialize_comment_item = 0x7f0a026a;
    public static final int umeng_socialize_comment_item_content = 0x7f0a026e;
    public static final int umeng_socialize_comment_item_has_location = 0x7f0a0270;
    public static final int umeng_socialize_comment_item_name = 0x7f0a026d;
    public static final int umeng_socialize_comment_item_profile_gp = 0x7f0a026b;
    public static final int umeng_socialize_comment_item_time = 0x7f0a026f;
    public static final int umeng_socialize_comment_list = 0x7f0a027a;
    public static final int umeng_socialize_comment_list_progress = 0x7f0a027b;
    public static final int umeng_socialize_comment_more_root = 0x7f0a0274;
    public static final int umeng_socialize_comment_write = 0x7f0a0279;
    public static final int umeng_socialize_content = 0x7f0a0275;
    /**
     * Holds 0x7f0a02bc, the largest value in the class, though it is listed early among the
     * umeng_socialize_ fields.
     */
    public static final int umeng_socialize_divider = 0x7f0a02bc;
    public static final int umeng_socialize_first_area = 0x7f0a0280;
    public static final int umeng_socialize_first_area_title = 0x7f0a027f;
    public static final int umeng_socialize_follow = 0x7f0a0285;
    public static final int umeng_socialize_follow_check = 0x7f0a0286;
    public static final int umeng_socialize_follow_layout = 0x7f0a0297;
    public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0a0283;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0a0210;
    public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0a0212;
    public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0a0211;
    public static final int umeng_socialize_funcation_area = 0x7f0a0247;
    public static final int umeng_socialize_ic = 0x7f0a02b0;
    public static final int umeng_socialize_icon = 0x7f0a02b9;
    public static final int umeng_socialize_info = 0x7f0a0273;
    public static final int umeng_socialize_like_bt = 0x7f0a024b;
    public static final int umeng_socialize_like_bt_progress = 0x7f0a024f;
    public static final int umeng_socialize_like_bt_show = 0x7f0a024c;
    public static final int umeng_socialize_like_icon = 0x7f0a024d;
    public static final int umeng_socialize_line_edit = 0x7f0a0278;
    public static final int umeng_socialize_line_serach = 0x7f0a025a;
    public static final int umeng_socialize_list_fds = 0x7f0a020b;
    public static final int umeng_socialize_list_fds_root = 0x7f0a020d;
    public static final int umeng_socialize_list_progress = 0x7f0a020c;
    public static final int umeng_socialize_list_recently_fds_root = 0x7f0a020a;
    public static final int umeng_socialize_load_error = 0x7f0a02ae;
    public static final int umeng_socialize_location_ic = 0x7f0a028d;
    public static final int umeng_socialize_location_progressbar = 0x7f0a028e;
    public static final int umeng_socialize_loginAddr = 0x7f0a02b5;
    public static final int umeng_socialize_loginButton = 0x7f0a02b4;
    public static final int umeng_socialize_loginNm = 0x7f0a02b2;
    public static final int umeng_socialize_login_switch = 0x7f0a02b3;
    public static final int umeng_socialize_map = 0x7f0a0271;
    public static final int umeng_socialize_map_invisable = 0x7f0a0272;
    public static final int umeng_socialize_msg = 0x7f0a02ba;
    public static final int umeng_socialize_pb = 0x7f0a0277;
    public static final int umeng_socialize_platforms_lv = 0x7f0a0215;
    public static final int umeng_socialize_platforms_lv_second = 0x7f0a0216;
    public static final int umeng_socialize_post_comment_bottom_area = 0x7f0a028a;
    public static final int umeng_socialize_post_comment_edittext = 0x7f0a0290;
    public static final int umeng_socialize_post_comment_fetch_img = 0x7f0a0291;
    public static final int umeng_socialize_post_comment_location = 0x7f0a028b;
    public static final int umeng_socialize_post_comment_previewImg = 0x7f0a028c;
    public static final int umeng_socialize_post_comment_titlebar = 0x7f0a0289;
    public static final int umeng_socialize_post_cws_ic = 0x7f0a0292;
    public static final int umeng_socialize_post_cws_selected = 0x7f0a0293;
    public static final int umeng_socialize_post_fetch_image = 0x7f0a029f;
    public static final int umeng_socialize_post_ws_area = 0x7f0a028f;
    public static final int umeng_socialize_progress = 0x7f0a025e;
    public static final int umeng_socialize_second_area = 0x7f0a0282;
    public static final int umeng_socialize_second_area_title = 0x7f0a0281;
    public static final int umeng_socialize_share_area = 0x7f0a02b6;
    public static final int umeng_socialize_share_at = 0x7f0a0299;
    public static final int umeng_socialize_share_bottom_area = 0x7f0a0296;
    public static final int umeng_socialize_share_bt = 0x7f0a0250;
    public static final int umeng_socialize_share_config_area = 0x7f0a02b8;
    public static final int umeng_socialize_share_edittext = 0x7f0a029d;
    public static final int umeng_socialize_share_info = 0x7f0a0214;
    public static final int umeng_socialize_share_location = 0x7f0a0298;
    public static final int umeng_socialize_share_previewImg = 0x7f0a029a;
    public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0a029c;
    public static final int umeng_socialize_share_previewImg_remove = 0x7f0a029b;
    public static final int umeng_socialize_share_root = 0x7f0a0294;
    public static final int umeng_socialize_share_titlebar = 0x7f0a0295;
    public static final int umeng_socialize_share_tv = 0x7f0a02b7;
    public static final int umeng_socialize_share_word_num = 0x7f0a029e;
    public static final int umeng_socialize_shareboard_image = 0x7f0a02a3;
    public static final int umeng_socialize_shareboard_pltform_name = 0x7f0a02a4;
    public static final int umeng_socialize_spinner_img = 0x7f0a02a5;
    public static final int umeng_socialize_spinner_txt = 0x7f0a02a6;
    public static final int umeng_socialize_switcher = 0x7f0a0209;
    public static final int umeng_socialize_text = 0x7f0a0276;
    public static final int umeng_socialize_text_view = 0x7f0a020f;
    public static final int umeng_socialize_tipinfo = 0x7f0a025f;
    public static final int umeng_socialize_title = 0x7f0a0213;
    /**
     * The title bar fields run 0x7f0a02a7 to 0x7f0a02ad as leftBt, middleTv, middle_tab,
     * title_middle_left, title_middle_right, rightBt, rightBt_progress. So title_middle_left and
     * title_middle_right, listed after rightBt_progress, fall between middle_tab and rightBt by
     * value.
     */
    public static final int umeng_socialize_title_bar_leftBt = 0x7f0a02a7;
    public static final int umeng_socialize_title_bar_middleTv = 0x7f0a02a8;
    public static final int umeng_socialize_title_bar_middle_tab = 0x7f0a02a9;
    public static final int umeng_socialize_title_bar_rightBt = 0x7f0a02ac;
    public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0a02ad;
    public static final int umeng_socialize_title_middle_left = 0x7f0a02aa;
    public static final int umeng_socialize_title_middle_right = 0x7f0a02ab;
    public static final int umeng_socialize_title_tv = 0x7f0a02b1;
    public static final int umeng_socialize_titlebar = 0x7f0a0284;
    public static final int umeng_socialize_toggle = 0x7f0a02bb;
    public static final int umeng_socialize_ucenter_info = 0x7f0a02af;
    public static final int umeng_socialize_user_center_bt = 0x7f0a0253;
    public static final int umeng_xp_ScrollView = 0x7f0a027e;
    public static final int update_user = 0x7f0a0239;
    public static final int useLogo = 0x7f0a000f;
    public static final int user_center_bt = 0x7f0a0245;
    public static final int usercenter_logout = 0x7f0a023a;
    public static final int webView = 0x7f0a0287;
    public static final int wechat;
    public static final int wechat_circle;
    public static final int wrap_content = 0x7f0a0006;

    static {
        // In value order these five assignments are wechat 0x7f0a0171, wechat_circle 0x7f0a0172,
        // qq 0x7f0a0173, qzone 0x7f0a0174 and contactor 0x7f0a0175. They fill the gap between
        // divider_line at 0x7f0a0170 and platform_icon at 0x7f0a0176, making with share_text at
        // 0x7f0a016f one unbroken run to platform_name at 0x7f0a0177. Each blank final must be
        // assigned exactly once here; dropping or repeating a line fails compilation.
        contactor = 0x7f0a0175;
        qq = 0x7f0a0173;
        qzone = 0x7f0a0174;
        wechat = 0x7f0a0171;
        wechat_circle = 0x7f0a0172;
    }
}
