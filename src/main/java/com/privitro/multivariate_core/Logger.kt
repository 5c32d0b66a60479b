/*
 * Writes the SDK's debug messages under one tag, only while MultivariateAPI.IS_LOG is on.
 */
package com.privitro.multivariate_core

import android.util.Log

object Logger {
    private const val TAG = "MultivariateSDK"

    fun d(message: String?) {
        if (MultivariateAPI.IS_LOG) Log.d(TAG, message ?: "null")
    }
}
