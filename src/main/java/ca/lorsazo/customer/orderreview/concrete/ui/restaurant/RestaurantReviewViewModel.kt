/*
 * Builds the list of adapter rows for a restaurant review screen and turns row clicks into
 * one-shot events that the screen collects from shared flows. setUnSelectedItems renders the state
 * before a thumb is chosen. loadSelectedThumbState renders a chosen thumb with a title, tag rows,
 * an optional extra text box and a footer. Row callbacks created during rendering update the tag,
 * comment and text fields and edit the current list in place, then re-emit it. A header click
 * clears tags and comments and emits the new thumb, while submit or get-help clicks package the
 * collected state as an OrderReviews on submitReviewFlow.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.restaurant

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnSkipReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewScore
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviews
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetAdapterHeaderHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetReviewItemsHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetSkipToReviewItemsHelper
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderReviewAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRemoteConfigService
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.GetHelpViewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ReviewExtraText
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.SubmitReviewHolder
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageTileClickListener
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.SelectedThumbState
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.UnSelectedThumbState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RestaurantReviewViewModel constructor(
    private val analyticsEventManager: IOrderReviewAnalyticsDelegate,
    private val remoteConfigService: IRemoteConfigService,
    private val getAdapterHeaderUseCase: IGetAdapterHeaderHelper,
    private val getSkipToReviewItemsUseCase: IGetSkipToReviewItemsHelper,
    private val getReviewItemUseCase: IGetReviewItemsHelper,
    private val deliveryImageAnalyticsDelegate: IDeliveryImageAnalyticsDelegate
) : IRestaurantReviewViewModel(), OrderDeliveryImageTileClickListener {

    /**
     * Each flow is a MutableSharedFlow with no replay or buffer, so emit suspends until every
     * active collector takes the value, and a value emitted while nothing collects is dropped.
     */
    private val _submitReviewFlow = MutableSharedFlow<Pair<OrderReviews, Boolean>>()
    override val submitReviewFlow: Flow<Pair<OrderReviews, Boolean>>
        get() = _submitReviewFlow

    private val _currentSelectedPositionFlow = MutableSharedFlow<ThumbsHeaderState>()
    override val currentSelectedPositionFlow: Flow<ThumbsHeaderState>
        get() = _currentSelectedPositionFlow

    private val _updateAdapterFlow = MutableSharedFlow<List<AdapterReviewItems>>()
    override val updateAdapterFlow: Flow<List<AdapterReviewItems>>
        get() = _updateAdapterFlow

    private val _loadCourierReviewFragmentFlow = MutableSharedFlow<Unit>()
    override val loadCourierReviewFragmentFlow: Flow<Unit>
        get() = _loadCourierReviewFragmentFlow

    private val _openDirectionsFlow = MutableSharedFlow<Unit>()
    override val openDirectionsFlow: Flow<Unit>
        get() = _openDirectionsFlow

    private val _reviewLaterFlow = MutableSharedFlow<Unit>()
    override val reviewLaterFlow: Flow<Unit>
        get() = _reviewLaterFlow
    /**
     * Tag selections, tag comments and the extra text outlive re-renders; the tag list and the tag
     * comments are cleared only by the header callbacks.
     */
    private val selectedTagList = mutableListOf<String>()
    private val tagComments = mutableMapOf<String, String>()
    /**
     * Replaced by a fresh list on every full render; callbacks edit whichever list is current in
     * place.
     */
    private var adapterItems = mutableListOf<AdapterReviewItems>()
    /**
     * Survives a full re-render, so text typed before switching thumbs is handed to the newly
     * created extra text item and later submitted.
     */
    private var extraText: String = ""

    override val itemDetailsClickFlow: MutableSharedFlow<OrderDeliveredImageArgs> = MutableSharedFlow()

    override suspend fun loadSelectedThumbState(thumbState: SelectedThumbState) {

        // Any state other than THUMBS_UP, including THUMBS_UNSELECTED, is tracked as a thumbs-down
        // click.
        when (thumbState.selectedThumbState) {
            ThumbsHeaderState.THUMBS_UP -> {
                analyticsEventManager.trackThumbsUpClickEvent(true)
            }

            else -> {
                analyticsEventManager.trackThumbsDownClickEvent(true)
            }
        }
        // Old rows, including any extra text item, are dropped here, while the tag, comment and
        // text fields keep their values.
        adapterItems = arrayListOf<AdapterReviewItems>()

        // `and` evaluates both operands but gives the same result as &&: the delivery image row
        // appears only for a non-pickup delco order.
        if (thumbState.isOrderPickup.not() and thumbState.isOrderDelco) {
            adapterItems.add(
                AdapterReviewItems.DeliveryImageItem(thumbState.orderNumber, false, this)
            )
        }

        // The helper's result is cast, so it must be an AdapterReviewItems or a ClassCastException
        // is thrown.
        adapterItems.add(
            getAdapterHeaderUseCase(
                thumbState.name,
                thumbState.selectedThumbState,
                ca.lorsazo.customer.uikit.R.drawable.im_restaurant,
                R.string.vth_how_was_your_food_from
            ) { selectedState ->
                selectedTagList.clear()
                tagComments.clear()
                // The header callback is not a suspend function, so the emission is launched on
                // viewModelScope.
                viewModelScope.launch {
                    _currentSelectedPositionFlow.emit(selectedState)
                }
            } as AdapterReviewItems
        )
        // Any state other than THUMBS_UP gets the negative title string.
        val id = when (thumbState.selectedThumbState) {
            ThumbsHeaderState.THUMBS_UP -> R.string.vtdh_what_was_great_about_food
            else -> R.string.vtdh_negative_title
        }
        adapterItems.add(AdapterReviewItems.ReviewTitleDescItem(id, thumbState.name))

        // Unlike the header, rows that are not AdapterReviewItems are silently filtered out
        // instead of failing a cast.
        adapterItems.addAll(getReviewItemUseCase(
            thumbState.selectedThumbState,
            thumbState.reviewStatus,
            object : OnReviewItemClickEvents {
                override fun onRowChecked(tagName: String) {
                    // A list, not a set, so checking the same tag twice stores it twice;
                    // submitReview collapses duplicates with toSet.
                    selectedTagList.add(tagName)
                    // Re-evaluates whether the extra text box should show for the new selection,
                    // then emits a snapshot.
                    addExtraTextView(thumbState.selectedThumbState)
                    notifyAdapter()
                }

                override fun onRowUnchecked(tagName: String) {
                    selectedTagList.remove(tagName)
                    addExtraTextView(thumbState.selectedThumbState)
                    notifyAdapter()
                }

                override fun onTextChanged(text: String, tagName: String) {
                    // Erasing a comment removes the tag's entry, so no empty comment is submitted;
                    // comment edits never re-emit the list.
                    if (text.isNotEmpty())
                        tagComments[tagName] = text
                    else
                        if (tagComments.containsKey(tagName)) tagComments.remove(tagName)
                }
            }).filterIsInstance<AdapterReviewItems>()
        )
        // Only thumbs up with a non-null review status shows the box at once; otherwise it waits
        // for the first tag toggle. No footer exists yet, so the box is appended and the footer
        // added next lands below it.
        if (thumbState.selectedThumbState == ThumbsHeaderState.THUMBS_UP && thumbState.reviewStatus != null) {
            addExtraTextView(thumbState.selectedThumbState)
        }
        getFooterView(thumbState.selectedThumbState)

        // Emits the working list itself rather than a toList snapshot, suspending the caller until
        // current collectors take it.
        _updateAdapterFlow.emit(adapterItems)
    }

    /**
     * For thumbs down with no tags, the extra text box is removed; otherwise one is inserted if
     * missing, just above the first GetHelpItem or ReviewSubmitItem, or at the end when neither
     * exists. Example: [header, title, tagA, tagB, GetHelp, Submit] gives footerIndex 4, so the
     * box goes to index 4 and the footer shifts to 5 and 6.
     */
    fun addExtraTextView(selectedThumbState: ThumbsHeaderState) {
        if (selectedThumbState == ThumbsHeaderState.THUMBS_DOWN && selectedTagList.isEmpty()) {
            adapterItems.removeAll {
                it is AdapterReviewItems.ReviewExtraTextItem
            }
        } else {
            if (adapterItems.none {
                    it is AdapterReviewItems.ReviewExtraTextItem
                }) {
                val footerIndex = adapterItems.indexOfFirst {
                    it is AdapterReviewItems.GetHelpItem || it is AdapterReviewItems.ReviewSubmitItem
                }
                adapterItems.add(
                    if (footerIndex >= 0) footerIndex else adapterItems.size,
                    AdapterReviewItems.ReviewExtraTextItem(extraText, object : ReviewExtraText.ExtraTextListener {
                        override fun onTextChange(text: String) {
                            extraText = text
                        }
                    })
                )
            }
        }
        // For thumbs down this rebuilds the footer at the end, below any extra text box.
        updateFooterMessage(selectedThumbState)
    }

    /**
     * Pickup wins over the non-delco flag: pickup true with non-delco true still yields the pickup
     * string, and the delco string is used only when both are false.
     */
    @StringRes
    private fun getStringTitle(isOrderNonDelco: Boolean, isOrderPickup: Boolean) = when {
        isOrderPickup -> R.string.vrt_pickup_resto
        isOrderNonDelco -> R.string.vrt_non_delco_resto
        else -> R.string.vrt_delco_resto
    }

    private fun notifyAdapter() {
        viewModelScope.launch {
            // toList emits a copy, so later in-place edits to adapterItems do not change a list
            // already handed to collectors.
            _updateAdapterFlow.emit(adapterItems.toList())
        }
    }

    override suspend fun mapRatingToThumbs(rating: String?) {
        // Only the exact strings NEGATIVE and POSITIVE select a thumb; null and any other value,
        // including other letter case, map to THUMBS_UNSELECTED.
        val state = when (rating) {
            "NEGATIVE" -> ThumbsHeaderState.THUMBS_DOWN
            "POSITIVE" -> ThumbsHeaderState.THUMBS_UP
            null -> ThumbsHeaderState.THUMBS_UNSELECTED
            else -> ThumbsHeaderState.THUMBS_UNSELECTED
        }
        // Shares the flow with the header callback, so collectors receive a restored rating the
        // same way as a header click.
        _currentSelectedPositionFlow.emit(state)
    }

    /**
     * Called by the delivery image row, which receives this view model as its listener; the click
     * is tracked before the arguments are emitted.
     */
    override fun onDeliveryImageClick(orderDeliveredImageArgs: OrderDeliveredImageArgs) {
        deliveryImageAnalyticsDelegate.onFeedbackDeliveryImageTileClicked(orderDeliveredImageArgs.orderNumber)
        viewModelScope.launch {
            itemDetailsClickFlow.emit(orderDeliveredImageArgs)
        }
    }

    override suspend fun setUnSelectedItems(unSelectedThumbState: UnSelectedThumbState) {
        adapterItems = arrayListOf<AdapterReviewItems>()

        if (unSelectedThumbState.isOrderPickup.not() && unSelectedThumbState.isOrderDelco)
            adapterItems.add(
                AdapterReviewItems.DeliveryImageItem(unSelectedThumbState.orderNumber, false, this)
            )

        adapterItems.add(
            getAdapterHeaderUseCase(
                unSelectedThumbState.name,
                unSelectedThumbState.currentSelectedPosition,
                ca.lorsazo.customer.uikit.R.drawable.im_restaurant,
                R.string.vth_how_was_your_food_from,
            ) { selectedState ->
                selectedTagList.clear()
                tagComments.clear()
                viewModelScope.launch {
                    _currentSelectedPositionFlow.emit(selectedState)
                }

            } as AdapterReviewItems
        )
        // The non-delco flag is just the negation of isOrderDelco, so pickup still takes
        // precedence in getStringTitle.
        adapterItems.add(
            AdapterReviewItems.ResponsibilityTextItem(
                getStringTitle(
                    !unSelectedThumbState.isOrderDelco,
                    unSelectedThumbState.isOrderPickup
                )
            )
        )

        // Cast like the header, so the helper must return an AdapterReviewItems; the remote config
        // flag is read on every render.
        adapterItems.add(
            getSkipToReviewItemsUseCase(
                unSelectedThumbState.isSubmitted,
                unSelectedThumbState.isOrderPickup,
                remoteConfigService.isABTestingRestaurantCourierEnabled(),
                true,
                object : OnSkipReviewItemClickEvents {
                    override fun loadNextScreen() {
                        analyticsEventManager.trackBackToCourierReview()
                        viewModelScope.launch {
                            _loadCourierReviewFragmentFlow.emit(Unit)
                        }
                    }

                    override fun openMap() {
                        viewModelScope.launch {
                            _openDirectionsFlow.emit(Unit)
                        }
                    }

                    override fun reviewLater() {
                        analyticsEventManager.trackReviewLater()
                        viewModelScope.launch {
                            _reviewLaterFlow.emit(Unit)
                        }
                    }
                }) as AdapterReviewItems
        )
        // Emits a snapshot without suspending, unlike loadSelectedThumbState, which emits the
        // working list directly.
        notifyAdapter()
    }

    /**
     * Only appends, so old footer rows must be removed first or the list must be fresh. For thumbs
     * down, a GetHelpItem goes above the submit row; its flag is true only when MISSING_ORDER_ITEM
     * is selected, and its click submits a negative review with chatWithSupport set.
     */
    fun getFooterView(selectedThumbState: ThumbsHeaderState) {
        if (selectedThumbState == ThumbsHeaderState.THUMBS_DOWN) {
            adapterItems.add(
                AdapterReviewItems.GetHelpItem(
                    selectedTagList.contains(
                        MISSING_ORDER_ITEM_TAG
                    ), object : GetHelpViewHolder.GetHelpListener {
                        override fun onGetHelpClicked() {
                            submitReview(ThumbsHeaderState.THUMBS_DOWN, true)
                        }
                    })
            )
        }
        adapterItems.add(
            AdapterReviewItems.ReviewSubmitItem(
                selectedThumbState,
                object : SubmitReviewHolder.SubmitReviewListener {
                    override fun onSubmitReviewClicked() {
                        // Uses the thumb captured when this footer was built, not one read at
                        // click time.
                        submitReview(selectedThumbState)
                    }
                }
            )
        )
    }

    private fun submitReview(selectedThumbState: ThumbsHeaderState, chatWithSupport: Boolean = false) {
        // The second tracking argument is false only for THUMBS_DOWN, so THUMBS_UNSELECTED is
        // tracked as true here.
        if (selectedThumbState == ThumbsHeaderState.THUMBS_DOWN) {
            analyticsEventManager.trackSubmitReview(true, false)
        } else {
            analyticsEventManager.trackSubmitReview(true, true)
        }

        // The score is POSITIVE only for THUMBS_UP; every other state, including
        // THUMBS_UNSELECTED, is scored NEGATIVE.
        val score = when (selectedThumbState) {
            ThumbsHeaderState.THUMBS_UP -> {
                OrderReviewScore.POSITIVE
            }
            else -> {
                OrderReviewScore.NEGATIVE
            }
        }
        // toSet drops duplicate tags while keeping first-seen order, and trimming sends
        // whitespace-only extra text as empty.
        val reviews = OrderReviews(
            extraText.trim(),
            score,
            selectedTagList.toSet(),
            tagComments
        )

        viewModelScope.launch {
            _submitReviewFlow.emit(Pair(reviews, chatWithSupport))
        }
    }

    /**
     * Runs in a coroutine on viewModelScope and acts only for thumbs down; other states leave the
     * list untouched.
     */
    fun updateFooterMessage(thumbsHeaderState: ThumbsHeaderState) {
        viewModelScope.launch {
            // Example: after MISSING_ORDER_ITEM is checked, the GetHelpItem built with false is
            // removed with the submit row, and getFooterView appends a GetHelpItem built with
            // true, then a new submit row.
            if (thumbsHeaderState == ThumbsHeaderState.THUMBS_DOWN) {
                val tempAdapterItems: List<AdapterReviewItems.GetHelpItem> =
                    adapterItems.filterIsInstance<AdapterReviewItems.GetHelpItem>()
                if (tempAdapterItems.isNotEmpty()) {
                    adapterItems.removeAll {
                        it is AdapterReviewItems.GetHelpItem
                    }
                    adapterItems.removeAll {
                        it is AdapterReviewItems.ReviewSubmitItem
                    }
                }
                getFooterView(thumbsHeaderState)
            }
        }
    }

    companion object {
        /**
         * Looked up in selectedTagList to set the get-help row's flag.
         */
        const val MISSING_ORDER_ITEM_TAG = "MISSING_ORDER_ITEM"
    }
}
