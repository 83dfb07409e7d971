/*
 * Sends a profile update as a multipart request and reports its progress through profileLiveData.
 * If an image Uri is given, the picked image is scaled and written twice as JPEG into the cache: a
 * 150 by 150 request for the avatar and a 75 by 75 request for the thumbnail. Those files and the
 * optional name become form parts. The response is mapped to a Resource with the same branch rules
 * as the notification task. On success the profile is reloaded from userRepository and its states
 * are reposted, carrying the update's server message. Errors are posted directly.
 */
package app.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.avatar.CompressQuality
import app.avatar.ImageFileUtils
import app.api.users.UsersClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Resource
import image.bitmap.sampling.util.BitmapSampling
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

/**
 * Upload the provided image and name (if available) to the server.
 *
 * @param imageUri [Uri] of the image to be uploaded
 */
class UpdateProfileTask(
    private val userRepository: UserRepository,
    private val profileLiveData: y.o.b0_2<Resource<*>>,
    private val imageUri: Uri?,
    private val context: Context,
    private val name: String?,
    private val scope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Compressed files for the current run; they are reset at the start of run so a call without
     * an image sends no file parts.
     */
    private var avatarRef: File? = null
    private var thumbnailRef: File? = null

    suspend fun run() {
        profileLiveData.postValue(Resource.Loading<Empty>())

        avatarRef = null
        thumbnailRef = null

        if (imageUri != null) {
            // Each copy is decoded again from the picked image's path rather than from the other
            // copy, so the thumbnail does not inherit the avatar's JPEG loss.
            avatarRef = compressAndGetFile(
                cachePath = context.cacheDir.path + File.separator + "images",
                compressQuality = CompressQuality.HIGHEST.value,
                origin = File(ImageFileUtils.getPath(context, imageUri)),
                reqWidth = 150,
                reqHeight = 150
            )

            // Kept in its own folder so it does not overwrite the avatar of the same name
            thumbnailRef = compressAndGetFile(
                cachePath = context.cacheDir.path + File.separator + "images" + File.separator + "thumbnails",
                compressQuality = CompressQuality.HIGH.value,
                origin = File(ImageFileUtils.getPath(context, imageUri)),
                reqWidth = 75,
                reqHeight = 75
            )
        }

        // Seconds since epoch, shared by both part names so the avatar and thumbnail of one upload
        // carry the same suffix, e.g. avatar1234.jpeg and thumbnail1234.jpeg.
        val timestamp = System.currentTimeMillis() / 1000

        val response = UsersClient.getInstance()
            .api
            .updateUser(
                avatar = avatarRef?.let { ref ->
                    val reqFile = RequestBody.create(MediaType.parse("image/jpg"), ref)
                    // This part name is what the server receives as the file name; the cache file
                    // keeps the source image's own name.
                    MultipartBody.Part.createFormData(
                        "avatar",
                        "avatar$timestamp.jpeg",
                        reqFile
                    )
                },
                thumbnail = thumbnailRef?.let { ref ->
                    val reqFile = RequestBody.create(MediaType.parse("image/jpg"), ref)
                    MultipartBody.Part.createFormData(
                        "thumbnail",
                        "thumbnail$timestamp.jpeg",
                        reqFile
                    )
                },
                name = name?.let {
                    // The name goes as a plain form field: no file name and a null media type.
                    MultipartBody.Part.createFormData("name", null, RequestBody.create(null, it))
                }
            )

        val body = response.body()
        val result: Resource<*> = run handle@{
            if (body != null) {
                when {
                    // Same ordering as the notification task: success with no errors yields
                    // Success wrapping Empty(message), and that Empty is read back for the message
                    // when the profile is reloaded.
                    body.success && body.errors.isEmpty() -> return@handle Resource.Success(
                        data = Empty(body.message)
                    )
                    body.data != null -> return@handle Resource.Success(data = body.data, message = body.message)
                    body.errors.isNotEmpty() -> return@handle Resource.Error<Empty>(
                        error = ErrorModel(errorFields = body.errors)
                    )
                    body.success && body.data == null -> return@handle Resource.Success(
                        data = null,
                        message = body.message
                    )
                }
            }
            // A null body, or one matching no branch, falls through to parsing the error body as
            // ApiResponse JSON.
            response.errorBody()?.let { responseBody ->
                try {
                    val errResponse = Gson().fromJson(
                        responseBody.string(), ApiResponse::class.java
                    )
                    when {
                        errResponse?.errors?.isNotEmpty() == true -> {
                            return@handle Resource.Error<Empty>(
                                error = ErrorModel(errorFields = errResponse.errors)
                            )
                        }
                        errResponse?.message?.isNotEmpty() == true -> {
                            return@handle Resource.Error<Empty>(
                                error = ErrorModel(errorMessage = errResponse.message)
                            )
                        }
                        else -> Unit
                    }
                } catch (e: JsonSyntaxException) {
                    // Unparseable error JSON is reported with the HTTP status code and reason
                    // phrase.
                    return@handle Resource.Error<Empty>(
                        error = ErrorModel(
                            errorCode = response.code(),
                            errorMessage = response.message()
                        )
                    )
                }
            }
            // Used when the error body is absent or has neither errors nor a message.
            Resource.Error<Empty>(
                error = ErrorModel(errorCode = -1, errorMessage = response.message())
            )
        }

        if (result is Resource.Success<*>) {
            // The success result is not posted itself; the coroutine runs on Dispatchers.Main with
            // the caller's exception handler, and failures from the profile load go to that
            // handler.
            scope.launch(
                Dispatchers.Main + exceptionHandler
            ) {
                // Every resource emitted by the getProfile source is reposted. A Success is
                // rewrapped so observers get the fresh profile data together with the update's
                // message. Loading and Error states pass through unchanged.
                profileLiveData.addSource(userRepository.getProfile(scope)) { resource ->
                    if (resource is Resource.Success<*>) {
                        profileLiveData.postValue(
                            Resource.Success(
                                data = resource.data,
                                message = (result.data as Empty?)?.message
                            )
                        )
                    } else {
                        profileLiveData.postValue(resource)
                    }
                }
            }
        } else {
            // On failure no profile reload happens, and observers get the mapped error straight
            // after Loading.
            profileLiveData.postValue(result)
        }
    }

    /**
     * Scales the image down and writes it as JPEG into [cachePath] under its own file name.
     */
    private fun compressAndGetFile(
        cachePath: String,
        compressQuality: Int,
        origin: File,
        reqWidth: Int,
        reqHeight: Int
    ): File {
        // The destination keeps the source file's name, e.g. origin IMG_1.jpg under cachePath
        // …/images becomes …/images/IMG_1.jpg. A later run with the same image overwrites it.
        val destinationPath = cachePath + File.separator + origin.name
        val parentFile = File(destinationPath).parentFile
        // Creates the images or thumbnails folder on first use so FileOutputStream can open the
        // file.
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(destinationPath)
            // The bitmap is decoded with sampling driven by reqWidth and reqHeight, then
            // compressed as JPEG at compressQuality straight into the open stream.
            BitmapSampling.decodeSampledBitmapFromFile(origin, reqWidth, reqHeight)
                .compress(Bitmap.CompressFormat.JPEG, compressQuality, stream)
        } finally {
            // Flushes and closes in finally even if decoding or compressing throws; any such
            // exception still propagates out of run.
            if (stream != null) {
                stream.flush()
                stream.close()
            }
        }
        return File(destinationPath)
    }
}
