/*
 * Warms Coil's memory and disk caches for image URLs. It enqueues background load requests through
 * the shared image loader and returns their jobs so callers can await or cancel them.
 */
package ca.lorsazo.customer.extras.utilities

import android.content.Context

import ca.lorsazo.customer.kotlin.coroutines.CoroutineContexts

import coil.Coil
import coil.request.ImageRequest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred

class CoilPrefetchImage(
    private val context: Context,
    private val coroutineContexts: CoroutineContexts
) : PrefetchImage {
    private val imageLoader = Coil.imageLoader(context)

    override fun prefetch(url: String): Deferred<*> {
        // Both cache keys are the URL. The io casts here throw if io is not a dispatcher.
        val request = ImageRequest.Builder(context)
            .data(url)
            .memoryCacheKey(url)
            .diskCacheKey(url)
            .fetcherDispatcher(coroutineContexts.io as CoroutineDispatcher)
            .decoderDispatcher(coroutineContexts.io as CoroutineDispatcher)
            .transformationDispatcher(coroutineContexts.io as CoroutineDispatcher)
            .build()
        // Enqueue starts the load without waiting; the returned job completes when the request
        // finishes.
        val disposable = imageLoader.enqueue(request)
        return disposable.job
    }

    override fun prefetch(urls: List<String>): Collection<Deferred<*>> {
        // Sends one request per URL, in list order; an empty list yields an empty list.
        return urls.map { prefetch(it) }
    }
}
