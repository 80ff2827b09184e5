package hostutil

/**
 * Reduces a configured host to host[:port]: surrounding spaces, a scheme and trailing slashes are
 * dropped, so " http://10.0.0.2:8080/ " gives "10.0.0.2:8080".
 */
fun String.sanitizeIp(): String = trim().substringAfter("://").trimEnd('/')

/**
 * Turns a host into a base URL ending in "/", adding "http://" when no scheme is given:
 * "10.0.0.2:8080" gives "http://10.0.0.2:8080/".
 */
fun String.toBaseUrl(): String {
    val host = trim().trimEnd('/')
    return (if (host.contains("://")) host else "http://$host") + "/"
}
