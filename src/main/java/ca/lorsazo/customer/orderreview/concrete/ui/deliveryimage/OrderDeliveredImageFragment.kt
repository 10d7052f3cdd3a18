/*
 * Shows the delivery photo for one order, using the navigation arguments for the order number,
 * delivery date and image URL. These fill the toolbar title, the date label and the image view. A
 * done item on the toolbar pops the back stack. Each time the view is created, the analytics
 * delegate reports the screen as viewed. onCreateView returns the binding's root, so the binding
 * fields set in onViewCreated are the views on screen.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.databinding.FragmentOrderDeliveredImageBinding
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.helper.deliveryimage.OrderDeliveredImageFormatter
import coil.load
import org.koin.android.ext.android.inject
import java.util.Date

class OrderDeliveredImageFragment : Fragment() {
    private val binding: FragmentOrderDeliveredImageBinding by viewBindingFragment {
        FragmentOrderDeliveredImageBinding.inflate(layoutInflater)
    }

    private val deliveryImageAnalyticsDelegate by inject<IDeliveryImageAnalyticsDelegate>()

    private val navArgs by navArgs<OrderDeliveredImageFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.oderReviewDeliveredImageToolbar.title = navArgs.args.orderNumber
        binding.orderReviewDeliveredImageDateTextView.text = formatDate(navArgs.args.oderDeliveredDate)

        binding.oderReviewDeliveredImageToolbar.menu.findItem(
            R.id.order_delivered_image_menu_done
        ).setOnMenuItemClickListener {
            findNavController().popBackStack()
            // Returning true marks the menu click as handled.
            return@setOnMenuItemClickListener true
        }

        // Coil loads the URL into the image view asynchronously, so the photo can appear after the
        // rest of the screen.
        binding.orderReviewDeliveredImageImageView.load(navArgs.args.deliveryImageUrl)
        // This runs in onViewCreated, so a recreated view reports the screen view again.
        deliveryImageAnalyticsDelegate.onDeliveryImageScreenViewed(navArgs.args.orderNumber)
    }

    /**
     * Chooses between two string resources: a date that falls today gets the today label with only
     * the time, and any other date gets both the formatted date and the time.
     */
    private fun formatDate(date: Date): String {
        val formattedDate = OrderDeliveredImageFormatter.getFormattedDate(date)
        val formattedTime = OrderDeliveredImageFormatter.getFormattedTime(date)
        return (
                if (OrderDeliveredImageFormatter.isToday(date)) {
                    getString(
                        R.string.order_delivered_image_date_today_label,
                        formattedTime
                    )
                } else {
                    getString(
                        R.string.order_delivered_image_date_label,
                        formattedDate,
                        formattedTime
                    )
                }
                )
    }
}
