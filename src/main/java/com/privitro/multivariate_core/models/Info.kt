/*
 * Optional user profile details sent inside a Session; every field may be null.
 */
package com.privitro.multivariate_core.models

data class Info(
    var email_id: String? = null,
    var uid: String? = null,
    var logged_in_time: String? = null,
    var profile_photo: String? = null,
    var name: String? = null
)
