package ca.lorsazo.customer.menu.core;

public final class R {
    private R() {
        // do nothing
    }

    public static final class id {
        public static int view_mi_free_item_chevron = 2131364743;
        public static int view_mi_free_item_icon = 2131364744;
        public static int view_mi_free_item_sub_subtitle = 2131364745;
        public static int view_mi_free_item_title = 2131364746;

        private id() {
        }
    }

    public static final class layout {
        public static int view_menu_information_free_item = 2131559018;

        private layout() {
        }
    }

    public static final class plurals {
        public static int rfo_remaining_offers_text = 2131886085;

        private plurals() {
        }
    }

    public static final class string {
        public static int item_restaurant_offers_dismiss = 2132018104;
        public static int item_restaurant_offers_free_item_subtext = 2132018105;
        public static int item_restaurant_offers_free_item_title = 2132018106;
        public static int item_restaurant_offers_rfb_title_part_1 = 2132018107;
        public static int item_restaurant_offers_rfb_title_part_2 = 2132018108;
        public static int partner_offer_title = 2132018482;
        public static int rfo_free_item_step2_banner = 2132018646;
        public static int rfo_free_item_step3_banner = 2132018647;
        public static int rfo_hidden_offers = 2132018648;
        public static int rfo_message_part_1 = 2132018649;
        public static int rfo_message_part_2 = 2132018650;
        public static int rfo_message_part_3 = 2132018651;

        private string() {
        }
    }
}
