// Stand-in for WorkManager (Kotlin extensions): OneTimeWorkRequestBuilder.
package androidx.work

inline fun <reified W : Worker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class.java)
