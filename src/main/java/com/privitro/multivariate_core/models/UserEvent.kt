/*
 * The body of the CAOnlyValue and CAKeyValue requests; all three fields default to null.
 */
package com.privitro.multivariate_core.models

data class UserEvent(val name: String? = null, val value: Any? = null, val type: String? = null)
