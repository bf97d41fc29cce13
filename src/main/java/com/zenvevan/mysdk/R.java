package com.zenvevan.mysdk;

public final class R {

    public static final class anim {
        public static final int banner_anim = 2130968576;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buyButtonAppearance = 2130771992;
        public static final int buyButtonHeight = 2130771989;
        public static final int buyButtonText = 2130771991;
        public static final int buyButtonWidth = 2130771990;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int centered = 2130772001;
        public static final int environment = 2130771986;
        public static final int fragmentMode = 2130771988;
        public static final int fragmentStyle = 2130771987;
        public static final int mapType = 2130771971;
        public static final int maskedWalletDetailsBackground = 2130771995;
        public static final int maskedWalletDetailsButtonBackground = 2130771997;
        public static final int maskedWalletDetailsButtonTextAppearance = 2130771996;
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130771994;
        public static final int maskedWalletDetailsLogoImageType = 2130771999;
        public static final int maskedWalletDetailsLogoTextColor = 2130771998;
        public static final int maskedWalletDetailsTextAppearance = 2130771993;
        public static final int selectedColor = 2130772002;
        public static final int strokeWidth = 2130772003;
        public static final int theme = 2130771985;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int unselectedColor = 2130772004;
        public static final int useViewLifecycle = 2130771983;
        public static final int vpiTabPageIndicatorStyle = 2130772000;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131165193;
        public static final int common_signin_btn_dark_text_default = 2131165184;
        public static final int common_signin_btn_dark_text_disabled = 2131165186;
        public static final int common_signin_btn_dark_text_focused = 2131165187;
        public static final int common_signin_btn_dark_text_pressed = 2131165185;
        public static final int common_signin_btn_default_background = 2131165192;
        public static final int common_signin_btn_light_text_default = 2131165188;
        public static final int common_signin_btn_light_text_disabled = 2131165190;
        public static final int common_signin_btn_light_text_focused = 2131165191;
        public static final int common_signin_btn_light_text_pressed = 2131165189;
        public static final int common_signin_btn_text_dark = 2131165216;
        public static final int common_signin_btn_text_light = 2131165217;
        public static final int vpi__background_holo_dark = 2131165208;
        public static final int vpi__background_holo_light = 2131165209;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131165212;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131165213;
        public static final int vpi__bright_foreground_holo_dark = 2131165210;
        public static final int vpi__bright_foreground_holo_light = 2131165211;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131165214;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131165215;
        public static final int wallet_bright_foreground_disabled_holo_light = 2131165199;
        public static final int wallet_bright_foreground_holo_dark = 2131165194;
        public static final int wallet_bright_foreground_holo_light = 2131165200;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2131165196;
        public static final int wallet_dim_foreground_holo_dark = 2131165195;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131165198;
        public static final int wallet_dim_foreground_inverse_holo_dark = 2131165197;
        public static final int wallet_highlighted_text_holo_dark = 2131165204;
        public static final int wallet_highlighted_text_holo_light = 2131165203;
        public static final int wallet_hint_foreground_holo_dark = 2131165202;
        public static final int wallet_hint_foreground_holo_light = 2131165201;
        public static final int wallet_holo_blue_light = 2131165205;
        public static final int wallet_link_text_light = 2131165206;
        public static final int wallet_primary_text_holo_light = 2131165218;
        public static final int wallet_secondary_text_holo_dark = 2131165219;
        public static final int white = 2131165207;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131427328;
        public static final int activity_vertical_margin = 2131427329;
        public static final int button_margin_bottom = 2131427337;
        public static final int button_margin_right = 2131427338;
        public static final int fullad_margin_bottom = 2131427332;
        public static final int fullad_margin_left = 2131427331;
        public static final int fullad_margin_top = 2131427333;
        public static final int fullad_tag_size = 2131427334;
        public static final int gamead_margin_left = 2131427335;
        public static final int gamead_margin_top = 2131427336;
        public static final int mybanner_height = 2131427330;
    }

    public static final class drawable {
        public static final int back_btn7start = 2130837504;
        public static final int back_transparent = 2130837505;
        public static final int banner_ad_dialog_bg = 2130837506;
        public static final int banner_ad_dialog_bg7start = 2130837507;
        public static final int banner_ad_item_bg = 2130837508;
        public static final int banner_ad_item_bg7start = 2130837509;
        public static final int btn_get7start = 2130837510;
        public static final int btn_get_click7start = 2130837511;
        public static final int btn_more7start = 2130837512;
        public static final int btn_more_click7start = 2130837513;
        public static final int btn_no7start = 2130837514;
        public static final int btn_no_click7start = 2130837515;
        public static final int btn_yes7start = 2130837516;
        public static final int btn_yes_click7start = 2130837517;
        public static final int common_button_exitcancel = 2130837518;
        public static final int common_button_exitget = 2130837519;
        public static final int common_button_exitmore = 2130837520;
        public static final int common_button_exityes = 2130837521;
        public static final int common_button_free = 2130837522;
        public static final int common_more_arrow = 2130837523;
        public static final int common_more_arrow7start = 2130837524;
        public static final int common_more_background = 2130837525;
        public static final int common_more_background7start = 2130837526;
        public static final int common_more_default = 2130837527;
        public static final int common_more_default7start = 2130837528;
        public static final int common_more_free = 2130837529;
        public static final int common_more_free7start = 2130837530;
        public static final int common_more_title = 2130837531;
        public static final int common_more_title7start = 2130837532;
        public static final int common_push17start = 2130837533;
        public static final int common_signin_btn_icon_dark = 2130837534;
        public static final int common_signin_btn_icon_disabled_dark = 2130837535;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837536;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837537;
        public static final int common_signin_btn_icon_disabled_light = 2130837538;
        public static final int common_signin_btn_icon_focus_dark = 2130837539;
        public static final int common_signin_btn_icon_focus_light = 2130837540;
        public static final int common_signin_btn_icon_light = 2130837541;
        public static final int common_signin_btn_icon_normal_dark = 2130837542;
        public static final int common_signin_btn_icon_normal_light = 2130837543;
        public static final int common_signin_btn_icon_pressed_dark = 2130837544;
        public static final int common_signin_btn_icon_pressed_light = 2130837545;
        public static final int common_signin_btn_text_dark = 2130837546;
        public static final int common_signin_btn_text_disabled_dark = 2130837547;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837548;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837549;
        public static final int common_signin_btn_text_disabled_light = 2130837550;
        public static final int common_signin_btn_text_focus_dark = 2130837551;
        public static final int common_signin_btn_text_focus_light = 2130837552;
        public static final int common_signin_btn_text_light = 2130837553;
        public static final int common_signin_btn_text_normal_dark = 2130837554;
        public static final int common_signin_btn_text_normal_light = 2130837555;
        public static final int common_signin_btn_text_pressed_dark = 2130837556;
        public static final int common_signin_btn_text_pressed_light = 2130837557;
        public static final int default_icon = 2130837558;
        public static final int dialog_bg = 2130837559;
        public static final int dialog_free7start = 2130837560;
        public static final int dialog_hot7start = 2130837561;
        public static final int dialog_new7start = 2130837562;
        public static final int dm_arrows7start = 2130837563;
        public static final int dm_featured_game7start = 2130837564;
        public static final int exitgame7start = 2130837565;
        public static final int frame7start = 2130837566;
        public static final int free7start = 2130837567;
        public static final int free_click7start = 2130837568;
        public static final int fullimg = 2130837569;
        public static final int gamead = 2130837570;
        public static final int gamead2 = 2130837571;
        public static final int ic_launcher = 2130837572;
        public static final int ic_plusone_medium_off_client = 2130837573;
        public static final int ic_plusone_small_off_client = 2130837574;
        public static final int ic_plusone_standard_off_client = 2130837575;
        public static final int ic_plusone_tall_off_client = 2130837576;
        public static final int img1 = 2130837577;
        public static final int powered_by_google_dark = 2130837578;
        public static final int powered_by_google_light = 2130837579;
        public static final int star7start = 2130837580;
        public static final int vpi__tab_indicator = 2130837581;
        public static final int vpi__tab_selected_focused_holo7start = 2130837582;
        public static final int vpi__tab_selected_holo7start = 2130837583;
        public static final int vpi__tab_selected_pressed_holo7start = 2130837584;
        public static final int vpi__tab_unselected_focused_holo7start = 2130837585;
        public static final int vpi__tab_unselected_holo7start = 2130837586;
        public static final int vpi__tab_unselected_pressed_holo7start = 2130837587;
        public static final int wallpaper = 2130837588;
    }

    public static final class id {
        public static final int adView = 2131230779;
        public static final int adimg = 2131230768;
        public static final int app_icon = 2131230771;
        public static final int appDesc = 2131230748;
        public static final int appIcon = 2131230744;
        public static final int appName = 2131230747;
        public static final int appPrice = 2131230746;
        public static final int appPriceRegion = 2131230745;
        public static final int book_now = 2131230736;
        public static final int button_layout = 2131230755;
        public static final int buttons = 2131230758;
        public static final int buyButton = 2131230730;
        public static final int buy_now = 2131230735;
        public static final int buy_with_google = 2131230734;
        public static final int classic = 2131230737;
        public static final int close = 2131230769;
        public static final int confirm_buttons = 2131230766;
        public static final int confirm_title = 2131230765;
        public static final int container = 2131230770;
        public static final int desc = 2131230777;
        public static final int exit_title = 2131230756;
        public static final int featured_buttons = 2131230763;
        public static final int featured_content = 2131230761;
        public static final int featured_title = 2131230760;
        public static final int fullbanner = 2131230757;
        public static final int fullimg = 2131230778;
        public static final int gamead = 2131230767;
        public static final int gamelist = 2131230750;
        public static final int getit = 2131230764;
        public static final int icon = 2131230776;
        public static final int image1 = 2131230772;
        public static final int image2 = 2131230773;
        public static final int image3 = 2131230774;
        public static final int image4 = 2131230775;
        public static final int img = 2131230759;
        public static final int layout_root = 2131230751;
        public static final int match_parent = 2131230732;
        public static final int more = 2131230742;
        public static final int no = 2131230743;
        public static final int notice_title = 2131230753;
        public static final int ok = 2131230754;
        public static final int selectionDetails = 2131230731;
        public static final int stars = 2131230762;
        public static final int surface = 2131230780;
        public static final int title = 2131230749;
        public static final int root = 2131230781;
        public static final int title_layout = 2131230752;
        public static final int wrap_content = 2131230733;
        public static final int yes = 2131230741;
        public static final int none = 2131230720;
        public static final int normal = 2131230721;
        public static final int satellite = 2131230722;
        public static final int terrain = 2131230723;
        public static final int hybrid = 2131230724;
        public static final int holo_dark = 2131230725;
        public static final int holo_light = 2131230726;
        public static final int production = 2131230727;
        public static final int sandbox = 2131230728;
        public static final int strict_sandbox = 2131230729;
        public static final int grayscale = 2131230738;
        public static final int monochrome = 2131230739;
        public static final int quit_question = 2131230740;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int banner_exit_dialog = 2130903040;
        public static final int common_more_listitem = 2130903041;
        public static final int common_moregames_activity = 2130903042;
        public static final int exit_dialog = 2130903043;
        public static final int full_exit_dialog = 2130903044;
        public static final int game_ad = 2130903045;
        public static final int layout_widget = 2130903046;
        public static final int main = 2130903047;
        public static final int multi_banner = 2130903048;
        public static final int single_banner = 2130903049;
        public static final int splash_banner = 2130903050;
    }

    public static final class string {
        public static final int app_name = 2131099680;
        public static final int auth_client_needs_enabling_title = 2131099649;
        public static final int auth_client_needs_installation_title = 2131099650;
        public static final int auth_client_needs_update_title = 2131099651;
        public static final int auth_client_play_services_err_notification_msg = 2131099652;
        public static final int auth_client_requested_by_msg = 2131099653;
        public static final int auth_client_using_bad_version_title = 2131099648;
        public static final int common_google_play_services_enable_button = 2131099665;
        public static final int common_google_play_services_enable_text = 2131099664;
        public static final int common_google_play_services_enable_title = 2131099663;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099658;
        public static final int common_google_play_services_install_button = 2131099662;
        public static final int common_google_play_services_install_text_phone = 2131099660;
        public static final int common_google_play_services_install_text_tablet = 2131099661;
        public static final int common_google_play_services_install_title = 2131099659;
        public static final int common_google_play_services_invalid_account_text = 2131099671;
        public static final int common_google_play_services_invalid_account_title = 2131099670;
        public static final int common_google_play_services_needs_enabling_title = 2131099657;
        public static final int common_google_play_services_network_error_text = 2131099669;
        public static final int common_google_play_services_network_error_title = 2131099668;
        public static final int common_google_play_services_notification_needs_installation_title = 2131099655;
        public static final int common_google_play_services_notification_needs_update_title = 2131099656;
        public static final int common_google_play_services_notification_ticker = 2131099654;
        public static final int common_google_play_services_unknown_issue = 2131099672;
        public static final int common_google_play_services_unsupported_date_text = 2131099675;
        public static final int common_google_play_services_unsupported_text = 2131099674;
        public static final int common_google_play_services_unsupported_title = 2131099673;
        public static final int common_google_play_services_update_button = 2131099676;
        public static final int common_google_play_services_update_text = 2131099667;
        public static final int common_google_play_services_update_title = 2131099666;
        public static final int common_signin_button_text = 2131099677;
        public static final int common_signin_button_text_long = 2131099678;
        public static final int wallet_buy_button_place_holder = 2131099679;
    }

    public static final class style {
        public static final int TextAppearance_TabPageIndicator = 2131361804;
        public static final int Theme_Dialog_NoTitle = 2131361797;
        public static final int Theme_PageIndicatorDefaults = 2131361801;
        public static final int Widget = 2131361802;
        public static final int Widget_TabPageIndicator = 2131361803;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 2131361792;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131361793;
        public static final int WalletFragmentDefaultButtonTextAppearance = 2131361794;
        public static final int WalletFragmentDefaultStyle = 2131361795;
        public static final int customized_dialog = 2131361796;
        public static final int dialog_splash = 2131361798;
        public static final int dialog_banner = 2131361799;
        public static final int ThemeDialogCustom = 2131361800;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] ViewPagerIndicator = {2130772000};
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0;
        public static final int[] WalletFragmentOptions = {2130771985, 2130771986, 2130771987, 2130771988};
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int WalletFragmentOptions_theme = 0;
        public static final int[] WalletFragmentStyle = {2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999};
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
    }

    public static final class xml {
        public static final int wallpaper = 2131034112;
        public static final int widget = 2131034113;
    }
}
