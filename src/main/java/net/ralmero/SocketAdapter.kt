package net.ralmero

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** Sets up ALPN on one kind of TLS socket and reads the negotiated protocol back. */
internal interface SocketAdapter {
    val isSupported: Boolean
    fun isSupportedSocket(socket: SSLSocket): Boolean
    fun getSelectedProtocol(socket: SSLSocket): String?
    fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}

/** Makes the adapter for a socket it matches. */
internal interface SocketAdapterFactory {
    fun matchesSocket(socket: SSLSocket): Boolean
    fun create(socket: SSLSocket): SocketAdapter
}
