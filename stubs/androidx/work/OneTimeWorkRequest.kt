// Stand-in for work-runtime-ktx's OneTimeWorkRequestBuilder (not served for work-runtime 2.3.4).
package androidx.work

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder() = OneTimeWorkRequest.Builder(W::class.java)
