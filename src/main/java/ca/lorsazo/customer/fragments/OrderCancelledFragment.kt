/*
 * Screen for a cancelled order, driven by an OrderCancelledViewModel built from the navigation
 * args' params. onCreateView inflates the data-bound layout and wires the toolbar close icon and
 * the receipt menu item to view model relays. It also subscribes to navigateTo and loadImages, and
 * both subscriptions go into disposables. A back press returns to the home screen, either by
 * popping back to it with a result bundle or, if it is not on the stack, by navigating to its
 * OrderHistory tab.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.activities.NavigationHostActivity
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.model.Images
import ca.lorsazo.customer.model.getImageFromDensity
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.HomeTab
import ca.lorsazo.customer.view.HomeViewArgs
import ca.lorsazo.customer.view.OrderCancelledNavigation
import ca.lorsazo.customer.view.OrderCancelledViewModel

import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderCancelledBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderCancelledFragment : ScreenFragment(), BackPressedAware {

    private lateinit var binding: FragmentOrderCancelledBinding
    private val args: OrderCancelledFragmentArgs by navArgs()
    /**
     * The view model is created lazily on first access, and the navigation args are read at that
     * moment.
     */
    override val vm: OrderCancelledViewModel by viewModel { parametersOf(args.params) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding component gets the view lifecycle rather than the fragment's, so its work
        // follows the view's lifetime.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_order_cancelled, container, false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm

        val toolbar = binding.toolbar
        setupNavigation(
            toolbar = toolbar,
            navigationIcon = R.drawable.ic_close_black,
            menuRes = R.menu.order_cancelled_menu,
            onMenuItemClick = onMenuItemClickListener()
        ) {
            // The close icon does not pop the screen itself; it only emits on backPressed and
            // leaves the outcome to the view model.
            vm.backPressed.accept(Unit)
        }

        disposables += vm.navigateTo.subscribe {
            when (it) {
                is OrderCancelledNavigation.ChatIn -> {
                    // A null order number becomes None through toOption, and the help screen is
                    // always opened with its support message shown.
                    val direction = OrderCancelledFragmentDirections.toHelp(HelpParams(it.orderNumber.toOption(), it.issueType, showSupportMessage = true))
                    safeNavigate(direction)
                }
                is OrderCancelledNavigation.GoBack -> {
                    (requireActivity() as NavigationHostActivity).onBackPressed()
                }
                is OrderCancelledNavigation.OrderTrackerDetail -> {
                    val orderData = it.orderTrackerData
                    // With no tracker data the receipt request does nothing.
                    if (orderData != null) {
                        val direction = OrderCancelledFragmentDirections.cancelFragmentToTrackerDetail(orderData)
                        safeNavigate(direction)
                    }
                }
            }
        }

        // The left value is a drawable resource set straight on the header; the right value pairs
        // optional images with a placeholder resource.
        disposables += vm.loadImages.subscribe { result ->
            result.fold({ imageResId ->
                ImageUtilities.setImageResource(binding.headerImage, imageResId)
            }, { imagesAndDefaultResId ->
                setToolbarBackground(imagesAndDefaultResId.a, imagesAndDefaultResId.b)
            })
        }

        return binding.root
    }

    private fun setToolbarBackground(imageOption: Option<Images>, @DrawableRes defaultPlaceHolder: Int) {
        // If the fragment has no activity, no header image is set at all.
        Optional.ofNullable(activity).ifPresent { activity ->
            imageOption.fold({ None }, { getImageFromDensity(it, activity.resources.displayMetrics.density) }).fold({
                ImageUtilities.setImageResource(binding.headerImage, defaultPlaceHolder)
            }, { url ->
                ImageUtilities.setImageUrl(binding.headerImage, url)
            })
        }
    }

    override fun onBackPressed(): Boolean {
        val bundle = Bundle().apply { putInt("tab_result", 2) }
        // The bundle travels back to the home destination, and home itself is kept on the stack
        // because inclusive is false.
        if (!popBackStackWithResult(R.id.homeFragment, false, bundle)) {
            // Home isn't on the back stack, so navigate to it
            val direction = OrderCancelledFragmentDirections.toHome(HomeViewArgs(HomeTab.OrderHistory, false))
            safeNavigate(direction)
        }
        return false
    }

    private fun onMenuItemClickListener(): (MenuItem) -> Boolean = { menuItem ->
        when (menuItem.itemId) {
            R.id.action_receipt -> {
                // The receipt item is consumed here, and returning false for any other id leaves
                // it unhandled.
                vm.orderTrackerDetailClicked.accept(Unit)
                true
            }
            else -> false
        }
    }
}
