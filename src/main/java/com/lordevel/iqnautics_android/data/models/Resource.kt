/*
 * Wraps a call's outcome in one of four states: Success with optional data and message, Loading
 * with partial data, Error holding an ErrorModel, or a payload-free FacebookError. The companion
 * runs the call and converts what it returns. When there is an error body, it is parsed as an
 * ApiResponse, and the most specific error found in it is kept.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

sealed class Resource<out T> {
    data class Success<T>(val data: T?, var message: String? = null) : Resource<T>()
    data class Loading<T>(val partialData: T? = null) : Resource<T>()
    data class Error<T>(val error: ErrorModel) : Resource<T>()
    class FacebookError<T> : Resource<T>()

    companion object {
        /**
         * Any Exception thrown by call or during conversion becomes an Error with code -1 and the
         * exception as cause.
         */
        suspend fun <T> fromCall(call: () -> f0.g0<ApiResponse<T>>): Resource<T> {
            return try {
                val response = call()
                fromResponse(response)
            } catch (e: Exception) {
                Error(ErrorModel(code = -1, cause = e))
            }
        }

        fun <T> fromResponse(response: f0.g0<ApiResponse<T>>): Resource<T> {
            return response.body()?.let {
                // A response that carries a body is not turned into a resource here
                throw NullPointerException()
            } ?: run {
                // With no error body at all, the fallback below gives code -1 and the raw message.
                response.errorBody()?.let {
                    try {
                        val errorResponse = Gson().fromJson(
                            it.string(),
                            ApiResponse::class.java
                        )
                        // A non-empty errors list wins over a non-empty message, and either wins
                        // over code -1 with the raw message; a body with both errors and message
                        // keeps only the errors.
                        when {
                            errorResponse?.errors?.isNotEmpty() == true -> {
                                Error(
                                    ErrorModel(
                                        inputErrors = errorResponse.errors
                                    )
                                )
                            }
                            errorResponse?.message?.isNotEmpty() == true -> Error(
                                ErrorModel(message = errorResponse.message)
                            )
                            else -> Error(
                                ErrorModel(
                                    code = -1,
                                    message = response.raw().message
                                )
                            )
                        }
                    } catch (e: JsonSyntaxException) {
                        // Unlike the other branches, an unparseable body keeps raw().code instead
                        // of -1.
                        Error(
                            ErrorModel(
                                code = response.raw().code,
                                message = response.raw().message
                            )
                        )

                    }
                } ?: Error(
                    ErrorModel(
                        code = -1,
                        message = response.raw().message
                    )
                )
            }
        }
    }
}
