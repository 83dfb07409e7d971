package com.lordevel.iqnautics_android.data.models

/**
 * One row of the contacts table: a phone contact (isLocal) or a user of the backend. matchQuery is the
 * lower-case "name email" text the contact search matches with LIKE.
 */
data class Contact(
    val email: String,
    val name: String?,
    val isLocal: Boolean,
    val localContactId: Long?,
    val avatarUrl: String? = null
) {
    var matchQuery: String? = listOfNotNull(name, email).joinToString(" ").lowercase()

    val displayName: String
        get() = if (name.isNullOrBlank()) email else name

    companion object {
        fun fromResponse(response: ContactResponse): Contact =
            Contact(response.email, response.name, false, null, response.avatarUrl)
    }
}
