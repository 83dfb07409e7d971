/*
 * Generic paged result from JSON: page number, page size, item total, page count and that page's
 * items.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class Page<T>(
    @SerializedName("page")
    val page:Int,
    @SerializedName("perpage")
    val perPage:Int,
    @SerializedName("total")
    val total:Int,
    @SerializedName("pages")
    val totalPages:Int,
    @SerializedName("items")
    val items:ArrayList<T>
)
