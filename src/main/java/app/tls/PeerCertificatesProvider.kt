/*
 * Returns the peer certificates from outer's chain, cast to X509Certificate. It throws if chain is
 * null or holds another certificate type.
 */
package app.tls

import java.security.cert.X509Certificate

class PeerCertificatesProvider(
        private val outer : TlsHandshake
) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        return outer.chain!!.peerCertificates.map { it as X509Certificate }
    }
}
