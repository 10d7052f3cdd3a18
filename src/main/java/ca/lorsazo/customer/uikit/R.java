package ca.lorsazo.customer.uikit;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int enter_from_bottom = 0x7f010020;

    public static int enter_from_left = 0x7f010021;

    public static int enter_from_right = 0x7f010022;

    public static int enter_from_top = 0x7f010023;

    public static int exit_to_bottom = 0x7f010024;

    public static int exit_to_left = 0x7f010025;

    public static int exit_to_right = 0x7f010026;

    public static int exit_to_top = 0x7f010027;

    public static int fade_in = 0x7f010028;

    public static int fade_out = 0x7f01002a;

    public static int no_animation = 0x7f010040;
  }

  public static final class attr {
    private attr() {}

    public static int ButtonSecondary = 0x7f040001;

    public static int IconButtonInverse = 0x7f040003;

    public static int IconButtonOutline = 0x7f040004;

    public static int IconButtonPrimary = 0x7f040005;

    public static int IconButtonSecondary = 0x7f040006;

    public static int InputStepperEditText = 0x7f040007;

    public static int LargeIconButtonInverse = 0x7f040008;

    public static int LargeIconButtonOutline = 0x7f040009;

    public static int LargeIconButtonPrimary = 0x7f04000a;

    public static int LargeIconButtonSecondary = 0x7f04000b;

    public static int PieRadioButton = 0x7f04000c;

    public static int active_01 = 0x7f040035;

    public static int active_01_dark = 0x7f040036;

    public static int active_02 = 0x7f040037;

    public static int active_02_light = 0x7f040038;

    public static int background_dark = 0x7f040075;

    public static int background_default = 0x7f040076;

    public static int background_subtle = 0x7f040077;

    public static int border_default = 0x7f04009e;

    public static int border_inverse = 0x7f04009f;

    public static int border_strong = 0x7f0400a0;

    public static int border_subtle = 0x7f0400a1;

    public static int buttonType = 0x7f0400ca;

    public static int chipTitle = 0x7f040113;

    public static int container_dark = 0x7f040198;

    public static int container_default = 0x7f040199;

    public static int container_inverse = 0x7f04019a;

    public static int container_strong = 0x7f04019b;

    public static int container_subtle = 0x7f04019c;

    public static int content_brand = 0x7f0401ad;

    public static int content_default = 0x7f0401ae;

    public static int content_disabled = 0x7f0401af;

    public static int content_error = 0x7f0401b0;

    public static int content_interactive_brand = 0x7f0401b1;

    public static int content_interactive_dark = 0x7f0401b2;

    public static int content_interactive_error = 0x7f0401b3;

    public static int content_interactive_inverse = 0x7f0401b4;

    public static int content_interactive_light = 0x7f0401b5;

    public static int content_interactive_primary = 0x7f0401b6;

    public static int content_interactive_secondary = 0x7f0401b7;

    public static int content_interactive_subdued = 0x7f0401b8;

    public static int content_interactive_tertiary = 0x7f0401b9;

    public static int content_inverse = 0x7f0401ba;

    public static int content_light = 0x7f0401bb;

    public static int content_link = 0x7f0401bc;

    public static int content_link_distinct = 0x7f0401bd;

    public static int content_link_inverse = 0x7f0401be;

    public static int content_link_light = 0x7f0401bf;

    public static int content_link_visited = 0x7f0401c0;

    public static int content_link_visited_inverse = 0x7f0401c1;

    public static int content_positive = 0x7f0401c2;

    public static int content_secondary = 0x7f0401c3;

    public static int content_subdued = 0x7f0401c4;

    public static int disabled_01 = 0x7f04020b;

    public static int disabled_01_inverse = 0x7f04020c;

    public static int divider_default = 0x7f040219;

    public static int divider_inverse = 0x7f04021a;

    public static int dragged = 0x7f04021e;

    public static int focus = 0x7f0402a4;

    public static int hasLoading = 0x7f0402bf;

    public static int hover_01 = 0x7f0402d4;

    public static int hover_01_dark = 0x7f0402d5;

    public static int hover_02 = 0x7f0402d6;

    public static int hover_02_light = 0x7f0402d7;

    public static int ibBackgroundColor = 0x7f0402d9;

    public static int ibDescription = 0x7f0402da;

    public static int ibIcon = 0x7f0402db;

    public static int ibIconColor = 0x7f0402dc;

    public static int ibTitle = 0x7f0402dd;

    public static int interactive_brand = 0x7f040301;

    public static int interactive_form = 0x7f040302;

    public static int interactive_inverse = 0x7f040303;

    public static int interactive_light = 0x7f040304;

    public static int interactive_primary = 0x7f040305;

    public static int interactive_secondary = 0x7f040306;

    public static int isChipEnabled = 0x7f040307;

    public static int isChipLoading = 0x7f040308;

    public static int isChipSelected = 0x7f040309;

    public static int leftChipIcon = 0x7f04044b;

    public static int metaText = 0x7f0404c3;

    public static int obIcon = 0x7f04051c;

    public static int obLabel = 0x7f04051d;

    public static int overlay01 = 0x7f04052c;

    public static int pressed = 0x7f04056c;

    public static int primaryText = 0x7f040570;

    public static int primaryTextWithLabel = 0x7f040571;

    public static int primaryTextWithTag = 0x7f040572;

    public static int progressTint = 0x7f040579;

    public static int resting = 0x7f040590;

    public static int rewards_challenge_banner_background = 0x7f040595;

    public static int secondaryText = 0x7f040739;

    public static int secondaryTextWithLabel = 0x7f04073a;

    public static int secondaryTextWithTag = 0x7f04073b;

    public static int selectionTextWithTag = 0x7f040744;

    public static int showCloseIcon = 0x7f04076e;

    public static int showLoading = 0x7f040774;

    public static int singleLine = 0x7f040782;

    public static int skeleton_01 = 0x7f040786;

    public static int skeleton_02 = 0x7f040787;

    public static int skeleton_03 = 0x7f040788;

    public static int support_brand_01 = 0x7f0407c6;

    public static int support_brand_02 = 0x7f0407c7;

    public static int support_brand_03 = 0x7f0407c8;

    public static int support_brand_04 = 0x7f0407c9;

    public static int support_brand_05 = 0x7f0407ca;

    public static int support_brand_06 = 0x7f0407cb;

    public static int support_brand_07 = 0x7f0407cc;

    public static int support_error = 0x7f0407cd;

    public static int support_error_02 = 0x7f0407ce;

    public static int support_info = 0x7f0407cf;

    public static int support_info_02 = 0x7f0407d0;

    public static int support_info_inverse = 0x7f0407d1;

    public static int support_neutral = 0x7f0407d2;

    public static int support_neutral_02 = 0x7f0407d3;

    public static int support_positive = 0x7f0407d4;

    public static int support_positive_02 = 0x7f0407d5;

    public static int support_positive_inverse = 0x7f0407d6;

    public static int support_warning = 0x7f0407d7;

    public static int support_warning_02 = 0x7f0407d8;

    public static int transparent = 0x7f040897;

    public static int verticalLabel = 0x7f0408ae;
  }

  public static final class color {
    private color() {}

    public static int active_darken = 0x7f06001b;

    public static int active_lighten = 0x7f06001c;

    public static int black = 0x7f060032;

    public static int black_alpha0 = 0x7f060033;

    public static int black_alpha12 = 0x7f060034;

    public static int black_alpha16 = 0x7f060035;

    public static int black_alpha20 = 0x7f060036;

    public static int black_alpha32 = 0x7f060037;

    public static int black_alpha4 = 0x7f060038;

    public static int black_alpha50 = 0x7f060039;

    public static int black_alpha8 = 0x7f06003a;

    public static int blue = 0x7f06003b;

    public static int blue_10 = 0x7f06003c;

    public static int blue_25 = 0x7f06003d;

    public static int blue_30 = 0x7f06003e;

    public static int blue_60 = 0x7f06003f;

    public static int blue_90 = 0x7f060040;

    public static int bottomsheet_button_background_state_list = 0x7f060043;

    public static int button_inverse_color = 0x7f06005a;

    public static int button_inverse_icon_tint = 0x7f06005b;

    public static int button_outline_color = 0x7f06005e;

    public static int button_outline_icon_tint = 0x7f06005f;

    public static int button_pnv_request_code = 0x7f060060;

    public static int button_primary_color = 0x7f060061;

    public static int button_primary_icon_tint = 0x7f060062;

    public static int button_ripple_effect = 0x7f060063;

    public static int button_secondary_color = 0x7f060065;

    public static int button_secondary_icon_tint = 0x7f060066;

    public static int charcoal_30 = 0x7f06006d;

    public static int charcoal_40 = 0x7f06006e;

    public static int charcoal_50 = 0x7f06006f;

    public static int charcoal_60 = 0x7f060070;

    public static int charcoal_70 = 0x7f060071;

    public static int charcoal_75 = 0x7f060072;

    public static int charcoal_80 = 0x7f060073;

    public static int chip_background_state = 0x7f060074;

    public static int chip_close_background_state = 0x7f060075;

    public static int chip_progress_state = 0x7f060076;

    public static int chip_text_state = 0x7f060077;

    public static int error_radio_state_list = 0x7f0600ed;

    public static int green = 0x7f0600f0;

    public static int green_10 = 0x7f0600f1;

    public static int green_30 = 0x7f0600f2;

    public static int green_60 = 0x7f0600f3;

    public static int green_90 = 0x7f0600f4;

    public static int grey = 0x7f0600f5;

    public static int grey_10 = 0x7f0600f6;

    public static int grey_20 = 0x7f0600f7;

    public static int grey_30 = 0x7f0600f8;

    public static int grey_40 = 0x7f0600f9;

    public static int grey_45 = 0x7f0600fa;

    public static int grey_50 = 0x7f0600fb;

    public static int grey_60 = 0x7f0600fc;

    public static int grey_70 = 0x7f0600fd;

    public static int grey_80 = 0x7f0600fe;

    public static int grey_90 = 0x7f0600ff;

    public static int hover_darken = 0x7f060103;

    public static int hover_lighten = 0x7f060104;

    public static int light_button_text_color = 0x7f060168;

    public static int mozzarella_10 = 0x7f0603bf;

    public static int mozzarella_100 = 0x7f0603c0;

    public static int mozzarella_20 = 0x7f0603c1;

    public static int mozzarella_30 = 0x7f0603c2;

    public static int mozzarella_5 = 0x7f0603c3;

    public static int mozzarella_50 = 0x7f0603c4;

    public static int mozzarella_60 = 0x7f0603c5;

    public static int mozzarella_70 = 0x7f0603c6;

    public static int mozzarella_75 = 0x7f0603c7;

    public static int mozzarella_80 = 0x7f0603c8;

    public static int mozzarella_90 = 0x7f0603c9;

    public static int multiline_primary_text_color = 0x7f060401;

    public static int orange = 0x7f06040d;

    public static int orange_10 = 0x7f06040e;

    public static int orange_30 = 0x7f06040f;

    public static int orange_55 = 0x7f060410;

    public static int orange_60 = 0x7f060411;

    public static int orange_90 = 0x7f060412;

    public static int orange_alpha50 = 0x7f060413;

    public static int partner_logo_placeholder_background = 0x7f060416;

    public static int partner_logo_placeholder_icon = 0x7f060417;

    public static int primary_button_background_tint = 0x7f060425;

    public static int primary_button_text_color = 0x7f060426;

    public static int primary_orange_button_background_tint = 0x7f06042b;

    public static int primary_radio_button = 0x7f06042d;

    public static int purple = 0x7f060432;

    public static int purple02 = 0x7f060433;

    public static int purple_system = 0x7f060434;

    public static int purple_system_1 = 0x7f060435;

    public static int radio_state_list = 0x7f060436;

    public static int red = 0x7f060437;

    public static int red_10 = 0x7f060438;

    public static int red_25 = 0x7f060439;

    public static int red_30 = 0x7f06043a;

    public static int red_50 = 0x7f06043b;

    public static int red_60 = 0x7f06043c;

    public static int red_90 = 0x7f06043d;

    public static int secondary_button_text_color = 0x7f06046d;

    public static int skippay_primary_small_brand_button_states = 0x7f060472;

    public static int switch_thumb_state_list = 0x7f0604be;

    public static int switch_track_state_list = 0x7f0604c0;

    public static int tab_text_color_state_list = 0x7f0604c1;

    public static int text_input_layout_background_selector = 0x7f0604c8;

    public static int text_input_layout_outline_state_list = 0x7f0604c9;

    public static int transparent = 0x7f0604ce;

    public static int white = 0x7f0604de;

    public static int white_alpha0 = 0x7f0604df;

    public static int white_alpha20 = 0x7f0604e0;

    public static int yellow = 0x7f0604e1;

    public static int yellow_10 = 0x7f0604e2;

    public static int yellow_90 = 0x7f0604e3;
  }

  public static final class dimen {
    private dimen() {}

    public static int actionBarElevation = 0x7f070051;

    public static int actionBarHeight = 0x7f070052;

    public static int activity_horizontal_margin = 0x7f070054;

    public static int activity_vertical_margin = 0x7f070055;

    public static int appbar_search_margin = 0x7f070060;

    public static int bottom_nav_height = 0x7f070080;

    public static int bottom_sheet_dialog_corner_radius_16 = 0x7f070081;

    public static int bottom_sheet_dialog_radius_default = 0x7f070082;

    public static int bottom_sheet_imageview_height = 0x7f070083;

    public static int bottom_sheet_imageview_width = 0x7f070084;

    public static int cart_button_height = 0x7f0700ad;

    public static int checkbox_view_size = 0x7f0700b9;

    public static int chip_close_icon_height = 0x7f0700c0;

    public static int chip_icon_height = 0x7f0700c1;

    public static int chip_progress_height = 0x7f0700c2;

    public static int chip_view_min_height = 0x7f0700c3;

    public static int chip_view_min_width = 0x7f0700c4;

    public static int cornerRadiusPrimaryButton = 0x7f070102;

    public static int default_action_bar_height = 0x7f070104;

    public static int edit_text_centered_icon_padding = 0x7f070139;

    public static int fontSize_a_12 = 0x7f070140;

    public static int fontSize_b_14 = 0x7f070141;

    public static int fontSize_c_16 = 0x7f070142;

    public static int fontSize_d_20 = 0x7f070143;

    public static int fontSize_e_24 = 0x7f070144;

    public static int fontSize_f_28 = 0x7f070145;

    public static int fontSize_g_32 = 0x7f070146;

    public static int fontSize_h_48 = 0x7f070147;

    public static int jetBoldBodyStrongLarge = 0x7f070195;

    public static int jetBoldBodyStrongSmall = 0x7f070196;

    public static int jetBoldButtonLarge = 0x7f070197;

    public static int jetBoldCaption = 0x7f070198;

    public static int jetBoldHeadingLarge = 0x7f070199;

    public static int jetBoldHeadingMedium = 0x7f07019a;

    public static int jetBoldHeadingSmall = 0x7f07019b;

    public static int jetExtraSmallInteractive = 0x7f07019c;

    public static int jetLargeInteractive = 0x7f07019d;

    public static int jetRegularCaption = 0x7f07019e;

    public static int jetSmallInteractive = 0x7f07019f;

    public static int marginBig = 0x7f070329;

    public static int marginDefault = 0x7f07032a;

    public static int marginExtraLarge = 0x7f07032b;

    public static int marginIntermediate = 0x7f07032c;

    public static int marginMedium = 0x7f07032d;

    public static int marginSmall = 0x7f07032e;

    public static int marginXSmall = 0x7f07032f;

    public static int marginXXLarge = 0x7f070330;

    public static int negativeMarginDefault = 0x7f070422;

    public static int paddingBigger = 0x7f07044e;

    public static int paddingDefault = 0x7f07044f;

    public static int paddingInterm = 0x7f070450;

    public static int paddingXSmall = 0x7f070451;

    public static int paddingXXSmall = 0x7f070452;

    public static int rdv_toolbar_top_margin = 0x7f07046d;

    public static int rewards_points_size = 0x7f070472;

    public static int skip_elevation_01 = 0x7f07053a;

    public static int skip_elevation_02 = 0x7f07053b;

    public static int skip_elevation_03 = 0x7f07053c;

    public static int skip_elevation_04 = 0x7f07053d;

    public static int toolbar_button_size = 0x7f0705b2;

    public static int toolbar_imageview_expanded = 0x7f0705b4;

    public static int view_multiline_tag_height = 0x7f0705d9;

    public static int view_multiline_tag_text_margin = 0x7f0705da;
  }

  public static final class drawable {
    private drawable() {}

    public static int active_tile_progress_bg = 0x7f0800c7;

    public static int background_favourite = 0x7f0800cd;

    public static int background_hazard_banner = 0x7f0800ce;

    public static int background_offer = 0x7f0800d0;

    public static int background_outline_button = 0x7f0800d1;

    public static int background_rounded_corners_8 = 0x7f0800d2;

    public static int bg_have_your_id_modal_corner = 0x7f0800ed;

    public static int bg_offer = 0x7f0800fb;

    public static int bg_round_brand = 0x7f080101;

    public static int bg_round_grey_border = 0x7f080103;

    public static int bg_rounded_corner_image = 0x7f080105;

    public static int bottom_sheet_dialog_background_corner = 0x7f08010a;

    public static int bottom_sheet_marker = 0x7f08010b;

    public static int boxed_edit_text = 0x7f08010c;

    public static int boxed_edit_text_disabled_state = 0x7f08010d;

    public static int boxed_edit_text_error = 0x7f08010e;

    public static int celebrate = 0x7f08011f;

    public static int chip_progress_selected = 0x7f080129;

    public static int circular_progress_bar = 0x7f080130;

    public static int compose_checkbox_tick = 0x7f08016f;

    public static int compose_checkbox_tick_partial = 0x7f080170;

    public static int compose_requirement_met_tick = 0x7f080171;

    public static int container_default_round_borders = 0x7f080172;

    public static int dashed_line_rounded = 0x7f080177;

    public static int default_edit_box = 0x7f08017a;

    public static int default_edit_box_disabled = 0x7f08017b;

    public static int dialog_button_text_color = 0x7f080183;

    public static int ic_account_badge_gold = 0x7f08018e;

    public static int ic_account_badge_orange = 0x7f08018f;

    public static int ic_account_default = 0x7f080190;

    public static int ic_alert_triangle_color = 0x7f080196;

    public static int ic_arrow_left = 0x7f08019a;

    public static int ic_caret_down = 0x7f0801a6;

    public static int ic_circle_cancel_button = 0x7f0801b3;

    public static int ic_close_default = 0x7f0801bb;

    public static int ic_favourite_off = 0x7f0801ce;

    public static int ic_favourite_on = 0x7f0801cf;

    public static int ic_help = 0x7f0801d7;

    public static int ic_interactive_brand_circle = 0x7f0801dc;

    public static int ic_lightning = 0x7f080289;

    public static int ic_null = 0x7f0802ab;

    public static int ic_offers = 0x7f0802ac;

    public static int ic_offers_14 = 0x7f0802ad;

    public static int ic_orange_circle_check = 0x7f0802b1;

    public static int ic_orange_circle_check_with_inset = 0x7f0802b2;

    public static int ic_ot_location_pin = 0x7f0802b9;

    public static int ic_placeholder_resto = 0x7f0807f6;

    public static int ic_placeholder_resto_dark = 0x7f0807f7;

    public static int ic_plus_small = 0x7f0807f8;

    public static int ic_positive_check = 0x7f0807fb;

    public static int ic_receipt = 0x7f0807fd;

    public static int ic_save = 0x7f080807;

    public static int ic_savings_pass = 0x7f080808;

    public static int ic_savings_pass_16 = 0x7f080809;

    public static int ic_savings_pass_black = 0x7f08080a;

    public static int ic_search = 0x7f08080d;

    public static int ic_skip_point = 0x7f080815;

    public static int ic_skipmobile_marker_nhl = 0x7f08081c;

    public static int ic_skiprewards = 0x7f08081e;

    public static int ic_star_closed = 0x7f080822;

    public static int ic_star_open = 0x7f080827;

    public static int ic_subdued_arrow = 0x7f08082b;

    public static int ic_x_circle = 0x7f08083b;

    public static int iconography_jet_outlined_minus_small = 0x7f0808e5;

    public static int iconography_jet_outlined_minus_small_error = 0x7f0808e6;

    public static int iconography_jet_plus_outlined_small = 0x7f0808ed;

    public static int iconography_jet_plus_outlined_small_disabled = 0x7f0808ee;

    public static int iconography_jet_plus_outlined_small_error = 0x7f0808ef;

    public static int im_courier = 0x7f080928;

    public static int im_pattern_placeholder = 0x7f08092d;

    public static int im_restaurant = 0x7f08092e;

    public static int im_review_completed = 0x7f08092f;

    public static int im_skip_logo = 0x7f080930;

    public static int line_divider = 0x7f0809f2;

    public static int notification_circle = 0x7f080a43;

    public static int pie_checkbox_disabled_unchecked = 0x7f080a51;

    public static int pie_checkbox_enabled_checked = 0x7f080a52;

    public static int pie_checkbox_enabled_unchecked = 0x7f080a53;

    public static int pie_checkbox_error_checked = 0x7f080a54;

    public static int pie_checkbox_error_unchecked = 0x7f080a55;

    public static int pie_checkbox_partial_selection_state_list = 0x7f080a56;

    public static int pie_checkbox_state_list = 0x7f080a57;

    public static int pie_radio_button_disabled_unchecked = 0x7f080a58;

    public static int pie_radio_button_enabled_checked = 0x7f080a59;

    public static int pie_radio_button_enabled_unchecked = 0x7f080a5a;

    public static int pie_radio_button_error_checked = 0x7f080a5b;

    public static int pie_radio_button_error_unchecked = 0x7f080a5c;

    public static int pie_radio_button_partial_selection_state_list = 0x7f080a5d;

    public static int pie_radio_button_state_list = 0x7f080a5e;

    public static int secondary_button_background_tint_without_disabled = 0x7f080aa1;

    public static int selector_default_edit_box = 0x7f080aa6;

    public static int sold_out_bg = 0x7f080abd;

    public static int stepper_text_background = 0x7f080abf;

    public static int stepper_text_background_error = 0x7f080ac0;

    public static int tab_background = 0x7f080b38;

    public static int tab_background_focused = 0x7f080b39;

    public static int tab_background_selector = 0x7f080b3a;

    public static int tab_indicator = 0x7f080b3b;

    public static int tab_indicator_brand = 0x7f080b3c;
  }

  public static final class font {
    private font() {}

    public static int jet_sans_digital_bold = 0x7f090000;

    public static int jet_sans_digital_bold_italic = 0x7f090001;

    public static int jet_sans_digital_extra_bold = 0x7f090002;

    public static int jet_sans_digital_extra_bold_italic = 0x7f090003;

    public static int jet_sans_digital_italic = 0x7f090004;

    public static int jet_sans_digital_regular = 0x7f090005;
  }

  public static final class id {
    private id() {}

    public static int Primary = 0x7f0a0007;

    public static int Secondary = 0x7f0a000d;

    public static int accountButton = 0x7f0a0034;

    public static int accountButtonContainer = 0x7f0a0035;

    public static int accountButtonNotificationDot = 0x7f0a0036;

    public static int accountRewardLevelIcon = 0x7f0a0037;

    public static int account_profile_end_space = 0x7f0a003a;

    public static int account_profile_top_space = 0x7f0a003b;

    public static int addForm = 0x7f0a00b2;

    public static int barrier = 0x7f0a0123;

    public static int barrierVertical = 0x7f0a0124;

    public static int cancelForm = 0x7f0a0186;

    public static int checked = 0x7f0a01f9;

    public static int chipComponent = 0x7f0a020b;

    public static int chipProgress = 0x7f0a020c;

    public static int chipProgressLayout = 0x7f0a020d;

    public static int container = 0x7f0a02b1;

    public static int deliveryFeeTextView = 0x7f0a0308;

    public static int disabled = 0x7f0a0340;

    public static int divider = 0x7f0a0346;

    public static int end_barrier = 0x7f0a0392;

    public static int extraInfoTextView = 0x7f0a03be;

    public static int fc_center_guideline = 0x7f0a03d5;

    public static int fc_empty_state = 0x7f0a03d7;

    public static int fc_go_back_to_restaurants = 0x7f0a03d8;

    public static int image_saving_pass = 0x7f0a04ed;

    public static int item_restaurant_score_divider = 0x7f0a0522;

    public static int item_search_restaurant_container = 0x7f0a0526;

    public static int leading_icon = 0x7f0a057a;

    public static int leading_icon_compose = 0x7f0a057b;

    public static int logoDraweeView = 0x7f0a05b0;

    public static int logoImageView = 0x7f0a05b2;

    public static int metaText = 0x7f0a0628;

    public static int multi_line_radio_button = 0x7f0a0692;

    public static int nameTextView = 0x7f0a069e;

    public static int newTextView = 0x7f0a06cc;

    public static int primary_text = 0x7f0a07ae;

    public static int ratingIconView = 0x7f0a07e2;

    public static int ratingTextView = 0x7f0a07e3;

    public static int rfoMessageFrame = 0x7f0a08b5;

    public static int rfoMessageImageView = 0x7f0a08b6;

    public static int right_icon_image = 0x7f0a08bd;

    public static int secondary_text = 0x7f0a0914;

    public static int selection_text = 0x7f0a0922;

    public static int separator_barrier = 0x7f0a092b;

    public static int snackbar_dismiss_textview = 0x7f0a0981;

    public static int snackbar_flag = 0x7f0a0982;

    public static int snackbar_message_textview = 0x7f0a0984;

    public static int snackbar_success_imageview = 0x7f0a0985;

    public static int sold_out = 0x7f0a098d;

    public static int sponsoredTextView = 0x7f0a09a2;

    public static int summary_view = 0x7f0a09e6;

    public static int tag_view = 0x7f0a0a09;

    public static int textViewLabel = 0x7f0a0a3b;

    public static int text_left_barrier = 0x7f0a0a64;

    public static int text_top_barrier = 0x7f0a0a65;

    public static int thumbnail_icon = 0x7f0a0a77;

    public static int timeEstimateDivider = 0x7f0a0a7d;

    public static int timeEstimates = 0x7f0a0a7e;

    public static int titleView = 0x7f0a0a8f;

    public static int trailing_icon = 0x7f0a0ad4;

    public static int trailing_icon_compose = 0x7f0a0ad5;

    public static int tv_description = 0x7f0a0b13;

    public static int tv_title = 0x7f0a0b16;

    public static int unchecked = 0x7f0a0b19;

    public static int vertical_label = 0x7f0a0b3c;

    public static int view_menu_item_list_stepper = 0x7f0a0b86;
  }

  public static final class layout {
    private layout() {}

    public static int chip_component = 0x7f0d0046;

    public static int header_profile_icon = 0x7f0d0113;

    public static int partial_sold_out_item = 0x7f0d019a;

    public static int pie_tab_text_view = 0x7f0d01a1;

    public static int plain_text_view = 0x7f0d01a2;

    public static int view_error_list = 0x7f0d0253;

    public static int view_list_item_checkbox = 0x7f0d0260;

    public static int view_list_item_radio_button = 0x7f0d0261;

    public static int view_list_item_stepper = 0x7f0d0262;

    public static int view_list_item_thumbnail = 0x7f0d0263;

    public static int view_multi_line_text_item = 0x7f0d026d;

    public static int view_multi_line_with_label = 0x7f0d026e;

    public static int view_multi_line_with_tag = 0x7f0d026f;

    public static int view_payment_add_card_row = 0x7f0d0289;

    public static int view_search_restaurant_summary = 0x7f0d02ae;

    public static int view_search_restaurant_summary_row = 0x7f0d02af;

    public static int view_separator_large = 0x7f0d02b3;

    public static int view_separator_small = 0x7f0d02b6;

    public static int view_snackbar_with_dismiss = 0x7f0d02c5;

    public static int widget_information_banner = 0x7f0d02da;

    public static int widget_outline_button = 0x7f0d02db;
  }

  public static final class plurals {
    private plurals() {}

    public static int cart_savings_card_n_discounts_applied = 0x7f120001;

    public static int list_item_vertical_label_selection_required = 0x7f120003;
  }

  public static final class string {
    private string() {}

    public static int add_credit_card = 0x7f14003f;

    public static int add_to_cart = 0x7f140044;

    public static int button_sold_out_item_result = 0x7f14012e;

    public static int checkout_service_fee_label = 0x7f140187;

    public static int default_alert_no_internet_error_message = 0x7f14021b;

    public static int default_alert_no_internet_error_title = 0x7f14021c;

    public static int default_alert_unknown_error_message = 0x7f14021d;

    public static int default_alert_unknown_error_title = 0x7f14021e;

    public static int default_dialog_try_again = 0x7f140221;

    public static int delivery_fee = 0x7f140234;

    public static int delivery_fee_over_minimum = 0x7f140235;

    public static int dismiss_button = 0x7f14024e;

    public static int fee_over_minimum = 0x7f14029c;

    public static int free_delivery_no_min = 0x7f1402f6;

    public static int free_over = 0x7f1402ff;

    public static int gift_card_snackbar_body = 0x7f140360;

    public static int groceries_no_internet_error_desc = 0x7f140370;

    public static int groceries_no_internet_error_title = 0x7f140371;

    public static int list_item = 0x7f1403d2;

    public static int list_item_tag_required = 0x7f1403d3;

    public static int list_item_vertical_label_selection_required = 0x7f1403d4;

    public static int list_item_vertical_label_tap_to_customize = 0x7f1403d5;

    public static int meta_text = 0x7f14045c;

    public static int minus = 0x7f140469;

    public static int no_browser_available_error = 0x7f1404dd;

    public static int ok_all_caps = 0x7f140501;

    public static int plus = 0x7f14054c;

    public static int preview_Chip = 0x7f140554;

    public static int preview_loading_chip = 0x7f140555;

    public static int primary_text = 0x7f140557;

    public static int quantity = 0x7f140573;

    public static int restaurant_info_separator = 0x7f1405a6;

    public static int retry = 0x7f1405a9;

    public static int right_arrow_icon = 0x7f1405dc;

    public static int save_changes = 0x7f1405f4;

    public static int secondary_text = 0x7f1406ab;

    public static int service_fee_title = 0x7f1406bc;

    public static int special_instructions_layout_hint = 0x7f1406f7;

    public static int special_instructions_layout_label = 0x7f1406f8;

    public static int tap_to_customize = 0x7f14075d;

    public static int ui_badge_new = 0x7f14077f;

    public static int ui_badge_sponsored = 0x7f140780;

    public static int variable_service_fee_checkout_default_text = 0x7f140791;

    public static int variable_service_fee_checkout_server_error_default_text = 0x7f140792;

    public static int variable_service_fee_default_text = 0x7f140793;

    public static int vrmi_popular_label = 0x7f140802;

    public static int vrmi_sold_out = 0x7f140803;

    public static int your_account = 0x7f14083d;
  }

  public static final class style {
    private style() {}

    public static int BodyL_Subdued = 0x7f150134;

    public static int BodyS_Brand = 0x7f150135;

    public static int BodyS_BrandStrong = 0x7f150136;

    public static int BodyS_ContainerDark = 0x7f150137;

    public static int BodyS_Inverse = 0x7f150138;

    public static int BodyS_Italic = 0x7f150139;

    public static int BodyS_Italic_Subdued = 0x7f15013a;

    public static int BodyS_Positive = 0x7f15013b;

    public static int BodyS_Subdued = 0x7f15013c;

    public static int BodyStrongL = 0x7f15013d;

    public static int BodyStrongS_Brand = 0x7f15013e;

    public static int BodyStrongS_Inverse = 0x7f15013f;

    public static int BodyStrongS_Light = 0x7f150140;

    public static int BodyStrongS_Subdued = 0x7f150141;

    public static int BottomSheetButton = 0x7f150143;

    public static int BottomSheetButtonInteractiveSecondary = 0x7f150145;

    public static int BottomSheetButtonOrange = 0x7f150146;

    public static int BottomSheetButton_Orange = 0x7f150144;

    public static int BottomSheetLinkButton = 0x7f150148;

    public static int BottomSheetMarker = 0x7f150149;

    public static int BottomSheetMarkerConstraint = 0x7f15014a;

    public static int CaptionStrong_Brand = 0x7f15020c;

    public static int CaptionStrong_Inverse = 0x7f15020d;

    public static int CaptionStrong_Link = 0x7f15020e;

    public static int CaptionStrong_Subdued = 0x7f15020f;

    public static int Caption_Brand = 0x7f150202;

    public static int Caption_BrandStrong = 0x7f150203;

    public static int Caption_ContainerDark = 0x7f150204;

    public static int Caption_ContainerDark_Bold = 0x7f150205;

    public static int Caption_Hint = 0x7f150206;

    public static int Caption_Inverse = 0x7f150207;

    public static int Caption_Link = 0x7f150208;

    public static int Caption_Positive = 0x7f150209;

    public static int Caption_Subdued = 0x7f15020a;

    public static int Caption_Subdued_Italic = 0x7f15020b;

    public static int ChipStyle = 0x7f150213;

    public static int CircularImageView = 0x7f150214;

    public static int DefaultToolbar = 0x7f1502c1;

    public static int DialogOkButton = 0x7f1502c2;

    public static int DialogStyle = 0x7f1502c3;

    public static int HeadingL_Inverse = 0x7f1502ca;

    public static int HeadingL_Subdued = 0x7f1502cb;

    public static int HeadingM_Inverse = 0x7f1502cc;

    public static int HeadingM_Light = 0x7f1502cd;

    public static int HeadingS_Bold = 0x7f1502ce;

    public static int HeadingS_ContainerDark = 0x7f1502cf;

    public static int HeadingS_Default_Bold = 0x7f1502d0;

    public static int HeadingS_Default_Capitalized = 0x7f1502d1;

    public static int HeadingS_Inverse = 0x7f1502d2;

    public static int HeadingS_Light = 0x7f1502d3;

    public static int HeadingS_Subdued = 0x7f1502d4;

    public static int IconButton = 0x7f1502d5;

    public static int IconButton_Inverse = 0x7f1502d6;

    public static int IconButton_Outline = 0x7f1502d7;

    public static int IconButton_Primary = 0x7f1502d8;

    public static int IconButton_Secondary = 0x7f1502d9;

    public static int InputStepperEditText = 0x7f1502da;

    public static int InteractiveL_Primary = 0x7f1502db;

    public static int InteractiveL_Secondary = 0x7f1502dc;

    public static int InteractiveS_InteractivePrimary = 0x7f1502dd;

    public static int InteractiveS_Inverse = 0x7f1502de;

    public static int InteractiveS_Light = 0x7f1502df;

    public static int InteractiveS_Link = 0x7f1502e0;

    public static int InteractiveS_Subdued = 0x7f1502e1;

    public static int InteractiveXS_ContentInteractiveInverse = 0x7f1502e2;

    public static int InteractiveXS_Inverse = 0x7f1502e3;

    public static int InteractiveXS_Inverse_Capitalized = 0x7f1502e4;

    public static int InteractiveXS_Light = 0x7f1502e5;

    public static int InteractiveXS_Link = 0x7f1502e6;

    public static int InteractiveXS_Subdued = 0x7f1502e7;

    public static int LargeIconButton = 0x7f1502e8;

    public static int LargeIconButton_Inverse = 0x7f1502e9;

    public static int LargeIconButton_Outline = 0x7f1502ea;

    public static int LargeIconButton_Primary = 0x7f1502eb;

    public static int LargeIconButton_Secondary = 0x7f1502ec;

    public static int LargeOutlined = 0x7f1502ed;

    public static int LargeUnelevated = 0x7f1502ee;

    public static int LightButton = 0x7f1502f0;

    public static int LinkButton = 0x7f1502f2;

    public static int ListItemText = 0x7f1502f3;

    public static int ListPrimaryHeaderTextAppearance = 0x7f1502f4;

    public static int ListPrimaryTextAppearance = 0x7f1502f5;

    public static int ListSecondaryTextAppearance = 0x7f1502f6;

    public static int ListSecondaryTextDarkAppearance = 0x7f1502f7;

    public static int OutlineButtonLargeOutlined = 0x7f150355;

    public static int OutlinedTextInputLayout = 0x7f150356;

    public static int PieButton = 0x7f15035b;

    public static int PieButtonSecondary = 0x7f15035e;

    public static int PieButton_Medium = 0x7f15035c;

    public static int PieButton_Medium_Secondary = 0x7f15035d;

    public static int PieCheckBox = 0x7f15035f;

    public static int PieRadioButton = 0x7f150360;

    public static int PieSwitch = 0x7f150361;

    public static int PrimaryButton = 0x7f150390;

    public static int PrimaryButtonLargeUnelevated = 0x7f150394;

    public static int PrimaryButtonStyle = 0x7f150395;

    public static int PrimaryButtonTextAppearance = 0x7f150396;

    public static int PrimaryButton_Orange = 0x7f150391;

    public static int PrimaryOrangeButton = 0x7f150397;

    public static int PrimaryRadioButton = 0x7f150398;

    public static int PrimarySmallBrandButton = 0x7f150399;

    public static int PrimarySmallBrandButton_InteractiveL = 0x7f15039a;

    public static int RoundedBottomSheet = 0x7f1503a4;

    public static int RoundedBottomSheetDialog = 0x7f1503a5;

    public static int RoundedShapeAppearanceBottomSheetDialog = 0x7f1503a6;

    public static int RoundedShimerImageView = 0x7f1503a7;

    public static int RoundedSquareImageView = 0x7f1503a8;

    public static int RoundedTransparentBottomSheet = 0x7f1503a9;

    public static int SecondaryButton = 0x7f1503bb;

    public static int SecondaryButtonLargeUnelevaled = 0x7f1503c1;

    public static int SecondaryButtonTextAppearance = 0x7f1503c2;

    public static int SecondaryButton_LearnMore = 0x7f1503bc;

    public static int SecondaryButton_LightGrey = 0x7f1503bd;

    public static int SecondaryButton_LightGreyTitleCase = 0x7f1503be;

    public static int SecondaryButton_TitleCaseBold = 0x7f1503bf;

    public static int SecondaryButton_WithoutDisabledColor = 0x7f1503c0;

    public static int SecondaryLinkButton = 0x7f1503c3;

    public static int SecondaryTextButton = 0x7f1503c4;

    public static int SkipRadio = 0x7f1504bc;

    public static int SplashTheme = 0x7f1504bf;

    public static int SplashThemeBase = 0x7f1504c0;

    public static int SubHeadingL_Bold = 0x7f1504f9;

    public static int SubHeadingL_ContainerDark = 0x7f1504fa;

    public static int SubHeadingL_Default_Bold = 0x7f1504fb;

    public static int SubHeadingL_Default_Capitalized = 0x7f1504fc;

    public static int SubHeadingL_Inverse = 0x7f1504fd;

    public static int SubHeadingL_Light = 0x7f1504fe;

    public static int SubHeadingL_Subdued = 0x7f1504ff;

    public static int SubHeadingS_Bold = 0x7f150500;

    public static int SubHeadingS_ContainerDark = 0x7f150501;

    public static int SubHeadingS_Default_Bold = 0x7f150502;

    public static int SubHeadingS_Default_Capitalized = 0x7f150503;

    public static int SubHeadingS_Inverse = 0x7f150504;

    public static int SubHeadingS_Light = 0x7f150505;

    public static int SubHeadingS_Subdued = 0x7f150506;

    public static int TabPrimary = 0x7f150507;

    public static int TabPrimary_Brand = 0x7f150508;

    public static int TextButton = 0x7f15059c;

    public static int TextButton_CustomDialogButton = 0x7f15059d;

    public static int TextButton_FreeItem = 0x7f15059e;

    public static int TextButton_Header = 0x7f15059f;

    public static int TextButton_Header_Default = 0x7f1505a0;

    public static int TextButton_Header_Link = 0x7f1505a1;

    public static int TextButton_Header_Subdued = 0x7f1505a2;

    public static int TextButton_PhoneConfirmation = 0x7f1505a3;

    public static int TextButton_PhoneConfirmation_New = 0x7f1505a4;

    public static int Theme = 0x7f1505a6;

    public static int Theme_CustomerApp = 0x7f1505bf;

    public static int ToolbarButton = 0x7f150698;

    public static int ValidatingTextInputError = 0x7f150699;

    public static int Widget_AppCompat_Button_Borderless_SecondaryLinkButton = 0x7f1506ad;

    public static int Widget_Design_TextInputLayout = 0x7f1506f5;

    public static int bottomSheetDialogStyleWrapper = 0x7f150912;

    public static int bottomSheetStyleWrapper = 0x7f150913;

    public static int cursor = 0x7f15091c;

    public static int orderReviewBadReviewCheckBox = 0x7f15091d;

    public static int orderReviewGoodReviewCheckBox = 0x7f15091e;

    public static int sansSerifFont = 0x7f150920;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ChipComponent = { 0x7f040113, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04044b, 0x7f04076e };

    public static int ChipComponent_chipTitle = 0;

    public static int ChipComponent_isChipEnabled = 1;

    public static int ChipComponent_isChipLoading = 2;

    public static int ChipComponent_isChipSelected = 3;

    public static int ChipComponent_leftChipIcon = 4;

    public static int ChipComponent_showCloseIcon = 5;

    public static int[] InformationBannerWidget = { 0x7f0402d9, 0x7f0402da, 0x7f0402db, 0x7f0402dc, 0x7f0402dd };

    public static int InformationBannerWidget_ibBackgroundColor = 0;

    public static int InformationBannerWidget_ibDescription = 1;

    public static int InformationBannerWidget_ibIcon = 2;

    public static int InformationBannerWidget_ibIconColor = 3;

    public static int InformationBannerWidget_ibTitle = 4;

    public static int[] MaterialProgressLayout = { 0x7f040579 };

    public static int MaterialProgressLayout_progressTint = 0;

    public static int[] MultilineListItemWithLabel = { 0x7f040571, 0x7f04073a, 0x7f0408ae };

    public static int MultilineListItemWithLabel_primaryTextWithLabel = 0;

    public static int MultilineListItemWithLabel_secondaryTextWithLabel = 1;

    public static int MultilineListItemWithLabel_verticalLabel = 2;

    public static int[] MultilineListItemWithTag = { 0x7f040572, 0x7f04073b, 0x7f040744 };

    public static int MultilineListItemWithTag_primaryTextWithTag = 0;

    public static int MultilineListItemWithTag_secondaryTextWithTag = 1;

    public static int MultilineListItemWithTag_selectionTextWithTag = 2;

    public static int[] MultilineTextViewItem = { 0x7f0404c3, 0x7f040570, 0x7f040739, 0x7f040782 };

    public static int MultilineTextViewItem_metaText = 0;

    public static int MultilineTextViewItem_primaryText = 1;

    public static int MultilineTextViewItem_secondaryText = 2;

    public static int MultilineTextViewItem_singleLine = 3;

    public static int[] OutlineButtonWidget = { 0x7f04051c, 0x7f04051d };

    public static int OutlineButtonWidget_obIcon = 0;

    public static int OutlineButtonWidget_obLabel = 1;

    public static int[] SkipButton = { 0x7f0400ca, 0x7f0402bf, 0x7f040774 };

    public static int SkipButton_buttonType = 0;

    public static int SkipButton_hasLoading = 1;

    public static int SkipButton_showLoading = 2;
  }
}
