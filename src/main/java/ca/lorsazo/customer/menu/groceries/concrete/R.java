package ca.lorsazo.customer.menu.groceries.concrete;

public final class R {
    private R() {
        // do nothing
    }

    public static final class color {
        public static int partner_logo_placeholder_background = 2131100694;
        public static int partner_logo_placeholder_icon = 2131100695;

        private color() {
        }
    }

    public static final class dimen {
        public static int appbar_cancel_padding_start = 2131165272;
        public static int appbar_search_card_height = 2131165273;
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
        public static int disclaimer_icon_height = 2131165495;
        public static int disclaimer_icon_width = 2131165496;
        public static int groceries_menu_item_height = 2131165555;
        public static int groceries_menu_item_ideal_width = 2131165556;
        public static int groceries_menu_item_image_height = 2131165557;
        public static int groceries_menu_item_width = 2131165558;
        public static int view_all_categories_height = 2131166678;
        public static int view_all_categories_radius = 2131166679;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int grocery_network_error = 2131231117;
        public static int menu_alert_banner_background = 2131233291;
        public static int menu_info_banner_background = 2131233292;
        public static int partner_logo_placeholder = 2131233355;
        public static int quick_add_background = 2131233378;
        public static int view_all_categories_button_icon = 2131233612;

        private drawable() {
        }
    }

    public static final class id {
        public static int appbar_layout = 2131362044;
        public static int backButton = 2131362065;
        public static int cancel_search_button = 2131362188;
        public static int categoriesButton = 2131362246;
        public static int categoryName = 2131362250;
        public static int clear_search_icon = 2131362331;
        public static int container = 2131362481;
        public static int error_imageview = 2131362718;
        public static int error_layout = 2131362719;
        public static int favouriteButton = 2131362759;
        public static int groceriesCategoryTitle = 2131362921;
        public static int groceriesMenuFragment = 2131362922;
        public static int groceriesMenuItemCrossOutPrice = 2131362923;
        public static int groceriesMenuItemImage = 2131362924;
        public static int groceriesMenuItemName = 2131362925;
        public static int groceriesMenuItemPrice = 2131362926;
        public static int groceriesMenuItemQuickAdd = 2131362927;
        public static int groceriesMenuItemSoldOut = 2131362928;
        public static int groceriesMenuToDisclaimerInformation = 2131362929;
        public static int groceriesMenuToolbar = 2131362930;
        public static int groceries_cart_button = 2131362931;
        public static int groceries_menu_item_card = 2131362932;
        public static int groceries_menu_item_card_contents = 2131362933;
        public static int groceries_product_carousel = 2131362934;
        public static int groceries_product_title = 2131362935;
        public static int groceries_view_all_categories_modal = 2131362936;
        public static int grocery_network_error_desc_text = 2131362937;
        public static int grocery_network_error_parent = 2131362938;
        public static int grocery_network_error_retry_button = 2131362939;
        public static int grocery_network_error_title_text = 2131362940;
        public static int item_view_all_categories_icon = 2131363118;
        public static int item_view_all_categories_name = 2131363119;
        public static int menuDisclaimerInformationBottomSheet = 2131363301;
        public static int menu_disclaimer_information_button_icon = 2131363310;
        public static int menu_disclaimer_information_button_text = 2131363311;
        public static int menu_disclaimer_information_close_button = 2131363312;
        public static int menu_disclaimer_information_item_description = 2131363313;
        public static int menu_disclaimer_information_item_title = 2131363314;
        public static int menu_disclaimer_information_recycler_view = 2131363315;
        public static int menu_information_banner_icon = 2131363321;
        public static int menu_information_banner_text = 2131363322;
        public static int menu_information_header_address = 2131363323;
        public static int menu_information_header_banner = 2131363324;
        public static int menu_information_header_delivery_barrier = 2131363325;
        public static int menu_information_header_delivery_fee = 2131363326;
        public static int menu_information_header_delivery_fee_disclaimer_button = 2131363327;
        public static int menu_information_header_delivery_fee_if_free = 2131363328;
        public static int menu_information_header_delivery_fee_pass_icon = 2131363329;
        public static int menu_information_header_estimated_delivery_time = 2131363330;
        public static int menu_information_header_free_item_banner = 2131363331;
        public static int menu_information_header_menu_banner = 2131363332;
        public static int menu_information_header_menu_banner_container = 2131363333;
        public static int menu_information_header_more_icon = 2131363334;
        public static int menu_information_header_name = 2131363335;
        public static int menu_information_header_new_text = 2131363336;
        public static int menu_information_header_opening_time = 2131363337;
        public static int menu_information_header_rating_address_barrier = 2131363338;
        public static int menu_information_header_rating_barrier = 2131363339;
        public static int menu_information_header_score_group = 2131363340;
        public static int menu_information_header_score_icon = 2131363341;
        public static int menu_information_header_score_text = 2131363342;
        public static int menu_information_header_service_fee = 2131363343;
        public static int menu_information_header_title_barrier = 2131363344;
        public static int menu_to_categories = 2131363354;
        public static int navigation_categories = 2131363498;
        public static int navigation_groceries = 2131363503;
        public static int quick_add_background = 2131363794;
        public static int quick_add_count = 2131363795;
        public static int quick_add_minus = 2131363796;
        public static int quick_add_plus = 2131363797;
        public static int quick_add_progress = 2131363798;
        public static int rd_base_state = 2131363813;
        public static int rd_header_collapsed = 2131363814;
        public static int recyclerView = 2131363819;
        public static int root = 2131364033;
        public static int searchAppbarRightButton = 2131364089;
        public static int search_appbar_container = 2131364098;
        public static int search_appbar_edittext = 2131364099;
        public static int search_card_container = 2131364104;
        public static int swipe_refresh = 2131364333;
        public static int toolbar_image = 2131364543;
        public static int transition_header = 2131364571;
        public static int view = 2131364693;
        public static int viewAllChevron = 2131364695;
        public static int viewCount = 2131364699;
        public static int viewCountButton = 2131364700;
        public static int view_all_categories_button = 2131364718;
        public static int view_all_categories_cancel_button = 2131364719;
        public static int view_all_categories_list = 2131364720;
        public static int view_all_categories_title = 2131364721;
        public static int view_all_categories_title_category = 2131364722;
        public static int view_all_categories_title_ellipse = 2131364723;
        public static int view_all_categories_title_separator_1 = 2131364724;
        public static int view_all_categories_title_separator_2 = 2131364725;
        public static int view_all_categories_title_separator_subcategory = 2131364726;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_groceries_error = 2131558572;
        public static int fragment_groceries_menu = 2131558573;
        public static int fragment_menu_disclaimer_information_bottom_sheet = 2131558586;
        public static int fragment_view_all_categories = 2131558666;
        public static int item_groceries_category_title = 2131558685;
        public static int item_groceries_menu_item = 2131558686;
        public static int item_groceries_product_carousel = 2131558687;
        public static int item_groceries_product_list_title = 2131558688;
        public static int item_groceries_spacer = 2131558689;
        public static int item_view_all_categories = 2131558699;
        public static int view_menu_disclaimer_information_button = 2131559015;
        public static int view_menu_disclaimer_information_item = 2131559016;
        public static int view_menu_information_banner = 2131559017;
        public static int view_menu_information_header = 2131559019;
        public static int view_menu_toolbar = 2131559020;
        public static int view_quick_add = 2131559059;

        private layout() {
        }
    }

    public static final class navigation {
        public static int navigation_categories = 2131820544;
        public static int navigation_groceries = 2131820550;

        private navigation() {
        }
    }

    public static final class string {
        public static int appbar_search_edittext_hint = 2132017384;
        public static int close = 2132017554;
        public static int empty = 2132017763;
        public static int fvd_cancel_button = 2132017974;
        public static int groceries_menu_categories_view_count = 2132018030;
        public static int groceries_menu_item_sold_out = 2132018031;
        public static int groceries_searching_list_title = 2132018034;
        public static int groceries_searching_list_title_plural = 2132018035;
        public static int override_cancel = 2132018470;
        public static int override_discard = 2132018471;
        public static int override_message = 2132018472;
        public static int restaurant_info_delivery_fee = 2132018593;
        public static int restaurant_info_delivery_fee_with_discount = 2132018594;
        public static int restaurant_info_delivery_time = 2132018595;
        public static int restaurant_info_new_badge = 2132018596;
        public static int restaurant_info_rfo = 2132018597;
        public static int view_all_categories_button_text = 2132019155;
        public static int view_all_categories_cancel = 2132019156;
        public static int view_all_categories_title = 2132019157;
        public static int view_all_categories_title_ellipse = 2132019158;
        public static int view_all_categories_title_separator = 2132019159;
        public static int vsb_clear_icon_description = 2132019208;

        private string() {
        }
    }

    public static final class xml {
        public static int scene_grocery_detail_header = 2132213770;

        private xml() {
        }
    }
}
