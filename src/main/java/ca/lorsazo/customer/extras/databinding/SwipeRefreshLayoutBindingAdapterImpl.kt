/*
 * Implements the swipe-refresh bindings. Both Boolean setters post their change to the view's
 * message queue, so updates run on the UI thread in emission order.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SwipeRefreshLayoutBindingAdapterImpl(private val lifecycle: Lifecycle) : SwipeRefreshLayoutBindingAdapter {
    override fun setEnable(view: SwipeRefreshLayout, observable: Observable<Boolean>) {
        lifecycle.disposeOnDestroy(observable.subscribe {
            view.post {
                view.isEnabled = it
            }
        })
    }

    override fun setIndicatorVisible(view: SwipeRefreshLayout, observable: Observable<Boolean>) {
        lifecycle.disposeOnDestroy(observable.subscribe {
            view.post {
                view.isRefreshing = it
            }
        })
    }

    /**
     * This listener is not tied to the lifecycle. Each call replaces the layout's single refresh
     * listener, and every pull sends one Unit to the consumer.
     */
    override fun setOnRefreshListener(view: SwipeRefreshLayout, consumer: Consumer<in Unit>) {
        view.setOnRefreshListener {
            consumer.accept(Unit)
        }
    }
}
