/*
 * Builds the navigation actions that the your-account screen can fire, each as a NavDirections
 * object pairing an action id with an argument Bundle. Most factories pass straight through to
 * WelcomeNavDirections, so those actions and their argument packing are defined there. A few
 * return an ActionOnlyNavDirections that carries only an action id and no arguments. The rest
 * construct one of the nested classes here, which keep named arguments in a private map, check
 * them for null on the way in, and turn them into a Bundle only when getArguments is called. Every
 * factory call returns a new object, and no state is shared between calls.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams;
import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.order.model.OrderTrackerData;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams;
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams;
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountParams;
import ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsParams;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static-only holder. Callers pick a factory and hand its result to a NavController. Nothing here
 * is cached, so two calls with equal input give distinct but equal objects for the nested types.
 */
public class YourAccountFragmentDirections {
  /**
   * Private so the class cannot be instantiated; every member that callers use is static.
   */
  private YourAccountFragmentDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams scoreModalParams) {
    // Pure delegation: the action id, argument keys and Bundle encoding all come from
    // WelcomeNavDirections. A change to that action must be made there, not here.
    return WelcomeNavDirections.actionShowScoreDialog(scoreModalParams);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
      @NonNull FreeItemParams freeItemParams) {
    return WelcomeNavDirections.showFreeItemBottomSheet(freeItemParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @NonNull InviteFriendsFragment.Source source) {
    // The source value is forwarded unchanged; this class does not inspect it.
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    // Takes no arguments. The object built by WelcomeNavDirections supplies the action id on its
    // own.
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static YourAccountToWebContent yourAccountToWebContent(
      @NonNull WebContentParams webContentParams) {
    // Built locally rather than delegated, so it uses this screen's own
    // your_account_to_web_content action and stores its argument under the key "webContentParams".
    return new YourAccountToWebContent(webContentParams);
  }

  @NonNull
  public static NavDirections yourAccountFragmentToActiveOrderProgressDialog() {
    // ActionOnlyNavDirections holds only the action id and reports an empty Bundle, so the
    // destination gets no arguments from this action.
    return new ActionOnlyNavDirections(R.id.your_account_fragment_to_active_order_progress_dialog);
  }

  @NonNull
  public static NavDirections yourAccountFragmentToDeleteAccountDialog() {
    return new ActionOnlyNavDirections(R.id.your_account_fragment_to_delete_account_dialog);
  }

  @NonNull
  public static YourAccountToForgotPassword yourAccountToForgotPassword(
      @NonNull String toolbarTitle) {
    // Local variant of the forgot-password action. It takes the toolbar title up front and lets a
    // pre-filled email be added later through the setter. The shared toForgotPassword below goes
    // through WelcomeNavDirections with a different action instead.
    return new YourAccountToForgotPassword(toolbarTitle);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    // No arguments are needed at this call site. Any extras on the returned type must be set
    // through its own setters before navigating.
    return WelcomeNavDirections.toAddressSelection();
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static YourAccountToSavedAddresses yourAccountToSavedAddresses(
      @NonNull SavedAddressesParams savedAddressesParams) {
    // Local saved-addresses action with its own action id. toSavedAddresses further down takes the
    // same parameter type but delegates to the shared graph action.
    return new YourAccountToSavedAddresses(savedAddressesParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams checkoutParams) {
    return WelcomeNavDirections.toCheckout(checkoutParams);
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static YourAccountToSavedCards yourAccountToSavedCards(
      @NonNull SavedCreditCardsParams savedCreditCardsParams) {
    // The card parameters are checked for null inside the constructor, so a null throws here, not
    // at navigation time.
    return new YourAccountToSavedCards(savedCreditCardsParams);
  }

  @NonNull
  public static YourAccountToEditAccount yourAccountToEditAccount(
      @NonNull EditAccountParams editAccountParams) {
    return new YourAccountToEditAccount(editAccountParams);
  }

  @NonNull
  public static NavDirections yourAccountToPrivacyControl() {
    // Argument-free action, like the other ActionOnlyNavDirections factories in this class.
    return new ActionOnlyNavDirections(R.id.your_account_to_privacy_control);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
      @NonNull OrderDeliveredImageArgs arguments) {
    return WelcomeNavDirections.toImageDelivered(arguments);
  }

  @NonNull
  public static ActionYourAccountFragmentToProfile actionYourAccountFragmentToProfile(
      @NonNull ProfileParams params) {
    // One of two ways to reach the profile screen. This one uses the local
    // action_your_account_fragment_to_profile id, while toProfile delegates to
    // WelcomeNavDirections. Both take the same ProfileParams.
    return new ActionYourAccountFragmentToProfile(params);
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(@NonNull String params) {
    // Shared forgot-password action. Its single string is passed through as given, with no null
    // check in this class.
    return WelcomeNavDirections.toForgotPassword(params);
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData orderTrackerData) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(orderTrackerData);
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams arguments) {
    return WelcomeNavDirections.toHelp(arguments);
  }

  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@NonNull ProfileParams params) {
    return WelcomeNavDirections.toProfile(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams orderCancelledParams) {
    return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
      @Nullable String partnerUnid) {
    // This is the only factory here whose parameter is marked @Nullable, so a missing partner id
    // is allowed and is handled by WelcomeNavDirections.
    return WelcomeNavDirections.toPartnersOffers(partnerUnid);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  @NonNull
  public static NavDirections yourAccountToPartnersOffers() {
    // Local, argument-free route to the partners offers screen, unlike toPartnersOffers above,
    // which carries a partner id.
    return new ActionOnlyNavDirections(R.id.your_account_to_partnersOffers);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams orderTrackerControllerParams) {
    return WelcomeNavDirections.toOrderTrackerController(orderTrackerControllerParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantUnid) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantUnid);
  }

  @NonNull
  public static NavDirections yourAccountToDarkMode() {
    return new ActionOnlyNavDirections(R.id.your_account_to_dark_mode);
  }

  @NonNull
  public static ToHome toHome(
      @NonNull HomeViewArgs viewArgs) {
    // Despite its shared-looking name, toHome builds the local ToHome class. Its argument goes
    // under "viewArgs" and its id comes from R.id.to_home.
    return new ToHome(viewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    // The start action takes no arguments here; anything the returned type needs is configured on
    // it after creation.
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
      @NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToHelpView(params);
  }

  @NonNull
  public static NavDirections yourAccountToNotification() {
    return new ActionOnlyNavDirections(R.id.your_account_to_notification);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
      @NonNull HelpParams params) {
    return WelcomeNavDirections.orderReviewToSelfServe(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(
      @NonNull MenuScreenArguments arguments) {
    // Menu item arguments are passed through unchanged to the shared action.
    return WelcomeNavDirections.actionToMenuV2Item(arguments);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
      @NonNull RestaurantSummary restaurantSummary) {
    return WelcomeNavDirections.actionOpenCartFragment(restaurantSummary);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails taxesAndFeesDetails) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
      @NonNull OrderTrackerParams params) {
    // Delegates to the shared tracker action, as do the other order-tracker factories above.
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  /**
   * Carries one required ProfileParams under the key "params". The constructor and setParams
   * always store a non-null value, so getArguments always finds the key.
   */
  public static class ActionYourAccountFragmentToProfile implements NavDirections {
    /**
     * Raw map from argument name to value. The same key strings are reused in getArguments, the
     * getters and equals, so a rename must be applied in all of those places at once.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the only way to get an instance is the actionYourAccountFragmentToProfile
     * factory.
     */
    private ActionYourAccountFragmentToProfile(@NonNull ProfileParams params) {
      // Fails fast with IllegalArgumentException, because a null would otherwise only surface when
      // the destination reads its arguments.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public ActionYourAccountFragmentToProfile setParams(@NonNull ProfileParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changes made through setParams afterwards show
      // up on the next call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        ProfileParams params = (ProfileParams) arguments.get("params");
        // The check is on the declared class, not the runtime object. If ProfileParams implements
        // Parcelable, every value takes the Parcelable path. The null case also goes here so that
        // a missing value is stored as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(ProfileParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(ProfileParams.class)) {
          // Used only when the type is Serializable but not Parcelable.
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          // Reached only when ProfileParams is neither Parcelable nor Serializable, so changing
          // that type's interfaces can turn every navigation with this action into a runtime
          // failure.
          throw new UnsupportedOperationException(ProfileParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id that NavController resolves in the navigation graph. It must exist as an action
      // reachable from the current destination.
      return R.id.action_your_account_fragment_to_profile;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProfileParams getParams() {
      // Marked @Nullable to match the map lookup, but once constructed this returns the last
      // non-null value that was set.
      return (ProfileParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class comparison, so an instance of another NavDirections type with the same
      // argument and id is never equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionYourAccountFragmentToProfile that = (ActionYourAccountFragmentToProfile) object;
      // Compares whether the key is present before comparing values, so an absent argument and a
      // stored null are treated as different.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Null-safe value comparison. It relies on ProfileParams implementing equals, otherwise only
      // the identical object matches.
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      // Included even though every instance of this class has the same id, which keeps the rule
      // uniform with the other nested types.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier combination. For example, a params hash of 5 and an action id of
      // 100 gives 31*1+5 = 36, then 31*36+100 = 1216. Integer overflow simply wraps.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and argument for logging; its output depends on
      // ProfileParams.toString.
      return "ActionYourAccountFragmentToProfile(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Same shape as the profile action, but for EditAccountParams under the key "params" with the
   * your_account_to_edit_account id.
   */
  public static class YourAccountToEditAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reachable only through yourAccountToEditAccount. A null throws immediately.
     */
    private YourAccountToEditAccount(@NonNull EditAccountParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public YourAccountToEditAccount setParams(@NonNull EditAccountParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        EditAccountParams params = (EditAccountParams) arguments.get("params");
        // The encoding is chosen by whether EditAccountParams is declared Parcelable, otherwise
        // Serializable. A type that is neither throws below.
        if (Parcelable.class.isAssignableFrom(EditAccountParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(EditAccountParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(EditAccountParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id must match an action defined from this destination in the navigation graph, or
      // NavController rejects it.
      return R.id.your_account_to_edit_account;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public EditAccountParams getParams() {
      return (EditAccountParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      YourAccountToEditAccount that = (YourAccountToEditAccount) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Equality depends on EditAccountParams.equals. Two actions with separately built but
      // field-equal params match only if that type defines value equality.
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same scheme as the other nested types: 31 times 1 plus the params hash, then times 31 plus
      // the action id.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "YourAccountToEditAccount(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Holds one WebContentParams under the key "webContentParams" rather than "params". The
   * destination must read that exact key.
   */
  public static class YourAccountToWebContent implements NavDirections {
    private final HashMap arguments = new HashMap();

    private YourAccountToWebContent(@NonNull WebContentParams webContentParams) {
      if (webContentParams == null) {
        throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
      }
      // The key string here must match the one used by getArguments and by the getter, or the
      // argument would be dropped from the Bundle.
      this.arguments.put("webContentParams", webContentParams);
    }

    @NonNull
    public YourAccountToWebContent setWebContentParams(@NonNull WebContentParams webContentParams) {
      if (webContentParams == null) {
        throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webContentParams", webContentParams);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("webContentParams")) {
        WebContentParams webContentParams = (WebContentParams) arguments.get("webContentParams");
        // If WebContentParams is Parcelable it goes in with putParcelable, otherwise with
        // putSerializable when possible.
        if (Parcelable.class.isAssignableFrom(WebContentParams.class) || webContentParams == null) {
          __result.putParcelable("webContentParams", Parcelable.class.cast(webContentParams));
        } else if (Serializable.class.isAssignableFrom(WebContentParams.class)) {
          __result.putSerializable("webContentParams", Serializable.class.cast(webContentParams));
        } else {
          throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Local action id for the web content screen from this fragment.
      return R.id.your_account_to_web_content;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public WebContentParams getWebContentParams() {
      return (WebContentParams) arguments.get("webContentParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      YourAccountToWebContent that = (YourAccountToWebContent) object;
      if (arguments.containsKey("webContentParams") != that.arguments.containsKey("webContentParams")) {
        return false;
      }
      // A null on either side counts as equal only when both are null.
      if (getWebContentParams() != null ? !getWebContentParams().equals(that.getWebContentParams()) : that.getWebContentParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWebContentParams() != null ? getWebContentParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "YourAccountToWebContent(actionId=" + getActionId() + "){"
          + "webContentParams=" + getWebContentParams()
          + "}";
    }
  }

  /**
   * Carries SavedCreditCardsParams under "params" for the your_account_to_saved_cards action. The
   * rules match the other single-argument types.
   */
  public static class YourAccountToSavedCards implements NavDirections {
    private final HashMap arguments = new HashMap();

    private YourAccountToSavedCards(@NonNull SavedCreditCardsParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public YourAccountToSavedCards setParams(@NonNull SavedCreditCardsParams params) {
      // Rejecting null here keeps getParams non-null for the life of the object.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        SavedCreditCardsParams params = (SavedCreditCardsParams) arguments.get("params");
        // Declared-type check, so a subclass instance that adds Serializable still takes the
        // Parcelable path when the base type is Parcelable.
        if (Parcelable.class.isAssignableFrom(SavedCreditCardsParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(SavedCreditCardsParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(SavedCreditCardsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.your_account_to_saved_cards;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SavedCreditCardsParams getParams() {
      return (SavedCreditCardsParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      YourAccountToSavedCards that = (YourAccountToSavedCards) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Only the params hash and the action id feed in, so two instances with equal params always
      // share a hash.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "YourAccountToSavedCards(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Two string arguments. toolbarTitle is required at construction, while preFilledEmail is
   * optional and only stored once setPreFilledEmail is called.
   */
  public static class YourAccountToForgotPassword implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only the title is taken here. The email key stays absent until its setter runs, which
     * changes both the Bundle and equality.
     */
    private YourAccountToForgotPassword(@NonNull String toolbarTitle) {
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolbarTitle", toolbarTitle);
    }

    @NonNull
    public YourAccountToForgotPassword setToolbarTitle(@NonNull String toolbarTitle) {
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolbarTitle", toolbarTitle);
      return this;
    }

    @NonNull
    public YourAccountToForgotPassword setPreFilledEmail(@NonNull String preFilledEmail) {
      if (preFilledEmail == null) {
        throw new IllegalArgumentException("Argument \"preFilledEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("preFilledEmail", preFilledEmail);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Strings go in with putString directly; no Parcelable or Serializable check is needed for
      // them.
      Bundle __result = new Bundle();
      // Always present after construction, since the constructor stores the title.
      if (arguments.containsKey("toolbarTitle")) {
        String toolbarTitle = (String) arguments.get("toolbarTitle");
        __result.putString("toolbarTitle", toolbarTitle);
      }
      // When the email was never set, the Bundle still gets a preFilledEmail entry holding an
      // empty string, so the destination always finds the key.
      if (arguments.containsKey("preFilledEmail")) {
        String preFilledEmail = (String) arguments.get("preFilledEmail");
        __result.putString("preFilledEmail", preFilledEmail);
      } else {
        // This default exists only in the Bundle; the map is left untouched, so getPreFilledEmail
        // still returns null afterwards.
        __result.putString("preFilledEmail", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.your_account_to_forgot_password;
    }

    @Nullable
    public String getToolbarTitle() {
      return (String) arguments.get("toolbarTitle");
    }

    @Nullable
    public String getPreFilledEmail() {
      // Returns null when setPreFilledEmail was never called, even though getArguments supplies an
      // empty string for that case.
      return (String) arguments.get("preFilledEmail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      YourAccountToForgotPassword that = (YourAccountToForgotPassword) object;
      // Each argument is compared first by key presence and then by value, in declaration order.
      if (arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
        return false;
      }
      if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
        return false;
      }
      // Because presence is checked here, an instance whose email was set to an empty string is
      // not equal to one whose email was never set, even though both produce the same Bundle.
      if (arguments.containsKey("preFilledEmail") != that.arguments.containsKey("preFilledEmail")) {
        return false;
      }
      if (getPreFilledEmail() != null ? !getPreFilledEmail().equals(that.getPreFilledEmail()) : that.getPreFilledEmail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Three terms fold in. For example, with a title hash of 2, no email (0) and an id of 10:
      // 31+2 = 33, 33*31+0 = 1023, then 1023*31+10 = 31723.
      result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
      result = 31 * result + (getPreFilledEmail() != null ? getPreFilledEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows both strings; an unset email prints as null here, not as an empty string.
      return "YourAccountToForgotPassword(actionId=" + getActionId() + "){"
          + "toolbarTitle=" + getToolbarTitle()
          + ", preFilledEmail=" + getPreFilledEmail()
          + "}";
    }
  }

  /**
   * Local saved-addresses action. It holds SavedAddressesParams under "params" with the
   * your_account_to_saved_addresses id, separate from the shared toSavedAddresses.
   */
  public static class YourAccountToSavedAddresses implements NavDirections {
    private final HashMap arguments = new HashMap();

    private YourAccountToSavedAddresses(@NonNull SavedAddressesParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public YourAccountToSavedAddresses setParams(@NonNull SavedAddressesParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value; only one argument is ever held.
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        SavedAddressesParams params = (SavedAddressesParams) arguments.get("params");
        // Picks the Bundle method from the declared type of SavedAddressesParams, falling back to
        // Serializable.
        if (Parcelable.class.isAssignableFrom(SavedAddressesParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(SavedAddressesParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(SavedAddressesParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.your_account_to_saved_addresses;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SavedAddressesParams getParams() {
      return (SavedAddressesParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      YourAccountToSavedAddresses that = (YourAccountToSavedAddresses) object;
      // Key presence is compared before the value, as in the other nested types.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "YourAccountToSavedAddresses(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Holds a required HomeViewArgs under "viewArgs". It is built only by the toHome factory and
   * uses the R.id.to_home action.
   */
  public static class ToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToHome(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      // Stored under "viewArgs", which is also the key that getArguments, getViewArgs and equals
      // look up.
      this.arguments.put("viewArgs", viewArgs);
    }

    @NonNull
    public ToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // A HomeViewArgs declared Parcelable goes in with putParcelable. Otherwise a Serializable
        // one uses putSerializable, and any other type throws.
        if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
          __result.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
        } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
          __result.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
        } else {
          throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The to_home id must be reachable from the current destination in the graph, or
      // NavController rejects the navigation.
      return R.id.to_home;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public HomeViewArgs getViewArgs() {
      return (HomeViewArgs) arguments.get("viewArgs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ToHome that = (ToHome) object;
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      // Relies on HomeViewArgs.equals for value comparison; with no override, only the same
      // instance matches.
      if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-based fold as the other types. For example, a viewArgs hash of 0 and an id of 7
      // give 31, then 31*31+7 = 968.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHome(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }
  }
}
