/*
 * Tells whether a Uri fits one of two kinds picked by classId, which is fixed at construction.
 */
package coil.map

import android.graphics.Bitmap
import android.net.Uri

import coil.util._Utils

class StringMapper(@JvmField val classId: Int) : Mapper {

    /**
     * Kind 2 accepts local file URIs outside of android_asset; any other kind accepts
     * android.resource URIs with an authority and exactly two path segments.
     */
    fun isApplicable(uri: Uri): Boolean {
        when (classId) {
            2 -> {
                val configs: Array<Bitmap.Config> = _Utils.VALID_TRANSFORMATION_CONFIGS
                val isAsset = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
                if (!isAsset) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        // The path must be absolute with at least one segment, so "/" alone is
                        // rejected.
                        if ((path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            return true
                        }
                    }
                }
                return false
            }
            else -> {
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (!(authority == null || authority.isBlank()) && uri.pathSegments.size == 2) {
                        return true
                    }
                }
                return false
            }
        }
    }
}
