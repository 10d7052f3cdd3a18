/*
 * Opens URL connections and gives HTTPS ones a shared TLS socket factory, created once when the
 * object is first used. If creating that factory fails, the error is logged. Later HTTPS
 * connections are still returned, but setting the factory on them fails and is logged instead.
 */
package app

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object HttpConnectionOpener {

    private lateinit var socketFactory: TlsSocketFactory

    init {
        try {
            socketFactory = TlsSocketFactory()
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e, TlsFactoryInitErrorMessage)
        }
    }

    fun openConnection(url: URL): HttpURLConnection {
        val urlConnection = url.openConnection()

        if (url.protocol == "https") {
            try {
                (urlConnection as HttpsURLConnection).sslSocketFactory = socketFactory
            } catch (e: Exception) {
                brazelog(BrazeLogger.Priority.E, e, TlsSetErrorMessage)
            }
        }

        return urlConnection as HttpURLConnection
    }
}
