package com.lorretor.lorsazo_android;

/**
 * Resource identifier constants, grouped by resource type.
 */
public final class R {
    private R() {}

    public static final class animator {

        private animator() {}

        public static int fab_hide_animator = 2130837507;
        public static int fab_show_animator = 2130837508;
    }

    public static final class array {

        private array() {}

        public static int vpt_tips_percentage = 2130903040;
        public static int vth_color_selector = 2130903041;
        public static int vth_thumbs_icons = 2130903042;
    }

    public static final class attr {

        private attr() {}

        public static int AlwaysFadeIn = 2130968576;
        public static int DefaultImage = 2130968578;
        public static int backgroundColor = 2130968681;
        public static int betweenGapInDp = 2130968729;
        public static int buttonTextAppearance = 2130968774;
        public static int colorImage = 2130968905;
        public static int defaultChecked = 2130969076;
        public static int defaultCheckedImage = 2130969077;
        public static int editTextHint = 2130969140;
        public static int horzPadding = 2130969299;
        public static int iconImage = 2130969314;
        public static int maxLength = 2130969785;
        public static int progressBarTint = 2130969976;
        public static int ratio = 2130969989;
        public static int score = 2130970415;
        public static int secondaryValues = 2130970428;
        public static int toggleLayout = 2130970738;
        public static int toggleLayoutImage = 2130970739;
        public static int togglingButtonStyle = 2130970740;
        public static int topOnly = 2130970751;
        public static int topOnlyImage = 2130970752;
        public static int trackColor = 2130970757;
        public static int trackWidth = 2130970768;
        public static int values = 2130970796;
        public static int vertPadding = 2130970797;
        public static int visibilityOrGone = 2130970808;
    }

    public static final class bool {

        private bool() {}

        public static int com_braze_firebase_cloud_messaging_registration_enabled = 2131034114;
        public static int com_braze_handle_push_deep_links_automatically = 2131034115;
    }

    public static final class color {

        private color() {}

        public static int bottom_navigation_icon_tab_color = 2131099713;
        public static int bottom_navigation_text_tab_color = 2131099714;
        public static int button_checkout_rewards_background_tint = 2131099726;
        public static int button_checkout_rewards_stroke_color = 2131099727;
        public static int button_checkout_rewards_text_color = 2131099728;
        public static int button_checkout_tip_background_tint = 2131099729;
        public static int button_checkout_tip_text_color = 2131099730;
        public static int button_ripple_effect_inverse = 2131099748;
        public static int cl_button_order_type = 2131099768;
        public static int error_radio_state_list = 2131099885;
        public static int input_text_background = 2131099911;
        public static int primary_black_button_background_tint = 2131100708;
        public static int primary_button_background_tint = 2131100709;
        public static int primary_orange_button_background_tint_without_disabled = 2131100716;
        public static int radio_state_list = 2131100726;
        public static int secondary_button_text_color = 2131100781;
        public static int switch_thumb_state_list = 2131100862;
        public static int switch_track_state_list = 2131100864;
        public static int text_button_text_color_blue = 2131100866;
        public static int text_button_text_color_white = 2131100867;
        public static int text_input_hint_color_grey = 2131100871;
        public static int toggling_button_color = 2131100875;
    }

    public static final class dimen {

        private dimen() {}

        public static int address_bar_margin_top = 2131165271;
        public static int appbar_cancel_padding_start = 2131165272;
        public static int appbar_search_card_height = 2131165273;
        public static int appbar_search_close_button_elevation_z_order = 2131165274;
        public static int appbar_search_drawable_padding = 2131165275;
        public static int appbar_search_edittext_size = 2131165276;
        public static int appbar_search_elevation_margin = 2131165277;
        public static int appbar_search_expanded_action_bar_height = 2131165278;
        public static int appbar_search_expanded_backbtn_margin = 2131165279;
        public static int appbar_search_margin = 2131165280;
        public static int appbar_search_normal_height = 2131165281;
        public static int appbar_search_padding_end = 2131165282;
        public static int appbar_search_padding_start = 2131165283;
        public static int appbar_search_radius = 2131165284;
        public static int appbar_search_radius_compat = 2131165285;
        public static int cancel_button_padding = 2131165338;
        public static int cart_button_height = 2131165357;
        public static int chat_button_margin = 2131165367;
        public static int chat_top_margin = 2131165368;
        public static int checkout_map_bounds_padding = 2131165370;
        public static int checkout_map_height = 2131165371;
        public static int checkout_map_padding_large = 2131165372;
        public static int checkout_map_padding_medium = 2131165373;
        public static int checkout_map_padding_small = 2131165374;
        public static int checkout_scroll_border_radius = 2131165375;
        public static int fab_min_width = 2131165499;
        public static int fab_padding = 2131165500;
        public static int frtot_base_image_size = 2131165513;
        public static int frtot_expended_image_size = 2131165514;
        public static int frtot_tile_margin_bottom = 2131165515;
        public static int frtot_tile_margin_sides = 2131165516;
        public static int frtot_widget_margin = 2131165517;
        public static int fs_search_bar_height = 2131165518;
        public static int header_collapsed = 2131165559;
        public static int header_expanded = 2131165560;
        public static int header_title_margin_bottom = 2131165561;
        public static int location_tooltip_arrow_height = 2131165601;
        public static int location_tooltip_arrow_width = 2131165602;
        public static int location_tooltip_corner = 2131165603;
        public static int logo_inner_size = 2131165604;
        public static int logo_outer_size = 2131165605;
        public static int map_customer_marker_size = 2131165988;
        public static int map_restaurant_dot_size_large = 2131165989;
        public static int map_restaurant_marker_img_radius = 2131165990;
        public static int map_restaurant_marker_img_size = 2131165991;
        public static int map_restaurant_marker_img_size_small = 2131165992;
        public static int menu_header_height_large = 2131166039;
        public static int menu_header_height_small = 2131166040;
        public static int menu_item_line_height_description = 2131166041;
        public static int min_list_item_height = 2131166044;
        public static int non_delco_close_margins_start = 2131166243;
        public static int non_delco_desc_horizontal_margin = 2131166244;
        public static int non_delco_header_margins_end = 2131166245;
        public static int non_delco_header_margins_start = 2131166246;
        public static int non_delco_vertical_margin = 2131166247;
        public static int notification_min_list_item_height = 2131166256;
        public static int offset = 2131166264;
        public static int oh_item_divider_height = 2131166265;
        public static int order_cancelled_margin = 2131166270;
        public static int order_image_size = 2131166280;
        public static int order_param_bottom_padding = 2131166281;
        public static int order_tracker_tile_card_height = 2131166282;
        public static int order_tracker_tile_height = 2131166283;
        public static int order_tracker_tile_margin = 2131166284;
        public static int order_type_toggle_horizontal_margin = 2131166285;
        public static int pageMarginEnd = 2131166291;
        public static int pageMarginStart = 2131166292;
        public static int payment_tip_corner = 2131166297;
        public static int payment_tip_height = 2131166298;
        public static int payment_tip_padding = 2131166299;
        public static int payment_tip_width = 2131166300;
        public static int pickup_handler_height = 2131166301;
        public static int pickup_header_collapsed = 2131166302;
        public static int pickup_header_expanded = 2131166303;
        public static int pickup_list_collapsed = 2131166304;
        public static int pickup_map_bounds_padding = 2131166305;
        public static int pickup_map_collapsed = 2131166306;
        public static int pickup_map_left_padding = 2131166307;
        public static int pickup_map_restaurant_dot_size = 2131166308;
        public static int pickup_map_top_padding = 2131166309;
        public static int real_restaurant_hero_height = 2131166318;
        public static int restaurant_list_header_height = 2131166319;
        public static int search_bar_height = 2131166502;
        public static int search_bar_height_minus_one = 2131166503;
        public static int self_serve_padding = 2131166504;
        public static int self_serve_vertical_padding = 2131166505;
        public static int social_login_icon_margin = 2131166527;
        public static int social_login_icon_size = 2131166528;
        public static int start_subtitle_marginTop = 2131166541;
        public static int stock_restaurant_hero_height = 2131166542;
        public static int tb_corner_size = 2131166638;
        public static int toolbar_button_size = 2131166642;
        public static int top_navigation_extra_edge_padding = 2131166653;
        public static int top_navigation_tiles_height = 2131166654;
        public static int top_navigation_tiles_spacing = 2131166655;
        public static int top_navigation_tiles_width = 2131166656;
        public static int top_navigation_total_height = 2131166657;
        public static int ui_minimum_clickable_size = 2131166658;
        public static int validation_banner_status_icon_height = 2131166659;
        public static int validation_banner_status_icon_width = 2131166660;
        public static int vcop_icon_text_separation = 2131166661;
        public static int vcop_side_spacing = 2131166662;
        public static int vct_tiles_extra_start_padding = 2131166663;
        public static int vct_tiles_height = 2131166664;
        public static int vct_tiles_spacing = 2131166665;
        public static int vct_tiles_width = 2131166666;
        public static int vct_total_height = 2131166667;
        public static int vct_view_all_margin_top = 2131166668;
        public static int vct_view_all_text_margin_top = 2131166669;
        public static int vcvat_floating_button_size = 2131166670;
        public static int vft_tile_fav_icon_margin_top = 2131166671;
        public static int vft_tile_logo_margin_bottom = 2131166672;
        public static int vft_tile_name_margin_top = 2131166673;
        public static int vft_tiles_height = 2131166674;
        public static int vft_tiles_margin_bottom = 2131166675;
        public static int vft_tiles_margin_start = 2131166676;
        public static int vft_tiles_width = 2131166677;
        public static int view_order_params_header_space = 2131166683;
        public static int view_order_params_height = 2131166684;
        public static int view_order_params_height_with_description = 2131166685;
        public static int view_order_params_pin_size = 2131166686;
        public static int view_order_params_space = 2131166687;
        public static int view_recent_search_item_margin = 2131166688;
        public static int view_recent_search_text_margin = 2131166689;
        public static int view_restaurant_item_search_logo_size = 2131166690;
        public static int view_restaurant_search_logo_size = 2131166691;
        public static int view_restaurant_search_rating_logo_size = 2131166692;
        public static int vvac_tile_spacing = 2131166693;
    }

    public static final class drawable {

        private drawable() {}

        public static int background_menu_category = 2131230927;
        public static int bg_badge = 2131230945;
        public static int bg_bottom_sheet_dialog = 2131230946;
        public static int bg_circle_default_border = 2131230949;
        public static int bg_default = 2131230954;
        public static int bg_dropdown_button = 2131230955;
        public static int bg_have_your_id_edit_text_border = 2131230956;
        public static int bg_marketing_tile_placeholder = 2131230964;
        public static int bg_new_resto_badge = 2131230968;
        public static int bg_new_resto_badge_closed = 2131230969;
        public static int bg_non_delco_warning = 2131230970;
        public static int bg_offer = 2131230971;
        public static int bg_offer_disabled = 2131230972;
        public static int bg_offer_message = 2131230973;
        public static int bg_rfo_corners = 2131230975;
        public static int bg_rfo_round = 2131230976;
        public static int bg_round_corners = 2131230978;
        public static int bg_skip_score_badge = 2131230982;
        public static int bg_skip_score_badge_closed = 2131230983;
        public static int bg_sponsored_rounded_tag = 2131230984;
        public static int bg_sponsored_tag = 2131230985;
        public static int buy_with_googlepay_button_content = 2131231003;
        public static int cart_icon = 2131231004;
        public static int categories_tile_background = 2131231006;
        public static int circle = 2131231018;
        public static int circle_indicator_selected = 2131231019;
        public static int circle_indicator_unselected = 2131231020;
        public static int circle_interactive = 2131231021;
        public static int circle_interactive_pressed = 2131231022;
        public static int circular_interactive = 2131231023;
        public static int com_braze_push_small_notification_icon = 2131231044;
        public static int dashed_line = 2131231094;
        public static int default_bottom_sheet_marker = 2131231096;
        public static int default_box_round_corner = 2131231097;
        public static int default_edit_box = 2131231098;
        public static int dialog_background_rounded_corner = 2131231106;
        public static int extra_message_top_bottom_rounded = 2131231108;
        public static int ic_alert_circle = 2131231122;
        public static int ic_alert_diamond = 2131231124;
        public static int ic_alert_support_info = 2131231125;
        public static int ic_arrow_direction = 2131231128;
        public static int ic_baseline_info_24 = 2131231132;
        public static int ic_bubble_shadow = 2131231133;
        public static int ic_bullet = 2131231134;
        public static int ic_calendar = 2131231135;
        public static int ic_cash = 2131231143;
        public static int ic_chat_with_support = 2131231147;
        public static int ic_checkout_map = 2131231149;
        public static int ic_checkout_resto = 2131231150;
        public static int ic_checkout_voucher = 2131231151;
        public static int ic_chevron_right_content_link = 2131231153;
        public static int ic_city = 2131231156;
        public static int ic_clock = 2131231158;
        public static int ic_clock_refresh = 2131231160;
        public static int ic_cluster_default_circle = 2131231166;
        public static int ic_courier_car = 2131231167;
        public static int ic_create_account = 2131231168;
        public static int ic_credit_card = 2131231169;
        public static int ic_credit_skip = 2131231170;
        public static int ic_customer_location = 2131231171;
        public static int ic_developer_mode = 2131231173;
        public static int ic_directions = 2131231174;
        public static int ic_drive_spot = 2131231175;
        public static int ic_edit = 2131231176;
        public static int ic_email_icon = 2131231178;
        public static int ic_expand_more = 2131231180;
        public static int ic_fav_illustrations_03_1 = 2131231181;
        public static int ic_filter = 2131231184;
        public static int ic_filter_selected = 2131231185;
        public static int ic_fridge = 2131231186;
        public static int ic_gift_cards = 2131231187;
        public static int ic_green_circle_with_check = 2131231189;
        public static int ic_group_black = 2131231190;
        public static int ic_help = 2131231191;
        public static int ic_help_spot = 2131231192;
        public static int ic_house_new = 2131231193;
        public static int ic_import_export = 2131231195;
        public static int ic_items = 2131231198;
        public static int ic_launcher_foreground = 2131231368;
        public static int ic_location_primer_spot = 2131231380;
        public static int ic_location_spot = 2131231381;
        public static int ic_lock = 2131231382;
        public static int ic_login = 2131231383;
        public static int ic_logo_apple = 2131231384;
        public static int ic_logo_facebook = 2131231385;
        public static int ic_logo_facebook_rounded = 2131231386;
        public static int ic_logo_google = 2131231387;
        public static int ic_logout = 2131231388;
        public static int ic_menu_category = 2131231393;
        public static int ic_menu_more_24dp = 2131231394;
        public static int ic_moon_darkmode = 2131231395;
        public static int ic_my_location = 2131231400;
        public static int ic_notification = 2131231401;
        public static int ic_notifications = 2131231402;
        public static int ic_null = 2131231403;
        public static int ic_order_history_black = 2131231411;
        public static int ic_orders_spot = 2131231412;
        public static int ic_ot_customer = 2131231413;
        public static int ic_ot_customer_festive = 2131231414;
        public static int ic_ot_customer_progress = 2131231415;
        public static int ic_ot_customer_progress_festive = 2131231416;
        public static int ic_ot_otherstop = 2131231418;
        public static int ic_ot_otherstop_disabled = 2131231419;
        public static int ic_ot_restaurant = 2131231420;
        public static int ic_ot_restaurant_disabled = 2131231421;
        public static int ic_ot_restaurant_festive = 2131231422;
        public static int ic_ot_restaurant_progress = 2131231423;
        public static int ic_ot_restaurant_progress_festive = 2131231424;
        public static int ic_paper_plane = 2131231425;
        public static int ic_password_validation_banner_error = 2131231427;
        public static int ic_password_validation_banner_info = 2131231428;
        public static int ic_password_validation_banner_success = 2131231429;
        public static int ic_phone_call = 2131231437;
        public static int ic_pin_brand_circle = 2131232754;
        public static int ic_pin_customer = 2131232755;
        public static int ic_pin_default_circle = 2131232756;
        public static int ic_pin_location = 2131232757;
        public static int ic_placeholder_resto = 2131232758;
        public static int ic_pnv_illustration = 2131232761;
        public static int ic_popular_item = 2131232762;
        public static int ic_raf_spot = 2131232764;
        public static int ic_receipt = 2131232765;
        public static int ic_refresh_icon = 2131232766;
        public static int ic_restaurant_placeholder = 2131232767;
        public static int ic_restomenu = 2131232768;
        public static int ic_savingspassbg = 2131232780;
        public static int ic_settings = 2131232783;
        public static int ic_share = 2131232784;
        public static int ic_share_with_background = 2131232785;
        public static int ic_simple_customer = 2131232786;
        public static int ic_skip_credit_voucher = 2131232787;
        public static int ic_skip_s = 2131232793;
        public static int ic_skipmobile_marker = 2131232794;
        public static int ic_skipmobile_marker_festive = 2131232795;
        public static int ic_skipmobile_marker_nhl = 2131232796;
        public static int ic_skipmobile_marker_winter_olympics = 2131232797;
        public static int ic_snowflake = 2131232799;
        public static int ic_spilled_icecream = 2131232800;
        public static int ic_star = 2131232801;
        public static int ic_tab_home = 2131232812;
        public static int ic_tab_orders = 2131232813;
        public static int ic_text_bubble = 2131232815;
        public static int ic_thumb_down = 2131232816;
        public static int ic_thumb_up = 2131232817;
        public static int ic_thumbsdown = 2131232818;
        public static int ic_thumbsup = 2131232819;
        public static int ic_tick = 2131232820;
        public static int ic_tile_customer = 2131232821;
        public static int ic_tile_restaurant = 2131232822;
        public static int ic_visibility = 2131232823;
        public static int ic_visibility_off = 2131232824;
        public static int ic_visibility_on = 2131232825;
        public static int ic_yellow_exclamation = 2131232828;
        public static int im_create_account_spot = 2131233065;
        public static int im_gift_card_spot = 2131233066;
        public static int im_login_spot = 2131233067;
        public static int im_out_of_area = 2131233068;
        public static int im_wallet_spot = 2131233073;
        public static int inverse_circle = 2131233257;
        public static int line_divider = 2131233266;
        public static int list_item_background = 2131233267;
        public static int looking_location = 2131233269;
        public static int order_history_line_divider = 2131233354;
        public static int primary_button_background_tint_without_disabled = 2131233376;
        public static int primary_white_selectable = 2131233377;
        public static int secondary_button_background_tint_without_disabled = 2131233441;
        public static int shadow_box_without_tail = 2131233463;
        public static int shadow_resto_marker = 2131233464;
        public static int skip_pattern = 2131233465;
        public static int toggle_image_thumb_down = 2131233598;
        public static int toggle_image_thumb_up = 2131233599;
        public static int toggling_button_circle = 2131233600;
        public static int toggling_button_middle = 2131233601;
        public static int toggling_button_top_left = 2131233602;
        public static int toggling_button_top_right = 2131233603;
        public static int white_bg_sponsored_tag = 2131233614;
        public static int white_with_border_and_ripple = 2131233616;
        public static int ws_restaurant_gradient = 2131233617;
        public static int ws_skip_score_round = 2131233618;
    }

    public static final class id {

        public static int aboutRewardsButton = 2131361808;
        public static int aboutRewardsContainer = 2131361809;
        public static int accountButton = 2131361844;
        public static int action = 2131361852;
        public static int action_address_selection_to_home = 2131361858;
        public static int action_cart_to_alcohol_instructions = 2131361866;
        public static int action_checkoutFragment_to_giftCardFragment = 2131361867;
        public static int action_checkoutPaymentFragment_to_webContentFragment = 2131361868;
        public static int action_checkout_to_checkout_payment = 2131361869;
        public static int action_create_account_to_address_selection = 2131361875;
        public static int action_create_account_to_create_social_account = 2131361876;
        public static int action_create_account_to_link_social_account = 2131361877;
        public static int action_create_account_to_login = 2131361878;
        public static int action_create_account_to_sign_up = 2131361879;
    }
}
