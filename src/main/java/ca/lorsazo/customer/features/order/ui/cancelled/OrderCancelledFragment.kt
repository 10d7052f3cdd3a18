/*
 * Shows the screen for a cancelled order and routes the user away from it. The fragment binds its
 * layout to a Koin view model built from the navigation arguments, then subscribes to two
 * view-model streams: one for navigation events (back, help chat, tracker detail) and one for the
 * header image. The toolbar close icon and the receipt menu item push Unit into view-model relays,
 * and the answer comes back through navigateTo. The binding is assigned before the subscriptions,
 * because their handlers read it.
 */
package ca.lorsazo.customer.features.order.ui.cancelled

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2

import ca.lorsazo.customer.activities.NavigationHostActivity
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.shim.restaurant.Images
import ca.lorsazo.customer.shim.restaurant.getImageFromDensity

import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderCancelledBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderCancelledFragment : ScreenFragment(R.layout.fragment_order_cancelled), BackPressedAware {

    /**
     * The view model is resolved lazily, so args.params is read only on first access, and it is
     * passed as the view model's construction parameter.
     */
    override val vm: OrderCancelledViewModel by viewModel { parametersOf(args.params) }
    private lateinit var _binding: FragmentOrderCancelledBinding
    /**
     * Reading this before onViewCreated assigns _binding throws, because a lateinit property is
     * not yet initialised.
     */
    private val binding: FragmentOrderCancelledBinding
        get() = _binding

    private val args by navArgs<OrderCancelledFragmentArgs>()

    override fun onBackPressed(): Boolean {
        val fromOrderTracker = args.params.isFromOrderTracker
        // The home screen receives tab_result 2, and IS_FROM_CHECKOUT carries whether this screen
        // was opened from the order tracker.
        val confirmationResult = Bundle().apply {
            putInt("tab_result", 2)
            putBoolean("IS_FROM_CHECKOUT", fromOrderTracker)
        }

        // Pops back to homeFragment, keeping it, and hands it the bundle; false means homeFragment
        // was not on the back stack.
        val stackPopped = popBackStackWithResult(R.id.homeFragment, false, confirmationResult)

        // When nothing was popped, home is opened fresh on its OrderHistory tab instead.
        if (stackPopped.not()) {
            safeNavigate(
                OrderCancelledFragmentDirections.toHome(
                    HomeViewArgs(
                        HomeTab.OrderHistory,
                        false,
                        true
                    )
                )
            )
        }

        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from the layout given to ScreenFragment; the !! throws
        // if that layout has no data binding.
        _binding = DataBindingUtil.bind<FragmentOrderCancelledBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm

        // The close icon goes through vm.backPressed rather than popping directly, so the view
        // model decides and replies through navigateTo.
        setupNavigation(
            toolbar = binding.toolbar,
            icon = ca.lorsazo.customer.uikit.R.drawable.ic_close_default,
            menu = R.menu.order_cancelled_menu,
            onMenuItemClickListener = onMenuItemClickListener(),
            navAction = { vm.backPressed.accept(Unit) }
        )

        disposables += vm.navigateTo.subscribe {
            when (it) {
                is OrderCancelledNavigation.GoBack -> {
                    (requireActivity() as NavigationHostActivity).onBackPressed()
                }
                is OrderCancelledNavigation.ChatIn -> {
                    // The Option issue type becomes nullable for HelpParams, so None arrives as
                    // null.
                    safeNavigate(
                        OrderCancelledFragmentDirections.toHelp(HelpParams(
                            it.orderNumber,
                            it.issueType.orNull()
                        ))
                    )
                }
                is OrderCancelledNavigation.OrderTrackerDetail -> {
                    // If orderTrackerData is null, the event is silently dropped.
                    it.orderTrackerData
                        ?.let { orderTrackerData ->
                            OrderCancelledFragmentDirections.cancelFragmentToTrackerDetail(
                                orderTrackerData
                            )
                        }
                        ?.let { safeNavigate(it) }
                }
            }
        }

        disposables += vm.loadImages
            .subscribe {
                // Right carries optional images plus a placeholder resource, and Left carries a
                // drawable resource shown directly.
                when (it) {
                    is Either.Right -> {
                        setToolbarBackground(it.b)
                    }

                    is Either.Left -> {
                        SimpleDraweeUtils.setImageResource(
                            binding.headerImage,
                            it.a
                        )
                    }
                }
            }
    }

    private fun onMenuItemClickListener() = { menuItem: MenuItem ->
        when (menuItem.itemId) {
            R.id.action_receipt -> {
                // Returning true marks the receipt item as handled; any other item id returns
                // false.
                vm.orderTrackerDetailClicked.accept(Unit)
                true
            }
            else -> false
        }
    }

    private fun setToolbarBackground(imagesTulpe: Tuple2<Option<Images>, Int>) {
        val (images: Option<Images>, defaultPlaceHolder: Int) = imagesTulpe
        // If the fragment has no activity, the header is left unchanged.
        Optional.ofNullable(activity)
            .map {
                val url: Option<String> = when (images) {
                    is None -> None
                    is Some -> {
                        // Screen density selects the image variant; this can still yield None,
                        // which falls back to the placeholder.
                        images.t.getImageFromDensity(
                            it.resources.displayMetrics.density
                        )
                    }
                }
                // For example, images None gives url None, so defaultPlaceHolder is shown;
                // Some(url) loads that URL into the header.
                when (url) {
                    is None -> SimpleDraweeUtils.setImageResource(
                        binding.headerImage,
                        defaultPlaceHolder
                    )
                    is Some -> SimpleDraweeUtils.setImageUrl(
                        binding.headerImage,
                        url.t
                    )
                }
            }
    }
}
