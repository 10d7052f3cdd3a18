/*
 * Lets a view observe a lifecycle and launch coroutines in that lifecycle's scope, which is
 * cancelled when the lifecycle is destroyed.
 */
package ca.lorsazo.customer.uikit.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope

interface LifecycleView : LifecycleObserver {

    var scope: LifecycleCoroutineScope

    fun registerLifecycleOwner(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        scope = lifecycle.coroutineScope
    }
}
