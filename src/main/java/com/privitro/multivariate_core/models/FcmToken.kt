/*
 * The body of the addFCMToken request, carrying one push token.
 */
package com.privitro.multivariate_core.models

data class FcmToken(val token: String)
