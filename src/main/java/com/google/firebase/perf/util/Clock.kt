@file:JvmName("Clock")

package com.google.firebase.perf.util

import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CHANNEL_DEFAULT_CAPACITY
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.RendezvousChannel

/**
 * Constructs a channel with the specified buffer capacity.
 *
 * The [onBufferOverflow] parameter picks the strategy used once the buffer is full.
 * [CONFLATED][Channel.CONFLATED] only accepts [SUSPEND][BufferOverflow.SUSPEND].
 */
public fun <E> Channel(
    capacity: Int = RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Channel<E> = when (capacity) {
    // A rendezvous channel has no buffer to drop from, so a drop policy needs a one-element array
    // buffer.
    RENDEZVOUS -> {
        if (onBufferOverflow == BufferOverflow.SUSPEND)
            RendezvousChannel(null)
        else
            ArrayChannel(1, onBufferOverflow, null) // support buffer overflow with buffered channel
    }
    CONFLATED -> {
        // A conflated channel always keeps only the latest element, so any other overflow policy
        // throws IllegalArgumentException.
        require(onBufferOverflow == BufferOverflow.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        ConflatedChannel(null)
    }
    UNLIMITED -> LinkedListChannel(null) // ignores onBufferOverflow
    // With DROP_OLDEST or DROP_LATEST the buffer holds a single element instead of the default
    // capacity.
    BUFFERED -> ArrayChannel(
        if (onBufferOverflow == BufferOverflow.SUSPEND) CHANNEL_DEFAULT_CAPACITY else 1,
        onBufferOverflow,
        null
    ) // uses default capacity with SUSPEND
    else -> {
        // One slot that drops the oldest element behaves exactly like conflation, so the conflated
        // channel is used.
        if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
            ConflatedChannel(null)
        else
            ArrayChannel(capacity, onBufferOverflow, null)
    }
}
