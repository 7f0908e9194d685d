package app.tls

import okhttp3.Handshake

/** A TLS connection's state: the handshake once it is done (null before). */
class TlsHandshake {
    var chain: Handshake? = null
}
