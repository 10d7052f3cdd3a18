package ca.lorsazo.customer.concrete.partnersandoffers;

public final class R {
  private R() {}

  public static final class dimen {
    public static int error_message_icon_size = 2131165498;

    public static int link_button_progress_loader_width = 2131165600;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_alert_circle_red = 2131231123;

    public static int ic_back_soon = 2131231131;

    public static int ic_cibc_approved = 2131231154;

    public static int ic_error_img = 2131231179;

    public static int ic_launcher_background = 2131231367;

    public static int ic_rewards_ribbon = 2131232771;

    public static int ic_savingspass = 2131232779;

    public static int line_divider = 2131233266;

    private drawable() {}
  }

  public static final class id {
    public static int body = 2131362105;

    public static int bottom_container = 2131362112;

    public static int cancelButton = 2131362181;

    public static int card_type_icon = 2131362197;

    public static int chevron_icon = 2131362312;

    public static int container = 2131362481;

    public static int continueButton = 2131362494;

    public static int divider = 2131362630;

    public static int eligibleCardsTitle = 2131362676;

    public static int eligible_cards_fragment = 2131362677;

    public static int eligible_cards_layout = 2131362678;

    public static int eligiblecards_toolbar = 2131362679;

    public static int eligiblecards_toolbar_layout = 2131362680;

    public static int error_credit_card_section = 2131362716;

    public static int error_layout = 2131362719;

    public static int guidelineCvv = 2131362949;

    public static int guidelineLeft = 2131362953;

    public static int guidelineRight = 2131362954;

    public static int img_card_view = 2131363058;

    public static int img_row_view = 2131363059;

    public static int img_view = 2131363060;

    public static int layout = 2131363190;

    public static int link_card_button = 2131363213;

    public static int link_progress_loader = 2131363215;

    public static int linkcard_toolbar = 2131363216;

    public static int linked_card_fragment = 2131363217;

    public static int list_linked_card_offers = 2131363230;

    public static int list_partnersandoffers_eligible_cards = 2131363231;

    public static int list_partnerships_offers = 2131363232;

    public static int masked_number = 2131363269;

    public static int navigation_partner_and_offers = 2131363510;

    public static int new_credit_card_section = 2131363534;

    public static int parent = 2131363672;

    public static int parent_offers_layout = 2131363678;

    public static int partnerDetailsFragment = 2131363681;

    public static int partner_description = 2131363682;

    public static int partner_details_toolbar = 2131363683;

    public static int partner_details_toolbar_layout = 2131363684;

    public static int partner_icon = 2131363685;

    public static int partner_list_toolbar_layout = 2131363686;

    public static int partner_title = 2131363687;

    public static int partnershipsOffersFragment = 2131363689;

    public static int reward_description = 2131363964;

    public static int reward_icon = 2131363966;

    public static int reward_title = 2131363968;

    public static int shimmer_layout = 2131364149;

    public static int short_view = 2131364154;

    public static int title = 2131364489;

    public static int titleView = 2131364495;

    public static int to_eligible_cards = 2131364516;

    public static int to_linked_cards = 2131364524;

    public static int to_partner_details = 2131364530;

    public static int top_layout = 2131364550;

    public static int txt_link_card = 2131364631;

    public static int view_add_credit_card = 2131364717;

    public static int view_separator = 2131364757;

    public static int webview = 2131364843;

    private id() {}
  }

  public static final class layout {
    public static int bottomsheet_passoverride = 2131558458;

    public static int fragment_add_link_card = 2131558536;

    public static int fragment_eligiblecard_shimmer = 2131558561;

    public static int fragment_linked_card = 2131558580;

    public static int fragment_partner_details = 2131558609;

    public static int fragment_partners_offers_shimmer = 2131558610;

    public static int fragment_partnerships_offers = 2131558611;

    public static int item_masked_card = 2131558690;

    public static int item_partnerships_offers = 2131558693;

    public static int item_rewards_offers = 2131558696;

    public static int layout_eligible_cards_header = 2131558706;

    public static int rewards_offers_header = 2131558840;

    private layout() {}
  }

  public static final class navigation {
    public static int navigation_partner_and_offers = 2131820557;

    private navigation() {}
  }

  public static final class string {
    public static int already_linked_description = 2132017306;

    public static int already_linked_title = 2132017307;

    public static int card_linked_successfully = 2132017495;

    public static int card_verification_error_message = 2132017498;

    public static int cibc_label = 2132017549;

    public static int continue_title = 2132017624;

    public static int dismiss = 2132017741;

    public static int eligible_0_delivery = 2132017758;

    public static int error_message = 2132017767;

    public static int error_message_description = 2132017768;

    public static int error_message_header = 2132017769;

    public static int link_card = 2132018127;

    public static int link_card_heading = 2132018128;

    public static int link_card_label = 2132018129;

    public static int no_offer_screen_description = 2132018398;

    public static int no_offer_screen_header = 2132018399;

    public static int offer_already_redeemed_error_message = 2132018420;

    public static int partner_checkout_card_body_text = 2132018477;

    public static int partnerships_and_offers = 2132018483;

    public static int partnerships_offers_notfound = 2132018484;

    public static int personalized_vouchers = 2132018502;

    public static int refresh = 2132018557;

    public static int reward_description = 2132018605;

    public static int rewards_offers_title = 2132018634;

    public static int skip_rewards = 2132018904;

    public static int skip_rewards_description = 2132018905;

    public static int switch_payment_method = 2132019026;

    public static int vouchers_save_more = 2132019178;

    public static int your_eligible_cards = 2132019262;

    public static int zero_delivery = 2132019304;

    public static int zero_delivery_description = 2132019305;

    private string() {}
  }
}
