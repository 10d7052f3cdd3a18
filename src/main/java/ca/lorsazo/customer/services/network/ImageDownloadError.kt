/*
 * Two outcomes of a failed image download: a general failure or not found.
 */
package ca.lorsazo.customer.services.network

sealed class ImageDownloadError {
    object Failure: ImageDownloadError()

    object NotFound: ImageDownloadError()
}
