/*
 * Presents a marketing offer in a bottom sheet built from navigation arguments. args.params feeds
 * both the Koin-created view model and the header image URL. When the view is created, the
 * fragment asks the view model to start its network call. It sizes the header image to half the
 * screen width and pads the scroll view by that same height, so the content starts beneath the
 * image. It navigates up when the view model emits GoBack. The get overrides give the bottom sheet
 * base class its root view and the background button as its floating bottom view.
 */
package ca.lorsazo.customer.fragments

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.fragments.navigation.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.view.MarketingTileOfferNavigation
import ca.lorsazo.customer.view.MarketingTileOfferViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMarketingTileOfferBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MarketingTileOfferFragment : DisposableBottomSheetDialogFragment() {
    private lateinit var binding: FragmentMarketingTileOfferBinding

    private val args: MarketingTileOfferFragmentArgs by navArgs()

    /**
     * Resolved lazily on first access, so navigation args must be available by then. The same
     * params object reaches the view model through parametersOf.
     */
    private val vm: MarketingTileOfferViewModel by viewModel { parametersOf(args.params) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_marketing_tile_offer, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm

        setScrollableWindow(true)

        hideKeyboard()

        // Pushes Unit into triggerNetworkCall each time the view is created.
        vm.triggerNetworkCall.accept(Unit)

        // imageHeight is recomputed on every read. It is read twice here, once for the image
        // height and once for the matching top padding.
        binding.backgroundImage.layoutParams.height = imageHeight

        binding.scrollView.setPadding(0, imageHeight, 0, 0)

        ImageUtilities.setImageUrl(binding.backgroundImage, args.params.imageUrl)

        disposables += vm.navigateTo.subscribe {
            when (it) {
                is MarketingTileOfferNavigation.GoBack -> {
                    navController.navigateUp()
                }
            }
        }

        return binding.root
    }

    override fun getRootView(): View = binding.root

    override fun getFloatingBottomView(): Option<View> = binding.backgroundButton.toOption()

    /**
     * A view's height is 0 until it has been laid out, so a caller asking before layout gets 0.
     */
    override fun getFloatingBottomOffset(): Int = binding.backgroundButton.height

    // Half of the screen width
    private val imageHeight: Int
        get() {
            // For a display 1080 px wide this returns 540. Integer division drops the remainder,
            // so 1081 px also gives 540. context!! throws if the fragment is not attached.
            val displayMetrics = DisplayMetrics()
            (context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels / 2
        }
}
