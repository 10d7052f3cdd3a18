/*
 * Handles a lifecycle event bundled with an optional deep-link action and an order type. When the
 * action is present and passes DeepLinkActionFilter, it is handed to a DeepLinkOpener built from
 * the view model and that order type.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.services.DelayedAction
import io.reactivex.functions.Consumer

internal class DeepLinkConsumer(
    private val viewModel: RestaurantsViewModelImpl
) : Consumer<Triple<Lifecycle.Event, Option<DelayedAction.DeepLinkAction>, OrderType>> {

    /**
     * The lifecycle event is never read, and an empty option or a filtered-out action does
     * nothing.
     */
    override fun accept(
        triple: Triple<Lifecycle.Event, Option<DelayedAction.DeepLinkAction>, OrderType>
    ) = triple.second
        .filter(DeepLinkActionFilter)
        .ifPresent(DeepLinkOpener(viewModel, triple.third))
}
