/*
 * A tile that shows whether an order's delivery image is available, first as a loading placeholder
 * and then as a status message with an optional image. On its first size change it starts a
 * lifecycle-bound collector of the view model's deliveryImageDetails flow and asks the view model
 * for the details of orderNumber. Each emitted state switches between placeholder and content and
 * fills in the tile. setOrderDetails must run before the first size change, because the lateinit
 * orderNumber is read there. The view tree must supply a LifecycleOwner and a ViewModelStoreOwner,
 * or the non-null assertions throw.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.DeliveryImageState
import ca.lorsazo.customer.orderreview.concrete.databinding.OrderDeliveryImageStatusTileViewBinding
import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageDto
import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageStatus
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import coil.Coil
import coil.ImageLoader
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import coil.request.ImageRequest
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderDeliveryImageStatusTileView(
    context: Context,
    attributeSet: AttributeSet?,
) :
    ConstraintLayout(context, attributeSet) {

    // Resolved from the view tree's ViewModelStoreOwner on first use
    private val viewModel: OrderDeliveryImageStatusTileViewModel by lazy {
        // ViewModelProvider hands back the same instance for this class from one owner's store, so
        // tiles under the same owner share one view model and its flow.
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)
            .get(OrderDeliveryImageStatusTileViewModel::class.java)
    }

    private var binding: OrderDeliveryImageStatusTileViewBinding
    private var tileActionListener: OrderDeliveryImageTileClickListener? = null
    // The collector started by the first size change. It ends with the view tree's lifecycle.
    private var deliveryImageJob: Job? = null
    lateinit var orderNumber: String

    init {
        binding = OrderDeliveryImageStatusTileViewBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )
        // Inside apply, addView resolves to this layout, so the inflated root becomes a child
        // before clone copies the children's constraints. match then pins it to the parent, so the
        // root needs an id for those connections to target.
        ConstraintSet().apply {
            addView(binding.root)
            clone(this@OrderDeliveryImageStatusTileView)
            match(binding.root, this@OrderDeliveryImageStatusTileView)
            applyTo(this@OrderDeliveryImageStatusTileView)
        }

    }

    fun setClickListener(tileActionListener: OrderDeliveryImageTileClickListener?) {
        this.tileActionListener = tileActionListener
    }

    fun setOrderDetails(orderNumber: String) {
        this.orderNumber = orderNumber
    }

    /**
     * Fills the content area from one DTO: it loads the image if there is a URL, then sets the
     * message colour and text, the chevron and the click handler.
     */
    private fun populateDeliveryImageView(deliveryImageDto: OrderDeliveryImageDto) {
        binding.run {
            // Without a URL no request is made, and the image view keeps whatever it showed
            // before.
            deliveryImageDto.deliveryImageUrl?.let { imageUrl ->
                val imageLoader: ImageLoader = Coil.imageLoader(orderDeliveryImageView.context)
                val request: ImageRequest = ImageRequest.Builder(orderDeliveryImageView.context)
                    .data(imageUrl)
                    .target(orderDeliveryImageView)
                    .build()
                imageLoader.enqueue(request)
            }
            statusMessageTextView.apply {
                // Only IMAGE_AVAILABLE gets the positive support colour; every other status uses
                // the default content colour.
                setTextColor(
                    context.getColorFromAttr(
                        if (deliveryImageDto.status == OrderDeliveryImageStatus.IMAGE_AVAILABLE) {
                            ca.lorsazo.customer.uikit.R.attr.support_positive
                        } else ca.lorsazo.customer.uikit.R.attr.content_default
                    )
                )
                // The status supplies its own string resource, so the message text follows the
                // enum value.
                text = context.getString(
                    deliveryImageDto.status.message
                )
            }
            rightChevronImageView.isVisible =
                deliveryImageDto.status == OrderDeliveryImageStatus.IMAGE_AVAILABLE
            // A click handler is attached only for IMAGE_AVAILABLE, matching the chevron shown
            // just above.
            if (deliveryImageDto.status == OrderDeliveryImageStatus.IMAGE_AVAILABLE) {
                deliveryImageContainer.setOnClickListener {
                    // The click reaches the listener only when both the URL and orderDate are
                    // non-null; otherwise, or with no listener set, the tap does nothing.
                    deliveryImageDto.deliveryImageUrl?.let { imageUrl ->
                        deliveryImageDto.orderDate?.let { orderDate ->
                            OrderDeliveredImageArgs(
                                deliveryImageDto.orderNumber,
                                imageUrl,
                                orderDate
                            )
                        }?.let {
                            tileActionListener?.onDeliveryImageClick(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The placeholder and the content container are always shown opposite to each other: true
     * shows the placeholder, false shows the content.
     */
    private fun showLoadingView(requiredToShoe: Boolean) {
        binding.run {
            deliveryImageLoadingPlaceholder.loadingContainer.isVisible =
                requiredToShoe
            deliveryImageContainer.isVisible = !requiredToShoe
        }
    }

    /**
     * true swaps in the bordered drawable, and false replaces any background with the plain
     * container colour from the theme.
     */
    fun displayBorder(state: Boolean = false) {
        binding.deliveryImageContainer.run {
            if (state) {
                background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.di_container_with_border
                    )
            } else setBackgroundColor(
                context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.container_default)
            )
        }
    }

    // Pins the view to all four edges of the parent
    fun ConstraintSet.match(view: View, parentView: View) {
        connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
        connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
        connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
        connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
    }

    /**
     * Only the first size change starts the collector and the details request; later size changes
     * keep them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A non-null job means collection has already started, so resizes after the first cause no
        // second collector or request.
        if (deliveryImageJob != null) return
        val lifecycleOwner = findViewTreeLifecycleOwner()!!
        deliveryImageJob = lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the lifecycle reaches STARTED and
            // cancels it when the lifecycle drops below, so no UI updates run while stopped.
            this@OrderDeliveryImageStatusTileView.findViewTreeLifecycleOwner()!!.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel.deliveryImageDetails.collect { deliveryImageState ->
                    when (deliveryImageState) {
                        is DeliveryImageState.Error ->
                            run {
                                showLoadingView(false)
                                // An error is shown as a DTO carrying only the order number with
                                // IMAGE_NOT_AVAILABLE. With no URL, no image is loaded, no chevron
                                // is shown and no click handler is attached.
                                populateDeliveryImageView(
                                    OrderDeliveryImageDto(
                                        orderNumber,
                                        status = OrderDeliveryImageStatus.IMAGE_NOT_AVAILABLE
                                    )
                                )
                            }

                        is DeliveryImageState.Loading ->
                            run {
                                // Only the Loading branch sets the outer container visible, so the
                                // tile stays hidden until a Loading state arrives.
                                binding.deliveryImageParentContainer.isVisible =
                                    true
                                showLoadingView(deliveryImageState is DeliveryImageState.Loading)
                            }

                        is DeliveryImageState.Success ->
                            run {
                                showLoadingView(false)
                                populateDeliveryImageView(
                                    deliveryImageState.orderDeliveryImageDto
                                )
                            }
                    }
                }
            }
        }
        // The request is sent after the collector is launched and, because of the guard, only once
        // per view.
        viewModel.getOrderDeliveryImageDetails(orderNumber)
    }
}
