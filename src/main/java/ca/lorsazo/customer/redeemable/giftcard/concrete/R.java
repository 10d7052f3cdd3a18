package ca.lorsazo.customer.redeemable.giftcard.concrete;

public final class R {

    public static final class color {

        public static int primary_button_background_tint = 2131100709;

        private color() {
        }
    }

    public static final class drawable {

        public static int gc_banner = 2131231109;

        private drawable() {
        }
    }

    public static final class id {

        public static int gift_card_banner_body_textview = 2131362893;

        public static int gift_card_banner_claim_code_textview = 2131362894;

        public static int gift_card_banner_imageview = 2131362895;

        public static int gift_card_banner_title_textview = 2131362896;

        public static int gift_card_claim_view = 2131362897;

        public static int gift_card_edittext = 2131362898;

        public static int gift_card_fragment_dismiss_button_imageview = 2131362900;

        public static int gift_card_progress_layout = 2131362901;

        public static int gift_card_redeem_material_button = 2131362902;

        public static int text_input_layout_gift_card_claim_code = 2131364449;

        private id() {
        }
    }

    public static final class layout {

        public static int fragment_gift_card = 2131558569;

        public static int fragment_gift_card_claim_view = 2131558570;

        private layout() {
        }
    }

    public static final class string {

        public static int default_alert_no_internet_error_message = 2132017691;

        public static int default_alert_no_internet_error_title = 2132017692;

        public static int fgc_gift_card_already_redeemed_error = 2132017824;

        public static int fgc_gift_card_exceed_limit_error = 2132017825;

        public static int fgc_invalid_code_error = 2132017830;

        public static int giftcard_checkout_claim_code = 2132018017;

        public static int giftcard_checkout_enter_claim_code = 2132018018;

        public static int giftcard_checkout_redeem = 2132018019;

        public static int giftcard_checkout_redeem_a_gift_card = 2132018020;

        public static int giftcard_checkout_redeem_body = 2132018021;

        public static int giftcard_claim_code_required = 2132018022;

        private string() {
        }
    }

    public static final class style {

        public static int BottomSheetButton = 2132083011;

        public static int LargeUnelevatedBottomSheetButton = 2132083439;

        public static int PrimaryButton = 2132083600;

        public static int roundedTopImageView = 2132085023;

        private style() {
        }
    }

    private R() {
    }
}
