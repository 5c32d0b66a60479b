/*
 * The body of the AddUser request. Every field is mutable, the four order lists must not be null,
 * and all other fields may be null.
 */
package com.privitro.multivariate_core.models

data class User(
    var device_id: String?,
    var traffic_source: String?,
    var ad_id: String?,
    var pseudo_id: String?,
    var install_begin_timestamp_seconds: String?,
    var referrer_click_timestamp_seconds: String?,
    var onboarding_complete_timestamp_seconds: String?,
    var setup_complete_timestamp_seconds: String?,
    var revenue_value_of_all_purchase: ArrayList<String>,
    var currency: ArrayList<String>,
    var pending_order_value: ArrayList<String>,
    var cancelled_order_value: ArrayList<String>
)
