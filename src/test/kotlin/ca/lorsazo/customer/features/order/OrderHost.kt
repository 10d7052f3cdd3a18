/*
 * Sets up ordering tests: building an OrderHost points AppHost at the server, signs a customer up,
 * gives them one saved address and saves their login, so the app starts signed in. The host must
 * be built before launch, since MainActivity starts after the login is saved. launchController
 * starts the package's launch activity, takes the activity it starts next and builds MainActivity
 * from that intent. The missing-items helpers move through self-serve's screens in order. At each
 * step they wait for the fragment through shown(), read its data binding, then wait for a view to
 * become usable before clicking it.
 */
package ca.lorsazo.customer.features.order

import android.app.Activity
import android.net.Uri
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.selfserve.ui.SelfServeFragment
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsFragment
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionFragment
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionFragment
import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestFragment
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderDetailsBinding
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderOptionSelectionBinding
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsReviewRequestBinding
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderSelectionBinding
import com.lorretor.lorsazo_android.databinding.FragmentSelfServeBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandInServer

/** A signed-in customer with a delivery address, and the app started from its launcher as that customer. */
class OrderHost(val server: ApiStandInServer) {
    /**
     * Set from the server's sign-up; it keys the addresses written here and the saved login.
     */
    val customerId: String

    init {
        // Called before signUp and before the login is saved, so this setup runs against this
        // server.
        AppHost.useStandIn(server)
        val (customer, token) = server.state.signUp("Ada Lovelace", "ada@example.com", "+15555550100", "secret")
        customerId = customer["id"] as String
        // Replaces any list already kept for this customer with a single address, id "addr-1".
        server.state.addresses[customerId] = mutableListOf(
            linkedMapOf(
                "id" to "addr-1", "address" to "10 Example Street, Sample City", "address1" to "10 Example Street",
                "city" to "Sample City", "province" to "ON", "postalCode" to "K1A 0A1",
                "latitude" to 45.0, "longitude" to -75.0, "specialInstructions" to null,
            )
        )
        // as LoginFragment's sign-in leaves it
        GlobalContext.get().get<IAuthenticationPreferences>().saveLoginInfo(customerId, token).blockingFirst()
    }

    companion object {
        /** After a test: the app is gone (its runner, AppHostTestRunner, starts the next test's app as on a fresh device). */
        fun stop(server: ApiStandInServer) {
            // Only the server needs stopping here; the runner handles the app.
            server.stop()
        }
    }

    /** Runs the launcher (startup info, the splash's destination) and the MainActivity it starts; with [link], as the link opens the app. */
    fun launch(link: Uri? = null): MainActivity = launchController(link).get()

    /** As [launch], keeping MainActivity's controller to move it through its lifecycle (leaving the app, coming back). */
    fun launchController(link: Uri? = null): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The !! throws if the package has no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // With a link, the launch intent becomes ACTION_VIEW carrying that URI, as an opened link
        // delivers it.
        if (link != null) launch.setAction(Intent.ACTION_VIEW).setData(link)
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // The activity class is looked up from the intent's component, so whichever class the
        // manifest launches is the one started.
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // Waits until the launcher has started another activity, then uses that intent, extras and
        // all, for MainActivity below.
        val next = AppHost.waitFor(server) { shadowOf(splash).nextStartedActivity }
        // setup() moves MainActivity through create, start and resume; the caller keeps the
        // controller for later lifecycle steps.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /** Opens the delivered orders from self-serve's missing-items button: the list asks the server for the orders as it shows. */
    fun openMissingItemsOrders(main: MainActivity): RecyclerView {
        val issues = DataBindingUtil.getBinding<FragmentSelfServeBinding>(shown<SelfServeFragment>(main).requireView())!!
        // The second child of the missing-items row counts only once it has a click listener, so
        // the click is not lost on an unready view.
        AppHost.waitFor(server) { (issues.missingItems.root as ViewGroup).getChildAt(1).takeIf { it.hasOnClickListeners() } }.performClick()
        val selection = shown<MissingItemsOrderSelectionFragment>(main)
        // Waits until the server has served a request path containing both "customer-self-service"
        // and "/orders", so the list has been asked for its data.
        AppHost.waitFor(server) { server.served.any { "customer-self-service" in it && "/orders" in it }.takeIf { it } }
        return DataBindingUtil.getBinding<FragmentMissingItemsOrderSelectionBinding>(selection.requireView())!!.miosOrders
    }

    /** The list's rows as its adapter makes and binds them (the list lays out only the rows on screen). */
    fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a fresh holder of its view type, bound at once; with three items you
        // get three holders for positions 0, 1 and 2, none of them attached to the list.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
    }

    /** Self-serve's missing items: the delivered order, one of its two pizzas missing, then the review of the request. */
    fun reviewMissingPizza(main: MainActivity): FragmentMissingItemsReviewRequestBinding {
        val delivered = openMissingItemsOrders(main)
        // Rows are rebuilt on each try, so the wait ends once any row's visible text contains the
        // restaurant name.
        AppHost.waitFor(server) { rows(delivered).firstOrNull { texts(it.itemView).any { t -> "Sample Pizzeria" in t } } }.itemView.performClick()
        val details = shown<MissingItemsOrderDetailsFragment>(main)
        val lines = DataBindingUtil.getBinding<FragmentMissingItemsOrderDetailsBinding>(details.requireView())!!
        AppHost.waitFor(server) { rows(lines.orderItems).firstOrNull { texts(it.itemView).any { t -> "Cheese Pizza" in t } } }.itemView.performClick()
        val option = shown<MissingItemsOrderOptionSelectionFragment>(main)
        val choice = DataBindingUtil.getBinding<FragmentMissingItemsOrderOptionSelectionBinding>(option.requireView())!!
        // Waits for a click listener before choosing whole-item missing, which fills the count
        // drop-down below.
        AppHost.waitFor(server) { choice.mioosWholeItemMissing.takeIf { it.hasOnClickListeners() } }.performClick()
        // A count above one is needed so that position 1 exists.
        AppHost.waitFor(server) { choice.mioosNumberMissingItemsDropDown.takeIf { (it.adapter?.count ?: 0) > 1 } }.setSelection(1) // one of the two
        // The bottom button is clicked only once the choices above have enabled it.
        AppHost.waitFor(server) { choice.mioosBottomButton.takeIf { it.isEnabled } }.performClick()
        // After the choice the app returns to the order details; this waits for that fragment
        // again.
        val back = shown<MissingItemsOrderDetailsFragment>(main)
        AppHost.waitFor(server) { DataBindingUtil.getBinding<FragmentMissingItemsOrderDetailsBinding>(back.requireView())!!.bottomButton.takeIf { it.isShown } }.performClick()
        val review = shown<MissingItemsReviewRequestFragment>(main)
        val request = DataBindingUtil.getBinding<FragmentMissingItemsReviewRequestBinding>(review.requireView())!!
        // Returns only after the summary lists the missing pizza, so callers get a review screen
        // that is already filled.
        AppHost.waitFor(server) { rows(request.mirrSelectedItemsSummaries).takeIf { r -> r.any { texts(it.itemView).any { t -> "Cheese Pizza" in t } } } }
        return request
    }

    /**
     * Collects text depth first; a TextView that is blank or not VISIBLE itself gives nothing, and
     * other non-group views give nothing.
     */
    fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.visibility == android.view.View.VISIBLE }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reified T lets the search use T's class; an AssertionError out of waitFor is rethrown naming
     * T and the whole fragment tree, with the first error as its cause.
     */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T = try {
        AppHost.waitFor(server) { find(activity.supportFragmentManager.fragments, T::class.java) }
    } catch (e: AssertionError) {
        throw AssertionError("${T::class.java.simpleName} not shown; showing ${tree(activity.supportFragmentManager.fragments)}", e)
    }

    /**
     * Each fragment prints as its class name with its children in brackets; a host with one child
     * that has none prints as Host[Child[]].
     */
    fun tree(fragments: List<Fragment>): String =
        fragments.joinToString(", ") { it.javaClass.simpleName + "[" + tree(it.childFragmentManager.fragments) + "]" }

    /**
     * Pre-order search: a fragment is tested before its children, and the first match in list
     * order wins.
     */
    fun <T : Fragment> find(fragments: List<Fragment>, type: Class<T>): T? {
        for (f in fragments) {
            // A fragment of the right type that is not added or has no view yet is passed over,
            // though its children are still searched.
            if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
            find(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }
}
