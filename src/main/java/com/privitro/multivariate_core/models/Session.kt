/*
 * The body of the AddSession request, bundling the screen, user info, device, location and pseudo
 * id.
 */
package com.privitro.multivariate_core.models

data class Session(
    val screen_name: String?,
    val info: Info?,
    val session_start_timestamp_seconds: String?,
    val device: SessionDevice?,
    val location: Location?,
    val pseudo_id: String?
)
