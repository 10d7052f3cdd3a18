/*
 * Turns a layout id plus its inflated root view into the matching generated ViewDataBinding for
 * 220 layouts, and answers the reverse lookups that a DataBinderMapper must provide. A static
 * block fills INTERNAL_LAYOUT_ID_LOOKUP so each R.layout value maps to an internal id from 1 to
 * 220. getDataBinder reads that id and requires a non-null tag on the view. It then hands off to
 * one of five switch methods, chosen by (id - 1) / 50, whose case builds the binding only for the
 * exact "layout/<name>_0" tag. getLayoutId, convertBrIdToString and collectDependencies read
 * lazily built tables or list five further mappers.
 */
package com.lorretor.lorsazo_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.lorretor.lorsazo_android.databinding.ViewSectionHandlerBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSeparatorLargeItemSearchBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSeparatorLineItemSearchBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSkeletonOrderItemPastBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSplashScreenRegularBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSplashScreenRestaurantsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewSuggestedSearchBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewTextButtonBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewToolbarWithAddressBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewViewAllCuisineTileBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewViewAllItemsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewYaButtonDeleteAccountBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewYaButtonLargeBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewYaButtonSmallBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewYaButtonSmallObsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewYaButtonSocialBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewYaToggleSmallObsBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Holds the integer constants that identify each generated layout and the lookup
 * table that is sized to contain them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids begin at 1, not 0, because getDataBinder treats a 0 read from
   * INTERNAL_LAYOUT_ID_LOOKUP as "layout not listed here" and only dispatches values above 0. Id 1
   * gives (1 - 1) / 50 = 0, so internalGetViewDataBinding0 builds the binding for activity_main.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The switch methods match the literal label case 2, not this name. Renumbering the constant
   * alone would make the static block store the new number for activity_pre_chat, and
   * getDataBinder would then reach whichever case owns that number, whose tag check rejects a view
   * tagged "layout/activity_pre_chat_0".
   */
  private static final int LAYOUT_ACTIVITYPRECHAT = 2;

  /**
   * Value 3 stays in the first block, since (3 - 1) / 50 = 0; the static block stores it under
   * R.layout.activity_splash.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  /**
   * The constant name drops every underscore of bottom_sheet_notification_rationale, while the tag
   * in case 4 keeps them, so search for the tag string rather than the constant name when tracing
   * this layout through the switch.
   */
  private static final int LAYOUT_BOTTOMSHEETNOTIFICATIONRATIONALE = 4;

  private static final int LAYOUT_BOTTOMSHEETTAXESANDFEES = 5;

  private static final int LAYOUT_CHECKOUTVOUCHERVIEW = 6;

  private static final int LAYOUT_CUSTOMDIALOG = 7;

  /**
   * Value 8 belongs to dialog_3ds; its tag in case 8 keeps the digit exactly as
   * "layout/dialog_3ds_0", and the binding class is Dialog3dsBindingImpl.
   */
  private static final int LAYOUT_DIALOG3DS = 8;

  private static final int LAYOUT_DIALOGACCOUNTDELETION = 9;

  private static final int LAYOUT_DIALOGCANCELORDER = 10;

  /**
   * Values 10 and 11 sit side by side for dialog_cancel_order and dialog_cancel_order_v2. Their
   * tags differ only by "_v2", and because each case compares with equals, a view tagged for one
   * of them is never accepted by the other's case.
   */
  private static final int LAYOUT_DIALOGCANCELORDERV2 = 11;

  private static final int LAYOUT_DIALOGINVITEFRIENDSNOREFER = 12;

  private static final int LAYOUT_DIALOGPARTNERINFORMATION = 13;

  private static final int LAYOUT_DIALOGRESPONSIBILITYV2 = 14;

  private static final int LAYOUT_DIALOGRESTAURANTOFFER = 15;

  /**
   * Value 16 is the first fragment_ layout; fragment layouts run from 16 to 108 and then once more
   * at 220, so they are spread over the first three switch methods and the last one.
   */
  private static final int LAYOUT_FRAGMENTADDRESSSELECTION = 16;

  private static final int LAYOUT_FRAGMENTALLDISCOVERYRESTAURANTS = 17;

  private static final int LAYOUT_FRAGMENTCART = 18;

  private static final int LAYOUT_FRAGMENTCARTBUTTON = 19;

  private static final int LAYOUT_FRAGMENTCARTSUBTOTALDETAILS = 20;

  private static final int LAYOUT_FRAGMENTCHATERROR = 21;

  /**
   * Value 22 opens a run of checkout fragments, 22 to 30; all of them fall in block 0, because (30
   * - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTCHECKOUT = 22;

  private static final int LAYOUT_FRAGMENTCHECKOUTMAP = 23;

  private static final int LAYOUT_FRAGMENTCHECKOUTORDERDETAIL = 24;

  private static final int LAYOUT_FRAGMENTCHECKOUTORDERPARAMS = 25;

  private static final int LAYOUT_FRAGMENTCHECKOUTPAYMENT = 26;

  private static final int LAYOUT_FRAGMENTCHECKOUTPAYMENTFOOTER = 27;

  private static final int LAYOUT_FRAGMENTCHECKOUTREWARDS = 28;

  private static final int LAYOUT_FRAGMENTCHECKOUTTIP = 29;

  private static final int LAYOUT_FRAGMENTCHECKOUTVOUCHER = 30;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 31;

  private static final int LAYOUT_FRAGMENTDISCOVERYCAROUSEL = 32;

  private static final int LAYOUT_FRAGMENTEDITACCOUNT = 33;

  private static final int LAYOUT_FRAGMENTEMAILCOMPONENT = 34;

  private static final int LAYOUT_FRAGMENTERRORVIEW = 35;

  private static final int LAYOUT_FRAGMENTFAVOURITESONBOARDINGMODAL = 36;

  private static final int LAYOUT_FRAGMENTFILTERBUTTON = 37;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTFREEITEM = 39;

  private static final int LAYOUT_FRAGMENTFREEDELIVERYPASS = 40;

  private static final int LAYOUT_FRAGMENTGIFTCARDSALT = 41;

  private static final int LAYOUT_FRAGMENTHAVEYOURIDMODAL = 42;

  private static final int LAYOUT_FRAGMENTHEADER = 43;

  private static final int LAYOUT_FRAGMENTHELPALT = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTINVITEFRIENDSALT = 46;

  private static final int LAYOUT_FRAGMENTITEMSEARCH = 47;

  private static final int LAYOUT_FRAGMENTLOGIN = 48;

  private static final int LAYOUT_FRAGMENTMAINTENANCE = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0 with integer division, so
   * fragment_marketing_tile_offer is built in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTMARKETINGTILEOFFER = 50;

  /**
   * (51 - 1) / 50 = 1 makes 51 the first id sent to internalGetViewDataBinding1. If this value
   * changed while its case stayed put, getDataBinder would call a method whose switch has no
   * matching case, and the result would be null.
   */
  private static final int LAYOUT_FRAGMENTMEETWITHCOURIER = 51;

  /**
   * Values 52 to 57 are the fragment_missing_items_ screens; all of them resolve to block 1, since
   * (57 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTMISSINGITEMSORDERDETAILS = 52;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSORDEROPTIONSELECTION = 53;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSORDERSELECTION = 54;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSREQUESTSENT = 55;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSREVIEWREQUEST = 56;

  private static final int LAYOUT_FRAGMENTMISSINGITEMSSUBMITREQUEST = 57;

  private static final int LAYOUT_FRAGMENTNAMECOMPONENT = 58;

  private static final int LAYOUT_FRAGMENTNONDELCOINFODIALOG = 59;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 60;

  private static final int LAYOUT_FRAGMENTONBOARDINGREWARDS = 61;

  private static final int LAYOUT_FRAGMENTORDERCANCELLED = 62;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 63;

  private static final int LAYOUT_FRAGMENTORDERHISTORYALT = 64;

  private static final int LAYOUT_FRAGMENTORDERPARAMS = 65;

  private static final int LAYOUT_FRAGMENTORDERREVIEW = 66;

  /**
   * Values 67 and 68 belong to fragment_order_tracker and fragment_order_tracker_controller. The
   * longer tag starts with the shorter layout name, but the exact equals comparison keeps the two
   * cases apart.
   */
  private static final int LAYOUT_FRAGMENTORDERTRACKER = 67;

  private static final int LAYOUT_FRAGMENTORDERTRACKERCONTROLLER = 68;

  private static final int LAYOUT_FRAGMENTPASSWORDCOMPONENT = 69;

  private static final int LAYOUT_FRAGMENTPHONECOMPONENT = 70;

  private static final int LAYOUT_FRAGMENTPHONENUMBERVERFICATIONHELP = 71;

  private static final int LAYOUT_FRAGMENTPHONEVERFICATION = 72;

  private static final int LAYOUT_FRAGMENTPICKUPMAP = 73;

  private static final int LAYOUT_FRAGMENTPROFILE = 74;

  private static final int LAYOUT_FRAGMENTPROFILEREWARDS = 75;

  /**
   * Value 76 names fragment_raf_tile_order_tracker_v2; its tag keeps the "_v2" before the final
   * "_0", giving "layout/fragment_raf_tile_order_tracker_v2_0".
   */
  private static final int LAYOUT_FRAGMENTRAFTILEORDERTRACKERV2 = 76;

  private static final int LAYOUT_FRAGMENTRECEIPTREWARDS = 77;

  private static final int LAYOUT_FRAGMENTREORDERHANDLERDIALOGV2 = 78;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILHEADER = 79;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILOFFERBANNER = 80;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILSEARCHTABBAR = 81;

  /**
   * Values 79 to 83 are the restaurant detail fragments. 82 is fragment_restaurant_details, and 83
   * adds "_appbar_search" to that name; both are handled in block 1.
   */
  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILS = 82;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILSAPPBARSEARCH = 83;

  private static final int LAYOUT_FRAGMENTRESTAURANTDIALOGLIST = 84;

  private static final int LAYOUT_FRAGMENTRESTAURANTMENU = 85;

  private static final int LAYOUT_FRAGMENTRESTAURANTSORT = 86;

  private static final int LAYOUT_FRAGMENTSAVEDADDRESSES = 87;

  private static final int LAYOUT_FRAGMENTSAVEDCREDITCARDS = 88;

  private static final int LAYOUT_FRAGMENTSEARCH = 89;

  private static final int LAYOUT_FRAGMENTSELFSERVE = 90;

  private static final int LAYOUT_FRAGMENTSHARELOCATIONOPTIN = 91;

  private static final int LAYOUT_FRAGMENTSIGNINAPPLE = 92;

  private static final int LAYOUT_FRAGMENTSIGNUPWITHEMAIL = 93;

  private static final int LAYOUT_FRAGMENTSOCIALBUTTONSCOMPONENT = 94;

  private static final int LAYOUT_FRAGMENTSOCIALCREATEACCOUNT = 95;

  private static final int LAYOUT_FRAGMENTSOCIALLINKACCOUNT = 96;

  private static final int LAYOUT_FRAGMENTSOMETHINGWENTWRONG = 97;

  private static final int LAYOUT_FRAGMENTSORTABLERESTAURANTLIST = 98;

  private static final int LAYOUT_FRAGMENTSTART = 99;

  /**
   * 100 gives (100 - 1) / 50 = 1, so fragment_step3_trampoline is the last case of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTSTEP3TRAMPOLINE = 100;

  /**
   * 101 gives (101 - 1) / 50 = 2, the first id handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTTABRESTAURANTS = 101;

  private static final int LAYOUT_FRAGMENTTERMSOFSERVICEALT = 102;

  private static final int LAYOUT_FRAGMENTVIEWALLCUISINES = 103;

  private static final int LAYOUT_FRAGMENTVIEWALLFAVOURITES = 104;

  private static final int LAYOUT_FRAGMENTVOTEFORMYAREA = 105;

  private static final int LAYOUT_FRAGMENTVOUCHERDIALOG = 106;

  private static final int LAYOUT_FRAGMENTWEBCONTENT = 107;

  /**
   * 108, fragment_your_account, is the last of the fragment_ run that began at 16. Only 220 comes
   * later among fragment layouts.
   */
  private static final int LAYOUT_FRAGMENTYOURACCOUNT = 108;

  /**
   * From 109 the layout names begin with item_ instead of fragment_. The numbering simply
   * continues, so the fifty-id blocks do not follow these name groups.
   */
  private static final int LAYOUT_ITEMCHECKOUTPAYMENTDETAILS = 109;

  private static final int LAYOUT_ITEMFLATDISCOUNTOFFER = 110;

  private static final int LAYOUT_ITEMFREEITEMOFFER = 111;

  private static final int LAYOUT_ITEMORDERDETAILSSAVINGSVIEW = 112;

  private static final int LAYOUT_ITEMPARTNERINFORMATION = 113;

  private static final int LAYOUT_ITEMRECEIPTREWARDSDETAILS = 114;

  private static final int LAYOUT_ITEMRFBOFFER = 115;

  private static final int LAYOUT_ITEMTAXESANDFEES = 116;

  /**
   * 117 starts the list_item_ layouts, which run to 132, all inside block 2 since (132 - 1) / 50 =
   * 2.
   */
  private static final int LAYOUT_LISTITEMGENERALLEFTRIGHTTEXT = 117;

  /**
   * Values 118 to 132 cover the list_item_missing_items_ rows. Each has its own tag and binding
   * class, so adding a new row type means a new constant, a new case and two new puts.
   */
  private static final int LAYOUT_LISTITEMMISSINGITEMSADDANOTHERITEM = 118;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDER = 119;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEM = 120;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEMFOOTER = 121;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEMHEADER = 122;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEMOPTIONS = 123;

  private static final int LAYOUT_LISTITEMMISSINGITEMSORDERITEMOPTIONSHEADER = 124;

  private static final int LAYOUT_LISTITEMMISSINGITEMSPRICEDSUMMARY = 125;

  private static final int LAYOUT_LISTITEMMISSINGITEMSREFUNDTYPE = 126;

  private static final int LAYOUT_LISTITEMMISSINGITEMSREVIEWHEADER = 127;

  private static final int LAYOUT_LISTITEMMISSINGITEMSSELECTEDITEMREVIEWSUMMARY = 128;

  private static final int LAYOUT_LISTITEMMISSINGITEMSSUBMISSIONEXTRAMESSAGE = 129;

  private static final int LAYOUT_LISTITEMMISSINGITEMSSUBMISSIONHEADER = 130;

  private static final int LAYOUT_LISTITEMMISSINGITEMSSUBTOTAL = 131;

  private static final int LAYOUT_LISTITEMMISSINGITEMSTOTAL = 132;

  /**
   * Values 133 and 134 are the two password_validation_banner layouts. 133 carries the longer
   * name, password_validation_banner_message_item_view.
   */
  private static final int LAYOUT_PASSWORDVALIDATIONBANNERMESSAGEITEMVIEW = 133;

  private static final int LAYOUT_PASSWORDVALIDATIONBANNERVIEW = 134;

  /**
   * 135 begins the view_ layouts, which continue through 219, across blocks 2, 3 and 4.
   */
  private static final int LAYOUT_VIEWADDRESSROWALT = 135;

  private static final int LAYOUT_VIEWCARTITEMDETAILS = 136;

  private static final int LAYOUT_VIEWCARTMESSAGE = 137;

  private static final int LAYOUT_VIEWCATEGORIESTILE = 138;

  private static final int LAYOUT_VIEWCATEGORIESTILES = 139;

  private static final int LAYOUT_VIEWCCCARDROW = 140;

  private static final int LAYOUT_VIEWCCCOUNTRYROW = 141;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTCASH = 142;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTCREDIT = 143;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTMESSAGE = 144;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTMESSAGEITEM = 145;

  private static final int LAYOUT_VIEWCHECKOUTRESTAURANTMARKERINFOWINDOW = 146;

  private static final int LAYOUT_VIEWCUISINETILE = 147;

  private static final int LAYOUT_VIEWCUISINEVIEWALLTILE = 148;

  private static final int LAYOUT_VIEWCUISINESTILES = 149;

  /**
   * (150 - 1) / 50 = 2 makes 150 the last id of internalGetViewDataBinding2, where
   * view_empty_item_search closes the switch.
   */
  private static final int LAYOUT_VIEWEMPTYITEMSEARCH = 150;

  /**
   * (151 - 1) / 50 = 3 makes 151 the first id of internalGetViewDataBinding3, which covers 151
   * through 200.
   */
  private static final int LAYOUT_VIEWFAVOURITETILE = 151;

  private static final int LAYOUT_VIEWFAVOURITESEMPTY = 152;

  private static final int LAYOUT_VIEWFORMADDCREDITCARD = 153;

  private static final int LAYOUT_VIEWHAZARDMESSAGE = 154;

  private static final int LAYOUT_VIEWHAZARDMESSAGEV2 = 155;

  /**
   * 156 names view_holder_checkout_order_item_compact; its binding class is
   * ViewHolderCheckoutOrderItemCompactBindingImpl, built like every other case from the component
   * and the view.
   */
  private static final int LAYOUT_VIEWHOLDERCHECKOUTORDERITEMCOMPACT = 156;

  private static final int LAYOUT_VIEWIMPORTRECORDING = 157;

  private static final int LAYOUT_VIEWITEMSEARCH = 158;

  private static final int LAYOUT_VIEWITEMSEARCHMENU = 159;

  private static final int LAYOUT_VIEWMARKETINGTILE = 160;

  private static final int LAYOUT_VIEWMARKETINGTILESPAGER = 161;

  private static final int LAYOUT_VIEWMENUCATEGORY = 162;

  private static final int LAYOUT_VIEWORDERDETAILS = 163;

  private static final int LAYOUT_VIEWORDERDETAILSRESTAURANTROW = 164;

  private static final int LAYOUT_VIEWORDERDETAILSREWARDSROW = 165;

  private static final int LAYOUT_VIEWORDEREMPTY = 166;

  private static final int LAYOUT_VIEWORDERHEADERITEM = 167;

  private static final int LAYOUT_VIEWORDERITEMACTIVE = 168;

  private static final int LAYOUT_VIEWORDERITEMALT = 169;

  private static final int LAYOUT_VIEWORDERITEMPAST = 170;

  private static final int LAYOUT_VIEWORDERLOADMORE = 171;

  private static final int LAYOUT_VIEWORDERTRACKERDETAILTILE = 172;

  private static final int LAYOUT_VIEWORDERTRACKERTILE = 173;

  /**
   * Values 174 to 178 carry the view_ot_ prefix. Their tags keep that prefix, for example
   * "layout/view_ot_total_0" for 177.
   */
  private static final int LAYOUT_VIEWOTCOURIERCUSTOMERINFOR = 174;

  private static final int LAYOUT_VIEWOTINFOWINDOW = 175;

  private static final int LAYOUT_VIEWOTMARKERPROGRESS = 176;

  private static final int LAYOUT_VIEWOTTOTAL = 177;

  private static final int LAYOUT_VIEWOTVENDORREGISTRATION = 178;

  private static final int LAYOUT_VIEWPAYMENTCARDROW = 179;

  private static final int LAYOUT_VIEWPAYMENTDETAIL = 180;

  /**
   * Values 181 to 183 are the three view_pickup_map_ layouts, all resolved in block 3.
   */
  private static final int LAYOUT_VIEWPICKUPMAPCLUSTERMARKER = 181;

  private static final int LAYOUT_VIEWPICKUPMAPRESTAURANTINFOWINDOW = 182;

  private static final int LAYOUT_VIEWPICKUPMAPRESTAURANTMARKER = 183;

  private static final int LAYOUT_VIEWPROFILEHEADER = 184;

  private static final int LAYOUT_VIEWPROFILEREWARDSTAKETOUR = 185;

  private static final int LAYOUT_VIEWPROFILEREWARDSTIERINFO = 186;

  private static final int LAYOUT_VIEWRESTARAUNTMENUITEM = 187;

  private static final int LAYOUT_VIEWRESTARAUNTMENUITEMPRIMARY = 188;

  private static final int LAYOUT_VIEWRESTAURANTALCOHOLDISCLAIMER = 189;

  private static final int LAYOUT_VIEWRESTAURANTALLERGYGROUPHEADER = 190;

  private static final int LAYOUT_VIEWRESTAURANTALLERGYINTOLERANCEGROUP = 191;

  private static final int LAYOUT_VIEWRESTAURANTMENUGROUPITEM = 192;

  private static final int LAYOUT_VIEWRESTAURANTSORTROW = 193;

  private static final int LAYOUT_VIEWSAVEDADDADDRESSROW = 194;

  private static final int LAYOUT_VIEWSAVEDADDRESSHEADER = 195;

  private static final int LAYOUT_VIEWSAVEDADDRESSROW = 196;

  private static final int LAYOUT_VIEWSEARCHCUISINEROW = 197;

  private static final int LAYOUT_VIEWSEARCHFORITEM = 198;

  private static final int LAYOUT_VIEWSEARCHHEADER = 199;

  /**
   * (200 - 1) / 50 = 3, so 200 is the last id in internalGetViewDataBinding3; the next value, 201,
   * already computes to 4.
   */
  private static final int LAYOUT_VIEWSEARCHHISTORYITEM = 200;

  /**
   * 201 starts the fifth and last block, internalGetViewDataBinding4. That block holds 20 ids, 201
   * to 220, rather than a full fifty.
   */
  private static final int LAYOUT_VIEWSECTIONHANDLER = 201;

  private static final int LAYOUT_VIEWSECTIONTITLE = 202;

  private static final int LAYOUT_VIEWSEPARATORLARGEITEMSEARCH = 203;

  private static final int LAYOUT_VIEWSEPARATORLINEITEMSEARCH = 204;

  private static final int LAYOUT_VIEWSERPREALIMAGERESTAURANTITEM = 205;

  private static final int LAYOUT_VIEWSKELETONORDERITEMPAST = 206;

  private static final int LAYOUT_VIEWSPLASHSCREENREGULAR = 207;

  private static final int LAYOUT_VIEWSPLASHSCREENRESTAURANTS = 208;

  private static final int LAYOUT_VIEWSUGGESTEDSEARCH = 209;

  private static final int LAYOUT_VIEWTEXTBUTTON = 210;

  private static final int LAYOUT_VIEWTOOLBARWITHADDRESS = 211;

  private static final int LAYOUT_VIEWVIEWALLCUISINETILE = 212;

  private static final int LAYOUT_VIEWVIEWALLITEMS = 213;

  /**
   * Values 214 to 219 carry the view_ya_ prefix; 217 and 219 end in "_obs", and each has its own
   * case and tag.
   */
  private static final int LAYOUT_VIEWYABUTTONDELETEACCOUNT = 214;

  private static final int LAYOUT_VIEWYABUTTONLARGE = 215;

  private static final int LAYOUT_VIEWYABUTTONSMALL = 216;

  private static final int LAYOUT_VIEWYABUTTONSMALLOBS = 217;

  private static final int LAYOUT_VIEWYABUTTONSOCIAL = 218;

  /**
   * 219, view_ya_toggle_small_obs, is the last view_ layout; the value after it goes to a fragment
   * layout.
   */
  private static final int LAYOUT_VIEWYATOGGLESMALLOBS = 219;

  /**
   * 220 is the highest internal id: (220 - 1) / 50 = 4. Its name would sort among the fragment
   * layouts, but ids follow their position in this list, not the alphabet, so its case sits at the
   * end of internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTMENUITEMDETAILS = 220;

  /**
   * Maps each R.layout value, as the key, to one of the internal ids above, as the value.
   * SparseIntArray.get returns 0 for a key that was never put, which is why no internal id is 0.
   * The 219 passed in is only a starting capacity; put grows the backing arrays as entries are
   * added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(219);


  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view's tag with the one
   * string its layout must carry and, on a match, constructs that layout's BindingImpl from the
   * given component and view. A mismatch throws IllegalArgumentException naming the layout and
   * echoing the tag received. An id outside 1 to 50 falls out of the switch and null is returned.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the value read from INTERNAL_LAYOUT_ID_LOOKUP, not the raw R.layout value.
    // getDataBinder only calls here when (internalId - 1) / 50 is 0.
    switch(internalId) {
      // Case labels are written as numbers, not as the LAYOUT_ constants, so each label must be
      // kept equal by hand to the constant that the static block stores for the same layout; case
      // 1 pairs with LAYOUT_ACTIVITYMAIN.
      case  1: {
        // The string literal sits on the left of equals, so a tag of another type, such as an
        // Integer, simply fails the test and reaches the throw below. It cannot raise a
        // NullPointerException here.
        if ("layout/activity_main_0".equals(tag)) {
          // Each call constructs a new ActivityMainBindingImpl around the view passed in; this
          // mapper keeps no cache of earlier bindings.
          return new ActivityMainBindingImpl(component, view);
        }
        // Reaching this line means the layout id was listed but the root view carries some other
        // tag, for example "layout/activity_splash_0". The message appends the received tag so the
        // mismatch can be seen.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // LAYOUT_ACTIVITYPRECHAT holds 2, and (2 - 1) / 50 = 0 sends it to this method; only the tag
      // "layout/activity_pre_chat_0" passes.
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
      // The tag keeps the underscores of bottom_sheet_notification_rationale that the constant
      // name drops; the check is an exact string match, with no trimming or case folding.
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
      // The check for dialog_3ds is exact, so a tag differing in case, such as
      // "layout/Dialog_3ds_0", also lands on the throw.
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
      // Case 10 accepts only "layout/dialog_cancel_order_0". A view from dialog_cancel_order_v2
      // carries a different tag and is handled by case 11.
      case  10: {
        if ("layout/dialog_cancel_order_0".equals(tag)) {
          return new DialogCancelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_order is invalid. Received: " + tag);
      }
      // Case 11 is the "_v2" counterpart of case 10, with its own binding class
      // DialogCancelOrderV2BindingImpl.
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
      // First fragment_ case. Like the others, it returns from inside the if, so no case falls
      // through to the next label.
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
      // fragment_checkout opens the checkout run, 22 to 30. Each member has its own full tag, such
      // as "layout/fragment_checkout_map_0" for 23, so the shared prefix never lets one case
      // accept another's view.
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
      // Id 31, fragment_create_account; on a matching tag FragmentCreateAccountBindingImpl is
      // returned directly to getDataBinder, which returns it unchanged.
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
      // Id 40. The tag keeps freedelivery as one word, exactly as the layout name and the class
      // FragmentFreedeliveryPassBindingImpl write it.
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
      // Id 45, fragment_home. A view whose root carries any other tag, including one set from
      // code, fails here with IllegalArgumentException rather than returning null.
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
      // Case 50 is the last label of this switch, matching (50 - 1) / 50 = 0 in getDataBinder.
      case  50: {
        if ("layout/fragment_marketing_tile_offer_0".equals(tag)) {
          return new FragmentMarketingTileOfferBindingImpl(component, view);
        }
        // Like every throw in these switch methods, this one fires only after getDataBinder has
        // ruled out a null tag, so the received text is always a real object's string form.
        throw new IllegalArgumentException("The tag for fragment_marketing_tile_offer is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above; getDataBinder returns this null as its
    // own result.
    return null;
  }


  /**
   * Creates the binding for the layouts with internal ids 51 to 100, after checking
   * that the view's tag matches the expected layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 51 to 100 all satisfy (id - 1) / 50 == 1, so getDataBinder routes exactly this range
    // here, and every case label in this switch must stay inside it.
    switch(internalId) {
      // First label of block 1; LAYOUT_FRAGMENTMEETWITHCOURIER holds 51, and the static block
      // stores it under R.layout.fragment_meet_with_courier.
      case 51: {
        if ("layout/fragment_meet_with_courier_0".equals(tag)) {
          return new FragmentMeetWithCourierBindingImpl(component, view);
        }
        // The message names fragment_meet_with_courier and then the received tag, the same message
        // shape used by all 220 cases.
        throw new IllegalArgumentException("The tag for fragment_meet_with_courier is invalid. Received: " + tag);
      }
      case 52: {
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
      // Id 54, one of the fragment_missing_items_ screens (52 to 57); each screen checks its own
      // tag and builds its own binding class.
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
      // Id 58, fragment_name_component; the layouts ending in "_component" (34, 58, 69, 70, 94)
      // are spread over blocks 0 and 1 by their numbers alone.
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
      // Id 62, fragment_order_cancelled, is the first of the fragment_order_ layouts, which run
      // through 68.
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
      // Id 67. Its tag "layout/fragment_order_tracker_0" is a prefix of neither the case 68 tag
      // nor any other, because every tag ends with "_0" right after the full layout name.
      case 67: {
        if ("layout/fragment_order_tracker_0".equals(tag)) {
          return new FragmentOrderTrackerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tracker is invalid. Received: " + tag);
      }
      // Id 68, fragment_order_tracker_controller, handled separately from case 67 with
      // FragmentOrderTrackerControllerBindingImpl.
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
      // Id 71. The tag, layout name and class FragmentPhoneNumberVerficationHelpBindingImpl all
      // use the same spelling, and the equals check depends on that exact text.
      case 71: {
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
      // Id 76; "_v2" stays inside the layout part of the tag, ahead of the final "_0".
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
      // Id 82, fragment_restaurant_details. Case 83 adds "_appbar_search" to the same name, and
      // the two tags never compare equal.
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
      // Id 87, fragment_saved_addresses, with 88 for saved credit cards right after; both sit in
      // this method because (88 - 1) / 50 = 1.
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
      // Id 95, fragment_social_create_account; 94 and 96 are the other fragment_social_ layouts in
      // this block.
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
      // Case 100 closes this switch; (100 - 1) / 50 = 1, while 101 computes to 2 and goes to the
      // next method.
      case 100: {
        if ("layout/fragment_step3_trampoline_0".equals(tag)) {
          return new FragmentStep3TrampolineBindingImpl(component, view);
        }
        // A view of fragment_step3_trampoline with any tag other than
        // "layout/fragment_step3_trampoline_0" stops here.
        throw new IllegalArgumentException("The tag for fragment_step3_trampoline is invalid. Received: " + tag);
      }
    }
    // Returned when internalId is not between 51 and 100, which getDataBinder never passes here.
    return null;
  }


  // Maps layout ids 101 to 150 to their binding, after checking the layout tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 101 to 150 give (id - 1) / 50 == 2; only those reach this switch.
    switch(internalId) {
      // First label of block 2; LAYOUT_FRAGMENTTABRESTAURANTS holds 101.
      case 101: {
        if ("layout/fragment_tab_restaurants_0".equals(tag)) {
          return new FragmentTabRestaurantsBindingImpl(component, view);
        }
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
      // Id 108, the last fragment_ case before the item_ layouts begin.
      case 108: {
        if ("layout/fragment_your_account_0".equals(tag)) {
          return new FragmentYourAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_account is invalid. Received: " + tag);
      }
      // Id 109 starts the item_ layouts, 109 to 116; their cases follow the same
      // check-then-construct shape as the fragments.
      case 109: {
        if ("layout/item_checkout_payment_details_0".equals(tag)) {
          return new ItemCheckoutPaymentDetailsBindingImpl(component, view);
        }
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
      case 112: {
        if ("layout/item_order_details_savings_view_0".equals(tag)) {
          return new ItemOrderDetailsSavingsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_savings_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_partner_information_0".equals(tag)) {
          return new ItemPartnerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partner_information is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_receipt_rewards_details_0".equals(tag)) {
          return new ItemReceiptRewardsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_rewards_details is invalid. Received: " + tag);
      }
      // Id 115, item_rfb_offer; its tag is "layout/item_rfb_offer_0" and its class
      // ItemRfbOfferBindingImpl.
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
      // Id 117, the first list_item_ layout; the list_item_ run ends at 132.
      case 117: {
        if ("layout/list_item_general_left_right_text_0".equals(tag)) {
          return new ListItemGeneralLeftRightTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_general_left_right_text is invalid. Received: " + tag);
      }
      // Id 118 begins the list_item_missing_items_ rows, 118 to 132. Adding another such row needs
      // a new constant, a case label equal to it, and a put in both static tables.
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
      // Id 120. Cases 121 to 124 extend this layout name with "_footer", "_header", "_options" and
      // "_options_header"; the exact tag match keeps each apart.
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
      // Id 132, the last list_item_ case.
      case 132: {
        if ("layout/list_item_missing_items_total_0".equals(tag)) {
          return new ListItemMissingItemsTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_missing_items_total is invalid. Received: " + tag);
      }
      // Id 133, the longer of the two password_validation_banner layouts; 134 is
      // password_validation_banner_view.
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
      // Id 135, view_address_row_alt, the first view_ layout; view_ layouts continue through 219
      // in the following methods.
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
      // Ids 140 and 141 carry the view_cc_ prefix; each has its own tag, such as
      // "layout/view_cc_country_row_0" for 141.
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
      // Ids 142 to 145 are the view_checkout_payment_ layouts: cash, credit, message and
      // message_item.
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
      // Case 150 closes block 2: (150 - 1) / 50 = 2.
      case 150: {
        if ("layout/view_empty_item_search_0".equals(tag)) {
          return new ViewEmptyItemSearchBindingImpl(component, view);
        }
        // A mismatched tag for view_empty_item_search stops here with IllegalArgumentException.
        throw new IllegalArgumentException("The tag for view_empty_item_search is invalid. Received: " + tag);
      }
    }
    // Returned only for an internalId outside 101 to 150.
    return null;
  }


  // Maps internal layout ids 151..200 to their binding, checking the view tag first.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 151 to 200 give (id - 1) / 50 == 3; this switch covers exactly that range.
    switch(internalId) {
      // First label of block 3; LAYOUT_VIEWFAVOURITETILE holds 151.
      case  151: {
        if ("layout/view_favourite_tile_0".equals(tag)) {
          return new ViewFavouriteTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_favourite_tile is invalid. Received: " + tag);
      }
      case  152: {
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
      // Id 155, the "_v2" form of view_hazard_message (154); the two tags differ only by "_v2".
      case  155: {
        if ("layout/view_hazard_message_v2_0".equals(tag)) {
          return new ViewHazardMessageV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hazard_message_v2 is invalid. Received: " + tag);
      }
      // Id 156; the layout name begins with view_holder_, and the binding class is
      // ViewHolderCheckoutOrderItemCompactBindingImpl.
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
      // Id 163, view_order_details. Cases 164 and 165 extend its name with "_restaurant_row" and
      // "_rewards_row".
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
      // Ids 168 to 170 are the view_order_item_ variants active, alt and past; each tag names its
      // variant.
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
      // Id 174 opens the view_ot_ layouts, 174 to 178, with tags such as
      // "layout/view_ot_courier_customer_infor_0".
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
      // Ids 181 to 183 are the view_pickup_map_ layouts: the cluster marker, the restaurant info
      // window and the restaurant marker.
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
      // Id 187; case 188 adds "_primary" to this layout name, and the two are matched separately.
      case  187: {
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
      // Ids 194 to 196 cover the saved address rows and header; their tags differ in the middle of
      // the name, for example "view_saved_add_address_row" against "view_saved_address_row".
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
      // Case 200 closes block 3; (200 - 1) / 50 = 3.
      case  200: {
        if ("layout/view_search_history_item_0".equals(tag)) {
          return new ViewSearchHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_history_item is invalid. Received: " + tag);
      }
    }
    // Returned only for an internalId outside 151 to 200.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 to 220, the last and shortest block. A later layout given
   * id 221 would also be routed here, since (221 - 1) / 50 = 4, so its case would belong in this
   * switch.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 201 to 220 reach this switch; getDataBinder's methodIndex never exceeds 4 for any
    // stored id.
    switch(internalId) {
      // First label of block 4; LAYOUT_VIEWSECTIONHANDLER holds 201.
      case  201: {
        if ("layout/view_section_handler_0".equals(tag)) {
          return new ViewSectionHandlerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_section_handler is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/view_section_title_0".equals(tag)) {
          return new ViewSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_section_title is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/view_separator_large_item_search_0".equals(tag)) {
          return new ViewSeparatorLargeItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_separator_large_item_search is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/view_separator_line_item_search_0".equals(tag)) {
          return new ViewSeparatorLineItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_separator_line_item_search is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/view_serp_real_image_restaurant_item_0".equals(tag)) {
          return new ViewSerpRealImageRestaurantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_serp_real_image_restaurant_item is invalid. Received: " + tag);
      }
      // Id 206, view_skeleton_order_item_past; its binding is built around the given view like
      // every other case.
      case  206: {
        if ("layout/view_skeleton_order_item_past_0".equals(tag)) {
          return new ViewSkeletonOrderItemPastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_skeleton_order_item_past is invalid. Received: " + tag);
      }
      // Ids 207 and 208 are the two view_splash_screen_ layouts, regular and restaurants.
      case  207: {
        if ("layout/view_splash_screen_regular_0".equals(tag)) {
          return new ViewSplashScreenRegularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_splash_screen_regular is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_splash_screen_restaurants_0".equals(tag)) {
          return new ViewSplashScreenRestaurantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_splash_screen_restaurants is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/view_suggested_search_0".equals(tag)) {
          return new ViewSuggestedSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_suggested_search is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/view_text_button_0".equals(tag)) {
          return new ViewTextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_button is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/view_toolbar_with_address_0".equals(tag)) {
          return new ViewToolbarWithAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_with_address is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_view_all_cuisine_tile_0".equals(tag)) {
          return new ViewViewAllCuisineTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_view_all_cuisine_tile is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_view_all_items_0".equals(tag)) {
          return new ViewViewAllItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_view_all_items is invalid. Received: " + tag);
      }
      // Id 214 opens the view_ya_ layouts, 214 to 219.
      case  214: {
        if ("layout/view_ya_button_delete_account_0".equals(tag)) {
          return new ViewYaButtonDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ya_button_delete_account is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_ya_button_large_0".equals(tag)) {
          return new ViewYaButtonLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ya_button_large is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_ya_button_small_0".equals(tag)) {
          return new ViewYaButtonSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ya_button_small is invalid. Received: " + tag);
      }
      // Id 217 is the "_obs" form of view_ya_button_small (216), with its own tag and class.
      case  217: {
        if ("layout/view_ya_button_small_obs_0".equals(tag)) {
          return new ViewYaButtonSmallObsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ya_button_small_obs is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_ya_button_social_0".equals(tag)) {
          return new ViewYaButtonSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ya_button_social is invalid. Received: " + tag);
      }
      // Id 219, the last view_ layout; the case after it is a fragment layout.
      case  219: {
        if ("layout/view_ya_toggle_small_obs_0".equals(tag)) {
          return new ViewYaToggleSmallObsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ya_toggle_small_obs is invalid. Received: " + tag);
      }
      // Case 220 is the highest label in any switch here and matches
      // LAYOUT_FRAGMENTMENUITEMDETAILS.
      case  220: {
        if ("layout/fragment_menu_item_details_0".equals(tag)) {
          // The binding class is written with its full package name because the import list above
          // has no entry for FragmentMenuItemDetailsBindingImpl; the effect is the same as an
          // import.
          return new com.lorretor.lorsazo_android.databinding.FragmentMenuItemDetailsBindingImpl(component, view);
        }
        // Same message shape as every other case: the layout name, then the tag that was received.
        throw new IllegalArgumentException("The tag for fragment_menu_item_details is invalid. Received: " + tag);
      }
    }
    // Returned only for an internalId outside 201 to 220.
    return null;
  }

  static {
    // Runs once when the class is initialized. Static initializers run in textual order, so the
    // field initializer above has already created the empty array. Each put pairs an R.layout
    // value, as key, with its internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // Stores 2 for activity_pre_chat; getDataBinder later reads it back and computes (2 - 1) / 50
    // = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.activity_pre_chat, LAYOUT_ACTIVITYPRECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.bottom_sheet_notification_rationale, LAYOUT_BOTTOMSHEETNOTIFICATIONRATIONALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.bottom_sheet_taxes_and_fees, LAYOUT_BOTTOMSHEETTAXESANDFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.checkout_voucher_view, LAYOUT_CHECKOUTVOUCHERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    // Stores 8 for dialog_3ds, so a view inflated from that layout reaches case 8 of
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.dialog_3ds, LAYOUT_DIALOG3DS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.dialog_account_deletion, LAYOUT_DIALOGACCOUNTDELETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.dialog_cancel_order, LAYOUT_DIALOGCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.dialog_cancel_order_v2, LAYOUT_DIALOGCANCELORDERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.dialog_invite_friends_norefer, LAYOUT_DIALOGINVITEFRIENDSNOREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.dialog_partner_information, LAYOUT_DIALOGPARTNERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.dialog_responsibility_v2, LAYOUT_DIALOGRESPONSIBILITYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.dialog_restaurant_offer, LAYOUT_DIALOGRESTAURANTOFFER);
    // Stores 16, the first fragment_ id, under R.layout.fragment_address_selection.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_address_selection, LAYOUT_FRAGMENTADDRESSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_all_discovery_restaurants, LAYOUT_FRAGMENTALLDISCOVERYRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_cart_button, LAYOUT_FRAGMENTCARTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_cart_subtotal_details, LAYOUT_FRAGMENTCARTSUBTOTALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_chat_error, LAYOUT_FRAGMENTCHATERROR);
    // Stores 22 for fragment_checkout; the checkout fragments 22 to 30 follow in order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout_map, LAYOUT_FRAGMENTCHECKOUTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout_order_detail, LAYOUT_FRAGMENTCHECKOUTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout_order_params, LAYOUT_FRAGMENTCHECKOUTORDERPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout_payment, LAYOUT_FRAGMENTCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout_payment_footer, LAYOUT_FRAGMENTCHECKOUTPAYMENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout_rewards, LAYOUT_FRAGMENTCHECKOUTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout_tip, LAYOUT_FRAGMENTCHECKOUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_checkout_voucher, LAYOUT_FRAGMENTCHECKOUTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_discovery_carousel, LAYOUT_FRAGMENTDISCOVERYCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_edit_account, LAYOUT_FRAGMENTEDITACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_email_component, LAYOUT_FRAGMENTEMAILCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_error_view, LAYOUT_FRAGMENTERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_favourites_onboarding_modal, LAYOUT_FRAGMENTFAVOURITESONBOARDINGMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_filter_button, LAYOUT_FRAGMENTFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_free_item, LAYOUT_FRAGMENTFREEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_freedelivery_pass, LAYOUT_FRAGMENTFREEDELIVERYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_gift_cards_alt, LAYOUT_FRAGMENTGIFTCARDSALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_have_your_id_modal, LAYOUT_FRAGMENTHAVEYOURIDMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_header, LAYOUT_FRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_help_alt, LAYOUT_FRAGMENTHELPALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_invite_friends_alt, LAYOUT_FRAGMENTINVITEFRIENDSALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_item_search, LAYOUT_FRAGMENTITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
    // Stores 50, the last id that getDataBinder routes to block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_marketing_tile_offer, LAYOUT_FRAGMENTMARKETINGTILEOFFER);
    // Stores 51: getDataBinder reads it for R.layout.fragment_meet_with_courier and computes (51 -
    // 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_meet_with_courier, LAYOUT_FRAGMENTMEETWITHCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_missing_items_order_details, LAYOUT_FRAGMENTMISSINGITEMSORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_missing_items_order_option_selection, LAYOUT_FRAGMENTMISSINGITEMSORDEROPTIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_missing_items_order_selection, LAYOUT_FRAGMENTMISSINGITEMSORDERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_missing_items_request_sent, LAYOUT_FRAGMENTMISSINGITEMSREQUESTSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_missing_items_review_request, LAYOUT_FRAGMENTMISSINGITEMSREVIEWREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_missing_items_submit_request, LAYOUT_FRAGMENTMISSINGITEMSSUBMITREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_name_component, LAYOUT_FRAGMENTNAMECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_non_delco_info_dialog, LAYOUT_FRAGMENTNONDELCOINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_onboarding_rewards, LAYOUT_FRAGMENTONBOARDINGREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_order_cancelled, LAYOUT_FRAGMENTORDERCANCELLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_order_history_alt, LAYOUT_FRAGMENTORDERHISTORYALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_order_params, LAYOUT_FRAGMENTORDERPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_order_review, LAYOUT_FRAGMENTORDERREVIEW);
    // Stores 67 and, on the next line, 68; the two order tracker layouts keep separate internal
    // ids and separate cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_order_tracker, LAYOUT_FRAGMENTORDERTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_order_tracker_controller, LAYOUT_FRAGMENTORDERTRACKERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_password_component, LAYOUT_FRAGMENTPASSWORDCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_phone_component, LAYOUT_FRAGMENTPHONECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_phone_number_verfication_help, LAYOUT_FRAGMENTPHONENUMBERVERFICATIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_phone_verfication, LAYOUT_FRAGMENTPHONEVERFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_pickup_map, LAYOUT_FRAGMENTPICKUPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_profile_rewards, LAYOUT_FRAGMENTPROFILEREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_raf_tile_order_tracker_v2, LAYOUT_FRAGMENTRAFTILEORDERTRACKERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_receipt_rewards, LAYOUT_FRAGMENTRECEIPTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_reorder_handler_dialog_v2, LAYOUT_FRAGMENTREORDERHANDLERDIALOGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_restaurant_detail_header, LAYOUT_FRAGMENTRESTAURANTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_restaurant_detail_offer_banner, LAYOUT_FRAGMENTRESTAURANTDETAILOFFERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_restaurant_detail_search_tab_bar, LAYOUT_FRAGMENTRESTAURANTDETAILSEARCHTABBAR);
    // Stores 82 for fragment_restaurant_details, which lands in block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_restaurant_details, LAYOUT_FRAGMENTRESTAURANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_restaurant_details_appbar_search, LAYOUT_FRAGMENTRESTAURANTDETAILSAPPBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_restaurant_dialog_list, LAYOUT_FRAGMENTRESTAURANTDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_restaurant_menu, LAYOUT_FRAGMENTRESTAURANTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_restaurant_sort, LAYOUT_FRAGMENTRESTAURANTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_saved_addresses, LAYOUT_FRAGMENTSAVEDADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_saved_credit_cards, LAYOUT_FRAGMENTSAVEDCREDITCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_self_serve, LAYOUT_FRAGMENTSELFSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_share_location_opt_in, LAYOUT_FRAGMENTSHARELOCATIONOPTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_sign_in_apple, LAYOUT_FRAGMENTSIGNINAPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_signup_with_email, LAYOUT_FRAGMENTSIGNUPWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_social_buttons_component, LAYOUT_FRAGMENTSOCIALBUTTONSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_social_create_account, LAYOUT_FRAGMENTSOCIALCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_social_link_account, LAYOUT_FRAGMENTSOCIALLINKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_something_went_wrong, LAYOUT_FRAGMENTSOMETHINGWENTWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_sortable_restaurant_list, LAYOUT_FRAGMENTSORTABLERESTAURANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    // Stores 100, the last id routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_step3_trampoline, LAYOUT_FRAGMENTSTEP3TRAMPOLINE);
    // Stores 101, the first id routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_tab_restaurants, LAYOUT_FRAGMENTTABRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_terms_of_service_alt, LAYOUT_FRAGMENTTERMSOFSERVICEALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_view_all_cuisines, LAYOUT_FRAGMENTVIEWALLCUISINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_view_all_favourites, LAYOUT_FRAGMENTVIEWALLFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_vote_for_my_area, LAYOUT_FRAGMENTVOTEFORMYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_voucher_dialog, LAYOUT_FRAGMENTVOUCHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_web_content, LAYOUT_FRAGMENTWEBCONTENT);
    // Stores 108, the last fragment_ id before the item_ layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_your_account, LAYOUT_FRAGMENTYOURACCOUNT);
    // Stores 109, the first item_ id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.item_checkout_payment_details, LAYOUT_ITEMCHECKOUTPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.item_flat_discount_offer, LAYOUT_ITEMFLATDISCOUNTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.item_free_item_offer, LAYOUT_ITEMFREEITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.item_order_details_savings_view, LAYOUT_ITEMORDERDETAILSSAVINGSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.item_partner_information, LAYOUT_ITEMPARTNERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.item_receipt_rewards_details, LAYOUT_ITEMRECEIPTREWARDSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.item_rfb_offer, LAYOUT_ITEMRFBOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.item_taxes_and_fees, LAYOUT_ITEMTAXESANDFEES);
    // Stores 117, the first list_item_ id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_general_left_right_text, LAYOUT_LISTITEMGENERALLEFTRIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_add_another_item, LAYOUT_LISTITEMMISSINGITEMSADDANOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order, LAYOUT_LISTITEMMISSINGITEMSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item, LAYOUT_LISTITEMMISSINGITEMSORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item_footer, LAYOUT_LISTITEMMISSINGITEMSORDERITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item_header, LAYOUT_LISTITEMMISSINGITEMSORDERITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item_options, LAYOUT_LISTITEMMISSINGITEMSORDERITEMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item_options_header, LAYOUT_LISTITEMMISSINGITEMSORDERITEMOPTIONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_priced_summary, LAYOUT_LISTITEMMISSINGITEMSPRICEDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_refund_type, LAYOUT_LISTITEMMISSINGITEMSREFUNDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_review_header, LAYOUT_LISTITEMMISSINGITEMSREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_selected_item_review_summary, LAYOUT_LISTITEMMISSINGITEMSSELECTEDITEMREVIEWSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_submission_extra_message, LAYOUT_LISTITEMMISSINGITEMSSUBMISSIONEXTRAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_submission_header, LAYOUT_LISTITEMMISSINGITEMSSUBMISSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_subtotal, LAYOUT_LISTITEMMISSINGITEMSSUBTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.list_item_missing_items_total, LAYOUT_LISTITEMMISSINGITEMSTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.password_validation_banner_message_item_view, LAYOUT_PASSWORDVALIDATIONBANNERMESSAGEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.password_validation_banner_view, LAYOUT_PASSWORDVALIDATIONBANNERVIEW);
    // Stores 135, the first view_ id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_address_row_alt, LAYOUT_VIEWADDRESSROWALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_cart_item_details, LAYOUT_VIEWCARTITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_cart_message, LAYOUT_VIEWCARTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_categories_tile, LAYOUT_VIEWCATEGORIESTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_categories_tiles, LAYOUT_VIEWCATEGORIESTILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_cc_card_row, LAYOUT_VIEWCCCARDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_cc_country_row, LAYOUT_VIEWCCCOUNTRYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_checkout_payment_cash, LAYOUT_VIEWCHECKOUTPAYMENTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_checkout_payment_credit, LAYOUT_VIEWCHECKOUTPAYMENTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_checkout_payment_message, LAYOUT_VIEWCHECKOUTPAYMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_checkout_payment_message_item, LAYOUT_VIEWCHECKOUTPAYMENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_checkout_restaurant_marker_info_window, LAYOUT_VIEWCHECKOUTRESTAURANTMARKERINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_cuisine_tile, LAYOUT_VIEWCUISINETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_cuisine_view_all_tile, LAYOUT_VIEWCUISINEVIEWALLTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_cuisines_tiles, LAYOUT_VIEWCUISINESTILES);
    // Stores 150, the last id of block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_empty_item_search, LAYOUT_VIEWEMPTYITEMSEARCH);
    // Stores 151, the first id of block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_favourite_tile, LAYOUT_VIEWFAVOURITETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_favourites_empty, LAYOUT_VIEWFAVOURITESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_form_add_credit_card, LAYOUT_VIEWFORMADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_hazard_message, LAYOUT_VIEWHAZARDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_hazard_message_v2, LAYOUT_VIEWHAZARDMESSAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_holder_checkout_order_item_compact, LAYOUT_VIEWHOLDERCHECKOUTORDERITEMCOMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_import_recording, LAYOUT_VIEWIMPORTRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_item_search, LAYOUT_VIEWITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_item_search_menu, LAYOUT_VIEWITEMSEARCHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_marketing_tile, LAYOUT_VIEWMARKETINGTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_marketing_tiles_pager, LAYOUT_VIEWMARKETINGTILESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_menu_category, LAYOUT_VIEWMENUCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_details, LAYOUT_VIEWORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_details_restaurant_row, LAYOUT_VIEWORDERDETAILSRESTAURANTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_details_rewards_row, LAYOUT_VIEWORDERDETAILSREWARDSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_empty, LAYOUT_VIEWORDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_header_item, LAYOUT_VIEWORDERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_item_active, LAYOUT_VIEWORDERITEMACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_item_alt, LAYOUT_VIEWORDERITEMALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_item_past, LAYOUT_VIEWORDERITEMPAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_load_more, LAYOUT_VIEWORDERLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_tracker_detail_tile, LAYOUT_VIEWORDERTRACKERDETAILTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_order_tracker_tile, LAYOUT_VIEWORDERTRACKERTILE);
    // Stores 174, the first view_ot_ id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ot_courier_customer_infor, LAYOUT_VIEWOTCOURIERCUSTOMERINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ot_info_window, LAYOUT_VIEWOTINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ot_marker_progress, LAYOUT_VIEWOTMARKERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ot_total, LAYOUT_VIEWOTTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ot_vendor_registration, LAYOUT_VIEWOTVENDORREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_payment_card_row, LAYOUT_VIEWPAYMENTCARDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_payment_detail, LAYOUT_VIEWPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_pickup_map_cluster_marker, LAYOUT_VIEWPICKUPMAPCLUSTERMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_pickup_map_restaurant_info_window, LAYOUT_VIEWPICKUPMAPRESTAURANTINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_pickup_map_restaurant_marker, LAYOUT_VIEWPICKUPMAPRESTAURANTMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_profile_header, LAYOUT_VIEWPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_profile_rewards_take_tour, LAYOUT_VIEWPROFILEREWARDSTAKETOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_profile_rewards_tier_info, LAYOUT_VIEWPROFILEREWARDSTIERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_restaraunt_menu_item, LAYOUT_VIEWRESTARAUNTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_restaraunt_menu_item_primary, LAYOUT_VIEWRESTARAUNTMENUITEMPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_restaurant_alcohol_disclaimer, LAYOUT_VIEWRESTAURANTALCOHOLDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_restaurant_allergy_group_header, LAYOUT_VIEWRESTAURANTALLERGYGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_restaurant_allergy_intolerance_group, LAYOUT_VIEWRESTAURANTALLERGYINTOLERANCEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_restaurant_menu_group_item, LAYOUT_VIEWRESTAURANTMENUGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_restaurant_sort_row, LAYOUT_VIEWRESTAURANTSORTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_saved_add_address_row, LAYOUT_VIEWSAVEDADDADDRESSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_saved_address_header, LAYOUT_VIEWSAVEDADDRESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_saved_address_row, LAYOUT_VIEWSAVEDADDRESSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_search_cuisine_row, LAYOUT_VIEWSEARCHCUISINEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_search_for_item, LAYOUT_VIEWSEARCHFORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_search_header, LAYOUT_VIEWSEARCHHEADER);
    // Stores 200, the last id of block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_search_history_item, LAYOUT_VIEWSEARCHHISTORYITEM);
    // Stores 201, the first id of block 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_section_handler, LAYOUT_VIEWSECTIONHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_section_title, LAYOUT_VIEWSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_separator_large_item_search, LAYOUT_VIEWSEPARATORLARGEITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_separator_line_item_search, LAYOUT_VIEWSEPARATORLINEITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_serp_real_image_restaurant_item, LAYOUT_VIEWSERPREALIMAGERESTAURANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_skeleton_order_item_past, LAYOUT_VIEWSKELETONORDERITEMPAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_splash_screen_regular, LAYOUT_VIEWSPLASHSCREENREGULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_splash_screen_restaurants, LAYOUT_VIEWSPLASHSCREENRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_suggested_search, LAYOUT_VIEWSUGGESTEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_text_button, LAYOUT_VIEWTEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_toolbar_with_address, LAYOUT_VIEWTOOLBARWITHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_view_all_cuisine_tile, LAYOUT_VIEWVIEWALLCUISINETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_view_all_items, LAYOUT_VIEWVIEWALLITEMS);
    // Stores 214, the first view_ya_ id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ya_button_delete_account, LAYOUT_VIEWYABUTTONDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ya_button_large, LAYOUT_VIEWYABUTTONLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ya_button_small, LAYOUT_VIEWYABUTTONSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ya_button_small_obs, LAYOUT_VIEWYABUTTONSMALLOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ya_button_social, LAYOUT_VIEWYABUTTONSOCIAL);
    // Stores 219, the last view_ id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.view_ya_toggle_small_obs, LAYOUT_VIEWYATOGGLESMALLOBS);
    // Final put: it stores 220, the highest internal id, under
    // R.layout.fragment_menu_item_details. With it, each internal id from 1 to 220 appears exactly
    // once as a value in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorretor.lorsazo_android.R.layout.fragment_menu_item_details, LAYOUT_FRAGMENTMENUITEMDETAILS);
  }

  /**
   * Called with the layout id the view was inflated from. It converts that id to the internal id,
   * checks that the root view has a tag, and forwards to the switch method owning that id. It
   * returns null for layouts that are not in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put in the table comes back as 0 from SparseIntArray.get. Every stored value
    // is between 1 and 220, so the test below separates listed layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0 the method skips the tag check entirely and returns null, so an untagged view of an
    // unlisted layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once, and the same object is passed to the switch method, which compares
      // it with its expected string.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the switch methods never see null. A present
      // tag that does not match still throws, but as IllegalArgumentException from inside the
      // case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method holds 50 ids, starting at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division truncates: id 1 gives 0/50 = 0, id 50 gives 49/50 = 0, id 51 gives 50/50
      // = 1, id 150 gives 149/50 = 2, id 201 gives 200/50 = 4, id 220 gives 219/50 = 4.
      switch(methodIndex) {
        case 0: {
          // Block 0, ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1, ids 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2, ids 101 to 150.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3, ids 151 to 200.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4, ids 201 to 220. As the largest stored id is 220, methodIndex never exceeds 4
          // for a stored id, and no stored id falls out of this switch.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, or when the chosen switch method
    // itself returns null.
    return null;
  }

  /**
   * Overload for a layout whose binding receives several root views. It rejects a null or empty
   * array, requires a tag on views[0] for listed layouts, and returns null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null array or one with no views returns null before any lookup, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload; an unlisted layout reads 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view overload, thrown only for a listed
        // layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/fragment_cart_0", to the R.layout value
   * stored for it. Returns 0 when the tag is null or is not one of the strings put in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here for null also means a null query never touches InnerLayoutIdLookup, so that
    // class is not initialized on its account.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, which
    // fills the map; later calls only read it. HashMap.get returns null for a string that was
    // never put.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, since unboxing null would throw
    // NullPointerException; the miss case becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks localId up in InnerBrLookup. Only 0 is stored there, giving "_all"; SparseArray.get
   * returns null for every other id, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its one entry; no null check follows, as
    // null is the intended result for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns five further DataBinderMapper instances, each created anew on every call. Nothing here
   * caches the list, so each caller receives separate objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five adds below, so the list does not resize while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The mapper from the data binding library's base adapters is added first; the list keeps the
    // order of the adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ca.lorsazo.customer.concrete.rewards.DataBinderMapperImpl());
    result.add(new ca.lorsazo.customer.core_android.DataBinderMapperImpl());
    result.add(new ca.lorsazo.customer.favourites.concrete.DataBinderMapperImpl());
    // Last of the five adds. A sixth dependency would still work, since ArrayList grows beyond its
    // initial capacity.
    result.add(new ca.lorsazo.customer.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class, it is
   * initialized on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Starting capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only id this mapper can turn into a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId and, like InnerBrLookup, is filled on first
   * access. Its keys are the same strings the switch methods compare against, so every tag here
   * has a case that accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 219 is a starting capacity for the HashMap, not a limit; put grows the map as entries
     * arrive.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(219);

    static {
      // Round trip: getLayoutId("layout/activity_main_0") returns R.layout.activity_main. Given
      // that value, getDataBinder reads internal id 1 and reaches case 1, which accepts this same
      // tag.
      sKeys.put("layout/activity_main_0", com.lorretor.lorsazo_android.R.layout.activity_main);
      // Key and value name the same layout, activity_pre_chat, on both sides; a key with a typo
      // would simply never be found and would yield 0.
      sKeys.put("layout/activity_pre_chat_0", com.lorretor.lorsazo_android.R.layout.activity_pre_chat);
      sKeys.put("layout/activity_splash_0", com.lorretor.lorsazo_android.R.layout.activity_splash);
      sKeys.put("layout/bottom_sheet_notification_rationale_0", com.lorretor.lorsazo_android.R.layout.bottom_sheet_notification_rationale);
      sKeys.put("layout/bottom_sheet_taxes_and_fees_0", com.lorretor.lorsazo_android.R.layout.bottom_sheet_taxes_and_fees);
      sKeys.put("layout/checkout_voucher_view_0", com.lorretor.lorsazo_android.R.layout.checkout_voucher_view);
      sKeys.put("layout/custom_dialog_0", com.lorretor.lorsazo_android.R.layout.custom_dialog);
      // The key "layout/dialog_3ds_0" is the same string that case 8 compares against.
      sKeys.put("layout/dialog_3ds_0", com.lorretor.lorsazo_android.R.layout.dialog_3ds);
      sKeys.put("layout/dialog_account_deletion_0", com.lorretor.lorsazo_android.R.layout.dialog_account_deletion);
      sKeys.put("layout/dialog_cancel_order_0", com.lorretor.lorsazo_android.R.layout.dialog_cancel_order);
      sKeys.put("layout/dialog_cancel_order_v2_0", com.lorretor.lorsazo_android.R.layout.dialog_cancel_order_v2);
      sKeys.put("layout/dialog_invite_friends_norefer_0", com.lorretor.lorsazo_android.R.layout.dialog_invite_friends_norefer);
      sKeys.put("layout/dialog_partner_information_0", com.lorretor.lorsazo_android.R.layout.dialog_partner_information);
      sKeys.put("layout/dialog_responsibility_v2_0", com.lorretor.lorsazo_android.R.layout.dialog_responsibility_v2);
      sKeys.put("layout/dialog_restaurant_offer_0", com.lorretor.lorsazo_android.R.layout.dialog_restaurant_offer);
      // First fragment_ entry; the map has no ordering, so the order of these puts only matters
      // for readability.
      sKeys.put("layout/fragment_address_selection_0", com.lorretor.lorsazo_android.R.layout.fragment_address_selection);
      sKeys.put("layout/fragment_all_discovery_restaurants_0", com.lorretor.lorsazo_android.R.layout.fragment_all_discovery_restaurants);
      sKeys.put("layout/fragment_cart_0", com.lorretor.lorsazo_android.R.layout.fragment_cart);
      sKeys.put("layout/fragment_cart_button_0", com.lorretor.lorsazo_android.R.layout.fragment_cart_button);
      sKeys.put("layout/fragment_cart_subtotal_details_0", com.lorretor.lorsazo_android.R.layout.fragment_cart_subtotal_details);
      sKeys.put("layout/fragment_chat_error_0", com.lorretor.lorsazo_android.R.layout.fragment_chat_error);
      sKeys.put("layout/fragment_checkout_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout);
      sKeys.put("layout/fragment_checkout_map_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout_map);
      sKeys.put("layout/fragment_checkout_order_detail_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout_order_detail);
      sKeys.put("layout/fragment_checkout_order_params_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout_order_params);
      sKeys.put("layout/fragment_checkout_payment_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout_payment);
      sKeys.put("layout/fragment_checkout_payment_footer_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout_payment_footer);
      sKeys.put("layout/fragment_checkout_rewards_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout_rewards);
      sKeys.put("layout/fragment_checkout_tip_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout_tip);
      sKeys.put("layout/fragment_checkout_voucher_0", com.lorretor.lorsazo_android.R.layout.fragment_checkout_voucher);
      sKeys.put("layout/fragment_create_account_0", com.lorretor.lorsazo_android.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_discovery_carousel_0", com.lorretor.lorsazo_android.R.layout.fragment_discovery_carousel);
      sKeys.put("layout/fragment_edit_account_0", com.lorretor.lorsazo_android.R.layout.fragment_edit_account);
      sKeys.put("layout/fragment_email_component_0", com.lorretor.lorsazo_android.R.layout.fragment_email_component);
      sKeys.put("layout/fragment_error_view_0", com.lorretor.lorsazo_android.R.layout.fragment_error_view);
      sKeys.put("layout/fragment_favourites_onboarding_modal_0", com.lorretor.lorsazo_android.R.layout.fragment_favourites_onboarding_modal);
      sKeys.put("layout/fragment_filter_button_0", com.lorretor.lorsazo_android.R.layout.fragment_filter_button);
      sKeys.put("layout/fragment_forgot_password_0", com.lorretor.lorsazo_android.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_free_item_0", com.lorretor.lorsazo_android.R.layout.fragment_free_item);
      sKeys.put("layout/fragment_freedelivery_pass_0", com.lorretor.lorsazo_android.R.layout.fragment_freedelivery_pass);
      sKeys.put("layout/fragment_gift_cards_alt_0", com.lorretor.lorsazo_android.R.layout.fragment_gift_cards_alt);
      sKeys.put("layout/fragment_have_your_id_modal_0", com.lorretor.lorsazo_android.R.layout.fragment_have_your_id_modal);
      sKeys.put("layout/fragment_header_0", com.lorretor.lorsazo_android.R.layout.fragment_header);
      sKeys.put("layout/fragment_help_alt_0", com.lorretor.lorsazo_android.R.layout.fragment_help_alt);
      sKeys.put("layout/fragment_home_0", com.lorretor.lorsazo_android.R.layout.fragment_home);
      sKeys.put("layout/fragment_invite_friends_alt_0", com.lorretor.lorsazo_android.R.layout.fragment_invite_friends_alt);
      sKeys.put("layout/fragment_item_search_0", com.lorretor.lorsazo_android.R.layout.fragment_item_search);
      sKeys.put("layout/fragment_login_0", com.lorretor.lorsazo_android.R.layout.fragment_login);
      sKeys.put("layout/fragment_maintenance_0", com.lorretor.lorsazo_android.R.layout.fragment_maintenance);
      // The key for fragment_marketing_tile_offer, whose internal id 50 closes block 0 in the
      // other table.
      sKeys.put("layout/fragment_marketing_tile_offer_0", com.lorretor.lorsazo_android.R.layout.fragment_marketing_tile_offer);
      // The key for fragment_meet_with_courier, whose internal id 51 opens block 1 in the other
      // table.
      sKeys.put("layout/fragment_meet_with_courier_0", com.lorretor.lorsazo_android.R.layout.fragment_meet_with_courier);
      sKeys.put("layout/fragment_missing_items_order_details_0", com.lorretor.lorsazo_android.R.layout.fragment_missing_items_order_details);
      sKeys.put("layout/fragment_missing_items_order_option_selection_0", com.lorretor.lorsazo_android.R.layout.fragment_missing_items_order_option_selection);
      sKeys.put("layout/fragment_missing_items_order_selection_0", com.lorretor.lorsazo_android.R.layout.fragment_missing_items_order_selection);
      sKeys.put("layout/fragment_missing_items_request_sent_0", com.lorretor.lorsazo_android.R.layout.fragment_missing_items_request_sent);
      sKeys.put("layout/fragment_missing_items_review_request_0", com.lorretor.lorsazo_android.R.layout.fragment_missing_items_review_request);
      sKeys.put("layout/fragment_missing_items_submit_request_0", com.lorretor.lorsazo_android.R.layout.fragment_missing_items_submit_request);
      sKeys.put("layout/fragment_name_component_0", com.lorretor.lorsazo_android.R.layout.fragment_name_component);
      sKeys.put("layout/fragment_non_delco_info_dialog_0", com.lorretor.lorsazo_android.R.layout.fragment_non_delco_info_dialog);
      sKeys.put("layout/fragment_notification_settings_0", com.lorretor.lorsazo_android.R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_onboarding_rewards_0", com.lorretor.lorsazo_android.R.layout.fragment_onboarding_rewards);
      sKeys.put("layout/fragment_order_cancelled_0", com.lorretor.lorsazo_android.R.layout.fragment_order_cancelled);
      sKeys.put("layout/fragment_order_details_0", com.lorretor.lorsazo_android.R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_history_alt_0", com.lorretor.lorsazo_android.R.layout.fragment_order_history_alt);
      sKeys.put("layout/fragment_order_params_0", com.lorretor.lorsazo_android.R.layout.fragment_order_params);
      sKeys.put("layout/fragment_order_review_0", com.lorretor.lorsazo_android.R.layout.fragment_order_review);
      // The keys for fragment_order_tracker and fragment_order_tracker_controller are distinct
      // strings, so each maps to its own R.layout value.
      sKeys.put("layout/fragment_order_tracker_0", com.lorretor.lorsazo_android.R.layout.fragment_order_tracker);
      sKeys.put("layout/fragment_order_tracker_controller_0", com.lorretor.lorsazo_android.R.layout.fragment_order_tracker_controller);
      sKeys.put("layout/fragment_password_component_0", com.lorretor.lorsazo_android.R.layout.fragment_password_component);
      sKeys.put("layout/fragment_phone_component_0", com.lorretor.lorsazo_android.R.layout.fragment_phone_component);
      sKeys.put("layout/fragment_phone_number_verfication_help_0", com.lorretor.lorsazo_android.R.layout.fragment_phone_number_verfication_help);
      sKeys.put("layout/fragment_phone_verfication_0", com.lorretor.lorsazo_android.R.layout.fragment_phone_verfication);
      sKeys.put("layout/fragment_pickup_map_0", com.lorretor.lorsazo_android.R.layout.fragment_pickup_map);
      sKeys.put("layout/fragment_profile_0", com.lorretor.lorsazo_android.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_rewards_0", com.lorretor.lorsazo_android.R.layout.fragment_profile_rewards);
      sKeys.put("layout/fragment_raf_tile_order_tracker_v2_0", com.lorretor.lorsazo_android.R.layout.fragment_raf_tile_order_tracker_v2);
      sKeys.put("layout/fragment_receipt_rewards_0", com.lorretor.lorsazo_android.R.layout.fragment_receipt_rewards);
      sKeys.put("layout/fragment_reorder_handler_dialog_v2_0", com.lorretor.lorsazo_android.R.layout.fragment_reorder_handler_dialog_v2);
      sKeys.put("layout/fragment_restaurant_detail_header_0", com.lorretor.lorsazo_android.R.layout.fragment_restaurant_detail_header);
      sKeys.put("layout/fragment_restaurant_detail_offer_banner_0", com.lorretor.lorsazo_android.R.layout.fragment_restaurant_detail_offer_banner);
      sKeys.put("layout/fragment_restaurant_detail_search_tab_bar_0", com.lorretor.lorsazo_android.R.layout.fragment_restaurant_detail_search_tab_bar);
      sKeys.put("layout/fragment_restaurant_details_0", com.lorretor.lorsazo_android.R.layout.fragment_restaurant_details);
      sKeys.put("layout/fragment_restaurant_details_appbar_search_0", com.lorretor.lorsazo_android.R.layout.fragment_restaurant_details_appbar_search);
      sKeys.put("layout/fragment_restaurant_dialog_list_0", com.lorretor.lorsazo_android.R.layout.fragment_restaurant_dialog_list);
      sKeys.put("layout/fragment_restaurant_menu_0", com.lorretor.lorsazo_android.R.layout.fragment_restaurant_menu);
      sKeys.put("layout/fragment_restaurant_sort_0", com.lorretor.lorsazo_android.R.layout.fragment_restaurant_sort);
      sKeys.put("layout/fragment_saved_addresses_0", com.lorretor.lorsazo_android.R.layout.fragment_saved_addresses);
      sKeys.put("layout/fragment_saved_credit_cards_0", com.lorretor.lorsazo_android.R.layout.fragment_saved_credit_cards);
      sKeys.put("layout/fragment_search_0", com.lorretor.lorsazo_android.R.layout.fragment_search);
      sKeys.put("layout/fragment_self_serve_0", com.lorretor.lorsazo_android.R.layout.fragment_self_serve);
      sKeys.put("layout/fragment_share_location_opt_in_0", com.lorretor.lorsazo_android.R.layout.fragment_share_location_opt_in);
      sKeys.put("layout/fragment_sign_in_apple_0", com.lorretor.lorsazo_android.R.layout.fragment_sign_in_apple);
      sKeys.put("layout/fragment_signup_with_email_0", com.lorretor.lorsazo_android.R.layout.fragment_signup_with_email);
      sKeys.put("layout/fragment_social_buttons_component_0", com.lorretor.lorsazo_android.R.layout.fragment_social_buttons_component);
      sKeys.put("layout/fragment_social_create_account_0", com.lorretor.lorsazo_android.R.layout.fragment_social_create_account);
      sKeys.put("layout/fragment_social_link_account_0", com.lorretor.lorsazo_android.R.layout.fragment_social_link_account);
      sKeys.put("layout/fragment_something_went_wrong_0", com.lorretor.lorsazo_android.R.layout.fragment_something_went_wrong);
      sKeys.put("layout/fragment_sortable_restaurant_list_0", com.lorretor.lorsazo_android.R.layout.fragment_sortable_restaurant_list);
      sKeys.put("layout/fragment_start_0", com.lorretor.lorsazo_android.R.layout.fragment_start);
      // The key for fragment_step3_trampoline, internal id 100 in the other table.
      sKeys.put("layout/fragment_step3_trampoline_0", com.lorretor.lorsazo_android.R.layout.fragment_step3_trampoline);
      // The key for fragment_tab_restaurants, internal id 101 in the other table.
      sKeys.put("layout/fragment_tab_restaurants_0", com.lorretor.lorsazo_android.R.layout.fragment_tab_restaurants);
      sKeys.put("layout/fragment_terms_of_service_alt_0", com.lorretor.lorsazo_android.R.layout.fragment_terms_of_service_alt);
      sKeys.put("layout/fragment_view_all_cuisines_0", com.lorretor.lorsazo_android.R.layout.fragment_view_all_cuisines);
      sKeys.put("layout/fragment_view_all_favourites_0", com.lorretor.lorsazo_android.R.layout.fragment_view_all_favourites);
      sKeys.put("layout/fragment_vote_for_my_area_0", com.lorretor.lorsazo_android.R.layout.fragment_vote_for_my_area);
      sKeys.put("layout/fragment_voucher_dialog_0", com.lorretor.lorsazo_android.R.layout.fragment_voucher_dialog);
      sKeys.put("layout/fragment_web_content_0", com.lorretor.lorsazo_android.R.layout.fragment_web_content);
      // The key for fragment_your_account, the last fragment_ entry before the item_ ones.
      sKeys.put("layout/fragment_your_account_0", com.lorretor.lorsazo_android.R.layout.fragment_your_account);
      sKeys.put("layout/item_checkout_payment_details_0", com.lorretor.lorsazo_android.R.layout.item_checkout_payment_details);
      sKeys.put("layout/item_flat_discount_offer_0", com.lorretor.lorsazo_android.R.layout.item_flat_discount_offer);
      sKeys.put("layout/item_free_item_offer_0", com.lorretor.lorsazo_android.R.layout.item_free_item_offer);
      sKeys.put("layout/item_order_details_savings_view_0", com.lorretor.lorsazo_android.R.layout.item_order_details_savings_view);
      sKeys.put("layout/item_partner_information_0", com.lorretor.lorsazo_android.R.layout.item_partner_information);
      sKeys.put("layout/item_receipt_rewards_details_0", com.lorretor.lorsazo_android.R.layout.item_receipt_rewards_details);
      sKeys.put("layout/item_rfb_offer_0", com.lorretor.lorsazo_android.R.layout.item_rfb_offer);
      sKeys.put("layout/item_taxes_and_fees_0", com.lorretor.lorsazo_android.R.layout.item_taxes_and_fees);
      // The first list_item_ key; these entries follow the same order as the internal ids 117 to
      // 132.
      sKeys.put("layout/list_item_general_left_right_text_0", com.lorretor.lorsazo_android.R.layout.list_item_general_left_right_text);
      sKeys.put("layout/list_item_missing_items_add_another_item_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_add_another_item);
      sKeys.put("layout/list_item_missing_items_order_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order);
      sKeys.put("layout/list_item_missing_items_order_item_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item);
      sKeys.put("layout/list_item_missing_items_order_item_footer_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item_footer);
      sKeys.put("layout/list_item_missing_items_order_item_header_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item_header);
      sKeys.put("layout/list_item_missing_items_order_item_options_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item_options);
      sKeys.put("layout/list_item_missing_items_order_item_options_header_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_order_item_options_header);
      sKeys.put("layout/list_item_missing_items_priced_summary_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_priced_summary);
      sKeys.put("layout/list_item_missing_items_refund_type_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_refund_type);
      sKeys.put("layout/list_item_missing_items_review_header_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_review_header);
      sKeys.put("layout/list_item_missing_items_selected_item_review_summary_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_selected_item_review_summary);
      sKeys.put("layout/list_item_missing_items_submission_extra_message_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_submission_extra_message);
      sKeys.put("layout/list_item_missing_items_submission_header_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_submission_header);
      sKeys.put("layout/list_item_missing_items_subtotal_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_subtotal);
      sKeys.put("layout/list_item_missing_items_total_0", com.lorretor.lorsazo_android.R.layout.list_item_missing_items_total);
      sKeys.put("layout/password_validation_banner_message_item_view_0", com.lorretor.lorsazo_android.R.layout.password_validation_banner_message_item_view);
      sKeys.put("layout/password_validation_banner_view_0", com.lorretor.lorsazo_android.R.layout.password_validation_banner_view);
      // The first view_ key, matching internal id 135.
      sKeys.put("layout/view_address_row_alt_0", com.lorretor.lorsazo_android.R.layout.view_address_row_alt);
      sKeys.put("layout/view_cart_item_details_0", com.lorretor.lorsazo_android.R.layout.view_cart_item_details);
      sKeys.put("layout/view_cart_message_0", com.lorretor.lorsazo_android.R.layout.view_cart_message);
      sKeys.put("layout/view_categories_tile_0", com.lorretor.lorsazo_android.R.layout.view_categories_tile);
      sKeys.put("layout/view_categories_tiles_0", com.lorretor.lorsazo_android.R.layout.view_categories_tiles);
      sKeys.put("layout/view_cc_card_row_0", com.lorretor.lorsazo_android.R.layout.view_cc_card_row);
      sKeys.put("layout/view_cc_country_row_0", com.lorretor.lorsazo_android.R.layout.view_cc_country_row);
      sKeys.put("layout/view_checkout_payment_cash_0", com.lorretor.lorsazo_android.R.layout.view_checkout_payment_cash);
      sKeys.put("layout/view_checkout_payment_credit_0", com.lorretor.lorsazo_android.R.layout.view_checkout_payment_credit);
      sKeys.put("layout/view_checkout_payment_message_0", com.lorretor.lorsazo_android.R.layout.view_checkout_payment_message);
      sKeys.put("layout/view_checkout_payment_message_item_0", com.lorretor.lorsazo_android.R.layout.view_checkout_payment_message_item);
      sKeys.put("layout/view_checkout_restaurant_marker_info_window_0", com.lorretor.lorsazo_android.R.layout.view_checkout_restaurant_marker_info_window);
      sKeys.put("layout/view_cuisine_tile_0", com.lorretor.lorsazo_android.R.layout.view_cuisine_tile);
      sKeys.put("layout/view_cuisine_view_all_tile_0", com.lorretor.lorsazo_android.R.layout.view_cuisine_view_all_tile);
      sKeys.put("layout/view_cuisines_tiles_0", com.lorretor.lorsazo_android.R.layout.view_cuisines_tiles);
      // The key for view_empty_item_search, internal id 150.
      sKeys.put("layout/view_empty_item_search_0", com.lorretor.lorsazo_android.R.layout.view_empty_item_search);
      // The key for view_favourite_tile, internal id 151.
      sKeys.put("layout/view_favourite_tile_0", com.lorretor.lorsazo_android.R.layout.view_favourite_tile);
      sKeys.put("layout/view_favourites_empty_0", com.lorretor.lorsazo_android.R.layout.view_favourites_empty);
      sKeys.put("layout/view_form_add_credit_card_0", com.lorretor.lorsazo_android.R.layout.view_form_add_credit_card);
      sKeys.put("layout/view_hazard_message_0", com.lorretor.lorsazo_android.R.layout.view_hazard_message);
      sKeys.put("layout/view_hazard_message_v2_0", com.lorretor.lorsazo_android.R.layout.view_hazard_message_v2);
      sKeys.put("layout/view_holder_checkout_order_item_compact_0", com.lorretor.lorsazo_android.R.layout.view_holder_checkout_order_item_compact);
      sKeys.put("layout/view_import_recording_0", com.lorretor.lorsazo_android.R.layout.view_import_recording);
      sKeys.put("layout/view_item_search_0", com.lorretor.lorsazo_android.R.layout.view_item_search);
      sKeys.put("layout/view_item_search_menu_0", com.lorretor.lorsazo_android.R.layout.view_item_search_menu);
      sKeys.put("layout/view_marketing_tile_0", com.lorretor.lorsazo_android.R.layout.view_marketing_tile);
      sKeys.put("layout/view_marketing_tiles_pager_0", com.lorretor.lorsazo_android.R.layout.view_marketing_tiles_pager);
      sKeys.put("layout/view_menu_category_0", com.lorretor.lorsazo_android.R.layout.view_menu_category);
      sKeys.put("layout/view_order_details_0", com.lorretor.lorsazo_android.R.layout.view_order_details);
      sKeys.put("layout/view_order_details_restaurant_row_0", com.lorretor.lorsazo_android.R.layout.view_order_details_restaurant_row);
      sKeys.put("layout/view_order_details_rewards_row_0", com.lorretor.lorsazo_android.R.layout.view_order_details_rewards_row);
      sKeys.put("layout/view_order_empty_0", com.lorretor.lorsazo_android.R.layout.view_order_empty);
      sKeys.put("layout/view_order_header_item_0", com.lorretor.lorsazo_android.R.layout.view_order_header_item);
      sKeys.put("layout/view_order_item_active_0", com.lorretor.lorsazo_android.R.layout.view_order_item_active);
      sKeys.put("layout/view_order_item_alt_0", com.lorretor.lorsazo_android.R.layout.view_order_item_alt);
      sKeys.put("layout/view_order_item_past_0", com.lorretor.lorsazo_android.R.layout.view_order_item_past);
      sKeys.put("layout/view_order_load_more_0", com.lorretor.lorsazo_android.R.layout.view_order_load_more);
      sKeys.put("layout/view_order_tracker_detail_tile_0", com.lorretor.lorsazo_android.R.layout.view_order_tracker_detail_tile);
      sKeys.put("layout/view_order_tracker_tile_0", com.lorretor.lorsazo_android.R.layout.view_order_tracker_tile);
      // The first view_ot_ key, matching internal id 174.
      sKeys.put("layout/view_ot_courier_customer_infor_0", com.lorretor.lorsazo_android.R.layout.view_ot_courier_customer_infor);
      sKeys.put("layout/view_ot_info_window_0", com.lorretor.lorsazo_android.R.layout.view_ot_info_window);
      sKeys.put("layout/view_ot_marker_progress_0", com.lorretor.lorsazo_android.R.layout.view_ot_marker_progress);
      sKeys.put("layout/view_ot_total_0", com.lorretor.lorsazo_android.R.layout.view_ot_total);
      sKeys.put("layout/view_ot_vendor_registration_0", com.lorretor.lorsazo_android.R.layout.view_ot_vendor_registration);
      sKeys.put("layout/view_payment_card_row_0", com.lorretor.lorsazo_android.R.layout.view_payment_card_row);
      sKeys.put("layout/view_payment_detail_0", com.lorretor.lorsazo_android.R.layout.view_payment_detail);
      sKeys.put("layout/view_pickup_map_cluster_marker_0", com.lorretor.lorsazo_android.R.layout.view_pickup_map_cluster_marker);
      sKeys.put("layout/view_pickup_map_restaurant_info_window_0", com.lorretor.lorsazo_android.R.layout.view_pickup_map_restaurant_info_window);
      sKeys.put("layout/view_pickup_map_restaurant_marker_0", com.lorretor.lorsazo_android.R.layout.view_pickup_map_restaurant_marker);
      sKeys.put("layout/view_profile_header_0", com.lorretor.lorsazo_android.R.layout.view_profile_header);
      sKeys.put("layout/view_profile_rewards_take_tour_0", com.lorretor.lorsazo_android.R.layout.view_profile_rewards_take_tour);
      sKeys.put("layout/view_profile_rewards_tier_info_0", com.lorretor.lorsazo_android.R.layout.view_profile_rewards_tier_info);
      sKeys.put("layout/view_restaraunt_menu_item_0", com.lorretor.lorsazo_android.R.layout.view_restaraunt_menu_item);
      sKeys.put("layout/view_restaraunt_menu_item_primary_0", com.lorretor.lorsazo_android.R.layout.view_restaraunt_menu_item_primary);
      sKeys.put("layout/view_restaurant_alcohol_disclaimer_0", com.lorretor.lorsazo_android.R.layout.view_restaurant_alcohol_disclaimer);
      sKeys.put("layout/view_restaurant_allergy_group_header_0", com.lorretor.lorsazo_android.R.layout.view_restaurant_allergy_group_header);
      sKeys.put("layout/view_restaurant_allergy_intolerance_group_0", com.lorretor.lorsazo_android.R.layout.view_restaurant_allergy_intolerance_group);
      sKeys.put("layout/view_restaurant_menu_group_item_0", com.lorretor.lorsazo_android.R.layout.view_restaurant_menu_group_item);
      sKeys.put("layout/view_restaurant_sort_row_0", com.lorretor.lorsazo_android.R.layout.view_restaurant_sort_row);
      sKeys.put("layout/view_saved_add_address_row_0", com.lorretor.lorsazo_android.R.layout.view_saved_add_address_row);
      sKeys.put("layout/view_saved_address_header_0", com.lorretor.lorsazo_android.R.layout.view_saved_address_header);
      sKeys.put("layout/view_saved_address_row_0", com.lorretor.lorsazo_android.R.layout.view_saved_address_row);
      sKeys.put("layout/view_search_cuisine_row_0", com.lorretor.lorsazo_android.R.layout.view_search_cuisine_row);
      sKeys.put("layout/view_search_for_item_0", com.lorretor.lorsazo_android.R.layout.view_search_for_item);
      sKeys.put("layout/view_search_header_0", com.lorretor.lorsazo_android.R.layout.view_search_header);
      // The key for view_search_history_item, internal id 200.
      sKeys.put("layout/view_search_history_item_0", com.lorretor.lorsazo_android.R.layout.view_search_history_item);
      // The key for view_section_handler, internal id 201, the first id of the last block.
      sKeys.put("layout/view_section_handler_0", com.lorretor.lorsazo_android.R.layout.view_section_handler);
      sKeys.put("layout/view_section_title_0", com.lorretor.lorsazo_android.R.layout.view_section_title);
      sKeys.put("layout/view_separator_large_item_search_0", com.lorretor.lorsazo_android.R.layout.view_separator_large_item_search);
      sKeys.put("layout/view_separator_line_item_search_0", com.lorretor.lorsazo_android.R.layout.view_separator_line_item_search);
      sKeys.put("layout/view_serp_real_image_restaurant_item_0", com.lorretor.lorsazo_android.R.layout.view_serp_real_image_restaurant_item);
      sKeys.put("layout/view_skeleton_order_item_past_0", com.lorretor.lorsazo_android.R.layout.view_skeleton_order_item_past);
      sKeys.put("layout/view_splash_screen_regular_0", com.lorretor.lorsazo_android.R.layout.view_splash_screen_regular);
      sKeys.put("layout/view_splash_screen_restaurants_0", com.lorretor.lorsazo_android.R.layout.view_splash_screen_restaurants);
      sKeys.put("layout/view_suggested_search_0", com.lorretor.lorsazo_android.R.layout.view_suggested_search);
      sKeys.put("layout/view_text_button_0", com.lorretor.lorsazo_android.R.layout.view_text_button);
      sKeys.put("layout/view_toolbar_with_address_0", com.lorretor.lorsazo_android.R.layout.view_toolbar_with_address);
      sKeys.put("layout/view_view_all_cuisine_tile_0", com.lorretor.lorsazo_android.R.layout.view_view_all_cuisine_tile);
      sKeys.put("layout/view_view_all_items_0", com.lorretor.lorsazo_android.R.layout.view_view_all_items);
      // The first view_ya_ key, matching internal id 214.
      sKeys.put("layout/view_ya_button_delete_account_0", com.lorretor.lorsazo_android.R.layout.view_ya_button_delete_account);
      sKeys.put("layout/view_ya_button_large_0", com.lorretor.lorsazo_android.R.layout.view_ya_button_large);
      sKeys.put("layout/view_ya_button_small_0", com.lorretor.lorsazo_android.R.layout.view_ya_button_small);
      sKeys.put("layout/view_ya_button_small_obs_0", com.lorretor.lorsazo_android.R.layout.view_ya_button_small_obs);
      sKeys.put("layout/view_ya_button_social_0", com.lorretor.lorsazo_android.R.layout.view_ya_button_social);
      // The key for view_ya_toggle_small_obs, internal id 219.
      sKeys.put("layout/view_ya_toggle_small_obs_0", com.lorretor.lorsazo_android.R.layout.view_ya_toggle_small_obs);
      // Final entry. It pairs with id 220 in the outer class's static block and with case 220 in
      // internalGetViewDataBinding4.
      sKeys.put("layout/fragment_menu_item_details_0", com.lorretor.lorsazo_android.R.layout.fragment_menu_item_details);
    }
  }
}
