package ca.lorsazo.customer.orderreview.concrete;

public final class R {
  private R() {}

  public static final class array {
    public static int vth_color_selector = 2130903041;

    public static int vth_thumbs_icons = 2130903042;

    private array() {}
  }

  public static final class attr {
    public static int betweenGapInDp = 2130968729;

    public static int colorImage = 2130968905;

    public static int defaultCheckedImage = 2130969077;

    public static int iconImage = 2130969314;

    public static int toggleLayoutImage = 2130970739;

    public static int topOnlyImage = 2130970752;

    private attr() {}
  }

  public static final class dimen {
    public static int order_delivery_image_container_height = 2131166271;

    public static int order_delivery_image_container_margin = 2131166272;

    public static int order_delivery_image_container_width = 2131166273;

    public static int order_delivery_image_tile_view_margin = 2131166274;

    public static int order_delivery_image_view_height = 2131166275;

    public static int order_delivery_image_view_width = 2131166276;

    public static int order_delivery_right_icon_margin_end = 2131166277;

    public static int order_delivery_status_message_margin_end = 2131166278;

    public static int order_delivery_status_message_margin_start = 2131166279;

    private dimen() {}
  }

  public static final class drawable {
    public static int di_container_with_border = 2131231105;

    public static int ic_thumb_down = 2131232816;

    public static int ic_thumb_up = 2131232817;

    public static int toggle_image_thumb_down = 2131233598;

    public static int toggle_image_thumb_up = 2131233599;

    public static int toggling_thumb_button_left = 2131233604;

    public static int toggling_thumb_button_right = 2131233605;

    private drawable() {}
  }

  public static final class id {
    public static int action_courierFragment_to_restaurantFragment = 2131361873;

    public static int action_courierReviewFragment_to_reviewCompletedFragment = 2131361874;

    public static int action_open_restaurant_review_fragment = 2131361907;

    public static int action_orderReviewFragment_self = 2131361912;

    public static int action_receipt = 2131361917;

    public static int action_restaurantFragment_to_courierFragment = 2131361918;

    public static int action_restaurantReviewFragment_to_reviewCompletedFragment = 2131361919;

    public static int arrowLeftImage = 2131362049;

    public static int arrowRight = 2131362050;

    public static int bad_review_checkbox = 2131362069;

    public static int chat_with_support = 2131362293;

    public static int container = 2131362481;

    public static int courierReviewFragment = 2131362511;

    public static int delivery_image_container = 2131362569;

    public static int delivery_image_container_placeholder = 2131362570;

    public static int delivery_image_loading_placeholder = 2131362571;

    public static int delivery_image_parent_container = 2131362572;

    public static int delivery_image_tile = 2131362573;

    public static int delivery_image_tile_container = 2131362574;

    public static int edit_text_wrapper = 2131362673;

    public static int explore_restaurants = 2131362749;

    public static int extraText = 2131362751;

    public static int fcr_recycler = 2131362778;

    public static int food_review_button = 2131362804;

    public static int footer_message = 2131362806;

    public static int footer_title = 2131362807;

    public static int fragment_container = 2131362830;

    public static int fragment_rewards_container = 2131362835;

    public static int frr_recycler = 2131362871;

    public static int good_review_checkbox = 2131362906;

    public static int guidelineLeft = 2131362953;

    public static int guidelineRight = 2131362954;

    public static int icon = 2131363017;

    public static int image_view_order_rewards = 2131363057;

    public static int invite_friends = 2131363084;

    public static int loading_container = 2131363238;

    public static int navigation_order_deliveryimage = 2131363509;

    public static int negative_layout = 2131363526;

    public static int oder_review_delivered_image_toolbar = 2131363560;

    public static int oder_review_delivered_image_toolbar_layout = 2131363561;

    public static int orderDeliveredImageFragment = 2131363599;

    public static int orderReviewFragment = 2131363603;

    public static int order_delivered_image_menu_done = 2131363608;

    public static int order_delivery_card_view = 2131363609;

    public static int order_delivery_card_view_placeholder = 2131363610;

    public static int order_delivery_image_view = 2131363611;

    public static int order_delivery_image_view_placeholder = 2131363612;

    public static int order_review_delivered_image_date_text_view = 2131363637;

    public static int order_review_delivered_image_image_view = 2131363638;

    public static int points_earned_container = 2131363729;

    public static int points_earned_total = 2131363730;

    public static int points_redeemed = 2131363733;

    public static int positive_layout = 2131363740;

    public static int progressBar = 2131363779;

    public static int raf_text = 2131363806;

    public static int restaurantReviewFragment = 2131363912;

    public static int reviewCompletedFragment = 2131363954;

    public static int review_button = 2131363956;

    public static int review_desc = 2131363957;

    public static int review_feedback_title = 2131363958;

    public static int review_layout = 2131363960;

    public static int review_nav_graph = 2131363961;

    public static int review_tag_name = 2131363962;

    public static int review_title = 2131363963;

    public static int reward_details_container = 2131363965;

    public static int rewards_delay_description = 2131363987;

    public static int right_chevron_image_view = 2131364027;

    public static int status_message_text_view = 2131364283;

    public static int status_message_text_view_placeholder = 2131364284;

    public static int submit_negative_review = 2131364315;

    public static int submit_positive_review = 2131364316;

    public static int submit_review_graph = 2131364317;

    public static int submit_review_progress = 2131364318;

    public static int tag_edit_text = 2131364352;

    public static int text_label = 2131364451;

    public static int text_value = 2131364454;

    public static int toolbar = 2131364540;

    public static int view_separator_dashed = 2131364758;

    public static int vrt_title = 2131364807;

    public static int vstr_root_layout = 2131364815;

    public static int vth_courier_thumbs = 2131364820;

    public static int vth_header_title = 2131364821;

    public static int vth_name = 2131364822;

    public static int vth_resto_image = 2131364823;

    private id() {}
  }

  public static final class layout {
    public static int delivery_image_item_view = 2131558511;

    public static int fragment_courier_review_view = 2131558556;

    public static int fragment_order_delivered_image = 2131558598;

    public static int fragment_order_receipt_rewards = 2131558603;

    public static int fragment_order_review = 2131558604;

    public static int fragment_order_review_completed = 2131558605;

    public static int fragment_restaurant_review_view = 2131558634;

    public static int get_help_view_item = 2131558673;

    public static int item_receipt_rewards_details_view = 2131558695;

    public static int order_delivery_image_status_tile_shimmer_view = 2131558807;

    public static int order_delivery_image_status_tile_view = 2131558808;

    public static int order_review_extra_text = 2131558809;

    public static int review_tags_holder_view = 2131558836;

    public static int review_view_responsibility_text = 2131558837;

    public static int review_view_thumbs_holder = 2131558838;

    public static int review_view_title_desc_holder = 2131558839;

    public static int submit_review_item_view = 2131558965;

    public static int view_skip_to_order_review = 2131559107;

    public static int view_toggle_image = 2131559114;

    private layout() {}
  }

  public static final class menu {
    public static int order_delivered_image_menu = 2131689478;

    public static int order_review_menu = 2131689480;

    private menu() {}
  }

  public static final class navigation {
    public static int navigation_order_deliveryimage = 2131820556;

    public static int review_nav_graph = 2131820572;

    public static int submit_review_graph = 2131820573;

    private navigation() {}
  }

  public static final class string {
    public static int alert_cancel = 2132017300;

    public static int alert_directions_title = 2132017301;

    public static int alert_download_maps_btn = 2132017302;

    public static int alert_google_maps_msg = 2132017303;

    public static int aor_default_message = 2132017320;

    public static int aor_feedback = 2132017321;

    public static int aor_get_help = 2132017322;

    public static int aor_missing_items_message = 2132017323;

    public static int aor_order_details = 2132017324;

    public static int aor_submit_review = 2132017325;

    public static int aor_we_re_here_to_help = 2132017326;

    public static int frc_ask_for_review = 2132017894;

    public static int frc_chat_with_support = 2132017895;

    public static int frc_description_text = 2132017896;

    public static int frc_explore_restos = 2132017897;

    public static int frc_invite_friends = 2132017898;

    public static int frc_need_help = 2132017899;

    public static int frc_raf = 2132017900;

    public static int frc_review_app = 2132017901;

    public static int frc_thanks_for_feedback = 2132017902;

    public static int frc_thanks_for_thumbs_up = 2132017903;

    public static int frh_pending_description = 2132017923;

    public static int order_delivered_image_available_label = 2132018436;

    public static int order_delivered_image_date_label = 2132018437;

    public static int order_delivered_image_date_today_label = 2132018438;

    public static int order_delivered_image_done_label = 2132018439;

    public static int order_delivered_image_not_available_label = 2132018440;

    public static int oth_order_not_found = 2132018466;

    public static int otm_receipt = 2132018469;

    public static int ret_anything_else_you_want_to_say = 2132018600;

    public static int review_name = 2132018604;

    public static int rra_points_redeemed = 2132018653;

    public static int rra_total_points_earned = 2132018654;

    public static int thumbs_down = 2132019043;

    public static int thumbs_unselected_tag = 2132019044;

    public static int thumbs_up = 2132019045;

    public static int vrt_delco_courier = 2132019204;

    public static int vrt_delco_resto = 2132019205;

    public static int vrt_non_delco_resto = 2132019206;

    public static int vrt_pickup_resto = 2132019207;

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

    private string() {}
  }

  public static final class styleable {
    public static int[] TogglingImageButton = {2130968729, 2130968905, 2130969077, 2130969314, 2130970739, 2130970752};

    public static int TogglingImageButton_betweenGapInDp = 0;

    public static int TogglingImageButton_colorImage = 1;

    public static int TogglingImageButton_defaultCheckedImage = 2;

    public static int TogglingImageButton_iconImage = 3;

    public static int TogglingImageButton_toggleLayoutImage = 4;

    public static int TogglingImageButton_topOnlyImage = 5;

    private styleable() {}
  }
}
