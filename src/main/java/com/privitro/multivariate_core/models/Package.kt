/*
 * The body of the addPackage request: a package name, its creation time and a list of event names.
 */
package com.privitro.multivariate_core.models

data class Package(val package_name: String?, val created_at: String?, val events: ArrayList<String>)
