package ca.lorsazo.customer.services.network

import android.graphics.Bitmap
import android.net.Uri
import arrow.core.Either
import com.facebook.common.internal.Preconditions
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.SimpleDataSource
import com.facebook.imagepipeline.bitmaps.ArtBitmapFactory
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.ProducerFactory
import com.facebook.imagepipeline.core.ProducerSequenceFactory
import com.facebook.imagepipeline.decoder.DefaultImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.transcoder.MultiImageTranscoderFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Downloads a bitmap through the Fresco pipeline and turns every outcome into an Either value.
 */
class DownloaderImpl : Downloader {

    override fun downloadImage(
        sourceUrl: String
    ): Single<Either<ImageDownloadError, Bitmap>> {

        return Single.create<Either<ImageDownloadError, Bitmap>> { emitter ->

            val pipelineFactory = ImagePipelineFactory.sInstance
            // Stops early if the Fresco factory singleton was never set up.
            Preconditions.checkNotNull(pipelineFactory, "ImagePipelineFactory was not initialized!")

            // Builds the image pipeline and the factories it depends on on first use
            if (pipelineFactory.mImagePipeline == null) {
                val config = pipelineFactory.mConfig
                val threadHandoffProducerQueue = pipelineFactory.mThreadHandoffProducerQueue
                // Each nested check builds only what is still missing, so parts that already exist
                // are reused. The order is required: the producer factory comes before the
                // sequence factory, and the sequence factory comes before the pipeline.
                if (pipelineFactory.mProducerSequenceFactory == null) {
                    val contentResolver = config.mContext.applicationContext.contentResolver
                    if (pipelineFactory.mProducerFactory == null) {
                        val poolFactory = config.mPoolFactory
                        val smallByteArrayPool = poolFactory.smallByteArrayPool
                        if (pipelineFactory.mImageDecoder == null) {
                            // Called only for its side effect; the result is discarded.
                            pipelineFactory.getAnimatedFactory()
                            pipelineFactory.mImageDecoder = DefaultImageDecoder(pipelineFactory.platformDecoder)
                        }
                        val imageDecoder = pipelineFactory.mImageDecoder
                        val pooledByteBufferFactory = poolFactory.getPooledByteBufferFactory(0)
                        val bitmapMemoryCache = pipelineFactory.bitmapMemoryCache
                        val encodedMemoryCache = pipelineFactory.encodedMemoryCache
                        val mainBufferedDiskCache = pipelineFactory.mainBufferedDiskCache
                        val smallImageBufferedDiskCache = pipelineFactory.smallImageBufferedDiskCache
                        if (pipelineFactory.mPlatformBitmapFactory == null) {
                            // These getters are called only for their side effects; their results
                            // are discarded.
                            pipelineFactory.getPlatformDecoder()
                            poolFactory.getBitmapPool()
                            pipelineFactory.mPlatformBitmapFactory = ArtBitmapFactory()
                        }
                        pipelineFactory.mProducerFactory = ProducerFactory(
                            config.mContext,
                            smallByteArrayPool,
                            imageDecoder,
                            config.mProgressiveJpegConfig,
                            config.mDownsampleEnabled,
                            config.mResizeAndRotateEnabledForNetwork,
                            config.mExecutorSupplier,
                            pooledByteBufferFactory,
                            bitmapMemoryCache,
                            encodedMemoryCache,
                            mainBufferedDiskCache,
                            smallImageBufferedDiskCache,
                            config.mCacheKeyFactory,
                            pipelineFactory.mPlatformBitmapFactory,
                            pipelineFactory.mCloseableReferenceFactory
                        )
                    }
                    if (pipelineFactory.mImageTranscoderFactory == null) {
                        pipelineFactory.mImageTranscoderFactory = MultiImageTranscoderFactory()
                    }
                    pipelineFactory.mProducerSequenceFactory = ProducerSequenceFactory(
                        contentResolver,
                        pipelineFactory.mProducerFactory,
                        config.mNetworkFetcher,
                        config.mResizeAndRotateEnabledForNetwork,
                        threadHandoffProducerQueue,
                        config.mDownsampleEnabled,
                        config.mDiskCacheEnabled,
                        pipelineFactory.mImageTranscoderFactory
                    )
                }
                val producerSequenceFactory = pipelineFactory.mProducerSequenceFactory
                // These are read-only views over the config sets, so later changes to those sets
                // still show through.
                val requestListeners = Collections.unmodifiableSet(config.mRequestListeners)
                val requestListener2s = Collections.unmodifiableSet(config.mRequestListener2s)
                val bitmapMemoryCache = pipelineFactory.bitmapMemoryCache
                val encodedMemoryCache = pipelineFactory.encodedMemoryCache
                // Results are discarded; these calls are made only for their side effects.
                pipelineFactory.getMainBufferedDiskCache()
                pipelineFactory.getSmallImageBufferedDiskCache()
                pipelineFactory.mImagePipeline = ImagePipeline(
                    producerSequenceFactory,
                    requestListeners,
                    requestListener2s,
                    bitmapMemoryCache,
                    encodedMemoryCache,
                    config.mCacheKeyFactory,
                    pipelineFactory.mConfig
                )
            }

            val imagePipeline = pipelineFactory.mImagePipeline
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
            val dataSource = try {
                imagePipeline.submitFetchRequest(
                    imagePipeline.mProducerSequenceFactory.getDecodedImageProducerSequence(imageRequest),
                    imageRequest,
                    ImageRequest.RequestLevel.FULL_FETCH,
                    null,
                    null,
                    null
                )
            } catch (exception: Exception) {
                val failedDataSource = SimpleDataSource<CloseableReference<CloseableImage>>()
                failedDataSource.setFailure(exception, null)
                failedDataSource
            }

            // Callbacks run on a new single-thread executor that is created for every download.
            dataSource.subscribe(
                DownloadImageSubscriber(emitter, dataSource),
                Executors.newSingleThreadExecutor()
            )
        }.subscribeOn(Schedulers.io())
    }
}
