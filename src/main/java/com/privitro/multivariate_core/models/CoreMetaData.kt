/*
 * An empty model class with no fields or behaviour.
 */
package com.privitro.multivariate_core.models

class CoreMetaData
