/*
 * Wraps another SSLSocketFactory, which is the platform default unless one is given. The
 * cipher-suite queries go straight to it. Each createSocket overload builds the socket with it and
 * passes the result through enableTls12 before returning.
 */
package com.lorretor.lorsazo_android.utilities

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * The socket factory that SkipApi gives Volley's HurlStack: it hands every socket to the platform's default
 * factory and turns TLS 1.2 on for it, which older Android versions leave off by default.
 */
class Tls12SocketFactory(
    private val delegate: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory(),
) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls12(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = enableTls12(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls12(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = enableTls12(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls12(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Adds TLSv1.2 to the enabled protocols only when the socket supports it, since enabling an
     * unsupported protocol makes SSLSocket throw. The set drops duplicates, so [TLSv1, TLSv1.2]
     * stays as it is and [TLSv1, TLSv1.1] gains TLSv1.2. A socket that is not an SSLSocket comes
     * back unchanged.
     */
    private fun enableTls12(socket: Socket): Socket {
        if (socket is SSLSocket && TLS_V12 in socket.supportedProtocols) {
            socket.enabledProtocols = (socket.enabledProtocols.toSet() + TLS_V12).toTypedArray()
        }
        return socket
    }

    private companion object {
        const val TLS_V12 = "TLSv1.2"
    }
}
