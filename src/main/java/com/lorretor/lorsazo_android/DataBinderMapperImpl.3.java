package com.lorretor.lorsazo_android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorretor.lorsazo_android.databinding.FragmentMeetWithCourierBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderDetailsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderOptionSelectionBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderSelectionBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsRequestSentBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsReviewRequestBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsSubmitRequestBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentNameComponentBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentNonDelcoInfoDialogBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentNotificationSettingsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentOnboardingRewardsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentOrderCancelledBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentOrderDetailsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentOrderHistoryAltBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentOrderParamsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentOrderReviewBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerControllerBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentPasswordComponentBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentPhoneComponentBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentPhoneNumberVerficationHelpBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentPhoneVerficationBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentPickupMapBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentProfileBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentProfileRewardsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRafTileOrderTrackerV2BindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentReceiptRewardsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentReorderHandlerDialogV2BindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailOfferBannerBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailSearchTabBarBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailsAppbarSearchBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDialogListBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantMenuBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantSortBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSavedAddressesBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSavedCreditCardsBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSearchBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSelfServeBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentShareLocationOptInBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSignInAppleBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSignupWithEmailBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSocialButtonsComponentBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSocialCreateAccountBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSocialLinkAccountBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSomethingWentWrongBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentSortableRestaurantListBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentStartBindingImpl;
import com.lorretor.lorsazo_android.databinding.FragmentStep3TrampolineBindingImpl;

/**
 * Resolves a numeric layout id, plus the tag found on a view, into the concrete ViewDataBinding
 * for that layout. This part covers ids 51 to 100. Each id is tied to exactly one tag string and
 * exactly one binding class. The same id must never accept two tags, and two ids must never share
 * one tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for the layouts with internal ids 51 to 100, after checking
   * that the view's tag matches the expected layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // No case needs a break. Every block ends in either return or throw, so control never falls
    // into the next case. Keep that shape when adding or editing an id: if a block could finish
    // without returning or throwing, a view whose tag failed this check would run into the next
    // case's check and might get a binding built for the wrong layout.
    switch(internalId) {
      // Id 51 is the bottom of this range. Ids of 50 or less also fall through to the null return,
      // whatever their tag. Cases are listed in id order with no gaps, which makes a missing or
      // duplicated id easy to spot when editing.
      case 51: {
        // The string literal sits on the left of equals, so a null tag yields false instead of a
        // NullPointerException. A view with no tag therefore reaches the IllegalArgumentException
        // below, and the message reads "Received: null". The match is exact and case-sensitive:
        // the "layout/" prefix, the layout name and the "_0" suffix must all be present. A tag
        // with the same layout name but any other prefix or suffix is rejected.
        if ("layout/fragment_meet_with_courier_0".equals(tag)) {
          // Each successful match constructs a new binding object. Nothing is cached, so two calls
          // for the same view return two separate instances. The component argument is handed to
          // the constructor unchanged; this method neither checks nor replaces it.
          return new FragmentMeetWithCourierBindingImpl(component, view);
        }
        // The message carries the tag that was actually received, so a mismatch between the id and
        // the view's tag can be traced from the exception alone. Only the tag check above decides
        // the outcome; the layout name in this message text does not take part in matching.
        throw new IllegalArgumentException("The tag for fragment_meet_with_courier is invalid. Received: " + tag);
      }
      case 52: {
        // The tag literal and the binding class name are paired by hand in each case. When a
        // layout is renamed, both the literal in the check and the class being constructed must
        // change together. Otherwise the view's new tag fails here, or a binding for the old
        // layout is built for the new one.
        if ("layout/fragment_missing_items_order_details_0".equals(tag)) {
          return new FragmentMissingItemsOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_items_order_details is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_missing_items_order_option_selection_0".equals(tag)) {
          return new FragmentMissingItemsOrderOptionSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_items_order_option_selection is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_missing_items_order_selection_0".equals(tag)) {
          return new FragmentMissingItemsOrderSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_items_order_selection is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_missing_items_request_sent_0".equals(tag)) {
          return new FragmentMissingItemsRequestSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_items_request_sent is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_missing_items_review_request_0".equals(tag)) {
          return new FragmentMissingItemsReviewRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_items_review_request is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_missing_items_submit_request_0".equals(tag)) {
          return new FragmentMissingItemsSubmitRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_items_submit_request is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_name_component_0".equals(tag)) {
          return new FragmentNameComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_name_component is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_non_delco_info_dialog_0".equals(tag)) {
          return new FragmentNonDelcoInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_non_delco_info_dialog is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new FragmentNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_onboarding_rewards_0".equals(tag)) {
          return new FragmentOnboardingRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_rewards is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_order_cancelled_0".equals(tag)) {
          return new FragmentOrderCancelledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_cancelled is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_order_history_alt_0".equals(tag)) {
          return new FragmentOrderHistoryAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history_alt is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_order_params_0".equals(tag)) {
          return new FragmentOrderParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_params is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_order_review_0".equals(tag)) {
          return new FragmentOrderReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_review is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_order_tracker_0".equals(tag)) {
          return new FragmentOrderTrackerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tracker is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_order_tracker_controller_0".equals(tag)) {
          return new FragmentOrderTrackerControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tracker_controller is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_password_component_0".equals(tag)) {
          return new FragmentPasswordComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_component is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_phone_component_0".equals(tag)) {
          return new FragmentPhoneComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_component is invalid. Received: " + tag);
      }
      case 71: {
        // The literal must match the view's tag character for character. Edits that change only
        // its spelling make this case throw for every view that still carries the old tag.
        if ("layout/fragment_phone_number_verfication_help_0".equals(tag)) {
          return new FragmentPhoneNumberVerficationHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_verfication_help is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_phone_verfication_0".equals(tag)) {
          return new FragmentPhoneVerficationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_verfication is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_pickup_map_0".equals(tag)) {
          return new FragmentPickupMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pickup_map is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_profile_rewards_0".equals(tag)) {
          return new FragmentProfileRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_rewards is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_raf_tile_order_tracker_v2_0".equals(tag)) {
          return new FragmentRafTileOrderTrackerV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raf_tile_order_tracker_v2 is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_receipt_rewards_0".equals(tag)) {
          return new FragmentReceiptRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_rewards is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_reorder_handler_dialog_v2_0".equals(tag)) {
          return new FragmentReorderHandlerDialogV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reorder_handler_dialog_v2 is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_restaurant_detail_header_0".equals(tag)) {
          return new FragmentRestaurantDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_detail_header is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_restaurant_detail_offer_banner_0".equals(tag)) {
          return new FragmentRestaurantDetailOfferBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_detail_offer_banner is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_restaurant_detail_search_tab_bar_0".equals(tag)) {
          return new FragmentRestaurantDetailSearchTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_detail_search_tab_bar is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_restaurant_details_0".equals(tag)) {
          return new FragmentRestaurantDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_details is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_restaurant_details_appbar_search_0".equals(tag)) {
          return new FragmentRestaurantDetailsAppbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_details_appbar_search is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_restaurant_dialog_list_0".equals(tag)) {
          return new FragmentRestaurantDialogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_dialog_list is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_restaurant_menu_0".equals(tag)) {
          return new FragmentRestaurantMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_menu is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_restaurant_sort_0".equals(tag)) {
          return new FragmentRestaurantSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_sort is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_saved_addresses_0".equals(tag)) {
          return new FragmentSavedAddressesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_addresses is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_saved_credit_cards_0".equals(tag)) {
          return new FragmentSavedCreditCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_credit_cards is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_self_serve_0".equals(tag)) {
          return new FragmentSelfServeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_serve is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_share_location_opt_in_0".equals(tag)) {
          return new FragmentShareLocationOptInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_location_opt_in is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_sign_in_apple_0".equals(tag)) {
          return new FragmentSignInAppleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in_apple is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_signup_with_email_0".equals(tag)) {
          return new FragmentSignupWithEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_with_email is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_social_buttons_component_0".equals(tag)) {
          return new FragmentSocialButtonsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_buttons_component is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_social_create_account_0".equals(tag)) {
          return new FragmentSocialCreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_create_account is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_social_link_account_0".equals(tag)) {
          return new FragmentSocialLinkAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_link_account is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_something_went_wrong_0".equals(tag)) {
          return new FragmentSomethingWentWrongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_something_went_wrong is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_sortable_restaurant_list_0".equals(tag)) {
          return new FragmentSortableRestaurantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sortable_restaurant_list is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_start_0".equals(tag)) {
          return new FragmentStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      // Id 100 is the top of this range. Any id of 101 or more is not matched by this switch and
      // falls through to the null return below, even if its tag names a real layout.
      case 100: {
        if ("layout/fragment_step3_trampoline_0".equals(tag)) {
          return new FragmentStep3TrampolineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step3_trampoline is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 51 to 100, because every case above either returns
    // or throws. An unknown id gives null, not an exception. A known id paired with a non-matching
    // tag always throws. A caller that must tell "not handled here" apart from "bad tag" can rely
    // on that split.
    return null;
  }

}
