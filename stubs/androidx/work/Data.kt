// Stand-in for work-runtime-ktx's workDataOf (not served for work-runtime 2.3.4).
package androidx.work

fun workDataOf(vararg pairs: Pair<String, Any?>): Data {
    val dataBuilder = Data.Builder()
    for (pair in pairs) {
        dataBuilder.put(pair.first, pair.second)
    }
    return dataBuilder.build()
}
