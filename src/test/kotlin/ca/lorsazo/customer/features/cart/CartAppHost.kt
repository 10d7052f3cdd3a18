package ca.lorsazo.customer.features.cart

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentFooterBinding
import ca.lorsazo.customer.features.cart.ui.cart.CartNavigation
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.findNavController
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams
import ca.lorsazo.customer.features.checkout.ui.CreditPageFragment
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFragment
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentBinding
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCreditBinding
import java.time.Duration
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams
import android.widget.TextView
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartFragment
import ca.lorsazo.customer.features.checkout.ui.CheckoutFragment
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.network.JsonParser
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.squareup.moshi.Moshi
import org.koin.core.qualifier.named
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import arrow.core.None
import arrow.core.orNull
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.menuitem.ui.MenuItemDetailsFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment
import ca.lorsazo.customer.uikit.R as UiKitR
import org.robolectric.shadows.ShadowDialog

/** The running app as the cart, checkout and payment jobs' tests use it (after AppHost.useStandIn). */
object CartAppHost {

    /** From the manifest's launcher to the main activity, as AppStartTest starts it (needs native graphics). */
    fun startMain(server: ApiStandInServer): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val next = AppHost.waitFor(server) { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    fun navHost(main: MainActivity) = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    fun nav(main: MainActivity): NavController = navHost(main).navController

    /** The screen (or dialog) shown once the navigation is at [destinationId]. */
    fun <T : Fragment> screen(server: ApiStandInServer, main: MainActivity, destinationId: Int): T = AppHost.waitFor(server) {
        @Suppress("UNCHECKED_CAST")
        (navHost(main).childFragmentManager.fragments.lastOrNull() as T?)
            ?.takeIf { nav(main).currentDestination?.id == destinationId && it.isResumed && it.view != null }
    }

    /** The restaurant list as the home screen loads it, then the restaurant the user opens (the cart's partner). */
    fun openRestaurant(id: String = "rest-0001"): RestaurantSummary {
        val restaurant = GlobalContext.get().get<GatewayCustomer>()
            .getRestaurants(RestaurantsSearchParameters(None, "DELIVERY", Coordinates(45.0, -75.0)))
            .blockingGet().orNull()!!.restaurants.first { it.id == id }
        GlobalContext.get().get<ICurrentPartnerProvider>().lastDisplayedPartner =
            Partner(restaurant.id, restaurant.name, restaurant.fees, null, restaurant.isRetailMenu, null)
        return restaurant
    }

    /**
     * Adds [item] through the app's OrderManager (as the menu item screen does) and answers the cart the server priced: for
     * the tests of other jobs, which start from a cart; the cart's own tests add through the screens (the add below).
     */
    fun add(server: ApiStandInServer, item: OrderItem): Cart {
        val added = AtomicReference<CartState>()
        GlobalContext.get().get<OrderManager>().updateCartItem(item).subscribe { added.set(it) }
        return (AppHost.waitFor(server) { added.get() } as CartState.Success).value.orNull()!!
    }

    /** What the login and the address screens leave in the app for a customer signed up on the stand-in; answers the customer's id. */
    fun logIn(server: ApiStandInServer, savedCards: List<Map<String, Any?>> = emptyList()): String {
        val (customer, token) = server.state.signUp("Ada Customer", "ada@example.com", "+15555550123", "secret-1")
        val customerId = customer["id"] as String
        server.state.customers.getValue(customerId)["creditCards"] = savedCards
        server.state.verifiedPhones[customerId] = "15555550123" // checked before: the checkout asks no phone check
        val koin = GlobalContext.get()
        koin.get<IAuthenticationPreferences>().saveLoginInfo(customerId, token).blockingFirst()
        koin.get<IAddressPreferences>().setCurrentAddress(
            Address("addr-1", "10 Sample Road", "Sample City", "ON", "K1A 0A1", null, Coordinates(45.0, -75.0), "10 Sample Road, Sample City")
        ).blockingFirst()
        // the customer the login hands to the app (the server's customer, read by the app's JSON parser)
        val parser = koin.get<JsonParser>(named("36D920D7-DDD0-4B42-9E93-F9E96CE3D62D"))
        koin.get<Authentication>().updateCustomer(
            parser.fromJson(Customer::class.java, Moshi.Builder().build().adapter(Any::class.java).toJson(server.state.customerJson(customerId))).orNull()!!
        )
        return customerId
    }

    /** A logged-in customer's [items] (two pizzas), from the cart screen (the app's cart action) through its checkout button to the checkout screen. */
    fun checkoutScreen(server: ApiStandInServer, main: MainActivity, items: List<OrderItem> = listOf(pizza(quantity = 2))): CheckoutFragment {
        val restaurant = openRestaurant()
        items.forEach { add(server, it) }
        nav(main).navigate(WelcomeNavDirections.actionOpenCartFragment(restaurant))
        val cart = screen<CartFragment>(server, main, R.id.cartFragment)
        AppHost.waitFor(server) { cart.requireView().findViewById<TextView>(R.id.cart_item_name)?.takeIf { it.text.isNotEmpty() } }
        tapCheckout(server) { cart.requireView().findViewById<TextView>(R.id.checkout_button).performClick() }
        return screen(server, main, R.id.checkoutFragment)
    }

    /** Two pizzas in the cart, then the cart's checkout button through its view model: the checkout's parameters, with the server's preparation. */
    fun checkoutParams(server: ApiStandInServer, restaurant: RestaurantSummary): CheckoutParams {
        add(server, pizza(quantity = 2))
        val cart = GlobalContext.get().get<CartViewModel> { parametersOf(restaurant, false) }
        val navigation = AtomicReference<CartNavigation>()
        cart.navigateTo.subscribe { navigation.set(it) }
        val shown = AtomicReference<Any>()
        cart.orderItems.subscribe { shown.set(it) }
        cart.viewCreated.accept(Unit)
        AppHost.waitFor(server) { shown.get() } // the cart is on screen before its checkout button is pressed
        tapCheckout(server) { cart.prepareCheckoutClicked.accept(Unit) }
        return AppHost.waitFor(server) { navigation.get() as? CartNavigation.Checkout }.params
    }

    /**
     * Taps the cart's checkout button until the cart asks the server to prepare checkout. The cart drops a tap that
     * comes before the stored customer id, read on the IO scheduler, has reached it (its withLatestFrom), and keeps
     * its spinner until its 15 s timer ends; a customer then taps again.
     */
    private fun tapCheckout(server: ApiStandInServer, tap: () -> Unit) {
        repeat(3) {
            tap()
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (server.served.any { "/prepare-checkout" in it }) return
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        }
        throw AssertionError("the cart never asked to prepare checkout; served: ${server.served}")
    }

    /** A new card entered on the checkout screen's payment sheet ([enterCard]), then its footer's pay button pressed ([pressPay]). */
    fun payWithNewCard(server: ApiStandInServer, checkout: CheckoutFragment, number: String, save: Boolean = false) {
        enterCard(server, checkout, number, save)
        pressPay(server, checkout, number.takeLast(4))
    }

    /**
     * The checkout screen's footer pay button pressed as the customer can: once the footer names the card ending in
     * [lastDigits], enabled and not under its spinner (the card's payment type being saved).
     */
    fun pressPay(server: ApiStandInServer, checkout: CheckoutFragment, lastDigits: String) {
        val footer = paymentFooter(checkout)
        AppHost.waitFor(server) { footer.textViewPaymentSelectorHint.text.toString().takeIf { lastDigits in it } }
        AppHost.waitFor(server) { footer.button.takeIf { it.isEnabled && it.isClickable } }.performClick()
    }

    /** The checkout screen's payment footer: its payment selector, the selected payment's hint and the pay button. */
    fun paymentFooter(checkout: CheckoutFragment): FragmentCheckoutPaymentFooterBinding = DataBindingUtil.getBinding(
        checkout.childFragmentManager.findFragmentById(R.id.paymentFooterFragment)!!.requireView()
    )!!

    /** The customer's new card: the payment sheet's card form ([cardForm]) filled in ([typeCard]) and handed on ([addCard]). */
    fun enterCard(server: ApiStandInServer, checkout: CheckoutFragment, number: String, save: Boolean = false) {
        val form = cardForm(server, checkout)
        typeCard(server, form, number)
        addCard(server, form, save)
    }

    /**
     * The checkout footer's button, which reads "select payment" until a payment is chosen, tapped until the payment sheet
     * shows; then its card page's "add a card", unless the form opened by itself (a customer without saved cards): the
     * page, with the card form open.
     */
    fun cardForm(server: ApiStandInServer, checkout: CheckoutFragment): CreditPageFragment {
        val page = creditPage(server, checkout, paymentFooter(checkout).button)
        val credit = DataBindingUtil.getBinding<ViewCheckoutPaymentCreditBinding>(page.requireView())!!
        var tapped = false
        AppHost.waitFor(server) {
            val form = credit.viewFormAddCreditCard.scrollView
            if (form.visibility != View.VISIBLE && !tapped) tapped = credit.viewAddCreditCard!!.root.performClick()
            form.takeIf { it.visibility == View.VISIBLE }
        }
        return page
    }

    /** The payment sheet, opened by [opener] (a view of the checkout's footer) tapped until it shows: its card page. */
    fun creditPage(server: ApiStandInServer, checkout: CheckoutFragment, opener: View): CreditPageFragment {
        val sheet = AppHost.waitFor(server) {
            if (checkout.findNavController().currentDestination?.id == R.id.checkoutFragment) opener.performClick()
            (checkout.parentFragmentManager.fragments.lastOrNull() as? CheckoutPaymentFragment)?.takeIf { it.isResumed && it.view != null }
        }
        return AppHost.waitFor(server) { sheet.childFragmentManager.fragments.filterIsInstance<CreditPageFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    /**
     * [number], an expiry (MMYYYY) and a CVV typed into the card form's fields, each once the form has taken the one
     * before (it keeps only the latest input until it has taken it).
     */
    fun typeCard(server: ApiStandInServer, form: CreditPageFragment, number: String) {
        val model = form.creditCardFormVm.uiModel
        listOf(model.creditCardNumber to number, model.expiryDate to "122030", model.cvv to "123").forEachIndexed { field, (input, text) ->
            AppHost.waitFor(server) { formNodes(form).filter { SemanticsActions.SetText in it.config }.getOrNull(field) }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            AppHost.waitFor<Any>(server) { input.value.takeIf { it.value == text } }
        }
    }

    /** "Save card" unticked unless [save], then the payment sheet's button, which hands the card on and closes the sheet. */
    fun addCard(server: ApiStandInServer, form: CreditPageFragment, save: Boolean) {
        if (!save) DataBindingUtil.getBinding<ViewCheckoutPaymentCreditBinding>(form.requireView())!!.viewFormAddCreditCard.saveCardCheckBox.performClick()
        choosePayment(server, form)
    }

    /** The payment sheet's button under [page], which hands the chosen payment on and closes the sheet. */
    fun choosePayment(server: ApiStandInServer, page: CreditPageFragment) {
        val sheet = page.requireParentFragment()
        val button = DataBindingUtil.getBinding<FragmentCheckoutPaymentBinding>(sheet.requireView())!!.selectPaymentBtn
        AppHost.waitFor(server) { button.takeIf { it.isEnabled } }.performClick()
        AppHost.waitFor(server) { sheet.takeIf { it.isRemoving || !it.isAdded } }
    }

    /** The texts the card form shows (its labels, and an error under a field). */
    fun formTexts(form: CreditPageFragment): List<String> =
        formNodes(form).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun formNodes(form: CreditPageFragment): List<SemanticsNode> {
        val section = DataBindingUtil.getBinding<ViewCheckoutPaymentCreditBinding>(form.requireView())!!.viewFormAddCreditCard.newCreditCardSection
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        return (section.getChildAt(0) as? ViewRootForTest)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    /** Once payment completion has seen the order paid, the app opens the order's tracker: its parameters. */
    fun trackerOpened(server: ApiStandInServer, main: MainActivity): OrderTrackerParams = AppHost.waitFor(server) {
        nav(main).currentBackStackEntry?.takeIf { it.destination.id == R.id.orderTrackerFragment }?.arguments?.get("params") as OrderTrackerParams?
    }

    /** The total the checkout screen's payment details show (the amount to pay), once it is [until]. */
    fun totalShown(server: ApiStandInServer, checkout: CheckoutFragment, until: (String) -> Boolean = { it.isNotEmpty() }): String {
        val details = checkout.childFragmentManager.findFragmentById(R.id.paymentDetailsFragment)!!.requireView()
        val title = checkout.getString(R.string.checkout_total)
        return AppHost.waitFor(server) { texts(details).let { it.getOrNull(it.indexOf(title) + 1) }?.takeIf { title in texts(details) && until(it) } }
    }

    /** The texts that the Compose views under [root] show, in order. */
    fun texts(root: View): List<String> = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The semantics nodes of the Compose views under [root], in order. */
    fun nodes(root: View): List<SemanticsNode> = composeRoots(root).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    /** Cents of an amount the app shows in dollars ("$28.88" -> 2888). */
    fun cents(shown: String): Long = shown.filter { it.isDigit() }.toLong()

    fun pizza(quantity: Int) =
        OrderItem("item-0001-1", "", "Cheese Pizza", quantity, 1200L * quantity, 0, emptyList(), null, 1200, 1200L * quantity)

    // The menu item screens as a customer uses them: items added from a restaurant's menu, a cart line changed.

    /** The activity and the restaurant whose menu [add] last opened. */
    private var menuOpen: Pair<MainActivity, String>? = null

    /**
     * From home's list (or the menu already open) to [restaurant]'s menu and [item]'s screen: [options] tapped, the
     * quantity raised to [quantity], added to the cart; [confirm] answers the dialog the screen may ask first (the cart of
     * another restaurant discarded). Answers the app's cart once the screen has closed on it.
     */
    fun add(server: ApiStandInServer, main: MainActivity, restaurant: String, item: String, vararg options: String, quantity: Int = 1, confirm: Boolean = false): Cart {
        fun details() = fragments(main).filterIsInstance<RestaurantDetailsFragment>().firstOrNull { it.view != null }?.takeIf { menuOpen == main to restaurant }
        // a tap on a row that the list has just redrawn reaches no item: the customer taps again, a moment later
        fun tap(view: View?) = view?.let { clickableAncestor(it).performClick() }
        if (details() == null) {
            while (fragments(main).any { it is RestaurantDetailsFragment }) { main.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
            val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull { it.view != null } }
            tap(textView(server, list.requireView(), restaurant))
            menuOpen = main to restaurant
            AppHost.waitFor(server) { details() }
        }
        // [confirm]: the restaurant's menu or the item's screen asks before the cart of another restaurant is discarded
        fun dialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        fun confirmed() = dialog()?.takeIf { confirm }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick() == true
        var taps = 0
        val screen = AppHost.waitFor(server) {
            fragments(main).filterIsInstance<MenuItemDetailsFragment>().firstOrNull()?.takeIf { it.view != null }
                ?: run { if (!confirmed() && taps++ % 10 == 0) details()?.let { tap(text(it.requireView(), item)) }; null }
        }
        textView(server, screen.requireView(), item)
        options.forEach { clickableAncestor(textView(server, screen.requireView(), it)).performClick() }
        repeat(quantity - 1) {
            AppHost.waitFor(server) { screen.requireView().findViewById<View>(UiKitR.id.buttonIncreaseQuantity) }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the button takes a tap once the item has loaded (a tap while it reloads for the order type is dropped): the customer taps again
        val button = screen.requireView().findViewById<View>(R.id.add_to_cart_button)
        val asked = server.served.size
        var round = 0
        AppHost.waitFor(server) {
            val done = server.served.drop(asked).any { "/carts" in it } || fragments(main).none { it is MenuItemDetailsFragment }
            if (!done && !confirmed() && round++ % 10 == 0) (all(button).firstOrNull { it.isClickable } ?: button).performClick()
            done.takeIf { it }
        }
        AppHost.waitFor(server) { fragments(main).none { it is MenuItemDetailsFragment }.takeIf { it } }
        return AppHost.waitFor(server) { GlobalContext.get().get<OrderManager>().currentCart.orNull()?.takeIf { cart -> cart.lineItems.any { it.name == item } } }
    }

    /** The cart screen, opened by the app's cart action for [restaurantId], once it lists the line named [line]. */
    fun openCart(server: ApiStandInServer, main: MainActivity, restaurantId: String, line: String): CartFragment {
        nav(main).navigate(WelcomeNavDirections.actionOpenCartFragment(openRestaurant(restaurantId)))
        val cart = screen<CartFragment>(server, main, R.id.cartFragment)
        AppHost.waitFor(server) { cartRow(cart.requireView(), line) }
        return cart
    }

    /** The cart screen's row of the line named [name]. */
    fun cartRow(view: View, name: String): View? = all(view).firstOrNull {
        it.id == R.id.cart_item_root_layout && it.findViewById<TextView>(R.id.cart_item_name).text.toString() == name
    }

    fun textView(server: ApiStandInServer, root: View, text: String): TextView = AppHost.waitFor(server) { text(root, text) }

    private fun text(root: View, text: String): TextView? =
        all(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text || it.text.startsWith("$text - ") }
}
