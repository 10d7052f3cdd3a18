/*
 * Declares image download as a Single of an ImageDownloadError or Bitmap.
 */
package ca.lorsazo.customer.services.network

import android.graphics.Bitmap
import arrow.core.Either
import io.reactivex.Single

interface Downloader {
    fun downloadImage(sourceUrl: String): Single<Either<ImageDownloadError, Bitmap>>
}
