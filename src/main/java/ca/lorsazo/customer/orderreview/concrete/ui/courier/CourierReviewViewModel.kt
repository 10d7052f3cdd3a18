/*
 * Drives the courier review screen by building adapter item lists and publishing them, with user
 * events, through shared flows that the UI collects. loadSelectedThumbState builds the list for a
 * chosen thumb, and setUnSelectedItems builds the list shown before any choice is made. Item
 * callbacks record ticked tags in selectedTagList and typed text in tagComments; submitReview
 * later reads both to build an OrderReviews. Both builders clear and refill the one adapterItems
 * list before emitting it. The shared flows have no replay, so anything emitted while no collector
 * is active is dropped.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.courier

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnSkipReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewScore
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviews
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetAdapterHeaderHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetCourierReviewItemsHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetSkipToReviewItemsHelper
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderReviewAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRemoteConfigService
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.GetHelpViewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.SubmitReviewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageTileClickListener
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.SelectedThumbState
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.UnSelectedThumbState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Implements OrderDeliveryImageTileClickListener so it can pass itself into each DeliveryImageItem
 * and receive taps on the delivery image tile.
 */
internal class CourierReviewViewModel(
    private val analyticsEventManager: IOrderReviewAnalyticsDelegate,
    private val remoteConfigService: IRemoteConfigService,
    private val getAdapterHeaderUseCase: IGetAdapterHeaderHelper,
    private val getSkipToReviewItemsUseCase: IGetSkipToReviewItemsHelper,
    private val getReviewItemUseCase: IGetCourierReviewItemsHelper,
    private val deliveryImageAnalyticsDelegate: IDeliveryImageAnalyticsDelegate
) : ICourierReviewViewModel(), OrderDeliveryImageTileClickListener {

    private val _loadRestaurantReviewFragmentFlow = MutableSharedFlow<Unit>()
    private val _reviewLaterFlow = MutableSharedFlow<Unit>()
    private val _currentSelectedPositionFlow = MutableSharedFlow<ThumbsHeaderState>()
    private val _updateAdapterFlow = MutableSharedFlow<List<AdapterReviewItems>>()
    /**
     * Can hold the same tag more than once. onRowUnchecked removes only one occurrence, and
     * submitReview turns the list into a set.
     */
    private val selectedTagList = mutableListOf<String>()
    /**
     * Holds only non-empty comments, keyed by tag name.
     */
    private val tagComments = mutableMapOf<String, String>()
    private val _handleSubmitButtonStateFlow = MutableSharedFlow<AdapterReviewItems.ReviewSubmitItem>()
    private val _submitReviewFlow = MutableSharedFlow<Pair<OrderReviews, Boolean>>()

    /**
     * One list, cleared and refilled by both builders, so every build replaces the earlier
     * contents.
     */
    private var adapterItems = mutableListOf<AdapterReviewItems>()

    override val loadRestaurantReviewFragmentFlow: Flow<Unit> = _loadRestaurantReviewFragmentFlow
    override val currentSelectedPositionFlow: Flow<ThumbsHeaderState> = _currentSelectedPositionFlow
    override val updateAdapterFlow: Flow<List<AdapterReviewItems>> = _updateAdapterFlow
    override val handleSubmitButtonStateFlow: Flow<AdapterReviewItems.ReviewSubmitItem> = _handleSubmitButtonStateFlow
    override val reviewLaterFlow: Flow<Unit> = _reviewLaterFlow
    override val submitReviewFlow: Flow<Pair<OrderReviews, Boolean>> = _submitReviewFlow
    override val itemDetailsClickFlow = MutableSharedFlow<OrderDeliveredImageArgs>()

    /**
     * Typing "late" for tag "A" stores A→"late". Clearing the field to "" removes A, so a blank
     * comment is never submitted.
     */
    private fun handleTagComment(commentText: String, tagName: String) {
        if (commentText.toString().isNotEmpty()) tagComments[tagName] = commentText.toString()
        else if (tagComments.containsKey(tagName)) tagComments.remove(tagName)
    }

    /**
     * Tapping Get Help always submits a negative review with canSubmitReviewWithFixedIssues set to
     * true, whatever thumb was chosen.
     */
    fun getFooterView(isMissingItem: Boolean): AdapterReviewItems =
        AdapterReviewItems.GetHelpItem(
            isMissingItem,
            object : GetHelpViewHolder.GetHelpListener {
                override fun onGetHelpClicked() {
                    // A launch is needed because the listener callback cannot suspend, while
                    // submitReview does.
                    viewModelScope.launch {
                        submitReview(
                            ThumbsHeaderState.THUMBS_DOWN,
                            canSubmitReviewWithFixedIssues = true
                        )
                    }
                }
            }
        )


    /**
     * Sends the analytics event before building the review, so the event is tracked even if no one
     * collects submitReviewFlow.
     */
    private suspend fun submitReview(
        selectedThumbState: ThumbsHeaderState,
        canSubmitReviewWithFixedIssues: Boolean = false
    ) {
        trackSubmitReviewEvent(selectedThumbState)
        // Only THUMBS_UP counts as positive. Every other state, including an unselected one, gives
        // NEGATIVE.
        val reviewResult = if (selectedThumbState == ThumbsHeaderState.THUMBS_UP) OrderReviewScore.POSITIVE else OrderReviewScore.NEGATIVE
        // Reads the tags and comments as they stand at submit time. Ticking tag "B" twice gives
        // the set {"B"}.
        val review = OrderReviews("", reviewResult, selectedTagList.toSet(), tagComments)
        _submitReviewFlow.emit(Pair(review, canSubmitReviewWithFixedIssues))
    }


    /**
     * Clears the old tags and comments first, so choices made under the previous thumb do not
     * carry into this review.
     */
    override suspend fun loadSelectedThumbState(thumbState: SelectedThumbState) {
        trackGTMEvents(thumbState.selectedThumbState)
        adapterItems.clear()
        selectedTagList.clear()
        tagComments.clear()
        // The delivery image tile appears only for an order that is delco and is not a pickup.
        if (!thumbState.isOrderPickup && thumbState.isOrderDelco)
            adapterItems.add(
                AdapterReviewItems.DeliveryImageItem(
                    thumbState.orderNumber,
                    false,
                    this@CourierReviewViewModel
                )
            )
        // The cast throws ClassCastException if the helper returns something other than an
        // AdapterReviewItems. The header callback sends the newly tapped thumb state to
        // currentSelectedPositionFlow, and the UI can then rebuild the list.
        adapterItems.add(
            getAdapterHeaderUseCase.invoke(
                thumbState.name,
                thumbState.selectedThumbState,
                ca.lorsazo.customer.uikit.R.drawable.im_courier,
                R.string.vth_how_was_your_food_courier
            ) { currentState ->
                viewModelScope.launch {
                    _currentSelectedPositionFlow.emit(currentState)
                }
            } as AdapterReviewItems
        )
        // THUMBS_UP gets the "what was great" title. Every other state gets the negative title.
        val titleId = when (thumbState.selectedThumbState) {
            ThumbsHeaderState.THUMBS_UP -> R.string.vtdh_what_was_great_about_courier
            else -> R.string.vtdh_negative_title
        }
        adapterItems.add(
            AdapterReviewItems.ReviewTitleDescItem(
                titleText = titleId,
                restaurantName = thumbState.name
            )
        )
        // filterIsInstance silently drops any returned element that is not an AdapterReviewItems.
        // The callbacks feed selectedTagList and tagComments.
        adapterItems.addAll(getReviewItemUseCase.invoke(
            thumbState.selectedThumbState,
            thumbState.reviewStatus,
            object : OnReviewItemClickEvents {
                override fun onRowChecked(tagName: String) {
                    selectedTagList.add(tagName)
                }

                override fun onRowUnchecked(tagName: String) {
                    selectedTagList.remove(tagName)
                }

                override fun onTextChanged(text: String, tagName: String) {
                    handleTagComment(text, tagName)
                }
            }
        ).filterIsInstance<AdapterReviewItems>())
        // The Get Help footer appears only for THUMBS_DOWN, with isMissingItem set to false.
        if (thumbState.selectedThumbState == ThumbsHeaderState.THUMBS_DOWN) adapterItems.add(
            getFooterView(false)
        )
        // The submit listener captures the thumb state from this build. A later header change
        // affects submission only after the list is rebuilt.
        adapterItems.add(
            AdapterReviewItems.ReviewSubmitItem(
                thumbState.selectedThumbState,
                object : SubmitReviewHolder.SubmitReviewListener {
                    override fun onSubmitReviewClicked() {
                        viewModelScope.launch {
                            submitReview(thumbState.selectedThumbState)
                        }
                    }
                }
            )
        )

        // Emits the adapterItems instance itself, so the next build clears and refills the same
        // list object the collector received.
        _updateAdapterFlow.emit(adapterItems)
    }

    /**
     * Sends analytics synchronously, then forwards the tap to itemDetailsClickFlow from a
     * coroutine.
     */
    override fun onDeliveryImageClick(orderDeliveredImageArgs: OrderDeliveredImageArgs) {
        deliveryImageAnalyticsDelegate.onFeedbackDeliveryImageTileClicked(
            orderDeliveredImageArgs.orderNumber
        )
        viewModelScope.launch {
            itemDetailsClickFlow.emit(orderDeliveredImageArgs)
        }
    }

    /**
     * Unlike loadSelectedThumbState, this does not clear selectedTagList or tagComments. Only the
     * header callback below clears the tag list.
     */
    override suspend fun setUnSelectedItems(unSelectedThumbState: UnSelectedThumbState) {
        adapterItems.clear()
        if (!unSelectedThumbState.isOrderPickup && unSelectedThumbState.isOrderDelco)
            adapterItems.add(
                AdapterReviewItems.DeliveryImageItem(
                    unSelectedThumbState.orderNumber,
                    false,
                    this@CourierReviewViewModel
                )
            )
        // On a header tap the tag list is cleared before the new state is emitted, but tagComments
        // is left as it is.
        adapterItems.add(
            getAdapterHeaderUseCase.invoke(
                unSelectedThumbState.name,
                unSelectedThumbState.currentSelectedPosition,
                ca.lorsazo.customer.uikit.R.drawable.im_courier,
                R.string.vth_how_was_your_food_courier
            ) { currentState ->
                selectedTagList.clear()
                viewModelScope.launch {
                    _currentSelectedPositionFlow.emit(currentState)
                }
            } as AdapterReviewItems
        )
        // The responsibility text is always added after the header in the unselected layout.
        adapterItems.add(AdapterReviewItems.ResponsibilityTextItem(R.string.vrt_delco_courier))
        // The remote config flag is read again on every build. isFromRestaurant and isOrderPickup
        // are passed as fixed false values.
        adapterItems.add(
            getSkipToReviewItemsUseCase.invoke(
                unSelectedThumbState.isSubmitted,
                isFromRestaurant = false,
                isABTestingRestaurantCourierEnabled = remoteConfigService.isABTestingRestaurantCourierEnabled(),
                isOrderPickup = false,
                onReviewItemClickEvents = object : OnSkipReviewItemClickEvents {
                    // Tracks the move to the restaurant review, then asks the UI through
                    // loadRestaurantReviewFragmentFlow to load it.
                    override fun loadNextScreen() {
                        analyticsEventManager.trackToRestaurantReview()
                        viewModelScope.launch {
                            _loadRestaurantReviewFragmentFlow.emit(Unit)
                        }
                    }

                    override fun openMap() {
                        TODO()
                    }

                    // Tracks the review-later event before emitting, so the event is recorded even
                    // if no collector is active.
                    override fun reviewLater() {
                        analyticsEventManager.trackReviewLater()
                        viewModelScope.launch {
                            _reviewLaterFlow.emit(Unit)
                        }
                    }

                }
            ) as AdapterReviewItems
        )
        _updateAdapterFlow.emit(adapterItems)
    }

    /**
     * Any state other than THUMBS_UP is tracked as a thumbs-down click. trackRestaurant is false
     * because these events concern the courier.
     */
    private fun trackGTMEvents(selectedThumbState: ThumbsHeaderState) {
        if (selectedThumbState == ThumbsHeaderState.THUMBS_UP) {
            analyticsEventManager.trackThumbsUpClickEvent(
                trackRestaurant = false
            )
        } else {
            analyticsEventManager.trackThumbsDownClickEvent(
                trackRestaurant = false
            )
        }
    }

    /**
     * Only THUMBS_DOWN is reported as negative here, while submitReview scores every non-THUMBS_UP
     * state as NEGATIVE. For a state that is neither, the two therefore disagree.
     */
    private fun trackSubmitReviewEvent(selectedThumbState: ThumbsHeaderState) {
        when (selectedThumbState) {
            ThumbsHeaderState.THUMBS_DOWN -> {
                analyticsEventManager.trackSubmitReview(
                    trackRestaurant = false,
                    isPositiveReview = false
                )
            }
            else -> {
                analyticsEventManager.trackSubmitReview(
                    trackRestaurant = false,
                    isPositiveReview = true
                )
            }
        }
    }

}
