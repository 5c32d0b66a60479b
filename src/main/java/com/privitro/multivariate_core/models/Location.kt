/*
 * The address parts of a Session; any of them may be null.
 */
package com.privitro.multivariate_core.models

data class Location(
    val city: String?,
    val state: String?,
    val country: String?,
    val postal_code: String?,
    val address: String?
)
