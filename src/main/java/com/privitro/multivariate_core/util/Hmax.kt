package com.privitro.multivariate_core.util

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Hmax {
    companion object {
        /** HMAC of data under key with the given algorithm, as lowercase hex. */
        @JvmStatic
        fun hmacSha(key: String, data: String, algorithm: String): String {
            val mac = Mac.getInstance(algorithm)
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), algorithm))
            return mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }
    }
}
