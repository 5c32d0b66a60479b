/*
 * The body of the AddNotification request, which Listener fills when a notification is opened.
 */
package com.privitro.multivariate_core.models

data class NotificationEntity(
    val id: String?,
    val campaign: String?,
    val type: String?,
    val event_name: String?,
    val timestamp: Long
)
