/*
 * Builds the navigation requests that the item search screen can issue, each as a NavDirections
 * object that pairs an action id with a Bundle of arguments. A navigation controller reads
 * getActionId and getArguments from such an object. Four request types are defined below. Each
 * keeps its values in a private map, checks non-null values on entry, and converts them to a
 * Bundle only when getArguments is called. The sort dialog request carries no arguments. Every
 * other static method forwards to WelcomeNavDirections unchanged, so callers can build all of
 * these requests from this one class. The expected order is: call a factory method, optionally
 * call setters, then navigate.
 */
package ca.lorsazo.customer.features.search.ui;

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
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams;
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams;
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params;
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested request types, so callers use it without creating an
 * instance.
 */
public class ItemSearchFragmentDirections {
  /**
   * The private constructor stops instances from being created, since nothing here keeps
   * per-instance state.
   */
  private ItemSearchFragmentDirections() {
  }

  /**
   * The null check lives in the ActionToMenuV2Item constructor, so passing null throws
   * IllegalArgumentException here, before any navigation is attempted.
   */
  @NonNull
  public static ActionToMenuV2Item actionToMenuV2Item(
      @NonNull MenuScreenArguments menuScreenArguments) {
    return new ActionToMenuV2Item(menuScreenArguments);
  }

  /**
   * The sort dialog takes no input, so an ActionOnlyNavDirections carrying just the action id is
   * enough and no argument map is built.
   */
  @NonNull
  public static NavDirections itemSearchToSortDialog() {
    return new ActionOnlyNavDirections(R.id.item_search_to_sort_dialog);
  }

  @NonNull
  public static ItemSearchToMenuItemDetails itemSearchToMenuItemDetails(
      @NonNull MenuItemParams params) {
    return new ItemSearchToMenuItemDetails(params);
  }

  /**
   * The boolean is a primitive and needs no null check; only the restaurant summary is checked,
   * inside the constructor.
   */
  @NonNull
  public static ItemSearchToCart itemSearchToCart(@NonNull RestaurantSummary params,
      boolean shouldRestartOnAddMore) {
    return new ItemSearchToCart(params, shouldRestartOnAddMore);
  }

  /**
   * Returns the object built by WelcomeNavDirections without adding checks, and the forwarding
   * methods that follow work the same way, so any null handling is whatever WelcomeNavDirections
   * applies.
   */
  @NonNull
  public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(
      @NonNull PartnerInformationModalParams scoreParams) {
    return WelcomeNavDirections.actionShowScoreDialog(scoreParams);
  }

  @NonNull
  public static WelcomeNavDirections.ActionToMenuItemDetails actionToMenuItemDetails(
      @NonNull MenuItemParams params) {
    return WelcomeNavDirections.actionToMenuItemDetails(params);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails args) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(args);
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(
      @NonNull RestaurantSummary args) {
    return WelcomeNavDirections.actionOpenCartFragment(args);
  }

  @NonNull
  public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
      @NonNull String restaurantUid) {
    return WelcomeNavDirections.showRestaurantOffersBottomSheet(restaurantUid);
  }

  @NonNull
  public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(
      @NonNull FreeItemParams freeItemArgs) {
    return WelcomeNavDirections.showFreeItemBottomSheet(freeItemArgs);
  }

  @NonNull
  public static NavDirections toShareLocationOptIn() {
    return WelcomeNavDirections.toShareLocationOptIn();
  }

  @NonNull
  public static WelcomeNavDirections.ToStart toStart() {
    return WelcomeNavDirections.toStart();
  }

  @NonNull
  public static NavDirections toMaintenanceFragment() {
    return WelcomeNavDirections.toMaintenanceFragment();
  }

  @NonNull
  public static WelcomeNavDirections.ToHome toHome(@NonNull HomeViewArgs homeViewArgs) {
    return WelcomeNavDirections.toHome(homeViewArgs);
  }

  @NonNull
  public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(
      @NonNull String restaurantUid) {
    return WelcomeNavDirections.toPartnersOffers(restaurantUid);
  }

  @NonNull
  public static WelcomeNavDirections.ToLogin toLogin() {
    return WelcomeNavDirections.toLogin();
  }

  /**
   * The parameter is nullable, so a missing email address is passed on as null rather than
   * rejected.
   */
  @NonNull
  public static WelcomeNavDirections.ToForgotPassword toForgotPassword(
      @Nullable String emailToReset) {
    return WelcomeNavDirections.toForgotPassword(emailToReset);
  }

  @NonNull
  public static WelcomeNavDirections.ToHelp toHelp(@NonNull HelpParams helpParams) {
    return WelcomeNavDirections.toHelp(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(
      @NonNull OrderCancelledParams orderCancelledParams) {
    return WelcomeNavDirections.toOrderCancelled(orderCancelledParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToImageDelivered toImageDelivered(
      @NonNull OrderDeliveredImageArgs orderDeliveredImageArgs) {
    return WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs);
  }

  @NonNull
  public static NavDirections toSelfServe() {
    return WelcomeNavDirections.toSelfServe();
  }

  @NonNull
  public static NavDirections toFavouritesOnBoarding() {
    return WelcomeNavDirections.toFavouritesOnBoarding();
  }

  @NonNull
  public static NavDirections orderReviewToRewardsLevelUp() {
    return WelcomeNavDirections.orderReviewToRewardsLevelUp();
  }

  @NonNull
  public static NavDirections toGiftCards() {
    return WelcomeNavDirections.toGiftCards();
  }

  @NonNull
  public static NavDirections toAccountSettings() {
    return WelcomeNavDirections.toAccountSettings();
  }

  @NonNull
  public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
    return WelcomeNavDirections.toCheckout(params);
  }

  @NonNull
  public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
    return WelcomeNavDirections.toAddressSelection();
  }

  /**
   * A null source is allowed and forwarded as is.
   */
  @NonNull
  public static WelcomeNavDirections.ToInviteFriends toInviteFriends(
      @Nullable InviteFriendsFragment.Source source) {
    return WelcomeNavDirections.toInviteFriends(source);
  }

  @NonNull
  public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(
      @NonNull SavedAddressesParams params) {
    return WelcomeNavDirections.toSavedAddresses(params);
  }

  /**
   * Profile arguments may be null; the value goes straight through to WelcomeNavDirections.
   */
  @NonNull
  public static WelcomeNavDirections.ToProfile toProfile(@Nullable ProfileParams args) {
    return WelcomeNavDirections.toProfile(args);
  }

  @NonNull
  public static NavDirections toDevOptions() {
    return WelcomeNavDirections.toDevOptions();
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(
      @NonNull OrderTrackerParams params) {
    return WelcomeNavDirections.toOrderTrackerV2(params);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(
      @NonNull OrderTrackerData data) {
    return WelcomeNavDirections.orderReviewToTrackerDetail(data);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(
      @NonNull HelpParams helpParams) {
    return WelcomeNavDirections.orderReviewToHelpView(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(
      @NonNull HelpParams helpParams) {
    return WelcomeNavDirections.orderReviewToSelfServe(helpParams);
  }

  @NonNull
  public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
      @NonNull OrderTrackerControllerParams params) {
    return WelcomeNavDirections.toOrderTrackerController(params);
  }

  /**
   * Unlike the forwarding methods above, this builds a request type defined in this class, so the
   * null check and the Bundle key come from ToStep3Trampoline.
   */
  @NonNull
  public static ToStep3Trampoline toStep3Trampoline(@NonNull Step3Params step3TrampolineParam) {
    return new ToStep3Trampoline(step3TrampolineParam);
  }

  /**
   * Request for the menu item screen that carries a single MenuScreenArguments value under the key
   * "menuScreenArguments".
   */
  public static class ActionToMenuV2Item implements NavDirections {
    /**
     * Maps each Bundle key to its value; each request instance owns its own map, and setters
     * change that map in place.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Annotations alone do not stop a null at runtime, so the explicit check guarantees the stored
     * value is never null.
     */
    private ActionToMenuV2Item(@NonNull MenuScreenArguments menuScreenArguments) {
      if (menuScreenArguments == null) {
        throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("menuScreenArguments", menuScreenArguments);
    }

    @NonNull
    public ActionToMenuV2Item setMenuScreenArguments(@NonNull MenuScreenArguments menuScreenArguments) {
      if (menuScreenArguments == null) {
        throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("menuScreenArguments", menuScreenArguments);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so a later setter call shows up in the next Bundle
      // but not in one already returned.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("menuScreenArguments")) {
        MenuScreenArguments menuScreenArguments = (MenuScreenArguments) arguments.get("menuScreenArguments");
        // The choice depends on the declared class, not on the runtime value. A Parcelable type
        // goes through putParcelable, and a null value takes that branch too.
        if (Parcelable.class.isAssignableFrom(MenuScreenArguments.class) || menuScreenArguments == null) {
          __outArguments.putParcelable("menuScreenArguments", Parcelable.class.cast(menuScreenArguments));
        } else if (Serializable.class.isAssignableFrom(MenuScreenArguments.class)) {
          __outArguments.putSerializable("menuScreenArguments", Serializable.class.cast(menuScreenArguments));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable, so the
          // failure shows up when the Bundle is built rather than silently dropping the argument.
          throw new UnsupportedOperationException(MenuScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_menu_v2_item;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MenuScreenArguments getMenuScreenArguments() {
      // The constructor and setter both reject null, so this cast always returns the stored,
      // non-null value.
      return (MenuScreenArguments) arguments.get("menuScreenArguments");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMenuV2Item that = (ActionToMenuV2Item) object;
      // Two requests whose maps differ in which keys they contain are unequal even before their
      // values are compared.
      if (arguments.containsKey("menuScreenArguments") != that.arguments.containsKey("menuScreenArguments")) {
        return false;
      }
      // Value comparison delegates to MenuScreenArguments.equals, with two nulls treated as equal.
      if (getMenuScreenArguments() != null ? !getMenuScreenArguments().equals(that.getMenuScreenArguments()) : that.getMenuScreenArguments() != null) {
        return false;
      }
      // The action id is compared last; within one class it is always the same constant, so it
      // rarely decides the outcome.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash starts at 1 and folds in each part times 31. For a value hash of 4 and an action
      // id of 9: 31*1+4 = 35, then 35*31+9 = 1094. Because it reads the current map, calling a
      // setter changes the hash of an existing object.
      result = 31 * result + (getMenuScreenArguments() != null ? getMenuScreenArguments().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the argument value, and calls the value's own toString.
      return "ActionToMenuV2Item(actionId=" + getActionId() + "){"
          + "menuScreenArguments=" + getMenuScreenArguments()
          + "}";
    }
  }

  /**
   * Request for the item details screen, keyed "params". It takes the same MenuItemParams type as
   * actionToMenuItemDetails but returns its own action id, so the two are separate routes.
   */
  public static class ItemSearchToMenuItemDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ItemSearchToMenuItemDetails(@NonNull MenuItemParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Stored under "params", the same key that getArguments writes into the Bundle.
      this.arguments.put("params", params);
    }

    @NonNull
    public ItemSearchToMenuItemDetails setParams(@NonNull MenuItemParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("params")) {
        MenuItemParams params = (MenuItemParams) arguments.get("params");
        // The same Parcelable-first choice as above: Parcelable wins if the class supports both,
        // and Serializable is used only otherwise.
        if (Parcelable.class.isAssignableFrom(MenuItemParams.class) || params == null) {
          __outArguments.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(MenuItemParams.class)) {
          __outArguments.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(MenuItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.item_search_to_menu_item_details;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MenuItemParams getParams() {
      // Never null, because the constructor and setParams reject null.
      return (MenuItemParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ItemSearchToMenuItemDetails that = (ItemSearchToMenuItemDetails) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Delegates to MenuItemParams.equals, so two requests are equal when their params compare
      // equal even if they are different objects.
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
      // The same 31-based hash as the other requests, built from the params hash and then the
      // action id.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ItemSearchToMenuItemDetails(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }

  /**
   * Request for the cart screen with two entries: a restaurant summary under "params" and a flag
   * under "shouldRestartOnAddMore".
   */
  public static class ItemSearchToCart implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ItemSearchToCart(@NonNull RestaurantSummary params, boolean shouldRestartOnAddMore) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // The boolean is autoboxed into the map. The constructor always stores both keys, so the
      // flag is always present even if its setter is never called.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
    }

    @NonNull
    public ItemSearchToCart setParams(@NonNull RestaurantSummary params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @NonNull
    public ItemSearchToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
      // No null check is needed because a primitive boolean cannot be null.
      this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("params")) {
        RestaurantSummary params = (RestaurantSummary) arguments.get("params");
        // Only the summary needs the Parcelable or Serializable choice; the flag is written with
        // putBoolean below.
        if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
          __outArguments.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
          __outArguments.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("shouldRestartOnAddMore")) {
        boolean shouldRestartOnAddMore = (boolean) arguments.get("shouldRestartOnAddMore");
        // Written as a plain boolean, so the receiving screen reads it under the exact key
        // "shouldRestartOnAddMore".
        __outArguments.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.item_search_to_cart;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RestaurantSummary getParams() {
      return (RestaurantSummary) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldRestartOnAddMore() {
      // Unboxes the stored Boolean. The constructor always puts this key, so the lookup never
      // returns null here.
      return (boolean) arguments.get("shouldRestartOnAddMore");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ItemSearchToCart that = (ItemSearchToCart) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      // Key presence is checked for the flag as well, matching how "params" is handled above.
      if (arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore")) {
        return false;
      }
      // Primitive comparison: true and false differ, and nothing else is possible.
      if (getShouldRestartOnAddMore() != that.getShouldRestartOnAddMore()) {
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
      // The flag adds 1 for true and 0 for false. With a params hash of 5, flag true and action id
      // 7: 31+5 = 36, 36*31+1 = 1117, 1117*31+7 = 34634.
      result = 31 * result + (getShouldRestartOnAddMore() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists both arguments in the order the constructor stores them.
      return "ItemSearchToCart(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + ", shouldRestartOnAddMore=" + getShouldRestartOnAddMore()
          + "}";
    }
  }

  /**
   * Request for the step 3 screen, holding a Step3Params value under the key
   * "Step3TrampolineParam".
   */
  public static class ToStep3Trampoline implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToStep3Trampoline(@NonNull Step3Params step3TrampolineParam) {
      if (step3TrampolineParam == null) {
        throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
      }
      // The key starts with a capital S, unlike the parameter name, and the receiving screen must
      // read this exact spelling from the Bundle.
      this.arguments.put("Step3TrampolineParam", step3TrampolineParam);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToStep3Trampoline setStep3TrampolineParam(@NonNull Step3Params step3TrampolineParam) {
      if (step3TrampolineParam == null) {
        throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Step3TrampolineParam", step3TrampolineParam);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("Step3TrampolineParam")) {
        Step3Params step3TrampolineParam = (Step3Params) arguments.get("Step3TrampolineParam");
        if (Parcelable.class.isAssignableFrom(Step3Params.class) || step3TrampolineParam == null) {
          // The same class-based choice: Parcelable first, then Serializable, otherwise the
          // exception below.
          __outArguments.putParcelable("Step3TrampolineParam", Parcelable.class.cast(step3TrampolineParam));
        } else if (Serializable.class.isAssignableFrom(Step3Params.class)) {
          __outArguments.putSerializable("Step3TrampolineParam", Serializable.class.cast(step3TrampolineParam));
        } else {
          throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // This is the only value that differs between two instances built with equal params, and
      // within this class it is fixed.
      return R.id.to_step3_trampoline;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Step3Params getStep3TrampolineParam() {
      // Never null, because the constructor and the setter both throw on null.
      return (Step3Params) arguments.get("Step3TrampolineParam");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToStep3Trampoline that = (ToStep3Trampoline) object;
      if (arguments.containsKey("Step3TrampolineParam") != that.arguments.containsKey("Step3TrampolineParam")) {
        return false;
      }
      // Equality rests on Step3Params.equals, so separately built requests with equal params
      // compare equal.
      if (getStep3TrampolineParam() != null ? !getStep3TrampolineParam().equals(that.getStep3TrampolineParam()) : that.getStep3TrampolineParam() != null) {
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
      // Uses the same 31-based fold as the other requests. An equal Step3Params gives an equal
      // hash, which keeps hashCode consistent with equals.
      result = 31 * result + (getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToStep3Trampoline(actionId=" + getActionId() + "){"
          + "Step3TrampolineParam=" + getStep3TrampolineParam()
          + "}";
    }
  }
}
