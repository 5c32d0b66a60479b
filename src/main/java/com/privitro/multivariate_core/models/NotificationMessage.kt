/*
 * The content of one push message. Only title and content are required, and timer is the only
 * field that can change after creation.
 */
package com.privitro.multivariate_core.models

data class NotificationMessage(
    val title: String,
    val content: String,
    val summary: String?,
    val imageUrl: String?,
    val bigPicture: String?,
    val id: String?,
    val type: String?,
    var timer: Long?,
    val fallback_text: String?,
    val campaign: String?,
    val actionScreen: String?,
    val action: String? = null
)
