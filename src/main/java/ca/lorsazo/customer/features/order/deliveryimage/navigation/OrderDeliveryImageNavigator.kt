/*
 * Sends the delivery-image delegate's item click to the image-delivered destination, passing the
 * click's arguments through the generated navigation directions.
 */
package ca.lorsazo.customer.features.order.deliveryimage.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs
import ca.lorsazo.customer.orderreview.concrete.delegates.IOrderDeliveryImageDelegate
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider

import com.lorretor.lorsazo_android.WelcomeNavDirections

internal class OrderDeliveryImageNavigator(
    private val activity: AppCompatActivity
) : INavigatorProvider by DefaultNavigatorProvider(activity),
    IOrderDeliveryImageDelegate {

    /**
     * Uses the controller exposed by the DefaultNavigatorProvider that this class delegates to,
     * which is built on the same activity.
     */
    override fun itemDetailsClick(orderDeliveredImageArgs: OrderDeliveredImageArgs) {
        controller.navigate(
            WelcomeNavDirections.toImageDelivered(orderDeliveredImageArgs)
        )
    }
}
