/*
 * Connects OkHttp's ALPN handling to BouncyCastle JSSE sockets. The factory accepts a socket only
 * when the BouncyCastle platform is available and the socket is a BCSSLSocket. configureTls writes
 * the ALPN protocol names into the socket parameters, and getSelectedProtocol reads back what the
 * handshake chose.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
    override val isSupported: Boolean
        get() = BouncyCastlePlatform.isSupported

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = (socket as BCSSLSocket).applicationProtocol
        return when (protocol) {
            // An empty or a missing protocol both mean that none was negotiated, and both are
            // reported as null.
            null, "" -> null
            else -> protocol
        }
    }

    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupportedSocket(socket)) {
            val socket = (socket) as BCSSLSocket
            // The parameters are read, given the ALPN list and set back on the socket, so their
            // other settings stay as they were.
            val sslParameters = socket.parameters

            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = sslParameters
        }
    }

    override fun isSupportedSocket(socket: SSLSocket): Boolean = (socket is BCSSLSocket)

    companion object {
        val FACTORY: SocketAdapterFactory = BouncyCastleSocketAdapterFactory()
    }

    class BouncyCastleSocketAdapterFactory : SocketAdapterFactory {
        override fun matchesSocket(socket: SSLSocket): Boolean =
            BouncyCastlePlatform.isSupported && socket is BCSSLSocket

        override fun create(socket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }
}
