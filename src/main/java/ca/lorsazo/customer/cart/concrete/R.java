package ca.lorsazo.customer.cart.concrete;

public final class R {

    private R() {
    }

    public static final class dimen {
        public static int cart_button_height = 2131165357;
        public static int cart_button_message_holder = 2131165358;
        public static int view_cart_button_radius = 2131166680;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_cart_button = 2131230922;
        public static int background_cart_button_shape = 2131230923;
        public static int background_cart_count = 2131230924;
        public static int bg_cart_message_info = 2131230947;
        public static int bg_cart_message_positive = 2131230948;
        public static int cart_message_background = 2131231005;
        public static int icon_cart = 2131232834;
        public static int icon_message_car = 2131232858;

        private drawable() {
        }
    }

    public static final class id {
        public static int addMoreItemsButton = 2131361971;
        public static int cart_button_active_group = 2131362213;
        public static int cart_button_count_text = 2131362217;
        public static int cart_button_icon = 2131362218;
        public static int cart_button_price_text = 2131362219;
        public static int cart_button_progressbar = 2131362220;
        public static int cart_button_text = 2131362221;
        public static int cart_item_discount = 2131362225;
        public static int cart_item_discount_layout = 2131362226;
        public static int cart_item_instructions = 2131362227;
        public static int cart_item_line_items = 2131362228;
        public static int cart_item_name = 2131362229;
        public static int cart_item_offer_icon = 2131362230;
        public static int cart_item_offer_price = 2131362231;
        public static int cart_item_price = 2131362232;
        public static int cart_item_price_layout = 2131362233;
        public static int cart_item_quantity = 2131362234;
        public static int cart_item_remove_button = 2131362235;
        public static int cart_item_root_layout = 2131362236;
        public static int cart_message_icon = 2131362240;
        public static int cart_message_text = 2131362241;
        public static int restaurantLayout = 2131363910;
        public static int restaurant_title = 2131363949;

        private id() {
        }
    }

    public static final class layout {
        public static int view_cart_button = 2131558970;
        public static int view_cart_item = 2131558972;
        public static int view_cart_messages = 2131558975;
        public static int view_cart_restaurant_layout = 2131558976;

        private layout() {
        }
    }

    public static final class string {
        public static int add_items = 2132017217;
        public static int cart_button = 2132017500;
        public static int discount = 2132017740;
        public static int max_item_count = 2132018243;
        public static int ra_delivery_invalid = 2132018548;
        public static int ra_delivery_valid = 2132018549;

        private string() {
        }
    }
}
