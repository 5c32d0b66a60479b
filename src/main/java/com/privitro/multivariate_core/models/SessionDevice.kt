package com.privitro.multivariate_core.models

/** The device part of a session, made from DeviceInfo by Extensions.toSessionDevice. */
data class SessionDevice(
    val device_id: String?,
    val ad_id: String?,
    val model: String?,
    val manufacturer: String?,
    val os_name: String?,
    val sdk_version: String?,
    val app_version: String?,
    val language: String?,
    val carrier: String?,
    val library_version: String?
)
