/*
 * Shows a drop-down panel for choosing order type, requested time and delivery address, added into
 * a parent fragment's container. Its pager holds one page per OrderType, and selecting a tab
 * writes that type into both order managers. Each later change of type, time or address is checked
 * against the cart through the cart validation API. When the check yields nothing while a cart
 * exists, a warning dialog offers to clear the cart or go back to the previous value. A LOADING
 * state during validation locks tabs, paging and closing. setup must run before show or hide, and
 * hide only acts while idle.
 */
package com.lorretor.lorsazo_android.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.base.fragment.FragmentWithBottomView
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.cart.data.ValidateCartParams
import ca.lorsazo.customer.features.order.data.OrderParamsService
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout
import com.annimon.stream.Optional
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderParamsBinding
import com.lorretor.lorsazo_android.managers.OrderManager
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import org.koin.android.ext.android.inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Its parent and container come from setup. The toolbar shows the current address and order type,
 * and hide removes the panel from the parent's child fragment manager.
 */
class OrderParamsFragment : androidx.fragment.app.Fragment() {

    /**
     * Its callbacks live only in fields and are not saved. After the dialog is recreated they are
     * null until the host's onResume restores them through updateListeners.
     */
    class AlertWarningDialogFragment : DialogFragment() {
        internal var onCancel: (() -> Unit)? = null
        internal var onConfirm: (() -> Unit)? = null

        companion object {
            /**
             * Does nothing when fragmentManager is null. The dialog cannot be dismissed by back or
             * outside touch, so only its two buttons close it.
             */
            fun create(
                fragmentManager: FragmentManager?,
                onCancel: () -> Unit,
                onConfirm: () -> Unit
            ) {
                val alert = AlertWarningDialogFragment()
                alert.onCancel = onCancel
                alert.onConfirm = onConfirm
                alert.isCancelable = false
                fragmentManager?.let { alert.show(it, TAG) }
            }

            const val TAG = "AlertDialogFragment"
        }

        /**
         * The positive button runs onCancel and the negative one runs onConfirm. Either callback
         * is skipped while it is still null.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireActivity())
                .setTitle(R.string.fdvo_alert_title)
                .setMessage(R.string.fdvo_alert_message)
                .setPositiveButton(R.string.fdvo_alert_ok) { dialog, which ->
                    onCancel?.invoke()
                }.setNegativeButton(android.R.string.cancel) { dialog, which ->
                    onConfirm?.invoke()
                }.create()
        }

        /**
         * Fills only the callbacks that are still null, so ones passed to create on this instance
         * are never replaced.
         */
        fun updateListeners(onCancel: () -> Unit, onConfirm: () -> Unit) {
            if (this.onConfirm == null) {
                this.onConfirm = onConfirm
            }

            if (this.onCancel == null) {
                this.onCancel = onCancel
            }
        }
    }

    /**
     * Page positions follow OrderType declaration order. The hosting fragment relies on this when
     * it indexes jOrderTypes by tab position and selects pages by ordinal.
     */
    class OrderParamsPagerAdapter(
        val context: Context,
        fm: FragmentManager
    ) : FragmentPagerAdapter(
        fm,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        /**
         * Builds one page per order type up front, each carrying its type in the "orderType"
         * argument.
         */
        val registeredFragments: List<OrderParamsPageFragment> = OrderType.values().toList().map { orderType ->
            OrderParamsPageFragment().apply {
                arguments = bundleOf("orderType" to orderType)
            }
        }

        override fun getCount(): Int = OrderType.values().size

        override fun getItem(position: Int): Fragment = registeredFragments[position]

        /**
         * Titles come from the order type at the same position, so they match the pages in
         * registeredFragments.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return context.getString(OrderType.values()[position].stringRes)
        }

        /**
         * Returns null for a position outside the type list instead of throwing.
         */
        fun getRegisteredFragment(position: Int): OrderParamsPageFragment? = registeredFragments.getOrNull(position)
    }

    companion object {
        private const val TagName = "OrderParamsFragment"

        @JvmStatic
        val tagName: String
            get() = TagName
    }

    private lateinit var binding: FragmentOrderParamsBinding
    private lateinit var closeButton: MaterialButton
    private lateinit var closeButtonProgress: MaterialProgressLayout
    private lateinit var parent: androidx.fragment.app.Fragment
    /**
     * Mirrors the LOADING state. While it is true, hide does nothing and show keeps any existing
     * tagged fragment in place.
     */
    private var inProgress: Boolean = false
    /**
     * Stays -1 until setup supplies the container used when the panel is first added.
     */
    private var containerId: Int = -1
    /**
     * Starts at false, is set true by show and false by hide, and replays its latest value to new
     * subscribers of isShown.
     */
    private val isShownRelay = BehaviorRelay.createDefault(false)
    fun isShown(): io.reactivex.Observable<Boolean> = isShownRelay

    /**
     * Indexed by tab position, which works only because pager pages follow the same declaration
     * order.
     */
    private val jOrderTypes: Array<OrderType> = OrderType.values()

    private lateinit var viewPager: SwipeLockableViewPager

    private lateinit var tabLayout: TabLayout

    private val orderManager by inject<ca.lorsazo.customer.features.order.data.OrderManager>()

    /**
     * Holds the order parameters that the change streams watch. Tab selection and validated
     * rollbacks write to it.
     */
    private val sharedManager: OrderManager = OrderManager.getSharedManager()

    private val restaurantService by inject<RestaurantService>()

    private val preferences by inject<IAddressPreferences>()

    private val formatter by inject<Formatter>()

    private val scheduler by inject<Scheduler>(Names.androidMain)

    private val analytics by inject<Analytics>()

    private val orderParamsService by inject<OrderParamsService>()

    /**
     * RxJava 1 subscriptions and RxJava 2 disposables are tracked apart. Both are cleared in
     * onDestroyView and rebuilt by setupSubscriptions in each onCreateView.
     */
    private val subscriptions = CompositeSubscription()
    private val disposable = CompositeDisposable()

    /**
     * Tags each merged change with its kind, so a rollback knows which validator to call for the
     * previous value.
     */
    sealed class Result {
        data class Type(val value: OrderType) : Result()
        data class Time(val value: Optional<RequestedTime>) : Result()
        data class Address(val value: Optional<UserAddress>) : Result()
    }

    /**
     * Reset by show. Any address emission after the first sets it, and hide then calls
     * setOrderParamVisibility(false).
     */
    private var addressChanged = false

    /**
     * Reset by show. It is set once any parameter change has passed through validation, and hide
     * then refreshes restaurants.
     */
    private var hasChanges = false

    private var currentState = State.IDLE

    enum class State {
        IDLE,
        LOADING
    }

    /**
     * Wires the pager, tabs, close controls and toolbar, then subscribes to parameter changes. The
     * subscriptions are made again on every view creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderParamsBinding.inflate(inflater)
        val root = binding.root
        val viewPager: SwipeLockableViewPager = root.findViewById<SwipeLockableViewPager>(R.id.view_pager)!!
        viewPager.adapter = OrderParamsPagerAdapter(
            requireContext(),
            childFragmentManager
        )

        viewPager.pageMargin = viewPager.resources
            .getDimensionPixelSize(R.dimen.view_order_params_space)
        this.viewPager = viewPager

        val tabLayout: TabLayout = root.findViewById<TabLayout>(R.id.tab_layout)!!
        tabLayout.setupWithViewPager(this.viewPager)
        this.tabLayout = tabLayout
        // The tab listener is registered in a posted block, after setupWithViewPager has built the
        // tabs. Moving to the stored type's page afterwards can fire onTabSelected and write that
        // same type back to both managers.
        tabLayout.post {
            this.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateParamsForOrderTypeIfNeeded(jOrderTypes[tab.position])
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // Selects the page for the stored order type without animation, since page index
            // equals ordinal.
            this.viewPager.setCurrentItem(sharedManager.orderType.ordinal, false)
        }

        val closeButton: MaterialButton = root.findViewById<MaterialButton>(R.id.btn_close)!!
        // The close button and the whole toolbar both call hide, which does nothing while
        // validation is loading.
        closeButton.setOnClickListener {
            hide()
        }
        this.closeButton = closeButton

        closeButtonProgress = root.findViewById<MaterialProgressLayout>(R.id.btn_close_progress)!!

        binding.toolbar.root.setOnClickListener {
            hide()
        }
        binding.toolbar.taChevron.rotation = 180f

        setupSubscriptions()

        return root
    }

    /**
     * Clearing here stops validation and toolbar updates from touching a destroyed view's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.clear()
        disposable.clear()
    }

    /**
     * Forwards every result to the child page fragments first. After a successful add-address
     * result for a logged-in user, it refetches the profile on the IO scheduler and swallows
     * errors as an empty stream.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == OrderParamsPageFragment.REQUEST_CODE_ADD_ADDRESS) {
            if (SkipApi.getApi().isUserLoggedIn()) {
                subscriptions.add(
                    SkipApi.getApi().fetchUserProfile()
                        .onErrorResumeNext(Observable.empty())
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                )
            }
        }
    }

    /**
     * A warning dialog restored by the fragment manager has lost its callbacks, so they are
     * rebuilt here.
     */
    override fun onResume() {
        super.onResume()

        if (activity != null) {
            analytics.setScreen(Screen.ORDER_PARAMS_DROPDOWN)
        }

        val alert = childFragmentManager.findFragmentByTag(AlertWarningDialogFragment.TAG)
            as? AlertWarningDialogFragment

        // The rebuilt confirm callback cannot know the pending change. If a current cart and
        // restaurant menu are both available, it updates the cart with that restaurant, checks
        // cart messages and hides the panel. Otherwise it restarts at the restaurants screen.
        alert?.updateListeners({ alertOnCancel() }, {
            orderManager.currentCart.map { it.toJava() }.fold(
                {
                    redirectToStep2()
                },
                { cart ->
                    orderManager.restaurantWithMenu
                        .map { it.toJava() }
                        .map { cart to it }
                        .fold(
                            {
                                redirectToStep2()
                            },
                            { (first, second) ->
                                orderManager.updateCartWithRestaurant(first, second)
                                orderManager.checkForCartMessages(parentFragmentManager)
                                hide()
                            }
                        )
                }
            )
        })
    }

    /**
     * Must run before show, hide or a view click. parent is lateinit and containerId defaults to
     * -1.
     */
    fun setup(parent: androidx.fragment.app.Fragment, container: Int) {
        this.parent = parent
        this.containerId = container
    }

    /**
     * Returns true only while a validation request is loading, so back presses are swallowed until
     * it ends.
     */
    fun onBackPressedConsume(): Boolean = currentState == State.LOADING

    /**
     * LOADING shows progress and disables tabs, swiping and the pager. Every other state
     * re-enables them.
     */
    fun updateState(newState: State) {
        currentState = newState

        when (currentState) {
            State.LOADING -> {
                inProgress = true
                closeButtonProgress.setProgress(true)
                enableTabLayout(false)
                viewPager.setSwipePagingEnabled(false)
                viewPager.isEnabled = false
            }
            else -> {
                inProgress = false
                closeButtonProgress.setProgress(false)
                enableTabLayout(true)
                viewPager.setSwipePagingEnabled(true)
                viewPager.isEnabled = true
            }
        }
    }

    /**
     * Assumes the TabLayout's first child is the LinearLayout holding the tab views. Each tab view
     * is made clickable or not.
     */
    private fun enableTabLayout(value: Boolean) {
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
        tabStrip.isEnabled = value
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isClickable = value
        }
    }

    /**
     * Resets the change flags, then adds or shows this fragment in the parent container. If it is
     * still not visible and idle, any fragment already under the tag is removed and the panel is
     * committed again.
     */
    fun show() {
        parent.hideKeyboard()
        hasChanges = false
        addressChanged = false
        showOrderFragmentScreen()
        if (!this.isVisible) {
            if (!inProgress) {
                val existingFragment = parent.childFragmentManager
                    .findFragmentByTag(TagName)
                existingFragment?.let {
                    parent.childFragmentManager
                        .beginTransaction()
                        .remove(existingFragment)
                        .commitNow()
                }
            }
            showOrderFragmentScreen()
        }

        handlePostVisibilityOfFragment()
    }

    /**
     * Marks the panel as shown. After a 16 ms delay it hides the host's bottom view, if any, and
     * reports the order parameters as visible.
     */
    private fun handlePostVisibilityOfFragment() {
        isShownRelay.accept(true)
        Handler().postDelayed({
            fragmentWithBottomView().fold(
                {},
                {
                    it.hideBottomView()
                }
            )
        }, 16.toLong())
        orderParamsService.setOrderParamVisibility(true)
    }

    /**
     * commitNow runs synchronously with state loss allowed. An added fragment is only shown, and a
     * new one is added under TagName into containerId.
     */
    private fun showOrderFragmentScreen() {
        parent.childFragmentManager.commitNow(allowStateLoss = true) {
            setCustomAnimations(ca.lorsazo.customer.uikit.R.anim.enter_from_top, 0, 0, 0)
            if (isAdded) {
                show(this@OrderParamsFragment)
            } else {
                add(containerId, this@OrderParamsFragment, TagName)
            }
        }
    }

    /**
     * Leaves edit-addresses mode on every page the adapter built. Pages not currently added are
     * skipped.
     */
    private fun disableEditAddressesMode() {
        jOrderTypes.forEach { orderType ->
            val fragment: OrderParamsPageFragment? =
                (viewPager.adapter as OrderParamsPagerAdapter).getRegisteredFragment(orderType.ordinal)?.let {
                    if (it.isAdded) {
                        it
                    } else {
                        null
                    }
                }
            fragment?.setEditAddressesMode(false)
        }
    }

    /**
     * Looks for a bottom-view host in the parent and then in the parent's own parent, and gives an
     * empty Option if neither is one.
     */
    private fun fragmentWithBottomView(): Option<FragmentWithBottomView> {
        return when (parent) {
            is FragmentWithBottomView -> Option.fromNullable(parent as FragmentWithBottomView)
            else -> Option.fromNullable(parent.parentFragment as? FragmentWithBottomView)
        }
    }

    /**
     * Ignored while inProgress, so the panel cannot close mid-validation. Otherwise it logs
     * whether anything changed, applies the change flags, removes itself with the exit animation
     * and restores the host's bottom view.
     */
    fun hide() {
        if (!inProgress) {
            analytics.trackEvent(GoogleTagManager.Engagement.OrderParamsClosed(hasChanges))

            if (hasChanges) {
                restaurantService.refreshRestaurants()
            }

            if (addressChanged) {
                orderParamsService.setOrderParamVisibility(false)
            }

            parent.childFragmentManager.commitNow(allowStateLoss = true) {
                setCustomAnimations(0, ca.lorsazo.customer.uikit.R.anim.exit_to_top, 0, 0)
                remove(this@OrderParamsFragment)
            }
            isShownRelay.accept(false)
            fragmentWithBottomView().fold(
                {},
                {
                    it.showBottomView()
                }
            )
        }
    }

    /**
     * Clears the task and starts MainActivity aimed at the restaurants list, so the current
     * screens are discarded.
     */
    private fun redirectToStep2() {
        val context = binding.root.context
        startActivity(MainActivity
            .newIntent(context, MainActivity.Source.RESTAURANT, MainActivity.Destination.RESTAURANTS)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Used when the user accepts losing the cart. The cart is cleared before leaving.
     */
    private fun alertOnCancel() {
        orderManager.clearCart()
        redirectToStep2()
    }

    /**
     * result is a pair from withPrevious, and first holds the value before the change. Validating
     * it and, on success, writing it back undoes the change. A null first ends without action.
     */
    private fun alertOnConfirm(result: Pair<*, *>) {
        when (val type = result.first as Result?) {
            is Result.Type -> validateCartForType(type.value)
            is Result.Address -> validateCartForAddress(type.value)
            is Result.Time -> validateCartForRequestedTime(type.value)
            null -> {}
        }
    }

    /**
     * Builds the change-validation pipeline, tracks address edits and binds the toolbar labels to
     * the order manager.
     */
    private fun setupSubscriptions() {
        // Each stream skips its first pair, which has no previous value, so only real changes are
        // validated. Validation reads the managers' current values, which already hold the new
        // value.
        subscriptions.add(
            Observable.merge(
                withPrevious(
                    sharedManager.orderTypeObservable
                        .map { Result.Type(it) }
                )
                    .skip(1),
                withPrevious(
                    sharedManager.requestedTimeObservable
                        .map { Result.Time(it) }
                )
                    .skip(1),
                withPrevious(
                    sharedManager.customerAddressObservable
                        .map { Result.Address(it) }
                )
                    .skip(1)
            )
                .flatMap { pair ->
                    validateCart(
                        ValidateCartParams(
                            Optional.ofNullable(sharedManager.cart),
                            sharedManager.customerAddress,
                            sharedManager.orderType,
                            sharedManager.requestedTime
                        )
                    ).map { pair to it }
                }
                .doOnNext { hasChanges = true }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (pair, validation) ->
                    validation.ifPresentOrElse(
                        {
                            // A non-empty validation result means the cart suits the new
                            // parameters, so only cart messages are checked.
                            orderManager.checkForCartMessages(parentFragmentManager)
                        },
                        {
                            // An empty result without a cart comes from validateCart's no-cart
                            // shortcut, so no warning is needed.
                            if (sharedManager.cart != null) {
                                // Showing the dialog waits until the fragment is resumed, so the
                                // child fragment manager can take the transaction.
                                lifecycleScope.launchWhenResumed {
                                    AlertWarningDialogFragment.create(
                                        childFragmentManager,
                                        { alertOnCancel() },
                                        { alertOnConfirm(pair) }
                                    )
                                }
                            }
                        }
                    )
                }
        )
        // Skips the first address emission, so only later emissions count as changes.
        subscriptions.add(sharedManager.customerAddressObservable
            .skip(1)
            .doOnNext {
                addressChanged = true
            }
            .subscribe())

        val vtaAddressInfo = binding.toolbar.vtaAddressInfo
        disposable.add(
            orderManager.currentAddressBridge
                .flatten()
                .map { it.shortAddress }
                .observeOn(scheduler)
                .subscribe { text ->
                    vtaAddressInfo.text = text
                }
        )
        // The toolbar's order type label uses the scheduled-order string when requestedTime is
        // Right and the plain formatted type when it is Left.
        disposable.add(
            Observables.combineLatest(
                orderManager.orderType,
                orderManager.requestedTime
            )
                .observeOn(scheduler)
                .subscribe { (first, second) ->
                    val service = formatter.formatOrderType(first)

                    val result = when (second) {
                        is Either.Right -> {
                            getString(R.string.ar_scheduled_order_type, service)
                        }
                        is Either.Left -> service
                    }
                    binding.toolbar.vtaAddressType.text = result
                }
        )
    }

    /**
     * Revalidates with the given type and, if valid, applies it to both managers. An invalid or
     * failed check leaves the current type unchanged.
     */
    private fun validateCartForType(orderType: OrderType) {
        subscriptions.add(
            validateCart(
                ValidateCartParams(
                    Optional.ofNullable(sharedManager.cart),
                    sharedManager.customerAddress,
                    orderType,
                    sharedManager.requestedTime
                )
            ).subscribe { optional ->
                optional.ifPresent {
                    updateParamsForOrderTypeIfNeeded(orderType)
                }
            }
        )
    }

    private fun validateCartForAddress(address: Optional<UserAddress>) {
        subscriptions.add(
            validateCart(
                ValidateCartParams(
                    Optional.ofNullable(sharedManager.cart),
                    address,
                    sharedManager.orderType,
                    sharedManager.requestedTime
                )
            ).subscribe { optional ->
                optional.ifPresent {
                    // Applied only when validation succeeds. An empty Optional clears the user
                    // address.
                    sharedManager.setCurrentUserAddress(address.orElse(null))
                }
            }
        )
    }

    /**
     * Same pattern as the type and address rollbacks: the time is written back only after a
     * non-empty validation result.
     */
    private fun validateCartForRequestedTime(time: Optional<RequestedTime>) {
        subscriptions.add(
            validateCart(
                ValidateCartParams(
                    Optional.ofNullable(sharedManager.cart),
                    sharedManager.customerAddress,
                    sharedManager.orderType,
                    time
                )
            ).subscribe { optional ->
                optional.ifPresent {
                    sharedManager.requestedTime = time
                }
            }
        )
    }

    /**
     * Writes the type into both managers and then leaves address edit mode on every added page.
     */
    private fun updateParamsForOrderTypeIfNeeded(orderType: OrderType) {
        sharedManager.orderType = orderType
        orderManager.selectedOrderType = orderType
        disableEditAddressesMode()
    }

    // Emits an empty Optional when there is no cart or the validation request fails
    private fun validateCart(params: ValidateCartParams): Observable<Optional<Any>> {
        // Without a cart no request is made.
        var observable: Observable<Optional<Any>>? = null
        if (sharedManager.cart != null) {
            observable = SkipApi.getApi()
                .validateCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest {
                    updateState(State.LOADING)
                }
                .doOnTerminate {
                    updateState(State.IDLE)
                }
                .map<Optional<Any>> { Optional.ofNullable<Any>(it) }
                .onErrorReturn { Optional.empty<Any>() }
        }
        return observable ?: Observable.just(Optional.empty<Any>())
    }

    // Pairs every value with the one emitted before it
    private fun <A> withPrevious(source: Observable<A>): Observable<Pair<*, *>> {
        // With source values A, B, C, scan gives the seed (null, null), then (null, A), (A, B) and
        // (B, C). The seed is dropped because its second value is null, and callers skip (null,
        // A).
        return source.scan(Pair<Any?, Any?>(null, null)) { previous, current -> Pair(previous.second, current) }
            .flatMap { pair ->
                if (pair.second == null) {
                    Observable.empty<Pair<*, *>>()
                } else {
                    Observable.just<Pair<*, *>>(pair)
                }
            }
    }
}
