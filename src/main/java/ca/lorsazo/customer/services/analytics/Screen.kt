/*
 * Enumerates the app's screens, each with a free-form id label and, for some, an optional
 * GoogleTagManager view. Two constants sit beside the enum, an event name and a value key for
 * screen events, and the enum itself never reads them. Fourteen entries pass a view and the rest
 * keep the None default, so code that reads gtm has to handle the empty case.
 */
package ca.lorsazo.customer.services.analytics

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

/**
 * Compile-time constant, so its value is inlined wherever it is used.
 */
const val SCREEN_EVENT_NAME = "Screen"
const val SCREEN_VALUE_KEY = "screenName"

/**
 * id does not always match the constant name: EDIT_NOTIFICATION_PREFERENCES has id "Notification
 * Settings", so Screen.valueOf(id) would not find it and lookups by name and by id are not
 * interchangeable. gtm defaults to None, and toOption on a non-null View object gives Some.
 */
enum class Screen(val id: String, val gtm: Option<GoogleTagManager.View> = None) {
    ORDER_PARAMS_DROPDOWN("Order Params Dropdown", gtm = GoogleTagManager.View.OrderParamsDrawer.toOption()),
    RESTAURANT_LIST("Restaurant List", gtm = GoogleTagManager.View.RestaurantList.toOption()),
    ORDER_DETAILS("Order Tracker Tab Details", gtm = GoogleTagManager.View.OrderDetails.toOption()),
    RESTAURANT_REVIEW("Restaurant Review", gtm = GoogleTagManager.View.RestaurantReview.toOption()),
    COMPLETED_REVIEW("Completed Review", gtm = GoogleTagManager.View.CourierReview.toOption()),
    START("Start", gtm = GoogleTagManager.View.StartScreen.toOption()),
    ORDER_TRACKER("Order Tracker", gtm = GoogleTagManager.View.OrderTracker.toOption()),
    RESTAURANT_DETAILS("Restaurant Details", gtm = GoogleTagManager.View.RestaurantDetails.toOption()),
    SIGN_UP_WITH_EMAIL("Sign Up With Email", gtm = GoogleTagManager.View.SignUp.toOption()),
    CHECKOUT("Checkout", gtm = GoogleTagManager.View.Checkout.toOption()),
    ADDRESS_SELECTION("Enter New Address", gtm = GoogleTagManager.View.AddressSelection.toOption()),
    VIEW_ALL_CUISINES("Cuisine Page All", gtm = GoogleTagManager.View.AllCuisines.toOption()),
    MAINTENANCE("Maintenance", gtm = GoogleTagManager.View.Maintenance.toOption()),
    /**
     * From here down, entries leave out gtm and so carry None. CART is the only exception.
     */
    HOME("Home"),
    SELF_SERVE("Self Serve"),
    MISSING_ITEMS_ORDER_SELECTION("Missing Items Order Selection"),
    MISSING_ITEMS_ORDER_DETAILS("Missing Items Order Details"),
    MISSING_ITEMS_ORDER_OPTION_SELECTION("Missing Items Order Option Selection"),
    MISSING_ITEMS_REVIEW_REQUEST("Missing Items Review Request"),
    MISSING_ITEMS_SUBMIT_REQUEST("Missing Items Submit Request"),
    MISSING_ITEMS_REQUEST_SENT("Missing Items Request Sent"),
    MISSING_ITEMS_SOMETHING_WENT_WRONG("Missing Items Something Went Wrong"),
    CREATE_ACCOUNT("Create Account"),
    CHANGE_PASSWORD("Change Password"),
    EDIT_ACCOUNT("Edit Account"),
    INVITE_FRIENDS("Invite Friends"),
    HELP("Help"),
    GIFT_CARDS("Gift Cards"),
    SAVED_ADDRESSES("Saved Addresses"),
    SAVED_CREDIT_CARDS("Saved Credit Cards"),
    CUISINE("Cuisine Page"),
    YOUR_ACCOUNT("Your Account"),
    SEARCH("Search"),
    FORGOT_PASSWORD("Forgot Password"),
    LOGIN("Login"),
    SPLASH("Splash"),
    ORDER_HISTORY("Order History"),
    SHARE_LOCATION_OPT_IN("Share Location Opt In"),
    RESTAURANT_MENU_CATEGORIES("Restaurant Menu Categories"),
    LINK_SOCIAL_ACCOUNT("Link Social Account"),
    SOCIAL_CREATE_ACCOUNT("Social Create Account"),
    ADD_CREDIT_CARD("Add Credit Card"),
    /**
     * This is the only entry after the first block that maps to a GoogleTagManager view. Its id
     * "View Cart" also differs from the constant name.
     */
    CART("View Cart", gtm = GoogleTagManager.View.Cart.toOption()),
    CHECKOUT_REVIEW("Checkout Review"),
    EDIT_NOTIFICATION_PREFERENCES("Notification Settings"),
    MENU_ITEM("Menu Item"),
    CHECKOUT_PAYMENT("Checkout Payment"),
    TIME_SELECTOR("Time Selector Dialog"),
    DEVELOPER_PREFERENCES("Developer Preferences"),
    ORDER_TRACKER_NEEDS_UPDATE("Order Tracker Needs Update"),
    /**
     * The id "Restaurant More Dialog" has no word in common with the constant name, so search by
     * id when tracing where this screen is reported.
     */
    SKIP_SCORE_DETAILS("Restaurant More Dialog"),
    ADD_VOUCHER("Add Voucher"),
    PAYMENT_VBV("Checkout Payment VBV"),
    PAYMENT_AVS("Checkout Payment AVS"),
    PAYMENT_ERROR_AVS("Checkout Payment AVS Error"),
    PAYMENT_FAILED("Checkout Payment Failed"),
    PAYMENT_FAILED_SERVER_ERROR("Checkout Payment Failed Server Error"),
    NOTIFICATION_INFO_SPLASH("Notification Info Splash"),
    PHONE_VERIFICATION("Phone Authentication"),
    COURIER_REVIEW("Courier Review"),
    ORDER_CANCELLED("Order Cancelled"),
    LOGIN_CHECKOUT("Checkout Login"),
    CREATE_ACCOUNT_CHECKOUT("Checkout Create Account"),
    SOCIAL_CREATE_ACCOUNT_CHECKOUT("Checkout Social Create Account"),
    RAF_NOT_LOGGED_IN("Refer A Friend Landing Screen - Not Logged In"),
    RAF_LOGGED_IN("Refer A Friend Landing Screen - Logged In")
}
