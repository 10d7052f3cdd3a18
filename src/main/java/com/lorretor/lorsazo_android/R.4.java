package com.lorretor.lorsazo_android;

public final class R {
    public static final class string {
        public static int rvm_pre_order = 2132018660;
        public static int rvm_reduce_delivery_with_order_min = 2132018661;
        public static int rvm_time_estimate = 2132018662;
        public static int rvm_time_estimate_and_delivery_fee_info = 2132018663;
        public static int rwm_closed_advanced_delivery = 2132018664;
        public static int rwm_closed_advanced_pickup = 2132018665;
        public static int rwm_closed_asap_delivery = 2132018666;
        public static int rwm_closed_asap_pickup = 2132018667;
        public static int rwm_closed_unavailable_pickup = 2132018668;
        public static int rwm_offline = 2132018669;
        public static int rwm_outside_delivery_zone = 2132018670;
        public static int sa_network_close_button = 2132018671;
        public static int saca_phone = 2132018672;
        public static int safps_email_success = 2132018673;
        public static int safps_reset_password = 2132018674;
        public static int safps_toolbar_title = 2132018675;
        public static int search_for_items = 2132018853;
        public static int search_view_all_items = 2132018855;
        public static int self_serve_incorrect_items = 2132018863;
        public static int self_serve_items_affected = 2132018864;
        public static int self_serve_missing_items = 2132018865;
        public static int self_serve_need_something_else = 2132018866;
        public static int self_serve_poorly_packaged = 2132018867;
        public static int self_serve_poorly_packaged_disclaimer = 2132018868;
        public static int self_serve_select_issue = 2132018869;
        public static int self_serve_title = 2132018870;
        public static int self_serve_undelivered_order = 2132018871;
        public static int self_serve_wrong_temperature = 2132018872;
        public static int sendbird_app_id = 2132018873;
        public static int server_client_id = 2132018875;
        public static int share_location_message = 2132018877;
        public static int share_location_reminder = 2132018878;
        public static int share_location_title = 2132018879;
        public static int share_location_title_image = 2132018880;
        public static int sign_up_error = 2132018884;
        public static int sign_up_error_email_invalid = 2132018885;
        public static int sign_up_error_email_taken = 2132018886;
        public static int sign_up_error_phone_number_invalid = 2132018887;
        public static int sign_up_password_error_min_character_required = 2132018890;
        public static int sign_up_password_error_special_character_required = 2132018891;
        public static int sign_up_password_error_uppercase_lower_number_required = 2132018892;
        public static int skip_host = 2132018894;
        public static int skip_host_dev = 2132018895;
        public static int skip_host_staging = 2132018896;
        public static int skip_moto = 2132018897;
        public static int skip_pay_header = 2132018899;
        public static int skip_pre_chat_message_field_hint = 2132018901;
        public static int skip_pre_chat_name_field_hint = 2132018902;
        public static int skip_pre_chat_start = 2132018903;
        public static int skip_url = 2132018908;
        public static int skip_url_dev = 2132018909;
        public static int skip_url_language_addon = 2132018910;
        public static int skip_url_staging = 2132018911;
        public static int sm_content_desc_map_marker = 2132018930;
        public static int sm_help_text = 2132018931;
        public static int sm_save_pin_location = 2132018932;
        public static int sort = 2132018933;
        public static int sort_by_delivery_fee = 2132018934;
        public static int sponsored = 2132018937;
        public static int st_already_have_an_account_login = 2132018938;
        public static int st_already_have_an_account_login_1 = 2132018939;
        public static int st_already_have_an_account_login_2 = 2132018940;
        public static int st_get_started = 2132018941;
        public static int st_log_in_sign_up = 2132018942;
        public static int st_log_out = 2132018943;
        public static int st_sign_up = 2132018944;
        public static int stack_voucher_warning_message = 2132018945;
        public static int stack_voucher_warning_title = 2132018946;
        public static int swr_chat_with_support = 2132019028;
        public static int swr_message = 2132019029;
        public static int swr_request_error = 2132019030;
        public static int swr_something_went_wrong = 2132019031;
        public static int tap_on_icon_to_view_hours = 2132019036;
        public static int the_account_deactivated_message = 2132019041;
        public static int the_account_you_are_trying_to_access_has_been_deactivated = 2132019042;
        public static int thumbs_down = 2132019043;
        public static int thumbs_unselected_tag = 2132019044;
        public static int thumbs_up = 2132019045;
        public static int title_nearby_places = 2132019051;
        public static int toggle_off = 2132019057;
        public static int toggle_on = 2132019058;
        public static int tos_and = 2132019061;
        public static int tos_end = 2132019062;
        public static int tos_introduction = 2132019063;
        public static int tos_privacy_policy = 2132019064;
        public static int tos_terms_of_service = 2132019065;
        public static int unable_to = 2132019073;
        public static int unable_to_login = 2132019074;
        public static int unable_to_sign_up = 2132019075;
        public static int unicode_space = 2132019076;
        public static int unit_edit_hint = 2132019077;
        public static int update_dialog_message = 2132019078;
        public static int update_dialog_negative = 2132019079;
        public static int update_dialog_positive = 2132019080;
        public static int update_dialog_title = 2132019081;
        public static int update_error = 2132019082;
        public static int update_ready_dialog_positive = 2132019083;
        public static int update_ready_message = 2132019084;
        public static int vacf_toolbar_title = 2132019087;
        public static int valid_chars_voucher = 2132019088;
        public static int vbv_timeout = 2132019092;
        public static int vcccr_accessibility_delete = 2132019093;
        public static int vci_quantity = 2132019094;
        public static int vcop_directions = 2132019095;
        public static int vcop_edit = 2132019096;
        public static int vcop_hint = 2132019097;
        public static int vcop_hint_description = 2132019098;
        public static int vcop_hint_description_meet_at_curb = 2132019099;
        public static int vcop_non_delco_warning = 2132019100;
        public static int vcop_time_estimate = 2132019101;
        public static int vcop_your_delivery = 2132019102;
        public static int vcop_your_pickup = 2132019103;
        public static int vcpf_alcohol_instructions = 2132019104;
        public static int vcpf_card_type_not_accepted = 2132019105;
        public static int vcpf_cash_order_over_limit = 2132019106;
        public static int vcpf_cash_order_unavailable = 2132019107;
        public static int vcpf_cash_payment_no_machine = 2132019108;
        public static int vcpf_cash_payment_no_machine_courier = 2132019109;
        public static int vcpf_cash_payment_not_accepted_restaurant = 2132019110;
        public static int vcpf_cash_payment_not_available_with_skip_credits = 2132019111;
        public static int vcpf_cash_payment_offer_not_valid = 2132019112;
        public static int vcpf_cash_payment_offer_rewards_not_valid = 2132019113;
        public static int vcpf_cash_payment_voucher_offer_credits_not_valid = 2132019114;
        public static int vcpf_cash_payment_voucher_offer_credits_rewards_not_valid = 2132019115;
        public static int vcpf_courier_not_accepted_large_bills = 2132019116;
        public static int vcpf_credit_card_number_hint = 2132019117;
        public static int vcpf_credit_not_available = 2132019118;
        public static int vcpf_credit_unavailable = 2132019119;
        public static int vcpf_cvv = 2132019120;
        public static int vcpf_cvv_hint = 2132019121;
        public static int vcpf_field_invalid = 2132019122;
        public static int vcpf_field_required = 2132019123;
        public static int vcpf_google_pay = 2132019124;
        public static int vcpf_large_bills_not_accepted = 2132019125;
        public static int vcpf_month_hint = 2132019126;
        public static int vcpf_pay_with_cash = 2132019127;
        public static int vcpf_postal_code_hint = 2132019128;
        public static int vcpf_postal_code_invalid_error = 2132019129;
        public static int vcpf_restaurant_collect_upon_arrival = 2132019130;
        public static int vcpf_save_and_select_payment = 2132019131;
        public static int vcpf_save_credit_card_future_use = 2132019132;
        public static int vcpf_select_payment = 2132019133;
        public static int vcpf_select_payment_method = 2132019134;
        public static int vcpf_year_hint = 2132019135;
        public static int vcs_subtotal = 2132019136;
        public static int vcv_add_promo_voucher = 2132019137;
        public static int vcv_redeem_a_gift_card = 2132019138;
        public static int vcv_voucher_code = 2132019139;
        public static int vcv_voucher_not_valid_braze_offer = 2132019140;
        public static int vcv_voucher_not_valid_cash = 2132019141;
        public static int vdf_message = 2132019142;
        public static int vdf_vote_received = 2132019143;
        public static int vhcid_quantity = 2132019152;
        public static int vhmi_see_item = 2132019153;
        public static int vhot_asap_format = 2132019154;
        public static int vocci_instructions = 2132019164;
        public static int vocci_order_cancelled = 2132019165;
        public static int vocci_order_cancelled_description = 2132019166;
        public static int vocci_order_delivered = 2132019167;
        public static int vocci_order_placed_time = 2132019168;
        public static int vocci_restaurant_manages_its_own_delivery = 2132019169;
        public static int vocci_tracker_unavail = 2132019170;
        public static int voi_Cancelled = 2132019171;
        public static int voi_track_order = 2132019172;
        public static int vote_for_my_area_empty_screen_button = 2132019173;
        public static int vote_for_my_area_empty_screen_content = 2132019174;
        public static int vote_for_my_area_empty_screen_error_message = 2132019175;
        public static int vote_for_my_area_empty_screen_success_message = 2132019176;
        public static int vote_for_my_area_empty_screen_title = 2132019177;
        public static int vpct_courier_tip = 2132019179;
        public static int vpct_tip_food_courier = 2132019180;
        public static int vpd_amount = 2132019181;
        public static int vpd_authorization_code = 2132019182;
        public static int vpd_date = 2132019183;
        public static int vpd_message = 2132019184;
        public static int vpd_paid_with = 2132019185;
        public static int vpd_reference_number = 2132019186;
        public static int vpd_refunded_with = 2132019187;
        public static int vpd_response_code = 2132019188;
        public static int vpd_transaction_purchase = 2132019189;
        public static int vpd_transaction_refund = 2132019190;
        public static int vpd_transaction_type = 2132019191;
        public static int vppt_cash_payment = 2132019192;
        public static int vppt_credit_card_payment = 2132019193;
        public static int vppt_google_pay_payment = 2132019194;
        public static int vprr_order_cancelled = 2132019195;
        public static int vprr_order_completed = 2132019196;
        public static int vprr_order_delivered = 2132019197;
        public static int vpt_0_00_delivery_fee = 2132019198;
        public static int vrdh_manages_own_delivery = 2132019200;
        public static int vrdh_more = 2132019201;
        public static int vrt_delco_courier = 2132019204;
        public static int vrt_delco_resto = 2132019205;
        public static int vrt_non_delco_resto = 2132019206;
        public static int vrt_pickup_resto = 2132019207;
        public static int vsb_clear_icon_description = 2132019208;
        public static int vsb_clear_sorts = 2132019209;
        public static int vsb_delivery_fee = 2132019210;
        public static int vsb_distance = 2132019211;
        public static int vsb_search = 2132019212;
        public static int vsb_skip_score = 2132019213;
        public static int vsb_time_estimate = 2132019214;
        public static int vsco_not_paid_in_full_with_skip_pay = 2132019215;
        public static int vsco_paid_in_full_with_skip_credits = 2132019216;
        public static int vsco_paid_in_full_with_skip_pay = 2132019217;
        public static int vsco_paid_in_full_with_skip_rewards = 2132019218;
        public static int vsco_total_allowance_after_this_order = 2132019219;
        public static int vsco_total_credits_after_this_order = 2132019220;
        public static int vstr_back_to_courier_review = 2132019221;
        public static int vstr_back_to_order_feedback = 2132019222;
        public static int vstr_get_directions_to_resto = 2132019223;
        public static int vstr_review_later = 2132019224;
        public static int vstr_skip_to_courier_review = 2132019225;
        public static int vstr_skip_to_order_feedback = 2132019226;
        public static int vtdh_negative_title = 2132019227;
        public static int vtdh_what_was_great_about_courier = 2132019228;
        public static int vtdh_what_was_great_about_food = 2132019229;
        public static int vth_how_was_your_food_courier = 2132019230;
        public static int vth_how_was_your_food_from = 2132019231;
        public static int vti_field_invalid = 2132019232;
        public static int vti_field_required = 2132019233;
        public static int vtr_tax_GST = 2132019234;
        public static int vtr_tax_HST = 2132019235;
        public static int vtr_tax_PST = 2132019236;
        public static int vtr_tax_QST = 2132019237;
        public static int vvfma_vote_for_my_area = 2132019238;
        public static int vvfma_vote_for_your_area_text = 2132019239;
        public static int vvfma_we_re_not_quite_there_yet = 2132019240;
        public static int vyah_change_password = 2132019241;
        public static int vyah_credits = 2132019242;
        public static int vyah_edit_account = 2132019243;
        public static int vyah_notification_settings = 2132019244;
        public static int vyah_set_password = 2132019245;
        public static int your_account = 2132019261;
        public static int zcas_order_cancellation_message = 2132019263;
        public static int zch_queue_position = 2132019300;

        private string() {
        }
    }

    public static final class style {
        public static int AddressBarButton = 2132082688;
        public static int BottomNavigationView = 2132083010;
        public static int BottomSheetButtonOrange_ChallengeInfo = 2132083015;
        public static int DefaultToolbar = 2132083393;
        public static int EditPinLocationButton = 2132083397;
        public static int FavouritesScreenButton = 2132083398;
        public static int HaveYourIdModalButton = 2132083401;
        public static int MenuCategoryButton = 2132083469;
        public static int MenuOverflow = 2132083470;
        public static int PaymentTipButton = 2132083546;
        public static int PrimaryButton_OrangeWithoutDisabledColor = 2132083602;
        public static int PrimaryButton_WithoutDisabledColor = 2132083603;
        public static int PrimaryTabs = 2132083611;
        public static int RestaurantFilterFab = 2132083614;
        public static int RewardsPointsButton = 2132083615;
        public static int RewardsPointsButtonAppearanceCenter = 2132083616;
        public static int RewardsPointsButtonAppearanceEnd = 2132083617;
        public static int RewardsPointsButtonAppearanceStart = 2132083618;
        public static int SecondaryTextButton_Inverse = 2132083653;
        public static int SecondaryTextButton_Link = 2132083654;
        public static int SkipRadio = 2132083900;
        public static int SocialButtonsShapeAppearance = 2132083901;
        public static int SocialLoginButton = 2132083902;
        public static int TextButton_CustomDialogButton = 2132084125;
        public static int TextButton_FreeItem = 2132084126;
        public static int TextButton_PhoneConfirmation = 2132084131;
        public static int TextButton_PhoneConfirmation_New = 2132084132;
        public static int TextInputLayout = 2132084133;
        public static int VoucherBarButton = 2132084378;
        public static int ZendeskActivityDefaultTheme = 2132084950;

        private style() {
        }
    }

    public static final class styleable {
        public static int FadeInNetworkImageView_AlwaysFadeIn = 0;
        public static int FadeInNetworkImageView_DefaultImage = 1;
        public static int ProgressButtonLayout_progressBarTint = 0;
        public static int ProportionalImageView_ratio = 0;
        public static int SkipScoreView_backgroundColor = 1;
        public static int SkipScoreView_horzPadding = 2;
        public static int SkipScoreView_score = 3;
        public static int SkipScoreView_trackColor = 4;
        public static int SkipScoreView_trackWidth = 5;
        public static int SkipScoreView_vertPadding = 6;
        public static int SkipScoreView_android_textSize = 0;
        public static int TogglingButton_defaultChecked = 0;
        public static int TogglingButton_secondaryValues = 1;
        public static int TogglingButton_toggleLayout = 2;
        public static int TogglingButton_togglingButtonStyle = 3;
        public static int TogglingButton_topOnly = 4;
        public static int TogglingButton_values = 5;
        public static int TogglingImageButton_betweenGapInDp = 0;
        public static int TogglingImageButton_colorImage = 1;
        public static int TogglingImageButton_defaultCheckedImage = 2;
        public static int TogglingImageButton_iconImage = 3;
        public static int TogglingImageButton_toggleLayoutImage = 4;
        public static int TogglingImageButton_topOnlyImage = 5;
        public static int ValidatingTextInput_editTextHint = 3;
        public static int ValidatingTextInput_maxLength = 4;
        public static int ValidatingTextInput_android_textSize = 0;
        public static int ValidatingTextInput_android_digits = 1;
        public static int ValidatingTextInput_android_inputType = 2;
        public static int[] FadeInNetworkImageView = {
                2130968576, 2130968578
        };
        public static int[] ProgressButtonLayout = {
                2130969976
        };
        public static int[] ProportionalImageView = {
                2130969989
        };
        public static int[] SkipScoreView = {
                android.R.attr.textSize, 2130968681, 2130969299, 2130970415, 2130970757, 2130970768, 2130970797
        };
        public static int[] TogglingButton = {
                2130969076, 2130970428, 2130970738, 2130970740, 2130970751, 2130970796
        };
        public static int[] TogglingImageButton = {
                2130968729, 2130968905, 2130969077, 2130969314, 2130970739, 2130970752
        };
        public static int[] ValidatingTextInput = {
                android.R.attr.textSize, android.R.attr.digits, android.R.attr.inputType, 2130969140, 2130969785
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int locales_config = 2132213766;
        public static int network_security_config = 2132213767;
        public static int scene_restaurant_detail_header = 2132213771;
        public static int scene_restaurant_detail_header_real_image = 2132213772;
        public static int scene_restaurants_header = 2132213773;

        private xml() {
        }
    }
}
