/*
 * Shows the shopping cart screen by inflating a data-bound layout, turning the view model's cart
 * rows into list holders, and reacting to the view model's streams with navigation, dialogs and a
 * touch lock on the list. The view model is built from this screen's navigation arguments. Every
 * stream subscription is added to disposables while the view is created. User actions flow back
 * through the view model's relays: back presses, item removal, checkout retry and results from
 * other screens. isProcessing is written by the progress and message streams and read by the
 * list's touch listener.
 */
package ca.lorsazo.customer.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.model.MenuItemParams
import ca.lorsazo.customer.view.CartAlerts
import ca.lorsazo.customer.view.CartNavigation
import ca.lorsazo.customer.view.CartRows
import ca.lorsazo.customer.view.CartViewModel

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCartBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.views.viewholders.cart.CartFreeDeliveryHolder
import com.lorretor.lorsazo_android.views.viewholders.cart.CartHolder
import com.lorretor.lorsazo_android.views.viewholders.cart.CartOfferValidHolder
import ca.lorsazo.customer.views.DividerItemDecoration

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexAdapter
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolders_CartActivity

import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.atomic.AtomicLong

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CartFragment : ScreenFragment(), BackPressedAware, NavigationResult {

    private val args: CartFragmentArgs by navArgs()

    /**
     * Koin passes these two arguments, in this order, to the view model's definition.
     */
    override val vm: CartViewModel by viewModel {
        parametersOf(
            args.params,
            args.shouldRestartOnAddMore
        )
    }

    private val flexAdapter: SkipFlexAdapter<SkipFlexHolder<*>> =
        SkipFlexAdapter(SkipFlexHolders_CartActivity.getHolders())

    /**
     * Each CartHolder takes the next value, so the first holder gets 1001 and the next 1002.
     * Because every cart rebuild creates new holders, an id is not reused within one fragment
     * instance.
     */
    private val stableIds = AtomicLong(1000)

    /**
     * Set by showProgressBar and cleared when messages arrive. While it is true, the list swallows
     * touches.
     */
    private var isProcessing = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The data binding component is tied to the view's lifecycle, not the fragment's.
        val binding = DataBindingUtil.inflate<FragmentCartBinding>(
            layoutInflater,
            R.layout.fragment_cart,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm
        setupNavigation(
            binding.toolbar,
            leftIcon = R.drawable.ic_arrow_left,
            onLeftClick = { activity?.onBackPressed() }
        )
        with(binding.cartRecycler) {
            addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.line_divider))
            itemAnimator = DefaultItemAnimator()
            // Block touches on the list while an operation is in progress
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Returning true takes every gesture away from the rows. onTouchEvent then
                // receives those gestures and ignores them, so rows cannot be tapped or swiped
                // mid-operation.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return isProcessing
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })

            // RecyclerView only allows setHasStableIds before an adapter has observers, otherwise
            // it throws. The adapter is a field and can outlive a destroyed view, so this guard
            // matters when the view is recreated.
            if (!flexAdapter.hasObservers()) {
                flexAdapter.setHasStableIds(false)
            }

            adapter = flexAdapter
        }

        // Each emitted value becomes the argument of the alcohol instructions screen.
        disposables += vm.showContactlessAlcoholModal
            .subscribe {
                safeNavigate(CartFragmentDirections.actionCartToAlcoholInstructions(it))
            }

        //Setup the actual view model subscriptions
        setupSubscriptions(binding)
        handleNavigation()

        return binding.root
    }

    private fun handleNavigation() {
        disposables += vm.navigateTo.subscribe { navigateTo ->
            Do exhaustive when (navigateTo) {
                is CartNavigation.Back -> getNavController().navigateUp()
                is CartNavigation.RestaurantDetail -> safeNavigate(
                    CartFragmentDirections.cartToRestaurantDetail(navigateTo.restaurant)
                )
                is CartNavigation.Checkout -> safeNavigate(CartFragmentDirections.cartToCheckout(navigateTo.params))
                is CartNavigation.Login -> safeNavigate(CartFragmentDirections.cartFragmentToCreateAccount())
            }
        }

        disposables += vm.showAlerts
            .subscribe { alert ->
                Do exhaustive when (alert) {
                    is CartAlerts.ConnectionError -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.default_alert_no_internet_error_title)
                            .setMessage(R.string.default_alert_no_internet_error_message)
                            .setNegativeButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .setPositiveButton(R.string.default_dialog_try_again) { dialog, _ ->
                                dialog.dismiss()
                                // Try again emits on proceedWithCheckout, which asks the view
                                // model to attempt checkout again.
                                vm.proceedWithCheckout.accept(Unit)
                            }
                            .create()
                            .show()
                    }
                    is CartAlerts.ShowAlertDialog -> {
                        // Title and message come from the alert itself, unlike the fixed strings
                        // of the connection error.
                        AlertDialogFragment.create(childFragmentManager, alert.title, alert.message)
                    }
                }
            }
    }

    private fun setupSubscriptions(binding: FragmentCartBinding) {
        // Every emission rebuilds the whole list. setItems replaces the adapter contents, and
        // order item rows get fresh ids from stableIds each time.
        disposables += vm.cartRows.map { rows ->
            rows.map { row ->
                when (row) {
                    is CartRows.RAFOffer -> CartOfferValidHolder(
                        row.referralAmountLeft,
                        row.referralValue
                    )
                    is CartRows.FreeDelivery -> CartFreeDeliveryHolder(row.amountAwayFromFreeDelivery)
                    is CartRows.OrderItems -> createCartHolder(row, row.showInstructions)
                }
            }
        }
            .subscribe { flexAdapter.setItems(it) }

        // The progress indicator is stopped and the list unlocked even when the list is empty.
        // Each message opens its own dialog, so three messages give three dialogs.
        disposables += vm.messages.subscribe { message: List<String> ->
            binding.checkoutButtonProgress.setProgress(false)
            message.forEach { AlertDialogFragment.create(childFragmentManager, it) }
            isProcessing = false
        }

        disposables += vm.showProgressBar.subscribe { isProcessing = it }

        // The only button just closes the dialog and notifies nothing.
        disposables += vm.showContactlessAlcoholModalError.subscribe {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.ai_not_legal_error_title)
                .setMessage(R.string.ai_not_legal_error_message)
                .setPositiveButton(R.string.ai_not_legal_error_got_it) { _, _ -> }
                .show()
        }
    }

    /**
     * Returning true consumes the press here. The view model decides whether to leave, through
     * CartNavigation.Back.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)
        return true
    }

    override fun onNavigationResult(result: Bundle) {
        hideKeyboard()
        // The boolean is forwarded only when the key is present, so a missing key is never read as
        // false.
        if (result.containsKey("alcoholInstructions")) {
            vm.acknowledgeAlcoholRestrictions.accept(result.getBoolean("alcoholInstructions"))
        }
        // This is sent on every result. A missing "orderItem" gives null, which toOption turns
        // into None. A present value must be the Java OrderItem, because the cast would otherwise
        // throw.
        vm.onNavigationResult.accept(
            result.get("orderItem").toOption()
                .map { (it as com.lorretor.lorsazo_android.model.OrderItem).toKt() }
        )
    }

    /**
     * Builds a row holder from the Kotlin item converted to the Java model, with a new id from
     * stableIds.
     */
    private fun createCartHolder(row: CartRows.OrderItems, showInstructions: Boolean) = CartHolder(
        stableIds.incrementAndGet(),
        row.item.toJava(),
        object : CartHolder.OnRowClickListener {
            // Opens the menu item screen to edit this cart entry. fromCart copies the row's
            // showInstructions flag.
            override fun onRowItemClick(orderItem: com.lorretor.lorsazo_android.model.OrderItem) =
                safeNavigate(
                    CartFragmentDirections.cartToMenuItem(
                        MenuItemParams(
                            restaurantId = row.restaurantId,
                            storeItem = Some(orderItem.toKt()),
                            fromCart = showInstructions,
                            isEditingCartItem = true,
                        )
                    )
                )


            // The Java item is converted back before being handed to the view model.
            override fun onItemRemovedClick(orderItem: com.lorretor.lorsazo_android.model.OrderItem) =
                vm.removeCartItem.accept(orderItem.toKt())

        }
    )

    companion object
}
