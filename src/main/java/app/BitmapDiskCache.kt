/*
 * Stores and loads bitmaps through a DiskLruCache opened at construction, and every public method
 * first turns the caller's key into its hash-code string. Writes compress the bitmap to PNG into
 * value slot 0 and then commit, while reads decode slot 0 of a snapshot. Each method catches any
 * Throwable, logs it, and falls back to caching nothing, returning null or returning false.
 */
package app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.brazelog
import java.io.File

/**
 * An interface between images and the DiskLruCache. Stores images in the DiskLruCache keyed by
 * the String value used in hashKey.
 */
class BitmapDiskCache(directory: File, appVersion: Int, valueCount: Int, maxSize: Long) {
    private val cache: DiskLruCache = DiskLruCache.open(directory, appVersion, valueCount, maxSize)

    /**
     * Keys whose String hash codes are equal share a single cache entry, e.g. two different URLs
     * with the same hashCode.
     */
    private fun hashKey(key: String): String {
        return key.hashCode().toString()
    }

    fun putBitmap(key: String, bitmap: Bitmap) {
        val hashedKey = hashKey(key)
        try {
            cache.edit(hashedKey).apply {
                // PNG is lossless, so the quality value of 100 does not change the output.
                getOutputStream(0).use { os ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                    os.flush()
                }
                commit() // Commit the edit
            }
        } catch (e: Throwable) {
            brazelog(E, e) { "Exception caching image for url: $key with hashedKey: $hashedKey." }
        }
    }

    fun getBitmap(key: String): Bitmap? {
        val hashedKey = hashKey(key)
        return try {
            cache.get(hashedKey).use { snapshot ->
                BitmapFactory.decodeStream(snapshot.getInputStream(0))
            }
        } catch (e: Throwable) {
            brazelog(E, e) { "Exception getting cached image for url: $key with hashedKey: $hashedKey." }
            brazelog {
                "Cached image miss for $key with hashedKey: $hashedKey."
            }
            null
        }
    }

    fun containsKey(key: String): Boolean {
        val hashedKey = hashKey(key)
        return try {
            // A snapshot exists only when the entry is present, and use closes it before true is
            // returned.
            cache.get(hashedKey)?.use {
                true
            } ?: false
        } catch (e: Throwable) {
            brazelog(E, e) { "Exception while checking if cache contains key: $key with hashedKey: $hashedKey." }
            false
        }
    }
}
