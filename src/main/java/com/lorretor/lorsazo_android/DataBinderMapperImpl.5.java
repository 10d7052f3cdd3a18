package com.lorretor.lorsazo_android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorretor.lorsazo_android.databinding.ViewFavouriteTileBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewFavouritesEmptyBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewFormAddCreditCardBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewHazardMessageBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewHazardMessageV2BindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewHolderCheckoutOrderItemCompactBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewImportRecordingBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewItemSearchBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewItemSearchMenuBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewMarketingTileBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewMarketingTilesPagerBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewMenuCategoryBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsRestaurantRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsRewardsRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderEmptyBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderHeaderItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderItemActiveBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderItemAltBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderItemPastBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderLoadMoreBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderTrackerDetailTileBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOrderTrackerTileBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOtCourierCustomerInforBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOtInfoWindowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOtMarkerProgressBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOtTotalBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOtVendorRegistrationBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewPaymentCardRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewPaymentDetailBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewPickupMapClusterMarkerBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewPickupMapRestaurantInfoWindowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewPickupMapRestaurantMarkerBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewProfileHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewProfileRewardsTakeTourBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewProfileRewardsTierInfoBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewRestarauntMenuItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewRestarauntMenuItemPrimaryBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewRestaurantAlcoholDisclaimerBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewRestaurantAllergyGroupHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewRestaurantAllergyIntoleranceGroupBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewRestaurantMenuGroupItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewRestaurantSortRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSavedAddAddressRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSavedAddressHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSavedAddressRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSearchCuisineRowBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSearchForItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSearchHeaderBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSearchHistoryItemBindingImpl;

/**
 * Resolves a layout id plus the tag found on its root view to a ViewDataBinding. The method shown
 * covers ids 151 to 200 only. Each id owns exactly one expected tag and one binding class, so the
 * id, the tag literal and the class must always be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 151..200 to their binding, checking the view tag first.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The ids are contiguous and follow the alphabetical order of the layout names, from
    // view_favourite_tile at 151 to view_search_history_item at 200. Every case ends in either a
    // return or a throw, so no case ever falls through into the next. An id outside 151..200
    // matches no case and ends at the null return below.
    switch(internalId) {
      // Every case has the same shape: an exact tag match builds the binding, and anything else
      // throws. A new case should keep that shape, so a view whose tag does not fit can never be
      // bound to the wrong class without notice.
      case  151: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw instead of raising a NullPointerException. The comparison is exact, including the
        // "layout/" prefix and the "_0" suffix, so a tag with any other suffix is rejected here.
        if ("layout/view_favourite_tile_0".equals(tag)) {
          // The binding is built on the view passed in. This method inflates nothing itself and
          // passes component through unchanged.
          return new ViewFavouriteTileBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag by string
        // concatenation, so a null tag appears as the text "null". The exception is unchecked and
        // nothing in this method catches it.
        throw new IllegalArgumentException("The tag for view_favourite_tile is invalid. Received: " + tag);
      }
      case  152: {
        // view_favourite_tile and view_favourites_empty share a stem, but equals compares whole
        // strings, so neither tag can satisfy the other's case.
        if ("layout/view_favourites_empty_0".equals(tag)) {
          return new ViewFavouritesEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_favourites_empty is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/view_form_add_credit_card_0".equals(tag)) {
          return new ViewFormAddCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_form_add_credit_card is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/view_hazard_message_0".equals(tag)) {
          return new ViewHazardMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hazard_message is invalid. Received: " + tag);
      }
      case  155: {
        // "layout/view_hazard_message_0" fails here and "layout/view_hazard_message_v2_0" fails in
        // case 154, even though one layout name extends the other. No prefix matching is involved.
        if ("layout/view_hazard_message_v2_0".equals(tag)) {
          return new ViewHazardMessageV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hazard_message_v2 is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/view_holder_checkout_order_item_compact_0".equals(tag)) {
          return new ViewHolderCheckoutOrderItemCompactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_checkout_order_item_compact is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/view_import_recording_0".equals(tag)) {
          return new ViewImportRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_import_recording is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/view_item_search_0".equals(tag)) {
          return new ViewItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_search is invalid. Received: " + tag);
      }
      case  159: {
        // As with 158 and 159, only the full string counts: a view_item_search tag never selects
        // the menu variant, and the reverse never happens either.
        if ("layout/view_item_search_menu_0".equals(tag)) {
          return new ViewItemSearchMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_search_menu is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/view_marketing_tile_0".equals(tag)) {
          return new ViewMarketingTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_marketing_tile is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/view_marketing_tiles_pager_0".equals(tag)) {
          return new ViewMarketingTilesPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_marketing_tiles_pager is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/view_menu_category_0".equals(tag)) {
          return new ViewMenuCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_category is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/view_order_details_0".equals(tag)) {
          return new ViewOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_details is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/view_order_details_restaurant_row_0".equals(tag)) {
          return new ViewOrderDetailsRestaurantRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_details_restaurant_row is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/view_order_details_rewards_row_0".equals(tag)) {
          return new ViewOrderDetailsRewardsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_details_rewards_row is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/view_order_empty_0".equals(tag)) {
          return new ViewOrderEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_empty is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/view_order_header_item_0".equals(tag)) {
          return new ViewOrderHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_header_item is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/view_order_item_active_0".equals(tag)) {
          return new ViewOrderItemActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_item_active is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/view_order_item_alt_0".equals(tag)) {
          return new ViewOrderItemAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_item_alt is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/view_order_item_past_0".equals(tag)) {
          return new ViewOrderItemPastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_item_past is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/view_order_load_more_0".equals(tag)) {
          return new ViewOrderLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_load_more is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/view_order_tracker_detail_tile_0".equals(tag)) {
          return new ViewOrderTrackerDetailTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_tracker_detail_tile is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/view_order_tracker_tile_0".equals(tag)) {
          return new ViewOrderTrackerTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_tracker_tile is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/view_ot_courier_customer_infor_0".equals(tag)) {
          return new ViewOtCourierCustomerInforBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ot_courier_customer_infor is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/view_ot_info_window_0".equals(tag)) {
          return new ViewOtInfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ot_info_window is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/view_ot_marker_progress_0".equals(tag)) {
          return new ViewOtMarkerProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ot_marker_progress is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/view_ot_total_0".equals(tag)) {
          return new ViewOtTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ot_total is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/view_ot_vendor_registration_0".equals(tag)) {
          return new ViewOtVendorRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ot_vendor_registration is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/view_payment_card_row_0".equals(tag)) {
          return new ViewPaymentCardRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_card_row is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/view_payment_detail_0".equals(tag)) {
          return new ViewPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_detail is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/view_pickup_map_cluster_marker_0".equals(tag)) {
          return new ViewPickupMapClusterMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pickup_map_cluster_marker is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/view_pickup_map_restaurant_info_window_0".equals(tag)) {
          return new ViewPickupMapRestaurantInfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pickup_map_restaurant_info_window is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/view_pickup_map_restaurant_marker_0".equals(tag)) {
          return new ViewPickupMapRestaurantMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pickup_map_restaurant_marker is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/view_profile_header_0".equals(tag)) {
          return new ViewProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/view_profile_rewards_take_tour_0".equals(tag)) {
          return new ViewProfileRewardsTakeTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_rewards_take_tour is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/view_profile_rewards_tier_info_0".equals(tag)) {
          return new ViewProfileRewardsTierInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_rewards_tier_info is invalid. Received: " + tag);
      }
      case  187: {
        // The spelling "restaraunt" appears in both this tag and the class name. The literal must
        // stay character-for-character identical to the tag the view carries, so renaming the
        // layout without updating this string would make this case throw.
        if ("layout/view_restaraunt_menu_item_0".equals(tag)) {
          return new ViewRestarauntMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_restaraunt_menu_item is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/view_restaraunt_menu_item_primary_0".equals(tag)) {
          return new ViewRestarauntMenuItemPrimaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_restaraunt_menu_item_primary is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/view_restaurant_alcohol_disclaimer_0".equals(tag)) {
          return new ViewRestaurantAlcoholDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_restaurant_alcohol_disclaimer is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/view_restaurant_allergy_group_header_0".equals(tag)) {
          return new ViewRestaurantAllergyGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_restaurant_allergy_group_header is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/view_restaurant_allergy_intolerance_group_0".equals(tag)) {
          return new ViewRestaurantAllergyIntoleranceGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_restaurant_allergy_intolerance_group is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/view_restaurant_menu_group_item_0".equals(tag)) {
          return new ViewRestaurantMenuGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_restaurant_menu_group_item is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/view_restaurant_sort_row_0".equals(tag)) {
          return new ViewRestaurantSortRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_restaurant_sort_row is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/view_saved_add_address_row_0".equals(tag)) {
          return new ViewSavedAddAddressRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_saved_add_address_row is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/view_saved_address_header_0".equals(tag)) {
          return new ViewSavedAddressHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_saved_address_header is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/view_saved_address_row_0".equals(tag)) {
          return new ViewSavedAddressRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_saved_address_row is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/view_search_cuisine_row_0".equals(tag)) {
          return new ViewSearchCuisineRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_cuisine_row is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/view_search_for_item_0".equals(tag)) {
          return new ViewSearchForItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_for_item is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/view_search_header_0".equals(tag)) {
          return new ViewSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_header is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/view_search_history_item_0".equals(tag)) {
          return new ViewSearchHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_history_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151..200. A null here means the id is not handled by this
    // range, while a throw above means the id was known but the tag did not fit.
    return null;
  }
}
