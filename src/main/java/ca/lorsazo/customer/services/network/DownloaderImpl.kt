package ca.lorsazo.customer.services.network

import android.graphics.Bitmap
import android.net.Uri
import arrow.core.Either
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequestBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Downloads a bitmap through the Fresco pipeline and turns every outcome into an Either value.
 */
class DownloaderImpl : Downloader {

    private companion object {
        private val callbackExecutor = Executors.newSingleThreadExecutor()
    }

    override fun downloadImage(
        sourceUrl: String
    ): Single<Either<ImageDownloadError, Bitmap>> {

        return Single.create<Either<ImageDownloadError, Bitmap>> { emitter ->

            // getInstance fails early if the Fresco factory singleton was never set up; the
            // pipeline is built on first use.
            val imagePipeline = ImagePipelineFactory.getInstance().imagePipeline
            // An empty URL is never parsed and gives a null request.
            val imageRequest = if (sourceUrl.isNotEmpty()) {
                Uri.parse(sourceUrl)?.let { imageUri ->
                    ImageRequestBuilder.newBuilderWithSource(imageUri).build()
                }
            } else {
                null
            }

            // Any exception while submitting becomes a failed data source. The subscriber then
            // reports Failure instead of the Single ending in an error.
            val dataSource = imagePipeline.fetchDecodedImage(imageRequest, null)

            // Callbacks run on one single-thread executor that is shared by every download.
            dataSource.subscribe(
                DownloadImageSubscriber(emitter, dataSource),
                callbackExecutor
            )
        }.subscribeOn(Schedulers.io())
    }
}
