/*
 * Builds the navigation requests that the restaurant details screen can issue, each as a
 * NavDirections object pairing a destination action id with a Bundle of arguments. Most static
 * factories forward to WelcomeNavDirections, so those shared actions come from that class
 * unchanged. Six factories instead construct nested classes declared here, each storing its
 * arguments in a private map keyed by argument name. A caller picks a factory, may adjust values
 * through the chained setters, and hands the result to navigation code, which reads getActionId
 * and getArguments. Every nested class rejects null for its object arguments at construction and
 * in setters, so the stored values stay non-null.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui;

import android.os.Bundle;
import android.os.Parcelable;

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
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs;
import ca.lorsazo.customer.shim.profile.ProfileParams;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for static factories only; all state lives in the returned direction objects, and this
 * class keeps none of its own.
 */
public class RestaurantDetailsFragmentDirections {
   /**
    * Private so the class is never instantiated; every entry point is a static method.
    */
   private RestaurantDetailsFragmentDirections() {
   }

   /**
    * This factory and the other WelcomeNavDirections forwards return that class's own direction
    * types, so argument checks and action ids for them are decided there, not here.
    */
   public static WelcomeNavDirections.ActionOpenCartFragment actionOpenCartFragment(RestaurantSummary params) {
      return WelcomeNavDirections.actionOpenCartFragment(params);
   }

   public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
       TaxesAndFeesDetails params) {
      return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(params);
   }

   public static WelcomeNavDirections.ActionShowScoreDialog actionShowScoreDialog(PartnerInformationModalParams params) {
      return WelcomeNavDirections.actionShowScoreDialog(params);
   }

   public static WelcomeNavDirections.ActionToMenuV2Item actionToMenuV2Item(MenuScreenArguments menuScreenArguments) {
      return WelcomeNavDirections.actionToMenuV2Item(menuScreenArguments);
   }

   public static WelcomeNavDirections.OrderReviewToHelpView orderReviewToHelpView(HelpParams param) {
      return WelcomeNavDirections.orderReviewToHelpView(param);
   }

   /**
    * Declared as plain NavDirections, so callers get only the action id and bundle accessors, with
    * no typed getters or setters.
    */
   public static NavDirections orderReviewToRewardsLevelUp() {
      return WelcomeNavDirections.orderReviewToRewardsLevelUp();
   }

   public static WelcomeNavDirections.OrderReviewToSelfServe orderReviewToSelfServe(HelpParams param) {
      return WelcomeNavDirections.orderReviewToSelfServe(param);
   }

   public static WelcomeNavDirections.OrderReviewToTrackerDetail orderReviewToTrackerDetail(OrderTrackerData param) {
      return WelcomeNavDirections.orderReviewToTrackerDetail(param);
   }

   /**
    * This and the next five factories build the local nested classes below; the literal 0 only
    * selects the public constructor, whose int parameter is ignored.
    */
   public static RestaurantDetailToAllergyDisclaimer restaurantDetailToAllergyDisclaimer(
       String paramAllergyDescription) {
      return new RestaurantDetailToAllergyDisclaimer(paramAllergyDescription, 0);
   }

   /**
    * shouldRestartOnAddMore is a primitive, so only params can fail the null check in the
    * constructor.
    */
   public static RestaurantDetailToCart restaurantDetailToCart(RestaurantSummary params,
       boolean shouldRestartOnAddMore) {
      return new RestaurantDetailToCart(params, shouldRestartOnAddMore, 0);
   }

   public static RestaurantDetailToFreeItemBottomSheet restaurantDetailToFreeItemBottomSheet(
       FreeItemParams params) {
      return new RestaurantDetailToFreeItemBottomSheet(params, 0);
   }

   public static RestaurantDetailToMenuV2Item restaurantDetailToMenuV2Item(
       MenuScreenArguments menuScreenArguments) {
      return new RestaurantDetailToMenuV2Item(menuScreenArguments, 0);
   }

   public static RestaurantDetailToRestaurantOffers restaurantDetailToRestaurantOffers(
       String restaurantId) {
      return new RestaurantDetailToRestaurantOffers(restaurantId, 0);
   }

   public static RestaurantDetailToSkipScoreDialog restaurantDetailToSkipScoreDialog(
       PartnerInformationModalParams params) {
      return new RestaurantDetailToSkipScoreDialog(params, 0);
   }

   /**
    * Differs from restaurantDetailToFreeItemBottomSheet in the action it yields: this one returns
    * the WelcomeNavDirections type, that one the local class with its own action id.
    */
   public static WelcomeNavDirections.ShowFreeItemBottomSheet showFreeItemBottomSheet(FreeItemParams params) {
      return WelcomeNavDirections.showFreeItemBottomSheet(params);
   }

   /**
    * Pairs with restaurantDetailToRestaurantOffers below, which takes a restaurantId instead and
    * builds a local direction with a separate action id.
    */
   public static WelcomeNavDirections.ShowRestaurantOffersBottomSheet showRestaurantOffersBottomSheet(
       String rewardRestaurantId) {
      return WelcomeNavDirections.showRestaurantOffersBottomSheet(rewardRestaurantId);
   }

   public static NavDirections toAccountSettings() {
      return WelcomeNavDirections.toAccountSettings();
   }

   /**
    * Takes no arguments here, yet returns a specific WelcomeNavDirections type, so any optional
    * values would be set on that returned object.
    */
   public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
      return WelcomeNavDirections.toAddressSelection();
   }

   public static WelcomeNavDirections.ToCheckout toCheckout(CheckoutParams cart) {
      return WelcomeNavDirections.toCheckout(cart);
   }

   public static NavDirections toDevOptions() {
      return WelcomeNavDirections.toDevOptions();
   }

   public static NavDirections toFavouritesOnBoarding() {
      return WelcomeNavDirections.toFavouritesOnBoarding();
   }

   /**
    * The phone string is passed through untouched; any null handling belongs to
    * WelcomeNavDirections.
    */
   public static WelcomeNavDirections.ToForgotPassword toForgotPassword(String phone) {
      return WelcomeNavDirections.toForgotPassword(phone);
   }

   public static NavDirections toGiftCards() {
      return WelcomeNavDirections.toGiftCards();
   }

   public static WelcomeNavDirections.ToHelp toHelp(HelpParams params) {
      return WelcomeNavDirections.toHelp(params);
   }

   public static WelcomeNavDirections.ToHome toHome(HomeViewArgs args) {
      return WelcomeNavDirections.toHome(args);
   }

   public static WelcomeNavDirections.ToImageDelivered toImageDelivered(OrderDeliveredImageArgs args) {
      return WelcomeNavDirections.toImageDelivered(args);
   }

   public static WelcomeNavDirections.ToInviteFriends toInviteFriends(InviteFriendsFragment.Source source) {
      return WelcomeNavDirections.toInviteFriends(source);
   }

   public static WelcomeNavDirections.ToLogin toLogin() {
      return WelcomeNavDirections.toLogin();
   }

   public static NavDirections toMaintenanceFragment() {
      return WelcomeNavDirections.toMaintenanceFragment();
   }

   public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(OrderCancelledParams args) {
      return WelcomeNavDirections.toOrderCancelled(args);
   }

   public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
       OrderTrackerControllerParams params) {
      return WelcomeNavDirections.toOrderTrackerController(params);
   }

   public static WelcomeNavDirections.ToOrderTrackerV2 toOrderTrackerV2(OrderTrackerParams args) {
      return WelcomeNavDirections.toOrderTrackerV2(args);
   }

   public static WelcomeNavDirections.ToPartnersOffers toPartnersOffers(String slug) {
      return WelcomeNavDirections.toPartnersOffers(slug);
   }

   public static WelcomeNavDirections.ToProfile toProfile(ProfileParams profileParams) {
      return WelcomeNavDirections.toProfile(profileParams);
   }

   public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(SavedAddressesParams params) {
      return WelcomeNavDirections.toSavedAddresses(params);
   }

   public static NavDirections toSelfServe() {
      return WelcomeNavDirections.toSelfServe();
   }

   public static NavDirections toShareLocationOptIn() {
      return WelcomeNavDirections.toShareLocationOptIn();
   }

   /**
    * Last of the shared forwards; everything below is the local direction classes and their bundle
    * conversion.
    */
   public static WelcomeNavDirections.ToStart toStart() {
      return WelcomeNavDirections.toStart();
   }

   /**
    * Direction carrying one required String, the allergy description, to the action with id
    * restaurant_detail_to_allergy_disclaimer.
    */
   public static class RestaurantDetailToAllergyDisclaimer implements NavDirections {
      /**
       * Raw map from argument name to value; getters cast out of it, and its key set decides which
       * entries getArguments writes and which equals compares.
       */
      private final HashMap arguments = new HashMap();

      /**
       * The int parameter is ignored; this constructor exists so the static factory can reach the
       * private one, which holds the real check.
       */
      public RestaurantDetailToAllergyDisclaimer(String paramAllergyDescription, int unused) {
         this(paramAllergyDescription);
      }

      /**
       * Throws IllegalArgumentException on null, so the map never holds a null description and the
       * key is always present after construction.
       */
      private RestaurantDetailToAllergyDisclaimer(String paramAllergyDescription) {
         if (paramAllergyDescription == null) {
            throw new IllegalArgumentException("Argument \"paramAllergyDescription\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("paramAllergyDescription", paramAllergyDescription);
         }
      }

      /**
       * Two instances are equal only when they are the same class, agree on which keys are
       * present, hold equal values, and share the action id.
       */
      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            RestaurantDetailToAllergyDisclaimer that = (RestaurantDetailToAllergyDisclaimer)object;
            // Compares key presence first so an absent key and a key mapped to null are told
            // apart, before the values are looked at.
            if (this.arguments.containsKey("paramAllergyDescription") != that.arguments.containsKey("paramAllergyDescription")) {
               return false;
            } else {
               // Null-aware comparison: both null counts as equal, one null as unequal; with the
               // constructor check both are always non-null in practice.
               if (this.getParamAllergyDescription() != null) {
                  if (!this.getParamAllergyDescription().equals(that.getParamAllergyDescription())) {
                     return false;
                  }
               } else if (that.getParamAllergyDescription() != null) {
                  return false;
               }

               // The action id is a fixed constant per class, so after the class check this
               // comparison always holds; it still keeps equals consistent with hashCode.
               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      /**
       * R.id values are the integer ids of navigation actions declared in the app's resources;
       * this one selects the allergy disclaimer action.
       */
      @Override
      public int getActionId() {
         return R.id.restaurant_detail_to_allergy_disclaimer;
      }

      /**
       * Builds a fresh Bundle on each call, so callers may modify the result without touching the
       * stored map.
       */
      @Override
      public Bundle getArguments() {
         Bundle __outBundle = new Bundle();
         // Writes the string under the same key name that the map uses, so the receiving screen
         // reads it back as paramAllergyDescription.
         if (this.arguments.containsKey("paramAllergyDescription")) {
            String paramAllergyDescription = (String)this.arguments.get("paramAllergyDescription");
            __outBundle.putString("paramAllergyDescription", paramAllergyDescription);
         }

         return __outBundle;
      }

      /**
       * Returns the stored value by cast; because the constructor rejects null, this never returns
       * null for instances built here.
       */
      public String getParamAllergyDescription() {
         return (String)this.arguments.get("paramAllergyDescription");
      }

      /**
       * Standard 31-multiplier hash over the same fields equals checks, so equal objects hash
       * alike.
       */
      @Override
      public int hashCode() {
         int result = 1;
         // Example: with description hash h and action id a, result becomes 31 + h and then 31 *
         // (31 + h) + a = 961 + 31h + a, wrapping on int overflow.
         result = 31 * result + (this.getParamAllergyDescription() != null ? this.getParamAllergyDescription().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      /**
       * Replaces the description and returns this so calls can chain; a null argument throws and
       * leaves the previous value in place.
       */
      public RestaurantDetailToAllergyDisclaimer setParamAllergyDescription(String paramAllergyDescription) {
         if (paramAllergyDescription == null) {
            throw new IllegalArgumentException("Argument \"paramAllergyDescription\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("paramAllergyDescription", paramAllergyDescription);
            return this;
         }
      }

      /**
       * Shows the action id and the argument value for logging; the output is for reading and is
       * parsed nowhere in this class.
       */
      @Override
      public String toString() {
         return "RestaurantDetailToAllergyDisclaimer(actionId=" + this.getActionId() + "){paramAllergyDescription=" + this.getParamAllergyDescription() + "}";
      }
   }

   /**
    * Direction to the action with id restaurant_detail_to_cart, carrying a required
    * RestaurantSummary and a boolean flag.
    */
   public static class RestaurantDetailToCart implements NavDirections {
      private final HashMap arguments = new HashMap();

      public RestaurantDetailToCart(RestaurantSummary params, boolean shouldRestartOnAddMore, int unused) {
         this(params, shouldRestartOnAddMore);
      }

      /**
       * params is checked before either put, so a null params throws and nothing is stored; the
       * boolean is boxed into the map as a Boolean.
       */
      private RestaurantDetailToCart(RestaurantSummary params, boolean shouldRestartOnAddMore) {
         if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("params", params);
            // Always stored, so the later unboxing in getShouldRestartOnAddMore finds a value for
            // objects built through these constructors.
            this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
         }
      }

      /**
       * Follows the same pattern as the allergy class but checks params first and then the flag,
       * stopping at the first difference.
       */
      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            RestaurantDetailToCart that = (RestaurantDetailToCart)object;
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
               return false;
            } else {
               if (this.getParams() != null) {
                  if (!this.getParams().equals(that.getParams())) {
                     return false;
                  }
               } else if (that.getParams() != null) {
                  return false;
               }

               // The flag compares by key presence and then by unboxed value; the constructor
               // stores both keys, so presence always matches between two instances.
               if (this.arguments.containsKey("shouldRestartOnAddMore") != that.arguments.containsKey("shouldRestartOnAddMore")) {
                  return false;
               } else if (this.getShouldRestartOnAddMore() != that.getShouldRestartOnAddMore()) {
                  return false;
               } else {
                  return this.getActionId() == that.getActionId();
               }
            }
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         return R.id.restaurant_detail_to_cart;
      }

      /**
       * Converts each present entry into its Bundle form; the RestaurantSummary goes in as a
       * Parcelable or Serializable depending on its type.
       */
      @Override
      public Bundle getArguments() {
         Bundle __outBundle = new Bundle();
         if (this.arguments.containsKey("params")) {
            RestaurantSummary params = (RestaurantSummary)this.arguments.get("params");
            // The branch is chosen by the declared class, not the runtime object: if
            // RestaurantSummary implements Parcelable it is stored with putParcelable; a null
            // value would also go this way, though the constructor rules null out.
            if (Parcelable.class.isAssignableFrom(RestaurantSummary.class) || params == null) {
               __outBundle.putParcelable("params", Parcelable.class.cast(params));
            } else {
               // Types that are neither Parcelable nor Serializable cannot go into a Bundle here,
               // so this throws UnsupportedOperationException at navigation time rather than at
               // construction.
               if (!Serializable.class.isAssignableFrom(RestaurantSummary.class)) {
                  throw new UnsupportedOperationException(RestaurantSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               __outBundle.putSerializable("params", Serializable.class.cast(params));
            }
         }

         // Stored with putBoolean under shouldRestartOnAddMore, so the receiving screen reads a
         // primitive boolean back.
         if (this.arguments.containsKey("shouldRestartOnAddMore")) {
            boolean shouldRestartOnAddMore = (Boolean)this.arguments.get("shouldRestartOnAddMore");
            __outBundle.putBoolean("shouldRestartOnAddMore", shouldRestartOnAddMore);
         }

         return __outBundle;
      }

      public RestaurantSummary getParams() {
         return (RestaurantSummary)this.arguments.get("params");
      }

      /**
       * Unboxes the stored Boolean; a missing key would throw a NullPointerException, but both
       * constructors and the setter always store it.
       */
      public boolean getShouldRestartOnAddMore() {
         return (Boolean)this.arguments.get("shouldRestartOnAddMore");
      }

      /**
       * Example: params hash h, flag true (1), action id a gives 1, then 31 + h, then 961 + 31h +
       * 1, then 29791 + 961h + 31 + a.
       */
      @Override
      public int hashCode() {
         int result = 1;
         result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
         result = 31 * result + (this.getShouldRestartOnAddMore() ? 1 : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      public RestaurantDetailToCart setParams(RestaurantSummary params) {
         if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("params", params);
            return this;
         }
      }

      /**
       * No null check because the parameter is a primitive; returns this so it chains with
       * setParams.
       */
      public RestaurantDetailToCart setShouldRestartOnAddMore(boolean shouldRestartOnAddMore) {
         this.arguments.put("shouldRestartOnAddMore", shouldRestartOnAddMore);
         return this;
      }

      /**
       * Includes both arguments so two cart directions that differ only in the flag print
       * differently.
       */
      @Override
      public String toString() {
         return "RestaurantDetailToCart(actionId=" + this.getActionId() + "){params=" + this.getParams() + ", shouldRestartOnAddMore=" + this.getShouldRestartOnAddMore() + "}";
      }
   }

   /**
    * Direction to the action with id restaurant_detail_to_free_item_bottom_sheet, with one
    * required FreeItemParams.
    */
   public static class RestaurantDetailToFreeItemBottomSheet implements NavDirections {
      private final HashMap arguments = new HashMap();

      public RestaurantDetailToFreeItemBottomSheet(FreeItemParams params, int unused) {
         this(params);
      }

      /**
       * Rejects null params, leaving the map with exactly one key, params, for the object's
       * lifetime.
       */
      private RestaurantDetailToFreeItemBottomSheet(FreeItemParams params) {
         if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("params", params);
         }
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            RestaurantDetailToFreeItemBottomSheet that = (RestaurantDetailToFreeItemBottomSheet)object;
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
               return false;
            } else {
               if (this.getParams() != null) {
                  if (!this.getParams().equals(that.getParams())) {
                     return false;
                  }
               } else if (that.getParams() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         return R.id.restaurant_detail_to_free_item_bottom_sheet;
      }

      /**
       * Same Parcelable-then-Serializable choice as the cart direction, keyed on the declared
       * FreeItemParams class.
       */
      @Override
      public Bundle getArguments() {
         Bundle __outBundle = new Bundle();
         if (this.arguments.containsKey("params")) {
            FreeItemParams params = (FreeItemParams)this.arguments.get("params");
            // Because the check runs on FreeItemParams.class, every instance of that type takes
            // the same branch; only a null value could change it, and null is never stored.
            if (Parcelable.class.isAssignableFrom(FreeItemParams.class) || params == null) {
               __outBundle.putParcelable("params", Parcelable.class.cast(params));
            } else {
               if (!Serializable.class.isAssignableFrom(FreeItemParams.class)) {
                  throw new UnsupportedOperationException(FreeItemParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               __outBundle.putSerializable("params", Serializable.class.cast(params));
            }
         }

         return __outBundle;
      }

      /**
       * Returns the non-null stored params, cast from the raw map.
       */
      public FreeItemParams getParams() {
         return (FreeItemParams)this.arguments.get("params");
      }

      @Override
      public int hashCode() {
         int result = 1;
         result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      /**
       * Overwrites the single argument and chains; null throws IllegalArgumentException before the
       * map changes.
       */
      public RestaurantDetailToFreeItemBottomSheet setParams(FreeItemParams params) {
         if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("params", params);
            return this;
         }
      }

      @Override
      public String toString() {
         return "RestaurantDetailToFreeItemBottomSheet(actionId=" + this.getActionId() + "){params=" + this.getParams() + "}";
      }
   }

   /**
    * Direction to the action with id restaurant_detail_to_menu_v2_item, carrying a required
    * MenuScreenArguments under the key menuScreenArguments.
    */
   public static class RestaurantDetailToMenuV2Item implements NavDirections {
      private final HashMap arguments = new HashMap();

      public RestaurantDetailToMenuV2Item(MenuScreenArguments menuScreenArguments, int unused) {
         this(menuScreenArguments);
      }

      /**
       * The key name matches the parameter name, and getArguments writes it under that same name,
       * so sender and receiver agree on the key.
       */
      private RestaurantDetailToMenuV2Item(MenuScreenArguments menuScreenArguments) {
         if (menuScreenArguments == null) {
            throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("menuScreenArguments", menuScreenArguments);
         }
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            RestaurantDetailToMenuV2Item that = (RestaurantDetailToMenuV2Item)object;
            if (this.arguments.containsKey("menuScreenArguments") != that.arguments.containsKey("menuScreenArguments")) {
               return false;
            } else {
               if (this.getMenuScreenArguments() != null) {
                  if (!this.getMenuScreenArguments().equals(that.getMenuScreenArguments())) {
                     return false;
                  }
               } else if (that.getMenuScreenArguments() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         return R.id.restaurant_detail_to_menu_v2_item;
      }

      /**
       * Builds the Bundle the menu item destination reads; if MenuScreenArguments fits neither
       * Parcelable nor Serializable the call throws instead of returning.
       */
      @Override
      public Bundle getArguments() {
         Bundle __outBundle = new Bundle();
         if (this.arguments.containsKey("menuScreenArguments")) {
            MenuScreenArguments menuScreenArguments = (MenuScreenArguments)this.arguments.get("menuScreenArguments");
            // Parcelable is tried first, so a type implementing both interfaces is stored as a
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(MenuScreenArguments.class) || menuScreenArguments == null) {
               __outBundle.putParcelable("menuScreenArguments", Parcelable.class.cast(menuScreenArguments));
            } else {
               if (!Serializable.class.isAssignableFrom(MenuScreenArguments.class)) {
                  throw new UnsupportedOperationException(MenuScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               __outBundle.putSerializable("menuScreenArguments", Serializable.class.cast(menuScreenArguments));
            }
         }

         return __outBundle;
      }

      public MenuScreenArguments getMenuScreenArguments() {
         return (MenuScreenArguments)this.arguments.get("menuScreenArguments");
      }

      @Override
      public int hashCode() {
         int result = 1;
         result = 31 * result + (this.getMenuScreenArguments() != null ? this.getMenuScreenArguments().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      /**
       * Swaps the menu arguments on an existing direction and returns it, keeping the action id
       * unchanged.
       */
      public RestaurantDetailToMenuV2Item setMenuScreenArguments(MenuScreenArguments menuScreenArguments) {
         if (menuScreenArguments == null) {
            throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("menuScreenArguments", menuScreenArguments);
            return this;
         }
      }

      @Override
      public String toString() {
         return "RestaurantDetailToMenuV2Item(actionId=" + this.getActionId() + "){menuScreenArguments=" + this.getMenuScreenArguments() + "}";
      }
   }

   /**
    * Direction to the action with id restaurant_detail_to_restaurant_offers, carrying one required
    * restaurant id string.
    */
   public static class RestaurantDetailToRestaurantOffers implements NavDirections {
      private final HashMap arguments = new HashMap();

      public RestaurantDetailToRestaurantOffers(String restaurantId, int unused) {
         this(restaurantId);
      }

      /**
       * A null id throws; an empty string passes the check and is stored as given.
       */
      private RestaurantDetailToRestaurantOffers(String restaurantId) {
         if (restaurantId == null) {
            throw new IllegalArgumentException("Argument \"restaurantId\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("restaurantId", restaurantId);
         }
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            RestaurantDetailToRestaurantOffers that = (RestaurantDetailToRestaurantOffers)object;
            if (this.arguments.containsKey("restaurantId") != that.arguments.containsKey("restaurantId")) {
               return false;
            } else {
               if (this.getRestaurantId() != null) {
                  if (!this.getRestaurantId().equals(that.getRestaurantId())) {
                     return false;
                  }
               } else if (that.getRestaurantId() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         return R.id.restaurant_detail_to_restaurant_offers;
      }

      /**
       * Strings go straight into the Bundle, so no Parcelable or Serializable test is needed here.
       */
      @Override
      public Bundle getArguments() {
         Bundle __outBundle = new Bundle();
         if (this.arguments.containsKey("restaurantId")) {
            String restaurantId = (String)this.arguments.get("restaurantId");
            // Stored under restaurantId, the same key the map uses and the getter reads.
            __outBundle.putString("restaurantId", restaurantId);
         }

         return __outBundle;
      }

      public String getRestaurantId() {
         return (String)this.arguments.get("restaurantId");
      }

      @Override
      public int hashCode() {
         int result = 1;
         result = 31 * result + (this.getRestaurantId() != null ? this.getRestaurantId().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      /**
       * Chainable replacement of the id, with the same null rejection as the constructor.
       */
      public RestaurantDetailToRestaurantOffers setRestaurantId(String restaurantId) {
         if (restaurantId == null) {
            throw new IllegalArgumentException("Argument \"restaurantId\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("restaurantId", restaurantId);
            return this;
         }
      }

      @Override
      public String toString() {
         return "RestaurantDetailToRestaurantOffers(actionId=" + this.getActionId() + "){restaurantId=" + this.getRestaurantId() + "}";
      }
   }

   /**
    * Direction to the action with id restaurant_detail_to_skip_score_dialog, carrying a required
    * PartnerInformationModalParams.
    */
   public static class RestaurantDetailToSkipScoreDialog implements NavDirections {
      private final HashMap arguments = new HashMap();

      public RestaurantDetailToSkipScoreDialog(PartnerInformationModalParams params, int unused) {
         this(params);
      }

      /**
       * A null params throws IllegalArgumentException, so getParams never yields null for an
       * object built here.
       */
      private RestaurantDetailToSkipScoreDialog(PartnerInformationModalParams params) {
         if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("params", params);
         }
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            RestaurantDetailToSkipScoreDialog that = (RestaurantDetailToSkipScoreDialog)object;
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
               return false;
            } else {
               if (this.getParams() != null) {
                  if (!this.getParams().equals(that.getParams())) {
                     return false;
                  }
               } else if (that.getParams() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         return R.id.restaurant_detail_to_skip_score_dialog;
      }

      /**
       * Same three-way handling as the other object arguments: Parcelable, then Serializable,
       * otherwise an UnsupportedOperationException when the Bundle is built.
       */
      @Override
      public Bundle getArguments() {
         Bundle __outBundle = new Bundle();
         if (this.arguments.containsKey("params")) {
            PartnerInformationModalParams params = (PartnerInformationModalParams)this.arguments.get("params");
            // The type test uses PartnerInformationModalParams.class, so the branch is fixed for
            // the type rather than chosen per value.
            if (Parcelable.class.isAssignableFrom(PartnerInformationModalParams.class) || params == null) {
               __outBundle.putParcelable("params", Parcelable.class.cast(params));
            } else {
               if (!Serializable.class.isAssignableFrom(PartnerInformationModalParams.class)) {
                  throw new UnsupportedOperationException(PartnerInformationModalParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               __outBundle.putSerializable("params", Serializable.class.cast(params));
            }
         }

         return __outBundle;
      }

      public PartnerInformationModalParams getParams() {
         return (PartnerInformationModalParams)this.arguments.get("params");
      }

      @Override
      public int hashCode() {
         int result = 1;
         result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      /**
       * Replaces params and returns this; null is rejected before the map is touched.
       */
      public RestaurantDetailToSkipScoreDialog setParams(PartnerInformationModalParams params) {
         if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("params", params);
            return this;
         }
      }

      @Override
      public String toString() {
         // Formats the action id and params for logs, matching the layout of the other direction
         // classes.
         return "RestaurantDetailToSkipScoreDialog(actionId=" + this.getActionId() + "){params=" + this.getParams() + "}";
      }
   }
}
