package app.avatar

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path of a picked or taken image: the path of a file: Uri, or the data column of a
 * content: Uri.
 */
object ImageFileUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) {
            return ""
        }
        if (uri.scheme == "file") {
            return uri.path ?: ""
        }
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0) {
                    return cursor.getString(index) ?: ""
                }
            }
        }
        return uri.path ?: ""
    }
}
