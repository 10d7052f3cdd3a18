package ca.lorsazo.customer.menu.item.concrete;

public final class R {

    private R() {
    }

    public static final class id {

        public static int menu_recycler_view = 2131363349;
        public static int menu_header_title = 2131363320;
        public static int menu_header_description_text_view = 2131363319;
        public static int menu_fragment_collapsable_toolbar_image = 2131363316;
        public static int navigation_menu_item = 2131363508;
        public static int category_header = 2131362251;
        public static int category_tab = 2131362252;
        public static int special_instructions_label = 2131364250;
        public static int menu_header_barrier = 2131363318;
        public static int menu_recycler_view_barrier = 2131363350;
        public static int menu_sub_item_button_container = 2131363351;
        public static int menu_cart_component = 2131363308;
        public static int divider_header = 2131362638;
        public static int divider = 2131362630;
        public static int progress_bar = 2131363785;
        public static int menu_fragment_sold_out_tag = 2131363317;
        public static int menuV2_status_bar_top_guideline_for_collapsed_header = 2131363305;
        public static int menuV2_status_bar_top_guideline_close_icon = 2131363304;
        public static int close_menu_fragment_image_view = 2131362340;
        public static int tab_container = 2131364344;
        public static int menu_tab_container = 2131363352;
        public static int fragment_sub_menu_tab_container = 2131362838;
        public static int menu_tab_container_barrier = 2131363353;
        public static int fragment_sub_item_toolbar = 2131362837;
        public static int expanded = 2131362745;
        public static int collapsed = 2131362346;
        public static int collapse_transition = 2131362345;
        public static int fragment_sub_item_recycler_view = 2131362836;
        public static int sub_option_item = 2131364311;
        public static int menu_item_instructions = 2131363346;
        public static int menu_button_container = 2131363307;
        public static int menu_bottom_button = 2131363306;
        public static int menu_item_count_input_stepper = 2131363345;
        public static int free_item_image_view = 2131362854;
        public static int free_item_title_text_view = 2131362864;
        public static int menu_item_text_input_layout = 2131363347;
        public static int menuFragment = 2131363302;
        public static int subItemFragment = 2131364308;
        public static int action_menuFragment_to_subItemFragment = 2131361900;
        public static int action_subItemFragment_self = 2131361939;
        public static int menu_button_container_unused_guard = 0;
        public static int menu_description_barrier = 2131363309;
        public static int menu_motion_view_container = 2131363348;
        public static int tvMenuHeaderDescription = 2131364594;
        public static int tvMenuHeaderTitle = 2131364595;

        private id() {
        }
    }

    public static final class layout {

        public static int fragment_menu = 2131558585;
        public static int fragment_sub_item = 2131558662;
        public static int menu_header_item_layout = 2131558750;
        public static int category_header_item_layout = 2131558467;
        public static int item_banner_layout = 2131558680;
        public static int category_suboptions_multi_line_item = 2131558468;
        public static int tab_bar_layout = 2131558967;
        public static int menu_button_container = 2131558749;
        public static int menu_item_quantity_instructions = 2131558751;

        private layout() {
        }
    }

    public static final class dimen {

        public static int menuFragmentToolbarImageHeight = 2131166038;
        public static int free_item_image_size = 2131165512;
        public static int min_fee_item_layout_height = 2131166043;

        private dimen() {
        }
    }

    public static final class string {

        public static int item_menu_option_header_choose_as_many = 2132018095;
        public static int item_menu_option_header_choose_exactly = 2132018098;
        public static int item_menu_option_header_choose_at_least = 2132018096;
        public static int item_menu_option_header_choose_up_to = 2132018100;
        public static int item_menu_option_header_choose_between = 2132018097;
        public static int item_menu_option_header_up_to_maximum = 2132018101;
        public static int item_menu_option_header_choose_one = 2132018099;
        public static int item_menu_option_header_would_you_like = 2132018102;
        public static int item_menu_category_header_selection_additional_cost = 2132018093;
        public static int item_menu_category_header_selection_additional_cost_plural = 2132018094;
        public static int item_menu_option_quantity_stepper_label = 2132018103;

        private string() {
        }
    }

    public static final class navigation {

        public static int navigation_menu_item = 2131820555;

        private navigation() {
        }
    }

    public static final class xml {

        public static int fragment_menu_scene = 2132213763;

        private xml() {
        }
    }

    public static final class drawable {

        public static int ic_close_filled_primary = 2131231164;

        private drawable() {
        }
    }
}
