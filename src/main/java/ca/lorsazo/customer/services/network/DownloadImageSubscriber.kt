/*
 * Turns a Fresco bitmap fetch into one Either for an RxJava SingleEmitter: a copied Bitmap on
 * success, NotFound when no bitmap arrived, and Failure when the fetch fails.
 */
package ca.lorsazo.customer.services.network

import android.graphics.Bitmap
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extensions.copy
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.SingleEmitter

class DownloadImageSubscriber constructor(
    private val emitter: SingleEmitter<Either<ImageDownloadError, Bitmap>>,
    private val dataSource: DataSource<CloseableReference<CloseableImage>>
) : BaseBitmapDataSubscriber() {

    override fun onNewResultImpl(bitmap: Bitmap?) {
        // Fresco only guarantees the bitmap while this callback runs, so the copy is what may
        // safely be emitted.
        val maybeBitmap: Option<Bitmap> = bitmap?.copy().toOption()

        val imageDownloadResult: Either<ImageDownloadError, Bitmap> = when (maybeBitmap) {
            is None -> Either.Left(ImageDownloadError.NotFound)
            is Some -> Either.Right(maybeBitmap.t)
        }

        // A Single takes only its first onSuccess, so any later result is dropped.
        emitter.onSuccess(imageDownloadResult)
        // Closed only after emitting, so the copy above was already made from a live bitmap.
        dataSource.close()
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        emitter.onSuccess(Either.Left(ImageDownloadError.Failure))
    }
}
