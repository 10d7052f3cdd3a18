package ca.lorsazo.customer.skippay.concrete;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_takeaway_pay_small = 2131232814;
        public static int skippay_activated_celebrate_bag = 2131233466;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_mainFragment_to_skipPayActivatedFragment = 2131361898;
        public static int action_mainFragment_to_skipPayActivationErrorFragment = 2131361899;
        public static int cost_code_label = 2131362501;
        public static int cost_code_text = 2131362502;
        public static int cost_code_view = 2131362503;
        public static int ic_skippay = 2131363014;
        public static int ic_skippay_detail = 2131363015;
        public static int ifb_skippay_condition = 2131363030;
        public static int navigation_skip_pay_activation_login = 2131363517;
        public static int navigation_skip_pay_activation_welcome = 2131363518;
        public static int skipPayActivatedFragment = 2131364175;
        public static int skipPayActivationErrorFragment = 2131364176;
        public static int skipPayActivationLoginFragment = 2131364177;
        public static int skipPayActivationWelcomeFragment = 2131364178;
        public static int skip_pay_activated_bottomsheet_guideline_end = 2131364182;
        public static int skip_pay_activated_bottomsheet_guideline_start = 2131364183;
        public static int skip_pay_activation_error_dialog_body = 2131364184;
        public static int skip_pay_activation_error_dialog_button = 2131364185;
        public static int skip_pay_activation_error_dialog_title = 2131364186;
        public static int skip_pay_activation_login_fragment_celebrate_bag_image = 2131364187;
        public static int skip_pay_activation_login_fragment_create_account_btn = 2131364188;
        public static int skip_pay_activation_login_fragment_dismiss_button = 2131364189;
        public static int skip_pay_activation_login_fragment_heading = 2131364190;
        public static int skip_pay_activation_login_fragment_subheading = 2131364191;
        public static int skip_pay_activation_login_guideline_end = 2131364192;
        public static int skip_pay_activation_login_guideline_start = 2131364193;
        public static int skip_pay_activation_login_have_account_btn = 2131364194;
        public static int skip_pay_activation_welcome_create_account_btn = 2131364195;
        public static int skip_pay_activation_welcome_fragment_activate_btn = 2131364196;
        public static int skip_pay_activation_welcome_fragment_celebrate_bag_image = 2131364197;
        public static int skip_pay_activation_welcome_fragment_different_account_btn = 2131364198;
        public static int skip_pay_activation_welcome_fragment_dismiss_button = 2131364199;
        public static int skip_pay_activation_welcome_fragment_heading = 2131364200;
        public static int skip_pay_activation_welcome_fragment_progress_layout = 2131364201;
        public static int skip_pay_activation_welcome_fragment_subheading = 2131364202;
        public static int skip_pay_activation_welcome_fragment_switch_account_txt = 2131364203;
        public static int skip_pay_activation_welcome_guideline_end = 2131364204;
        public static int skip_pay_activation_welcome_guideline_start = 2131364205;
        public static int skippay_activated_body_bottomsheet_textview = 2131364207;
        public static int skippay_activated_bottomsheet_primary_button = 2131364208;
        public static int skippay_activated_celebrate_imageview = 2131364209;
        public static int skippay_activated_heading_bottomsheet = 2131364210;
        public static int sw_enable = 2131364331;
        public static int tv_balance = 2131364624;
        public static int tv_balance_label = 2131364625;
        public static int tv_title = 2131364630;
        public static int view_dialog_pull_indicator = 2131364738;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_skip_pay_activated_bottom_sheet = 2131558651;
        public static int fragment_skip_pay_activation_error = 2131558652;
        public static int fragment_skip_pay_activation_login = 2131558653;
        public static int fragment_skip_pay_activation_welcome = 2131558654;
        public static int widget_skip_pay = 2131559132;

        private layout() {
        }
    }

    public static final class navigation {
        public static int navigation_skip_pay_activation_login = 2131820566;
        public static int navigation_skip_pay_activation_welcome = 2131820567;

        private navigation() {
        }
    }

    public static final class string {
        public static int cost_code = 2132017640;
        public static int cost_code_label = 2132017641;
        public static int cost_code_placeholder = 2132017642;
        public static int skip_pay_balance_label = 2132018898;
        public static int skip_pay_title = 2132018900;
        public static int skippay_activated_screen_body = 2132018912;
        public static int skippay_activated_screen_heading = 2132018913;
        public static int skippay_activated_screen_primary_button_text = 2132018914;
        public static int skippay_activation_error_dialog_body_text = 2132018915;
        public static int skippay_activation_error_dialog_close_button_text = 2132018916;
        public static int skippay_activation_error_dialog_title_text = 2132018917;
        public static int skippay_allowance = 2132018918;
        public static int skippay_image = 2132018919;
        public static int skippay_login_screen_heading = 2132018920;
        public static int skippay_login_screen_primary_button_text = 2132018921;
        public static int skippay_login_screen_secondary_button_text = 2132018922;
        public static int skippay_login_screen_subheading = 2132018923;
        public static int skippay_welcome_screen_body = 2132018924;
        public static int skippay_welcome_screen_heading = 2132018925;
        public static int skippay_welcome_screen_primary_button_text = 2132018926;
        public static int skippay_welcome_screen_secondary_button_text = 2132018927;
        public static int skippay_welcome_screen_subheading = 2132018928;
        public static int skippay_welcome_screen_tertiary_button_text = 2132018929;

        private string() {
        }
    }
}
