/*
 * Shows a marketing offer in a bottom sheet whose view model Koin builds from the navigation
 * arguments. Once the view exists, the fragment binds the layout to that view model and asks it to
 * load the offer. It then sizes the header image to half the screen width, pads the scroll view by
 * the same amount and loads the image from the argument URL. It closes itself when the view model
 * emits a GoBack navigation event.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import arrow.core.toOption

import ca.lorsazo.customer.base.bottomsheet.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMarketingTileOfferBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MarketingTileOfferFragment : DisposableBottomSheetDialogFragment() {

    private val args by navArgs<MarketingTileOfferFragmentArgs>()
    /**
     * Koin passes args.params as the construction parameter, so the view model is tied to the
     * offer id and image URL this sheet was opened with.
     */
    private val vm: MarketingTileOfferViewModel by viewModel {
        parametersOf(args.params)
    }

    /**
     * This is set only in onViewCreated, so the floating-bottom overrides below throw
     * UninitializedPropertyAccessException if the base class calls them earlier.
     */
    private lateinit var binding: FragmentMarketingTileOfferBinding

    /**
     * The result is half the display width in pixels, for example 1080 px wide gives 540.
     */
    private fun getImageHeight(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels / 2
    }

    override fun getFloatingBottomOffset() = binding.backgroundButton.height
    override fun getFloatingBottomView() = binding.backgroundButton.toOption()
    override fun getRootView() = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_marketing_tile_offer,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This binds the view that onCreateView already inflated, and the !! throws if that layout
        // is not a data binding layout.
        binding = DataBindingUtil.bind<FragmentMarketingTileOfferBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm

        setScrollableWindow(true)
        hideKeyboard()

        // This runs on every view creation, so a recreated view asks for the offer again.
        vm.triggerNetworkCall.accept(Unit)

        // header height is half of the screen width
        binding.backgroundImage.layoutParams.height = getImageHeight()
        // The top padding equals the header height so the scrolled content starts below the image.
        binding.scrollView.setPadding(0, getImageHeight(), 0, 0)

        SimpleDraweeUtils.setImageUrl(binding.backgroundImage, args.params.imageUrl)

        // The subscription goes into the base class disposables, and navigateUp pops this sheet
        // off the back stack.
        disposables += vm.navigateTo
            .subscribe { navigation ->
                when (navigation) {
                    is MarketingTileOfferNavigation.GoBack -> getNavController().navigateUp()
                }
            }
    }

}
