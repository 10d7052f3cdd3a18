package com.lorretor.lorsazo_android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.databinding.ActivityMainBindingImpl;
import com.lorretor.lorsazo_android.databinding.ActivityPreChatBindingImpl;
import com.lorretor.lorsazo_android.databinding.ActivitySplashBindingImpl;
import com.lorretor.lorsazo_android.databinding.BottomSheetNotificationRationaleBindingImpl;
import com.lorretor.lorsazo_android.databinding.BottomSheetTaxesAndFeesBindingImpl;
import com.lorretor.lorsazo_android.databinding.CheckoutVoucherViewBindingImpl;
import com.lorretor.lorsazo_android.databinding.CustomDialogBindingImpl;
import com.lorretor.lorsazo_android.databinding.Dialog3dsBindingImpl;
import com.lorretor.lorsazo_android.databinding.DialogAccountDeletionBindingImpl;
import com.lorretor.lorsazo_android.databinding.DialogCancelOrderBindingImpl;
import com.lorretor.lorsazo_android.databinding.DialogCancelOrderV2BindingImpl;
import com.lorretor.lorsazo_android.databinding.DialogInviteFriendsNoreferBindingImpl;
import com.lorretor.lorsazo_android.databinding.DialogPartnerInformationBindingImpl;
import com.lorretor.lorsazo_android.databinding.DialogResponsibilityV2BindingImpl;
import com.lorretor.lorsazo_android.databinding.DialogRestaurantOfferBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentAddressSelectionBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentAllDiscoveryRestaurantsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCartBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCartButtonBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCartSubtotalDetailsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentChatErrorBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutMapBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutOrderDetailBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutOrderParamsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentFooterBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutRewardsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutTipBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutVoucherBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentCreateAccountBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentDiscoveryCarouselBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentEditAccountBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentEmailComponentBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentErrorViewBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentFavouritesOnboardingModalBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentFilterButtonBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentForgotPasswordBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentFreeItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentFreedeliveryPassBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentGiftCardsAltBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentHaveYourIdModalBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentHelpAltBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentHomeBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentInviteFriendsAltBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentItemSearchBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentLoginBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentMaintenanceBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentMarketingTileOfferBindingImpl;

/**
 * Binder mapper that turns a layout id and its tag into the matching
 * generated binding for a view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns the binding class for one layout id, but only when the view's tag names that same
   * layout. The id picks the case, and the tag must then match that case's string exactly. A wrong
   * tag throws, while an id with no case returns null, so callers must handle both outcomes. For
   * example, id 18 with tag "layout/fragment_cart_0" gives a FragmentCartBindingImpl, but id 18
   * with "layout/fragment_cart_button_0" throws, because that tag belongs to id 19.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case numbers run without gaps from 1 to 50, and each number is tied to one layout name
    // and one binding class. Renumbering a case, or moving a layout to a different number, breaks
    // every caller that passes the old id, with no error at compile time. Adding a layout needs a
    // new case with its own tag string, binding class and import, all three kept in step.
    switch(internalId) {
      case  1: {
        // The literal is on the left, so a null tag compares as false instead of throwing
        // NullPointerException; it then falls to the IllegalArgumentException below with
        // "Received: null". The match is an exact, case-sensitive comparison of the whole string,
        // including the "layout/" prefix and the "_0" suffix. A view whose tag differs in any way
        // is rejected rather than bound to a near-match.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // Every case either returns or throws, so no case can fall through into the next one.
        // Putting the received tag in the message shows which tag actually reached this point,
        // which is the value to compare against the string above. Editing a case without keeping
        // this throw would let control fall through to the next case or reach the null return.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_pre_chat_0".equals(tag)) {
          return new ActivityPreChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_chat is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/bottom_sheet_notification_rationale_0".equals(tag)) {
          return new BottomSheetNotificationRationaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_notification_rationale is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/bottom_sheet_taxes_and_fees_0".equals(tag)) {
          return new BottomSheetTaxesAndFeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_taxes_and_fees is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/checkout_voucher_view_0".equals(tag)) {
          return new CheckoutVoucherViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_voucher_view is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/custom_dialog_0".equals(tag)) {
          return new CustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/dialog_3ds_0".equals(tag)) {
          return new Dialog3dsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_3ds is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/dialog_account_deletion_0".equals(tag)) {
          return new DialogAccountDeletionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_deletion is invalid. Received: " + tag);
      }
      // Ids 10 and 11 are separate layouts, "dialog_cancel_order" and "dialog_cancel_order_v2",
      // with different binding classes. A view tagged for one is never accepted under the other's
      // id.
      case  10: {
        if ("layout/dialog_cancel_order_0".equals(tag)) {
          return new DialogCancelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_order is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/dialog_cancel_order_v2_0".equals(tag)) {
          return new DialogCancelOrderV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_order_v2 is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/dialog_invite_friends_norefer_0".equals(tag)) {
          return new DialogInviteFriendsNoreferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_friends_norefer is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/dialog_partner_information_0".equals(tag)) {
          return new DialogPartnerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_partner_information is invalid. Received: " + tag);
      }
      // The "_v2" in this tag is part of the exact string that must match. A view tagged without
      // it throws here instead of being treated as the same layout.
      case  14: {
        if ("layout/dialog_responsibility_v2_0".equals(tag)) {
          return new DialogResponsibilityV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_responsibility_v2 is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/dialog_restaurant_offer_0".equals(tag)) {
          return new DialogRestaurantOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_restaurant_offer is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_address_selection_0".equals(tag)) {
          return new FragmentAddressSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_selection is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_all_discovery_restaurants_0".equals(tag)) {
          return new FragmentAllDiscoveryRestaurantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_discovery_restaurants is invalid. Received: " + tag);
      }
      // Ids 18 and 19 show why the tag check matters. Their layout names share the prefix
      // "fragment_cart", but each case accepts only its own full tag, so a cart-button view that
      // arrives under id 18 is rejected instead of getting the cart binding.
      case  18: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new FragmentCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_cart_button_0".equals(tag)) {
          return new FragmentCartButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_button is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_cart_subtotal_details_0".equals(tag)) {
          return new FragmentCartSubtotalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_subtotal_details is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_chat_error_0".equals(tag)) {
          return new FragmentChatErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_error is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new FragmentCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_checkout_map_0".equals(tag)) {
          return new FragmentCheckoutMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_map is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_checkout_order_detail_0".equals(tag)) {
          return new FragmentCheckoutOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_order_detail is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_checkout_order_params_0".equals(tag)) {
          return new FragmentCheckoutOrderParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_order_params is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_checkout_payment_0".equals(tag)) {
          return new FragmentCheckoutPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_payment is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_checkout_payment_footer_0".equals(tag)) {
          return new FragmentCheckoutPaymentFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_payment_footer is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_checkout_rewards_0".equals(tag)) {
          return new FragmentCheckoutRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_rewards is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_checkout_tip_0".equals(tag)) {
          return new FragmentCheckoutTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_tip is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_checkout_voucher_0".equals(tag)) {
          return new FragmentCheckoutVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_voucher is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_create_account_0".equals(tag)) {
          return new FragmentCreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_discovery_carousel_0".equals(tag)) {
          return new FragmentDiscoveryCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery_carousel is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_edit_account_0".equals(tag)) {
          return new FragmentEditAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_account is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_email_component_0".equals(tag)) {
          return new FragmentEmailComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_component is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_error_view_0".equals(tag)) {
          return new FragmentErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_view is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_favourites_onboarding_modal_0".equals(tag)) {
          return new FragmentFavouritesOnboardingModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourites_onboarding_modal is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_filter_button_0".equals(tag)) {
          return new FragmentFilterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_button is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_free_item_0".equals(tag)) {
          return new FragmentFreeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_item is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_freedelivery_pass_0".equals(tag)) {
          return new FragmentFreedeliveryPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_freedelivery_pass is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_gift_cards_alt_0".equals(tag)) {
          return new FragmentGiftCardsAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_cards_alt is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_have_your_id_modal_0".equals(tag)) {
          return new FragmentHaveYourIdModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_have_your_id_modal is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_header_0".equals(tag)) {
          return new FragmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_header is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_help_alt_0".equals(tag)) {
          return new FragmentHelpAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_alt is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_invite_friends_alt_0".equals(tag)) {
          return new FragmentInviteFriendsAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friends_alt is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_item_search_0".equals(tag)) {
          return new FragmentItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_search is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_maintenance_0".equals(tag)) {
          return new FragmentMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
      }
      // This is the highest id handled. An id of 51 or above skips the switch and returns null at
      // the end of the method, with no exception.
      case  50: {
        if ("layout/fragment_marketing_tile_offer_0".equals(tag)) {
          return new FragmentMarketingTileOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marketing_tile_offer is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case, meaning anything outside 1 to 50, including 0 and
    // negative values. Null here means "not handled by this method" rather than an error, which is
    // why it is not thrown like a tag mismatch. Any caller that looks up ids beyond this range has
    // to check for null before using the result.
    return null;
  }
}
