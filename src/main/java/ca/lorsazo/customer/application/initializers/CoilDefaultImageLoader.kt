/*
 * Builds a new Coil ImageLoader on each call. The loader allows hardware bitmaps and picks an
 * animated-image decoder by API level. Its memory cache is capped at a share of available memory,
 * and its disk cache sits under the app cache directory.
 */
package ca.lorsazo.customer.application.initializers

import android.app.Application
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache

internal class CoilDefaultImageLoader {

	fun getNewImageLoader(application: Application): ImageLoader {

		return ImageLoader.Builder(context = application).apply {
			allowHardware(true)
			components {
				add(
					factory = if (SDK_INT >= Build.VERSION_CODES.P) {
						ImageDecoderDecoder.Factory()
					} else {
						GifDecoder.Factory()
					}
				)
			}
			memoryCache {
				MemoryCache.Builder(context = application)
					.maxSizePercent(COIL_MEMORY_CACHE_SIZE_PERCENT)
					.build()
			}
			diskCache {
				DiskCache.Builder().apply {
					directory(directory = application.cacheDir.resolve(COIL_CACHE_DIR_NAME))
				}.build()
			}
		}.build()
	}

	private companion object {
		private const val COIL_CACHE_DIR_NAME = "image_cache"
		/**
		 * A fraction, so 0.25 means a quarter of the memory Coil sizes against.
		 */
		private const val COIL_MEMORY_CACHE_SIZE_PERCENT = 0.25
	}
}
