package com.lordevel.iqnautics_android.data.models

/**
 * Kotlin callers build the Java ErrorModel with named arguments, under several names
 * for the same field: code/errorCode, message/error/errorMessage, errors/errorFields/inputErrors,
 * cause/throwable. Java constructors take no named arguments, so this function takes them.
 */
fun ErrorModel(
    code: Int? = null,
    message: String? = null,
    errors: List<ErrorResponse>? = null,
    cause: Throwable? = null,
    errorCode: Int? = null,
    error: String? = null,
    errorMessage: String? = null,
    errorFields: List<ErrorResponse>? = null,
    inputErrors: List<ErrorResponse>? = null,
    throwable: Throwable? = null
): ErrorModel = ErrorModel(
    code ?: errorCode,
    message ?: error ?: errorMessage,
    errors ?: errorFields ?: inputErrors,
    cause ?: throwable
)

