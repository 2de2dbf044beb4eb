/*
 * Adapts TLS setup to Android. Socket configuration and protocol selection both use the first
 * socketAdapters entry whose a(socket) is true, so list order sets priority, and the Dalvik entry
 * for API 29 and above comes first.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import qj.v_2
import zj.i_2
import zj.j_2

class AndroidTlsPlatform: TlsPlatform() {
    // Only adapters that report support are kept.
    private val socketAdapters = listOfNotNull(
        takeIf { System.getProperty("java.vm.name") == "Dalvik" && Build.VERSION.SDK_INT >= 29 }
            ?.let { zj.a_2() },

        j_2(zj.f_2.f),
        j_2(i_2.a),

        j_2(zj.g_2.a)
    ).mapNotNull { it.takeIf { it.c() } }

    /**
     * The lint suppression hides the API-level warning for this per-host policy query.
     */
    override
    @SuppressLint("NewApi")
    fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override
    fun buildCertificateChainCleaner(trustManager: X509TrustManager): androidx.fragment.app.j_2 {
        val extensions = try {
            // Trust Manager Extensions
            X509TrustManagerExtensions(trustManager)
        } catch (iae: IllegalArgumentException) {
            // When the trust manager is rejected, the fallback cleaner below is used instead of an
            // exception.
            null
        }


        return extensions?.let { zj.b_2(trustManager, it) }
            ?: bk.a_2(buildTrustManager(trustManager))
    }

    override fun configureTlsSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<v_2>) {
        // If no entry accepts the socket, the socket is left as it is.
        socketAdapters.firstOrNull { it.a(sslSocket) }
            ?. d(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        // Returns null when no entry accepts the socket.
        return socketAdapters.firstOrNull { it.a(sslSocket) }
            ?.b(sslSocket)
    }

    companion object {
        /**
         * JvmField exposes this to Java callers as a static field.
         */
        @JvmField
        val isAlpnSupported: Boolean =
            TlsPlatform.isAndroid && Build.VERSION.SDK_INT >= 29
    }

}
