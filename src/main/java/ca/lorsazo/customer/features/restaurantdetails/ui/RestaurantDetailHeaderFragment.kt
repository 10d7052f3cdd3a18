/*
 * Renders the restaurant detail header from RestaurantDetailHeaderViewModel streams: name,
 * address, delivery time and fee, tax and hazard messages, score badge, service fee link and an
 * offer banner. onViewCreated creates the binding first, then each setup method subscribes to
 * view-model Rx streams and adds the subscription to the shared disposables, so binding must exist
 * before any of them runs. Clicks are debounced at 300 ms and pushed into view-model relays; the
 * view model answers through showDialog, which handleVmDialogs turns into navigation or a child
 * dialog. The offer banner is fed separately by offerBannerInfoFlow, which nothing in this class
 * writes.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.components.views.SkipScoreView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.extensions.toSpannable
import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import ca.lorsazo.customer.features.restaurantoffers.util.ISpannableOfferBuilder
import ca.lorsazo.customer.features.restaurantoffers.util.Step3SpannableOfferBuilder
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.performance.logger.PerformanceLogger
import ca.lorsazo.customer.performance.traces.StepThreeTraces
import ca.lorsazo.customer.uikit.components.colors
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailHeaderBinding
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.uikit.R as UikitR

class RestaurantDetailHeaderFragment : DisposableBindingFragment<FragmentRestaurantDetailHeaderBinding>(R.layout.fragment_restaurant_detail_header),
    RestaurantDetailHeaderComponent {

    /**
     * Koin's viewModel delegate is lazy, so the parameter lambda runs and reads context only when
     * vm is first accessed.
     */
    private val vm by viewModel<RestaurantDetailHeaderViewModel> { parametersOf(context) }

    /**
     * Lazy, so reading these component members does not resolve vm until a caller first asks for
     * them.
     */
    override val summaryReceived by lazy { vm.summaryReceived }
    override val restaurantUpdated by lazy { vm.restaurantUpdated }
    /**
     * Starts null, and setupOffers skips null values, so the banner stays hidden until a non-null
     * info is set here.
     */
    val offerBannerInfoFlow = MutableStateFlow<RestaurantOffersBannerInfo?>(null)
    private val appResources by inject<Resources>()

    /**
     * Builds both the remaining-offers text and the main offer text for every banner emission.
     */
    internal val offerBuilder: ISpannableOfferBuilder = Step3SpannableOfferBuilder()

    private val analytics by inject<Analytics>()
    private val performanceLogger by inject<PerformanceLogger>()

    /**
     * Reached from the more-plus control and, until setupVariableServiceFee replaces its listener,
     * from the service fee text.
     */
    internal fun extraInfoClicked() {
        vm.extraInfoClicked.accept(Unit)
    }

    private fun handleClickEvents() {
        binding.restaurantsDetailFragmentServiceFee.setOnClickListener(object :
            DebounceOnClickListener(300) {
            override fun doClick(v: View) {
                extraInfoClicked()
            }
        })

        binding.morePlus.setOnClickListener(object :
            DebounceOnClickListener(300) {
            override fun doClick(v: View) {
                // The timer brackets only the synchronous accept call, so it measures whatever
                // subscribers of extraInfoClicked do before returning.
                val trace = StepThreeTraces.OPEN_HEADER_INFO_BOTTOM_SHEET.value
                performanceLogger.startTimer(trace)
                extraInfoClicked()
                performanceLogger.stopTimer(trace)
            }
        })

        binding.restaurantDetailsFragmentNonDelcoText.setOnClickListener(object :
            DebounceOnClickListener(300) {
            override fun doClick(v: View) {
                vm.nonDelcoWarningClicked.accept(Unit)
            }
        })
    }

    private fun handleViewVisibility() {
        // GONE rather than INVISIBLE, so hidden rows take no space in the header layout.
        disposables += vm.extraInfoVisible.subscribe {
            binding.morePlus.visibility = if (it) View.VISIBLE else View.GONE
        }

        disposables += vm.managesOwnDeliveryVisible.subscribe {
            binding.restaurantDetailsFragmentNonDelcoText.visibility =
                if (it) View.VISIBLE else View.GONE
        }
        disposables += vm.customTaxMessageVisibility.subscribe {
            binding.customTaxMessage.visibility = if (it) View.VISIBLE else View.GONE
            // Same flag as the line above written inverted: the message and its info view are
            // always shown or hidden together.
            binding.customTaxMessageInfo.visibility = if (!it) View.GONE else View.VISIBLE
        }
        disposables += vm.hazardMessageVisibility.subscribe {
            binding.hazardMessage.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    internal fun openRestaurantOfferModal(restaurantId: String) {
        safeNavigate(
            RestaurantDetailsFragmentDirections.restaurantDetailToRestaurantOffers(
                restaurantId
            )
        )
    }

    private fun setScoreView(
        status: SkipScoreView.ScoreStatus,
        isOpen: Boolean
    ) {
        // New shows only the "new" label, in brand colour when open and disabled colour when
        // closed; SkipScore hides that label and shows the star icon with the score text.
        when (status) {
            is SkipScoreView.ScoreStatus.New -> {
                with(binding) {
                    restaurantDetailFragmentScoreIcon.hide()
                    restaurantDetailFragmentScoreText.hide()
                    restaurantDetailFragmentNewText.show()
                    restaurantDetailFragmentNewText.setTextColor(
                        if (isOpen) colors.contentBrand else colors.contentDisabled
                    )
                }
            }
            is SkipScoreView.ScoreStatus.SkipScore -> {
                with(binding) {
                    restaurantDetailFragmentNewText.hide()
                    restaurantDetailFragmentScoreIcon.show()
                    restaurantDetailFragmentScoreText.show()
                    restaurantDetailFragmentScoreText.text = status.score

                    // Open uses subdued text with the open star; closed uses disabled text with
                    // the closed star.
                    if (isOpen) {
                        restaurantDetailFragmentScoreText.setTextColor(colors.contentSubdued)
                        restaurantDetailFragmentScoreIcon.setImageResource(UikitR.drawable.ic_star_open)
                    } else {
                        restaurantDetailFragmentScoreText.setTextColor(colors.contentDisabled)
                        restaurantDetailFragmentScoreIcon.setImageResource(UikitR.drawable.ic_star_closed)
                    }
                }
            }
        }
    }

    private fun setUpHeader() {
        disposables += vm.name.subscribe { binding.restaurantName.text = it }
        disposables += vm.addressAndLicense.subscribe { binding.address.text = it }
        disposables += vm.estimatedDeliveryTime.subscribe {
            binding.estimatedDeliveryTime.text = it.toSpannable(requireContext())
        }
        disposables += vm.estimatedDeliveryFee.subscribe {
            binding.estimatedDeliveryFee.setTextParts(it)
            // An empty value both clears the text parts and collapses the fee view.
            binding.estimatedDeliveryFee.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        disposables += vm.customTaxMessage.subscribe { binding.customTaxMessage.text = it }
        disposables += vm.hazardMessage.subscribe { binding.hazardMessage.text = it }
    }

    private fun setupOffers() {
        val banner = binding.restaurantDetailHeaderFragmentOfferBanner
        // Hidden until the first non-null info; a later null is skipped, so nothing here hides the
        // banner again once shown.
        banner.restaurantDetailOfferBannerFragmentOfferLayout.hide()

        viewLifecycleOwner.lifecycleScope.launch {
            // Every time collect starts on a StateFlow, the collector first receives the current
            // value, so each new collection rebinds the latest info at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                offerBannerInfoFlow.collect { offerBannerInfo ->
                    offerBannerInfo?.let { offerInfo ->
                        banner.apply {
                            /**
                             * Bind remaining # of offers
                             */
                            if ((offerInfo is RestaurantOffersBannerInfo.FundedBonusInfo || offerInfo is RestaurantOffersBannerInfo.FlatDiscountInfo)
                                && offerInfo.remainingNumberOfOffers > 0
                            ) {
                                // Only funded bonus and flat discount infos with a positive count
                                // set this text, e.g. remainingNumberOfOffers 2 becomes
                                // getRemainingOffers(2, appResources); otherwise the view is left
                                // as it was.
                                restaurantDetailOfferBannerFragmentExtraOfferText.text =
                                    offerBuilder.getRemainingOffers(
                                        offerInfo.remainingNumberOfOffers,
                                        appResources
                                    )
                                restaurantDetailOfferBannerFragmentExtraOfferText.show()
                            }

                            /**
                             * Open modal
                             */
                            restaurantDetailOfferBannerFragmentOfferLayout.setOnClickListener(object :
                                DebounceOnClickListener(300) {
                                // With a null restaurantId no navigation happens, but triggerGTM
                                // is still called and applies its own null checks.
                                override fun doClick(v: View) {
                                    offerInfo.restaurantId?.let {
                                        openRestaurantOfferModal(
                                            it
                                        )
                                    }
                                    triggerGTM(offerInfo)
                                }
                            })
                            /**
                             * Bind offer text
                             */
                            offerInfo.isOpen?.let { isOpen ->
                                updateOfferIcon(
                                    isOpen,
                                    requireContext()
                                )

                                // Runs only when isOpen is non-null; the icon above is tinted from
                                // the same flag so both match.
                                restaurantDetailOfferBannerFragmentOfferText.text =
                                    offerBuilder.buildOfferSpannable(
                                        offerInfo,
                                        requireContext(),
                                        appResources,
                                        isOpen = isOpen
                                    )
                            }
                            // Shown even when isOpen is null, in which case the icon and offer
                            // text keep whatever they held before.
                            restaurantDetailOfferBannerFragmentOfferLayout.show()
                        }
                    }
                }
            }
        }
    }

    private fun setupVariableServiceFee() {
        // combineLatest emits only after both streams have emitted once, then on every change of
        // either, pairing the latest text with the latest visibility.
        disposables += Observables
            .combineLatest(vm.serviceFeeText, vm.serviceFeeVisibility)
            .subscribe { (text, visible) ->
                binding.restaurantsDetailFragmentServiceFee.apply {
                    this.text = text
                    this.visibility = if (visible) View.VISIBLE else View.GONE

                    // A fresh listener is set on each emission, replacing the one
                    // handleClickEvents set earlier, so clicks here fire skipScoreClicked instead
                    // of extraInfoClicked.
                    setOnClickListener(object : DebounceOnClickListener(300) {
                        override fun doClick(v: View) {
                            val trace = StepThreeTraces.OPEN_SERVICE_FEE_BOTTOM_SHEET.value
                            performanceLogger.startTimer(trace)
                            vm.skipScoreClicked.accept(Unit)
                            performanceLogger.stopTimer(trace)
                        }
                    })
                }
            }

        binding.restaurantsDetailFragmentServiceFee.apply {
            // OR keeps the existing paint flags and only adds underlining; done once, outside the
            // subscription.
            this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG // underlined service fee text
        }
    }

    /**
     * The event is sent only when both restaurantId and offerId are non-null; otherwise the click
     * is not tracked.
     */
    internal fun triggerGTM(offerInfo: RestaurantOffersBannerInfo) {
        offerInfo.restaurantId?.let { id ->
            offerInfo.offerId?.let { offerId ->
                analytics.trackEvent(
                    GoogleTagManager.Engagement.OfferBannerStep3Clicked(id, offerId)
                )
            }
        }
    }

    /**
     * With a null context both the image and its background become null, clearing the icon.
     * mutate() gives each drawable its own state, so tinting here does not change other users of
     * the same resource.
     */
    internal fun updateOfferIcon(isOpen: Boolean, context: Context?) {
        binding.restaurantDetailHeaderFragmentOfferBanner.restaurantDetailOfferBannerFragmentOfferImage.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    UikitR.drawable.ic_offers
                )?.mutate()?.apply {
                    // Open tints the icon content_brand, closed tints it content_disabled.
                    setTint(
                        if (isOpen) context.getColorFromAttr(UikitR.attr.content_brand)
                        else context.getColorFromAttr(UikitR.attr.content_disabled)
                    )
                }
            }
        )

        binding.restaurantDetailHeaderFragmentOfferBanner.restaurantDetailOfferBannerFragmentOfferImage.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    UikitR.drawable.background_offer
                )?.mutate()?.apply {
                    // Open gives the background support_brand_02, closed gives it
                    // container_strong.
                    setTint(
                        if (isOpen) context.getColorFromAttr(UikitR.attr.support_brand_02)
                        else context.getColorFromAttr(UikitR.attr.container_strong)
                    )
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refers to the same root view as the parameter; the !! below throws if that view is not a
        // data-binding layout.
        val view = requireView()
        // Bind the view with a component tied to the view lifecycle
        DataBindingUtil.bind<FragmentRestaurantDetailHeaderBinding>(
            view,
            DataBindingComponentImpl(lifecycle = viewLifecycleOwner.lifecycle)
        )!!.let { binding = it }

        // Each emission is a status and open-flag pair, destructured and passed to setScoreView.
        disposables += vm.skipStatus.subscribe { (status, isOpen) -> setScoreView(status, isOpen) }

        disposables += vm.showDialog.subscribe(::handleVmDialogs)

        // All setup calls need the binding assigned above; handleClickEvents must run before
        // setupVariableServiceFee so the latter's service fee listener is the one that remains.
        setupOffers()

        setUpHeader()
        handleViewVisibility()
        handleClickEvents()
        setupVariableServiceFee()
    }

    /**
     * ExtraInfoDialog navigates to the skip score dialog with its params; NonDelcoDialog is shown
     * in this fragment's childFragmentManager.
     */
    private fun handleVmDialogs(dialog: RestaurantDetailHeaderDialogs) {
        Do.exhaustive(
            when (dialog) {
                is RestaurantDetailHeaderDialogs.ExtraInfoDialog -> safeNavigate(
                    RestaurantDetailsFragmentDirections.restaurantDetailToSkipScoreDialog(
                        dialog.params
                    )
                )
                is RestaurantDetailHeaderDialogs.NonDelcoDialog -> NonDelcoInfoDialogFragment.show(
                    childFragmentManager
                )
            }
        )
    }
}
