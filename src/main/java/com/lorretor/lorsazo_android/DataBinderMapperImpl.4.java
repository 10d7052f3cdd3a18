package com.lorretor.lorsazo_android;


import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorretor.lorsazo_android.databinding.FragmentTabRestaurantsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentTermsOfServiceAltBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentViewAllCuisinesBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentViewAllFavouritesBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentVoteForMyAreaBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentVoucherDialogBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentWebContentBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentYourAccountBindingImpl;
import com.lorretor.lorsazo_android.databinding.ItemCheckoutPaymentDetailsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ItemFlatDiscountOfferBindingImpl;
import com.lorretor.lorsazo_android.databinding.ItemFreeItemOfferBindingImpl;
import com.lorretor.lorsazo_android.databinding.ItemOrderDetailsSavingsViewBindingImpl;
import com.lorretor.lorsazo_android.databinding.ItemPartnerInformationBindingImpl;
import com.lorretor.lorsazo_android.databinding.ItemReceiptRewardsDetailsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ItemRfbOfferBindingImpl;
import com.lorretor.lorsazo_android.databinding.ItemTaxesAndFeesBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemGeneralLeftRightTextBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsAddAnotherItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemFooterBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemOptionsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemOptionsHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsPricedSummaryBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsRefundTypeBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsReviewHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSelectedItemReviewSummaryBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSubmissionExtraMessageBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSubmissionHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSubtotalBindingImpl;
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsTotalBindingImpl;
import com.lorretor.lorsazo_android.databinding.PasswordValidationBannerMessageItemViewBindingImpl;
import com.lorretor.lorsazo_android.databinding.PasswordValidationBannerViewBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewAddressRowAltBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCartItemDetailsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCartMessageBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCategoriesTileBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCategoriesTilesBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCcCardRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCcCountryRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCashBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCreditBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCheckoutRestaurantMarkerInfoWindowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCuisineTileBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCuisineViewAllTileBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewCuisinesTilesBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewEmptyItemSearchBindingImpl;

/**
 * Binds an inflated view to the binding class of its layout. It matches an integer id to a layout,
 * then requires the view's tag to name that same layout. A view whose tag points at another layout
 * never gets a binding it cannot fill.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 101 to 150 to their binding, after checking the layout tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 101 to 150 run in alphabetical order of layout name, from fragment_tab_restaurants to
    // view_empty_item_search. Every case has the same shape: an exact tag match builds the
    // binding, and anything else throws. A new case here must keep both halves, or a wrong tag
    // would slip through or fall to the null return.
    switch(internalId) {
      case 101: {
        // The literal comes first so that a null tag gives false instead of a
        // NullPointerException. A non-String tag also gives false, because String.equals only
        // matches another String. The match is exact and case-sensitive, with no trimming. The
        // "layout/" prefix and the "_0" suffix must both be present.
        if ("layout/fragment_tab_restaurants_0".equals(tag)) {
          return new FragmentTabRestaurantsBindingImpl(component, view);
        }
        // A known id with a wrong, null or missing tag throws instead of returning null. The
        // message carries the received tag, which prints as "null" when there was none. A caller
        // therefore cannot treat a bad tag the same way as an unknown id.
        throw new IllegalArgumentException("The tag for fragment_tab_restaurants is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_terms_of_service_alt_0".equals(tag)) {
          return new FragmentTermsOfServiceAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_service_alt is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_view_all_cuisines_0".equals(tag)) {
          return new FragmentViewAllCuisinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_all_cuisines is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_view_all_favourites_0".equals(tag)) {
          return new FragmentViewAllFavouritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_all_favourites is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_vote_for_my_area_0".equals(tag)) {
          return new FragmentVoteForMyAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vote_for_my_area is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_voucher_dialog_0".equals(tag)) {
          return new FragmentVoucherDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_dialog is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_web_content_0".equals(tag)) {
          return new FragmentWebContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_content is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_your_account_0".equals(tag)) {
          return new FragmentYourAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_account is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_checkout_payment_details_0".equals(tag)) {
          return new ItemCheckoutPaymentDetailsBindingImpl(component, view);
        }
        // list_item_missing_items_order, and the order_item, order_item_footer, order_item_header,
        // order_item_options and order_item_options_header layouts after it, nest by name only.
        // Each id accepts just its own full tag, never the tag of a shorter or longer name.
        throw new IllegalArgumentException("The tag for item_checkout_payment_details is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_flat_discount_offer_0".equals(tag)) {
          return new ItemFlatDiscountOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flat_discount_offer is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_free_item_offer_0".equals(tag)) {
          return new ItemFreeItemOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_item_offer is invalid. Received: " + tag);
      }
      // This layout and password_validation_banner_view in case 134 share a prefix but are
      // separate layouts with separate bindings. A banner view's tag fails this check and throws.
      case 112: {
        if ("layout/item_order_details_savings_view_0".equals(tag)) {
          return new ItemOrderDetailsSavingsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_savings_view is invalid. Received: " + tag);
      }
      // This is the plural of case 138 and keeps its own tag check. Its binding type is
      // ViewCategoriesTilesBindingImpl, not the single-tile class.
      case 113: {
        if ("layout/item_partner_information_0".equals(tag)) {
          return new ItemPartnerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partner_information is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_receipt_rewards_details_0".equals(tag)) {
          // view_cuisine_tile, view_cuisine_view_all_tile in case 148, and view_cuisines_tiles in
          // case 149 are three separate layouts. Singular and plural "cuisine" are not
          // interchangeable, and only the exact tag of each one is accepted.
          return new ItemReceiptRewardsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_rewards_details is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_rfb_offer_0".equals(tag)) {
          return new ItemRfbOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rfb_offer is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_taxes_and_fees_0".equals(tag)) {
          return new ItemTaxesAndFeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_taxes_and_fees is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/list_item_general_left_right_text_0".equals(tag)) {
          return new ListItemGeneralLeftRightTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_general_left_right_text is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/list_item_missing_items_add_another_item_0".equals(tag)) {
          return new ListItemMissingItemsAddAnotherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_add_another_item is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/list_item_missing_items_order_0".equals(tag)) {
          return new ListItemMissingItemsOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_order is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/list_item_missing_items_order_item_0".equals(tag)) {
          return new ListItemMissingItemsOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_order_item is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/list_item_missing_items_order_item_footer_0".equals(tag)) {
          return new ListItemMissingItemsOrderItemFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_order_item_footer is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/list_item_missing_items_order_item_header_0".equals(tag)) {
          return new ListItemMissingItemsOrderItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_order_item_header is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/list_item_missing_items_order_item_options_0".equals(tag)) {
          return new ListItemMissingItemsOrderItemOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_order_item_options is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/list_item_missing_items_order_item_options_header_0".equals(tag)) {
          return new ListItemMissingItemsOrderItemOptionsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_order_item_options_header is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/list_item_missing_items_priced_summary_0".equals(tag)) {
          return new ListItemMissingItemsPricedSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_priced_summary is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/list_item_missing_items_refund_type_0".equals(tag)) {
          return new ListItemMissingItemsRefundTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_refund_type is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/list_item_missing_items_review_header_0".equals(tag)) {
          return new ListItemMissingItemsReviewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_review_header is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/list_item_missing_items_selected_item_review_summary_0".equals(tag)) {
          return new ListItemMissingItemsSelectedItemReviewSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_selected_item_review_summary is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/list_item_missing_items_submission_extra_message_0".equals(tag)) {
          return new ListItemMissingItemsSubmissionExtraMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_submission_extra_message is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/list_item_missing_items_submission_header_0".equals(tag)) {
          return new ListItemMissingItemsSubmissionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_submission_header is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/list_item_missing_items_subtotal_0".equals(tag)) {
          return new ListItemMissingItemsSubtotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_subtotal is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/list_item_missing_items_total_0".equals(tag)) {
          return new ListItemMissingItemsTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_total is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/password_validation_banner_message_item_view_0".equals(tag)) {
          return new PasswordValidationBannerMessageItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_validation_banner_message_item_view is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/password_validation_banner_view_0".equals(tag)) {
          return new PasswordValidationBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_validation_banner_view is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/view_address_row_alt_0".equals(tag)) {
          return new ViewAddressRowAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_address_row_alt is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/view_cart_item_details_0".equals(tag)) {
          return new ViewCartItemDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_item_details is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/view_cart_message_0".equals(tag)) {
          return new ViewCartMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_message is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/view_categories_tile_0".equals(tag)) {
          return new ViewCategoriesTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_categories_tile is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/view_categories_tiles_0".equals(tag)) {
          return new ViewCategoriesTilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_categories_tiles is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/view_cc_card_row_0".equals(tag)) {
          return new ViewCcCardRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cc_card_row is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/view_cc_country_row_0".equals(tag)) {
          return new ViewCcCountryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cc_country_row is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/view_checkout_payment_cash_0".equals(tag)) {
          return new ViewCheckoutPaymentCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_payment_cash is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/view_checkout_payment_credit_0".equals(tag)) {
          return new ViewCheckoutPaymentCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_payment_credit is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/view_checkout_payment_message_0".equals(tag)) {
          return new ViewCheckoutPaymentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_payment_message is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/view_checkout_payment_message_item_0".equals(tag)) {
          return new ViewCheckoutPaymentMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_payment_message_item is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/view_checkout_restaurant_marker_info_window_0".equals(tag)) {
          return new ViewCheckoutRestaurantMarkerInfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_restaurant_marker_info_window is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/view_cuisine_tile_0".equals(tag)) {
          return new ViewCuisineTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cuisine_tile is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/view_cuisine_view_all_tile_0".equals(tag)) {
          return new ViewCuisineViewAllTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cuisine_view_all_tile is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/view_cuisines_tiles_0".equals(tag)) {
          return new ViewCuisinesTilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cuisines_tiles is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/view_empty_item_search_0".equals(tag)) {
          return new ViewEmptyItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_item_search is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, because every listed case either returns or
    // throws. An unknown id yields null rather than an exception. A null result here means "not in
    // this range", never "bad tag".
    return null;
  }

}
