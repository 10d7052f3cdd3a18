/*
 * Bottom sheet that shows a free-item offer, driven by a view model built from the navigation
 * arguments' params. After the layout is inflated, it binds the view model and subscribes to
 * state, to error-dialog button clicks and to navigation events, adding each subscription to
 * disposables. Only then does it signal viewCreated, so the view model starts its work once every
 * subscription is in place. Success fills the preview text, price and image, error opens a retry
 * dialog, and navigation either dismisses the sheet or opens menu-item details.
 */
package ca.lorsazo.customer.features.freeitems.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.fragments.DisposableBottomSheetDialogFragmentV2
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.cart.data.ICartBridge
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.core_android.extensions.exhaustive
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentFreeItemBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FreeItemBottomSheet :
    DisposableBottomSheetDialogFragmentV2() {

    val args by navArgs<FreeItemBottomSheetArgs>()
    /**
     * The view model takes args.params as its construction parameter, so the navigation arguments
     * must be readable when vm is first accessed.
     */
    val vm by viewModel<FreeItemViewModel> { parametersOf(args.params) }
    private val orderManagerCartBridge by inject<ICartBridge>()
    /**
     * Created lazily once and reused, so every error state shows the same dialog instance.
     */
    private val networkErrorDialog: NetworkErrorDialogFragment by lazy {
        NetworkErrorDialogFragment.createDefault()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_free_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView; the non-null assertion throws if binding
        // returns null.
        val view: View = this.requireView()
        val binding =
            DataBindingUtil.bind<FragmentFreeItemBinding>(view, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

        binding.vm = vm

        // Each state is handled by exactly one branch: error shows the dialog, loading does
        // nothing, success fills the views.
        disposables +=
            vm.state.subscribe {
                when (it) {
                    FreeItemState.Error -> showError()
                    FreeItemState.Loading -> showLoading()
                    is FreeItemState.Success -> showSuccess(binding, it)
                }.exhaustive
            }

        // Passes the error dialog's button clicks to the view model, which decides between
        // cancelling and retrying.
        disposables += networkErrorDialog.negativeButtonClicked.subscribe(vm.negativeCLicked)
        disposables += networkErrorDialog.positiveButtonClicked.subscribe(vm.retryClicked)

        // Back dismisses the sheet, and AddItem opens the menu item screen with the params it
        // carries.
        disposables +=
            vm.navigateTo.subscribe {
                when (it) {
                    FreeItemNavigation.Back -> goBack()
                    is FreeItemNavigation.AddItem -> toMenuItemDetails(it.params)
                }.exhaustive
            }

        // Sent last, after all subscriptions, so the view model's responses reach the handlers
        // above.
        vm.viewCreated.accept(Unit)
    }

    /**
     * Loading changes nothing, so the sheet keeps whatever it last showed.
     */
    private fun showLoading() {
    }

    private fun showError() {
        networkErrorDialog.show(childFragmentManager)
    }

    private fun showSuccess(
        binding: FragmentFreeItemBinding,
        state: FreeItemState.Success
    ) {
        binding.freeItemDescription.text = state.mainDescription
        binding.freeItemPreviewName.text = state.itemPreviewName

        // An empty description hides the field instead of showing blank text.
        binding.freeItemPreviewDescription.apply {
            if (state.itemPreviewDescription.isNotEmpty()) {
                text = state.itemPreviewDescription
            } else {
                visibility = View.GONE
            }
        }

        // OR-ing the flag keeps the existing paint flags while adding the strikethrough.
        binding.freeItemPreviewActualPrice.apply {
            text = state.actualPriceText
            // Strikethrough the actual price.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Visibility follows the state flag on its own; a None URL leaves the current image
        // unchanged.
        binding.freeItemPreviewImage.apply {
            setGone(!state.previewImageVisibility)
            when (val url = state.previewImageUrl) {
                is None -> Unit
                is Some -> SimpleDraweeUtils.setImageUrl(this, url.t)
            }
        }
    }

    private fun goBack() = dismiss()

    private fun toMenuItemDetails(params: MenuItemParams) {
        // The item is an Either: a Left value supplies its id and a Right value its menuItemId,
        // and the result becomes the menu id.
        val itemId =
            when (val item = params.item) {
                is Either.Left -> item.a.id
                is Either.Right -> item.b.menuItemId
            }

        // The cart id comes from the cart bridge and may be null. cartItemId is null because a new
        // item is being added. The free-item model comes from this sheet's own args, not from
        // params.
        val menuScreenArgs =
            MenuScreenArguments(
                partnerId = params.restaurantId,
                menuId = itemId,
                cartId = orderManagerCartBridge.getCart()?.id,
                cartItemId = null,
                requestedTime = vm.requestedTime,
                orderType = params.orderType.name,
                freeItemModel = args.params.toFreeItemModalParams(),
                showSpecialInstructions = params.menuShowSpecialInstructions,
            )

        val action = FreeItemBottomSheetDirections.freeItemToMenuV2Item(menuScreenArgs)

        safeNavigate(action)
    }
}
