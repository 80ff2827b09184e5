/*
 * Holds an environment type and its hosts as mutable Parcelable strings. Callers can check whether
 * any field was set, take a copy with a canonical type and each host run through sanitizeIp, and
 * derive a base URL from the first nonblank host.
 */
package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable

import androidx.annotation.Keep

import hostutil.sanitizeIp
import hostutil.toBaseUrl

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EnvInfo(
    var envType: String = "",
    var customHost: String = "",
    var host: String = "",
    var h5Host: String = "",
    var inspectH5Host: String = "",
) : Parcelable {
    fun hasContent(): Boolean {
        // Whitespace-only fields count as empty.
        return envType.isNotBlank() ||
                customHost.isNotBlank() ||
                host.isNotBlank() ||
                h5Host.isNotBlank() ||
                inspectH5Host.isNotBlank()
    }

    fun normalized(): EnvInfo {
        // copy returns a new instance and leaves this one unchanged, even though the fields are
        // var.
        return copy(
            envType = normalizedEnvType(),
            customHost = customHost.sanitizeIp(),
            host = host.sanitizeIp(),
            h5Host = h5Host.sanitizeIp(),
            inspectH5Host = inspectH5Host.sanitizeIp()
        )
    }

    fun normalizedEnvType(): String {
        // Matching ignores case and outer spaces, so " Prod " gives "public". Unknown values come
        // back trimmed with their case kept: "Foo " gives "Foo".
        return when (envType.trim().lowercase()) {
            "public", "pro", "prod", "release" -> "public"
            "public_test", "test" -> "public_test"
            "public_dev", "dev" -> "public_dev"
            "private", "custom", "pri" -> "custom"
            "zjst" -> "ZJST"
            else -> envType.trim()
        }
    }

    fun resolveBaseUrl(): String? {
        // host takes priority over customHost, and blank values are skipped. If both are blank,
        // the method returns null without calling toBaseUrl.
        val candidate = host.takeIf { it.isNotBlank() }
            ?: customHost.takeIf { it.isNotBlank() }
            ?: return null
        return candidate.toBaseUrl()
    }
}
