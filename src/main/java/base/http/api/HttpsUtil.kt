/*
 * Each call builds a fresh TLS context from the default trust manager factory. It returns that
 * context's socket factory paired with the X509 trust manager it was initialised with, so the two
 * always match.
 */
package base.http.api

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The SSL socket factory and trust manager for HTTPS, on the platform's trusted certificates.
 */
object HttpsUtil {
    class SSLParams(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    @JvmStatic
    fun getSslSocketFactory(): SSLParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        /**
         * first() throws if the factory yields no X509 trust manager.
         */
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        return SSLParams(context.socketFactory, trustManager)
    }
}
