/*
 * Configures TLS on the platform's own sockets through the SSLSockets API of Android 10 (API 29):
 * it enables session tickets, sets the ALPN list and reports the negotiated protocol. isSupported
 * limits it to Android at that API level or above.
 */
package net.ralmero

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.Platform
import okhttp3.Protocol

/**
 * The API 29 calls below carry no version check of their own; isSupported holds the level test.
 */
@SuppressLint("NewApi")
internal class PlatformSocketAdapter : SocketAdapter {
    override val isSupported: Boolean get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    /** Returns the negotiated protocol, or null if no protocol was negotiated.  */
    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol
        return when (protocol) {
            null, "" -> null
            else -> protocol
        }
    }

    /**
     * Configure TLS extensions on `socket`.
     */
    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // SSLSockets throws IllegalArgumentException for sockets it does not support; the
            // exception is rethrown as an IOException that keeps the original as its cause.
            throw IOException("Android internal error", e)
        }
    }

    override fun isSupportedSocket(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    companion object
}
