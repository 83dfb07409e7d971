/*
 * Room converters that store a Provider as its lowercased value and read it back by
 * case-insensitive match, using the text "null" for an absent provider.
 */
package com.lordevel.iqnautics_android.data.models

import androidx.room.TypeConverter
import java.util.Locale

object ProviderTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromProviderToString(provider: Provider?): String {
        // A null provider and a null value both store "null".
        return provider?.value?.lowercase(Locale.getDefault()) ?: "null"
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToProvider(name: String): Provider? {
        if (name == "null") return null
        Provider.values().forEach {
            if (it.value!!.lowercase(Locale.getDefault()) == name.lowercase(Locale.getDefault())) {
                return it
            }
        }
        // Text matching no provider throws rather than reading back as null.
        throw Exception("Provider name = $name does not exist")
    }
}
