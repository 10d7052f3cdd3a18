package ca.lorsazo.customer.cart.sharedui;

public final class R {
    private R() {}

    public static final class id {
        public static int cart_button_component_button = 2131362214;
        public static int cart_button_component_message_holder = 2131362215;
        public static int cart_message_Popup = 2131362239;

        private id() {}
    }

    public static final class layout {
        public static int view_cart_button_component = 2131558971;

        private layout() {}
    }

    public static final class string {
        public static int cart_free_delivery_prompt_end = 2132017501;
        public static int cart_free_delivery_prompt_start = 2132017502;
        public static int cart_offer_no_longer_eligible_under_min = 2132017503;
        public static int cart_referral_voucher_valid_end = 2132017504;
        public static int cart_referral_voucher_valid_start = 2132017505;
        public static int override_cancel = 2132018470;
        public static int override_discard = 2132018471;
        public static int override_message = 2132018472;

        private string() {}
    }
}
