/*
 * Applies OkHttp's TLS options to Conscrypt sockets through Conscrypt's static helpers, turning on
 * session tickets and setting the ALPN list, and reads back the negotiated protocol. configureTls
 * and getSelectedProtocol first check Conscrypt.isConscrypt and do nothing or return null for
 * other sockets, while the factory also requires ConscryptPlatform support.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import org.conscrypt.Conscrypt

/**
 * SocketAdapter for Conscrypt sockets.
 */
internal class ConscryptSocketAdapter : SocketAdapter {
    override val isSupported: Boolean get() = ConscryptPlatform.isSupported

    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupportedSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket,
                Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? = if (isSupportedSocket(socket)) {
        Conscrypt.getApplicationProtocol(socket)
    } else null

    companion object {
        val FACTORY: SocketAdapterFactory = ConscryptSocketAdapterFactory()
    }

    class ConscryptSocketAdapterFactory : SocketAdapterFactory {
        override fun matchesSocket(socket: SSLSocket): Boolean
        = ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)

        /**
         * The socket is not stored; each call returns a fresh adapter, which receives the socket
         * as an argument in every method.
         */
        override fun create(socket: SSLSocket): SocketAdapter {
            return ConscryptSocketAdapter()
        }
    }
}
