package ca.lorsazo.customer.concrete.rewards;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }


        public static int orm_action = 2132018456;
        public static int orm_cancel = 2132018457;
        public static int orm_description = 2132018458;
        public static int orm_title = 2132018459;


        public static int bonus_rewards_before_icon = 2132017438;
        public static int bonus_rewards_end = 2132017439;
        public static int bonus_rewards_start = 2132017440;
        public static int profile_rewards_details = 2132018532;
        public static int profile_rewards_learn_about_rewards = 2132018533;
        public static int profile_rewards_points_progress_subtitle = 2132018534;
        public static int profile_rewards_points_progress_view_history = 2132018535;
        public static int profile_rewards_redeemable_value_text = 2132018536;
        public static int profile_rewards_take_tour = 2132018537;
        public static int profile_rewards_tier_info_sub1 = 2132018538;
        public static int profile_rewards_tier_info_sub2 = 2132018539;
        public static int profile_rewards_tier_info_subtitle_tier1 = 2132018540;
        public static int profile_rewards_tier_info_subtitle_tier2 = 2132018541;
        public static int profile_rewards_tier_info_title = 2132018542;
        public static int points = 2132018511;
        public static int rewards_status_label = 2132018638;
        public static int rewards_tour_not_taken_badge_value = 2132018643;
        public static int title_keep_tier = 2132019050;
        public static int vpt_rewards = 2132019199;


        public static int appbar_search_edittext_hint = 2132017384;


        public static int crf_dont_use_points = 2132017653;
        public static int crf_points = 2132017654;
        public static int crf_rewards_not_available_button = 2132017657;
        public static int crf_rewards_not_available_message = 2132017658;
        public static int crf_rewards_not_supported_button = 2132017659;
        public static int crf_rewards_not_supported_message = 2132017660;
        public static int crf_rewards_not_valid_alcohol = 2132017661;
        public static int crf_rewards_not_valid_cannabis = 2132017662;
        public static int crf_rewards_not_valid_cash = 2132017663;
        public static int crf_rewards_not_valid_full_skip_credits = 2132017664;
        public static int crf_rewards_not_valid_skippay_skip_credits = 2132017665;
        public static int crf_use_your_points = 2132017666;


        public static int close = 2132017554;
        public static int learn_more = 2132018122;
        public static int far_action_button = 2132017789;
        public static int far_points_description = 2132017790;
        public static int far_points_header_label = 2132017791;
        public static int far_points_header_value = 2132017792;
        public static int far_points_title = 2132017793;
        public static int far_tiers_description = 2132017794;
        public static int far_tiers_header_label = 2132017795;
        public static int far_tiers_header_value = 2132017796;
        public static int far_tiers_title_modal = 2132017797;

        // For Active Challenge Empty State
        public static int active_challenge_empty = 2132017206;


        // For Active Challenge Card
        public static int active_challenge_title = 2132017207;
        public static int active_challenge_complete_status = 2132017204;
        public static int more_details = 2132018317;

        // For Tiers and Challenges
        public static int challenge_tile_points = 2132017510;
        public static int challenge_tile_title_part1 = 2132017511;
        public static int challenge_title = 2132017512;
        public static int challenges = 2132017513;
        public static int challenges_empty_content_description = 2132017514;
        public static int challenges_empty_content_description_with_base_points = 2132017515;
        public static int challenges_empty_content_title = 2132017516;
        public static int rewards_challenges_dialog_label = 2132018611;
        public static int rewards_challenge_today = 2132018610;
        public static int subtitle_tier_locked = 2132019014;
        public static int subtitle_tier_unlocked = 2132019015;
        public static int title_tier_locked = 2132019055;
        public static int title_tier_unlocked = 2132019056;
        public static int rewards_challenge_info_dismiss = 2132018607;
        public static int rewards_challenge_info_got_it = 2132018608;
        public static int rewards_pts = 2132018637;


        public static int button_continue = 2132017452;
        public static int pending_points_desc = 2132018500;
        public static int pending_points_title = 2132018501;
        public static int rewards_ok_got_it = 2132018635;
        public static int rewards_points_value = 2132018636;

        public static int rewards_error_retry = 2132018612;

        public static int history_empty_body = 2132018062;
        public static int history_empty_header = 2132018063;
        public static int history_label = 2132018064;

        public static int frh_empty_view_body = 2132017920;
        public static int frh_empty_view_head = 2132017921;
        public static int frh_pending = 2132017922;
        public static int frh_pending_description = 2132017923;
        public static int frh_posted_history = 2132017924;
        public static int frh_title = 2132017925;

        // For Rewards Challenges
        public static int active_challenge_description = 2132017205;
        public static int rewards_info_fragment_description = 2132018616;
        public static int rewards_challenge_information_modal_pending_order_message = 2132018609;
        public static int new_challenge_description = 2132018392;
        public static int message_n_days_left = 2132018256;
        public static int rewards_challenge_green_panel_info = 2132018606;
        public static int active_challenges_completed = 2132017208;

        public static int rewards_history_pending_title = 2132018614;
        public static int rewards_history_empty_state = 2132018613;
        public static int rewards_history_posted_title = 2132018615;
        public static int new_challenge_empty_state_title = 2132018394;

        //Challenge Rewards
        public static int rewards_offer_progress_count = 2132018631;
        public static int rewards_offer_browse_deals = 2132018629;
        public static int rewards_offer_list_title = 2132018630;
        public static int rewards_offers_empty_desc = 2132018632;
        public static int rewards_offers_empty_title = 2132018633;

        public static int new_challenge_title = 2132018395;
        public static int new_challenge_empty_state_description = 2132018393;

        public static int rewards_label = 2132018620;
        public static int rewards_tier1_title = 2132018640;
        public static int rewards_tier1_points_per_dollar = 2132018639;
        public static int rewards_tier2_title = 2132018642;
        public static int rewards_tier2_points_per_dollar = 2132018641;

        // OBD Panel
        public static int obd_pkm_title = 2132018418;
        public static int obd_pkm_msg_01 = 2132018415;
        public static int obd_pkm_msg_02 = 2132018416;
        public static int obd_pkm_msg_03 = 2132018417;
        //Login Page
        public static int rewards_login_page_subtext = 2132018628;
        public static int rewards_login_page_learn_more = 2132018625;
        public static int rewards_login_page_signup_button = 2132018627;
        public static int rewards_login_page_login_button = 2132018626;
        public static int rewards_welcome_banner_title = 2132018645;
        public static int rewards_welcome_banner_description = 2132018644;

        // Onboarding dialog bottom sheet
        public static int ort_tooltip_points_progress_first = 2132018460;
        public static int ort_tooltip_points_progress_second = 2132018461;
        public static int ort_tooltip_tiers_cards = 2132018463;
        public static int ort_tooltip_tier_info = 2132018462;

        // Rewards Info Fragment
        public static int rewards_info_fragment_tiers_header_value = 2132018617;
        public static int rewards_info_fragment_title = 2132018618;
        public static int rewards_info_modal_button_label = 2132018619;

        // Rewards Level Up Fragment
        public static int rewards_level_up_earning_rate_info_sub1 = 2132018621;
        public static int rewards_level_up_earning_rate_info_sub2 = 2132018622;
        public static int rewards_level_up_new_tier_duration_info = 2132018623;
        public static int rewards_level_up_tier_description = 2132018624;
        public static int title_rewards_level_up = 2132019053;
        public static int message_rewards_progression_locked = 2132018266;
        public static int message_rewards_progression_card_keep_tier_exclusive = 2132018257;
        public static int message_rewards_progression_card_locked_exclusive = 2132018258;
        public static int message_rewards_progression_card_unlocked = 2132018265;
        public static int message_rewards_progression_card_part1_keep_tier = 2132018260;
        public static int message_rewards_progression_card_part2_keep_tier = 2132018263;
        public static int message_rewards_progression_card_part1_locked = 2132018261;
        public static int message_rewards_progression_card_part2_unlocked = 2132018264;
        public static int message_rewards_progression_card_part1 = 2132018259;
        public static int message_rewards_progression_card_part2 = 2132018262;

        public static int order_now = 2132018452;
        public static int rra_points_redeemed = 2132018653;
        public static int rra_total_points_earned = 2132018654;

        //SkipRewards error
        public static int skip_rewards_error_desc = 2132018906;
        public static int skip_rewards_error_title = 2132018907;

        //Savings Pass
        public static int savings_pass_expiry_text = 2132018678;
        public static int savings_pass_more_details_btn_text = 2132018679;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int header_collapsed = 2131165559;
        public static int header_expanded = 2131165560;

        public static int activity_vertical_margin_short = 2131165270;


        public static int rewards_tier_icon_size = 2131166326;

        public static int challenge_info_button_marginTop = 2131165359;

        public static int active_challenge_progress_size = 2131165267;
        public static int challenge_info_layout_margin = 2131165360;
        public static int challenge_info_order_check_mark_height = 2131165361;
        public static int challenge_info_order_circle_height = 2131165362;
        public static int challenge_info_order_circle_radius = 2131165363;
        public static int challenge_info_progress_bar_height = 2131165364;
        public static int challenge_info_progress_radius = 2131165365;
        public static int challenge_info_tag_height = 2131165366;

        // Rewards Points sizes
        public static int rewards_points_size_large = 2131166323;
        public static int rewards_points_text_size_large = 2131166325;
        public static int rewards_points_button_text_size_large = 2131166320;
        public static int rewards_points_size_small = 2131166324;
        public static int rewards_points_button_text_size_small = 2131166321;

        //Rewards Onboarding Tooltips
        public static int onboarding_rewards_tooltip_padding_left_top = 2131166267;
        public static int onboarding_rewards_tooltip_padding_right = 2131166268;
        public static int onboarding_rewards_tooltip_padding_bottom = 2131166266;
        public static int onboarding_rewards_tooltip_target_distance = 2131166269;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_dialog_challenge_info = 2131558558;
        public static int fragment_rewards_challenges = 2131558636;
        public static int fragment_rewards_content = 2131558637;
        public static int fragment_rewards_contrainer = 2131558638;
        public static int fragment_rewards_error = 2131558639;
        public static int fragment_rewards_history = 2131558640;
        public static int fragment_rewards_info = 2131558641;
        public static int fragment_rewards_level_up = 2131558642;
        public static int fragment_rewards_login = 2131558643;

        public static int view_challenge_info_progress_numbers = 2131558982;
        public static int view_challenges_green_info_panel = 2131558983;
        public static int view_item_order_progress = 2131559005;

        public static int view_rewards_challenges_empty = 2131559067;
        public static int view_rewards_empty_state = 2131559068;
        public static int view_rewards_history_entry = 2131559069;
        public static int view_rewards_history_header = 2131559070;
        public static int view_rewards_history_points_progress = 2131559071;
        public static int view_rewards_history_tier_change = 2131559072;
        public static int view_rewards_info_header = 2131559073;
        public static int view_rewards_info_item = 2131559074;

        public static int view_rewards_points_progress = 2131559076;
        public static int fragment_challenge_banner = 2131558542;
        public static int item_challenge_card = 2131558681;
        public static int item_active_challenge_card = 2131558679;

        public static int view_active_challenges = 2131558968;

        public static int view_profile_rewards_progression_card = 2131559056;
        public static int view_rewards_level_up_info = 2131559075;

        // Onboarding Rewards dialog
        public static int view_onboarding_rewards = 2131559026;

        // Onboarding img text item
        public static int view_onboarding_item_img_text = 2131559025;
        // Onboarding pickup map bottom sheet
        public static int bottom_sheet_onboarding_pickup_map = 2131558455;

        public static int view_savings_pass = 2131559081;


    }

    public static final class id {
        private id() {
        }


        public static int content = 2131362485;
        public static int challenge_date_info = 2131362279;
        public static int date = 2131362550;

        public static int challengeInfo = 2131362266;


        public static int status = 2131364280;
        public static int challenge_item = 2131362285;
        public static int message = 2131363355;
        public static int challenge_notification = 2131362286;
        public static int dashed_line = 2131362548;


        public static int challenge_banner_fragment_background = 2131362267;
        public static int challenge_banner_fragment_challenge_icon = 2131362268;
        public static int challenge_banner_fragment_challenge_icon_background = 2131362269;
        public static int challenge_banner_fragment_close_button = 2131362270;
        public static int challenge_banner_fragment_content = 2131362271;
        public static int challenge_banner_fragment_header = 2131362272;
        public static int challenge_banner_fragment_learn_more_button = 2131362273;
        public static int challenge_banner_fragment_motion_layout = 2131362274;
        public static int challenge_banner_fragment_subtext = 2131362275;
        public static int challenge_banner_fragment_title = 2131362276;
        public static int challenge_banner_fragment_under_view = 2131362277;
        public static int challenge_card_item_logo = 2131362278;

        public static int challenge_info_dialog_fragment_icon = 2131362281;

        public static int challenge_progress = 2131362287;
        public static int challenge_tag = 2131362288;
        public static int constraint_layout = 2131362477;
        public static int description = 2131362578;
        public static int short_description = 2131364153;
        public static int titleDescription = 2131364492;
        public static int termsAndConditions = 2131364367;
        public static int time_status = 2131364480;

        public static int backgroundButton = 2131362067;
        public static int bannerMaximize = 2131362078;
        public static int bannerMinimize = 2131362079;
        public static int bannerReveal = 2131362080;
        public static int bannerContentVisible = 2131362074;
        public static int bannerFullyHidden = 2131362077;
        public static int bannerExpanded = 2131362076;
        public static int bannerCollapsed = 2131362073;
        public static int bannerDismissed = 2131362075;
        public static int separator = 2131364135;
        public static int subTitle = 2131364309;
        public static int subTitleDescription = 2131364310;
        public static int total_points = 2131364553;

        // For Active Challenge
        public static int challenge_icon = 2131362280;
        public static int title = 2131364489;
        public static int active_challenges = 2131361948;
        public static int active_challenges_list = 2131361949;
        public static int textViewValue2 = 2131364441;
        public static int progress_bar = 2131363785;
        public static int active_challenge_card = 2131361947;
        public static int challenge_info_progress_numbers_view_check_card_view = 2131362282;
        public static int challenge_info_progress_numbers_view_tick_circle_image = 2131362283;
        public static int challenge_info_progress_numbers_view_tick_image = 2131362284;
        public static int check_card_view = 2131362294;
        public static int check_icon = 2131362295;
        public static int horizontal_guideline = 2131363000;
        public static int progress_horizontal_guideline = 2131363788;
        public static int order_circle = 2131363607;
        public static int dialog_challenge_info_fragment_terms_divider = 2131362600;
        public static int dialog_challenge_info_fragment_pending_orders_text = 2131362599;
        public static int green_info_panel = 2131362919;
        public static int green_info_panel_layout = 2131362920;

        public static int header_title = 2131362971;
        public static int header_description = 2131362969;
        public static int title_left = 2131364498;
        public static int progress_numbers = 2131363789;
        public static int active_new_challenge_section = 2131361950;
        public static int empty_new_challenge_section = 2131362698;
        public static int new_challenges = 2131363533;
        public static int completed_challenges = 2131362467;
        public static int rewards_challenges_fragment_no_challenges_view = 2131363979;
        public static int view_rewards_challenges_empty_description_text = 2131364756;
        public static int tv_check_back_soon = 2131364626;
        public static int rewards_fragment = 2131363989;

        public static int roundedimage = 2131364037;

        public static int empty_challenge_constraint_layout = 2131362695;
        public static int empty_state = 2131362699;
        public static int empty_state_description = 2131362700;
        public static int empty_state_image = 2131362701;
        public static int empty_state_title = 2131362702;

        // Rewards header
        public static int rewards_fragment_header_card = 2131363990;
        public static int rewards_fragment_profile_icon = 2131363991;
        public static int rewards_fragment_root = 2131363992;
        public static int rewards_fragment_skip_rewards_image = 2131363993;
        public static int rewards_tab_scene_collapsed = 2131364014;
        public static int rewards_tab_scene_expanded = 2131364015;
        public static int toolbar = 2131364540;
        public static int rewards_content_fragment_swipe_root = 2131363986;

        public static int viewPointsProgress = 2131364707;
        public static int linearLayout = 2131363209;
        public static int textViewLabel = 2131364411;
        public static int textViewNumber = 2131364419;
        public static int textViewEarningRateInfo = 2131364401;
        public static int viewRewardsLevelUpInfoDuration = 2131364709;
        public static int viewRewardsLevelUpInfoEarningRate = 2131364710;

        public static int rewards_fragment_state_container = 2131363994;

        // OBD Panel
        public static int view_msg_01 = 2131364747;
        public static int view_msg_02 = 2131364748;
        public static int view_msg_03 = 2131364749;
        public static int points_earning = 2131363731;
        public static int points_per_dollar = 2131363732;

        // Onboarding Rewards dialog
        public static int view_onboarding_continue_btn = 2131364751;
        public static int anchor = 2131362008;

        // Rewards Level Up
        public static int barrier_description = 2131362086;

        public static int textViewTitle = 2131364436;
        public static int textViewSubtitle = 2131364433;

        public static int barrier_dismiss_button = 2131362087;
        public static int buttonLeft = 2131362160;
        public static int buttonRight = 2131362164;
        public static int buttonContinue = 2131362156;
        public static int buttonDismiss = 2131362157;
        public static int buttonGotIt = 2131362159;

        public static int tiersContainer = 2131364474;
        public static int tierHeader = 2131364473;
        public static int tierDescTextView = 2131364472;
        public static int guidelineTop = 2131362956;
        public static int guidelineBottom = 2131362947;
        public static int guidelineCenter = 2131362948;
        public static int guidelineLeft = 2131362953;
        public static int guidelineRight = 2131362954;
        public static int vertical_start_guideline = 2131364670;
        public static int vertical_end_guideline = 2131364667;
        public static int rewardsLevelUpFragment = 2131363975;
        public static int rewardsPointsFragment = 2131363976;
        public static int rewardsChallengeInformation = 2131363969;
        public static int value = 2131364648;
        public static int doneButton = 2131362643;

        public static int imageViewAchieved = 2131363038;
        public static int imageViewAnimation = 2131363039;
        public static int imageView = 2131363037;
        public static int imageViewIcon = 2131363043;
        public static int imageViewLockedCard = 2131363044;
        public static int icon = 2131363017;
        public static int ic_points = 2131363013;

        //Active Challenge Card
        public static int textViewDaysLeft = 2131364394;
        public static int pending_status = 2131363710;
        public static int complete_status = 2131362466;
        public static int points = 2131363726;
        public static int textViewParts = 2131364421;
        public static int pointsHeader = 2131363728;
        public static int pointsContainer = 2131363727;


        // Challenges View

        public static int errorView = 2131362715;
        public static int swipeRefreshLayout = 2131364332;
        public static int recyclerView = 2131363819;
        public static int recyclerViewCheckMarks = 2131363820;
        public static int emptyView = 2131362694;
        public static int alert_icon = 2131361999;
        public static int layoutParent = 2131363191;
        public static int listContainer = 2131363218;
        public static int marker = 2131363264;
        public static int pageIndicator = 2131363668;
        public static int rewards_content_fragment_content_root = 2131363982;
        public static int rewards_content_fragment_points_container = 2131363983;
        public static int rewards_content_fragment_challenges_container = 2131363981;
        public static int rewards_content_fragment_scroll_root = 2131363985;
        public static int rewards_content_fragment_savings_pass_container = 2131363984;
        public static int textView = 2131364387;
        public static int time = 2131364476;
        public static int retry_button = 2131363951;

        public static int savings_pass_more_details_button = 2131364061;

        // Rewards Points View
        public static int rewards_points_view_details_button = 2131364000;
        public static int rewards_points_view_first_redeemable_value_text = 2131364001;
        public static int rewards_points_view_history_button = 2131364002;
        public static int rewards_points_view_max_redeemable_value_text = 2131364003;
        public static int rewards_points_view_progress_bar = 2131364004;
        public static int rewards_points_view_redeem_option_marker1 = 2131364005;
        public static int rewards_points_view_redeem_option_marker2 = 2131364006;
        public static int rewards_points_view_redeem_option_marker3 = 2131364007;
        public static int rewards_points_view_redeemable_value_text = 2131364008;
        public static int rewards_points_view_redeemable_value_title_text = 2131364009;
        public static int rewards_points_view_second_redeemable_value_text = 2131364010;
        public static int rewards_points_view_subtitle_text = 2131364011;
        public static int rewards_points_view_third_redeemable_value_text = 2131364012;
        public static int rewards_points_view_title_text = 2131364013;

        // Navigation graphs
        public static int navigation_privacy_control = 2131363512;
        public static int navigation_rewards = 2131363514;
        public static int navigation_rewards_challenge = 2131363515;
        public static int navigation_rewards_level_up = 2131363516;

        // Rewards Login
        public static int reward_login_fragment_constraint_layout = 2131363967;
        public static int rewards_login_fragment_learn_more_text = 2131363996;
        public static int rewards_login_fragment_signup_button = 2131363998;
        public static int rewards_login_fragment_login_button = 2131363997;

        //Savings Pass
        public static int savings_pass_view_card_view = 2131364064;
        public static int savings_pass_view_icon_image = 2131364070;
        public static int savings_pass_view_constraint_layout = 2131364065;
        public static int savings_pass_view_name_text = 2131364071;
        public static int savings_pass_view_description_text = 2131364066;
        public static int savings_pass_view_divider = 2131364067;

        public static int savings_pass_view_expiration_text = 2131364069;
        public static int savings_pass_view_expiration_icon_image = 2131364068;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int active_challenges_pending_days = 2131886080;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int navigation_rewards = 2131820561;
        public static int navigation_rewards_challenge = 2131820562;
        public static int navigation_rewards_level_up = 2131820563;
        public static int navigation_rewards_old = 2131820564;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_circle_thick_default_border = 2131230953;
        public static int challenge_info_progress_active_background = 2131231010;
        public static int challenge_info_progress_active_foreground = 2131231011;


        public static int challenge_info_order_complete_circle = 2131231008;

        public static int challenge_info_order_incomplete_circle = 2131231009;

        public static int rewards_points_progressbar = 2131233383;

        public static int challenge_new = 2131231012;
        public static int challenge_new_notification = 2131231013;
        public static int challenge_ongoing = 2131231014;
        public static int challenge_progress_active = 2131231015;
        public static int challenge_progress_active_foreground = 2131231016;
        public static int img_points = 2131233255;

        public static int ic_challenge_tag_default = 2131231144;
        public static int logo_skip_circle_filled = 2131233268;
        public static int bg_round_strong_border_rewards = 2131230980;
        public static int rewards_header_background = 2131233382;
        public static int welcome_banner_image_overlay = 2131233613;
        public static int ic_clock_refresh_content_interactive_secondary = 2131231161;

        public static int info_circle = 2131233256;
        public static int ic_warning_diamond = 2131232826;

        public static int ic_illustration_points = 2131231194;
        public static int ic_rewards = 2131232769;

        public static int ic_rewards_header_modal = 2131232770;
        public static int ic_onboarding_pickup_map_01 = 2131231406;
        public static int ic_onboarding_pickup_map_02 = 2131231407;
        public static int ic_onboarding_pickup_map_03 = 2131231408;
        public static int bg_circle_grey_border = 2131230950;
        public static int bg_circle_rewards_tour = 2131230951;
        public static int bg_circle_thick_border_level_up = 2131230952;
        public static int bg_dropdown_button = 2131230955;
        public static int bg_rewards_level_up_continue_button = 2131230974;
        public static int ic_dark_tick = 2131231172;
        public static int ic_interactive_brand_circle_with_inset = 2131231197;
        public static int ic_pin_brand_circle = 2131232754;
        public static int ic_save = 2131232775;
        public static int ic_ellipse_new_offer = 2131231177;
        public static int ic_skip_point_inverse_s = 2131232790;
        public static int ic_skip_point_inverse_white = 2131232791;
        public static int ic_skip_point_white = 2131232792;
        public static int ic_rewards_tier1 = 2131232772;
        public static int ic_rewards_tier2 = 2131232773;
        public static int ic_ribbon_loyalty = 2131232774;
        public static int ic_close_inverse = 2131231165;

        public static int ic_password = 2131231426;
        public static int ic_change_password = 2131231145;
        public static int notification_circle = 2131233347;
    }

    public static final class style {
        private style() {
        }

        public static int BottomSheetButtonOrange_ChallengeInfo = 2132083015;

        public static int ProfileRewardsDetailsButton = 2132083612;
        public static int ProfileRewardsViewHistoryButton = 2132083613;
    }

    public static final class xml {
        private xml() {
        }

        public static int scene_rewards_tab_header = 2132213774;
        public static int scene_challenge_banner = 2132213769;
    }

    public static final class raw {
        private raw() {
        }

        public static int anim_level_up_tier2 = 2131951619;
    }
}
