/*
 * Warms Coil's shared image loader by running one request per URL and reporting completion as
 * RxJava Singles. The list form runs the single-URL form for every URL and emits once after all of
 * them finish.
 */
package ca.lorsazo.customer.services.utilities

import android.content.Context
import coil.Coil
import coil.request.ImageRequest
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class CoilPrefetchImage internal constructor(private val context: Context): PrefetchImage {

    override fun prefetch(urls: List<String>): Single<Unit> {
        // Single.merge subscribes to every per-URL Single, and toList waits for all of them. An
        // empty list still emits Unit once. One failing URL makes the whole Single fail.
        return Single.merge(urls.map { prefetch(it) })
            .toList()
            .map { }
    }

    private val imageLoader = Coil.imageLoader(context)

    override fun prefetch(url: String): Single<Unit> {
        return rxSingle {
            val imageRequest = ImageRequest.Builder(context)
                .data(url)
                .build()
            // execute is a suspend call, which rxSingle allows. The ImageResult is thrown away by
            // the map below.
            imageLoader.execute(imageRequest)
        }.map { }
    }

}
