package ca.lorsazo.customer.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle as repeatWhileAtLeast

/** Runs [block] each time the owner reaches [state], cancelling it when the owner drops below. */
suspend fun LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycle.repeatWhileAtLeast(state, block)

@JvmName("repeatOnLifecycleOf")
suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    owner.lifecycle.repeatWhileAtLeast(state, block)
