/*
 * Maps each app screen to a display id and, for some screens, a GoogleTagManager view event to go
 * with it. Entries built with a View go through the secondary constructor, which wraps it in Some;
 * entries with only an id keep the None default, so callers must handle the empty Option.
 */
package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

const val SCREEN_EVENT_NAME = "Screen"
const val SCREEN_VALUE_KEY = "screenName"

/**
 * id is a human-readable label, not derived from the enum name: PROFILE has id "Your Account"
 * while YOUR_ACCOUNT has "Account Settings", so renaming an entry leaves its id unchanged and vice
 * versa.
 */
enum class Screen(val id: String, val gtm: Option<GoogleTagManager> = None) {
  ORDER_PARAMS_DROPDOWN("Order Params Dropdown", GoogleTagManager.View.OrderParamsDrawer),
  RESTAURANT_LIST("Restaurant List", GoogleTagManager.View.RestaurantList),
  ORDER_DETAILS("Order Tracker Tab Details", GoogleTagManager.View.OrderDetails),
  RESTAURANT_REVIEW("Restaurant Review", GoogleTagManager.View.RestaurantReview),
  COMPLETED_REVIEW("Completed Review", GoogleTagManager.View.CourierReview),

  START("Start", GoogleTagManager.View.StartScreen),
  ORDER_TRACKER("Order Tracker", GoogleTagManager.View.OrderTrackerV2),
  RESTAURANT_DETAILS("Restaurant Details", GoogleTagManager.View.RestaurantDetails),
  SIGN_UP_WITH_EMAIL("Sign Up With Email", GoogleTagManager.View.SignUp),
  CHECKOUT("Checkout", GoogleTagManager.View.Checkout),
  ADDRESS_SELECTION("Enter New Address", GoogleTagManager.View.AddressSelection),
  VIEW_ALL_CUISINES("Cuisine Page All", GoogleTagManager.View.AllCuisines),
  MAINTENANCE("Maintenance", GoogleTagManager.View.Maintenance),
  /**
   * From here, entries mostly pass only an id and get gtm = None; ITEM_SEARCH, CART and
   * CHALLENGES_BANNER are the exceptions further down.
   */
  HOME("Home"),
  PAYMENT_COMPLETION("PaymentCompletion"),
  ITEM_SEARCH("ItemSearchPage", GoogleTagManager.View.ItemSearchPage),
  SELF_SERVE("Self Serve"),
  MISSING_ITEMS_ORDER_SELECTION("Missing Items Order Selection"),
  MISSING_ITEMS_ORDER_DETAILS("Missing Items Order Details"),
  MISSING_ITEMS_ORDER_OPTION_SELECTION("Missing Items Order Option Selection"),
  MISSING_ITEMS_REVIEW_REQUEST("Missing Items Review Request"),
  MISSING_ITEMS_SUBMIT_REQUEST("Missing Items Submit Request"),
  MISSING_ITEMS_REQUEST_SENT("Missing Items Request Sent"),
  MISSING_ITEMS_SOMETHING_WENT_WRONG("Missing Items Something Went Wrong"),
  CREATE_ACCOUNT("Create Account"),
  EDIT_ACCOUNT("Edit Account"),
  INVITE_FRIENDS("Invite Friends"),
  HELP("Help"),
  GIFT_CARDS("Gift Cards"),
  SAVED_ADDRESSES("Saved Addresses"),
  SAVED_CREDIT_CARDS("Saved Credit Cards"),
  FREE_ITEM("Free Item"),
  CUISINE("Cuisine Page"),
  DISCOVERY_CAROUSEL("View all Carousel Restaurants"),
  PROFILE("Your Account"),
  YOUR_ACCOUNT("Account Settings"),
  SEARCH("Search"),
  REWARDS("Rewards Bottom Tab"),
  FORGOT_PASSWORD("Forgot Password"),
  LOGIN("Login"),
  SPLASH("Splash"),
  ORDER_HISTORY("Order History"),
  SHARE_LOCATION_OPT_IN("Share Location Opt In"),
  RESTAURANT_MENU_CATEGORIES("Restaurant Menu Categories"),
  LINK_SOCIAL_ACCOUNT("Link Social Account"),
  SOCIAL_CREATE_ACCOUNT("Social Create Account"),
  CART("View Cart", GoogleTagManager.View.Cart),
  EDIT_NOTIFICATION_PREFERENCES("Notification Settings"),
  MENU_ITEM("Menu Item"),
  TIME_SELECTOR("Time Selector Dialog"),
  DEVELOPER_PREFERENCES("Developer Preferences"),
  ORDER_TRACKER_NEEDS_UPDATE("Order Tracker Needs Update"),
  SKIP_SCORE_DETAILS("Restaurant More Dialog"),
  PHONE_VERIFICATION("Phone Authentication"),
  PHONE_VERIFICATION_LOGIN("2FA Login"),
  COURIER_REVIEW("Courier Review"),
  ORDER_CANCELLED("Order Cancelled"),
  REWARDS_INFO("Rewards Info"),
  REWARDS_HISTORY("Rewards History"),
  REWARDS_CHALLENGES("Rewards Challenges"),
  CHALLENGES_BANNER("ChallengesBanner", GoogleTagManager.View.ChallengeBanner),
  FAVOURITES("favourites"),
  POLICY_SCREEN("Privacy Policy WebView Screen"),
  TAXES_AND_FEES_BOTTOM_SHEET("Taxes & Fees Info Modal")
  /**
   * The semicolon ends the entry list and is required because the enum declares a member after it.
   */
  ;

  /**
   * Accepts a non-null View, which the primary constructor's Option parameter would not take
   * directly, and converts it with toOption, yielding Some for any entry that passes one.
   */
  constructor(id: String, gtm: GoogleTagManager.View) : this(id = id, gtm = gtm.toOption())
}
