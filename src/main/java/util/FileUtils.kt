/*
 * File helpers that return a named subdirectory of the app cache directory, creating it on demand,
 * and that delete a file or a directory tree depth first.
 */
package util

import com.evnemex.app.core.application.TSBApplication
import java.io.File

object FileUtils {
    fun getDirectory(dirName: String): File {
        val context = TSBApplication.appContext
        val dir = File(context.cacheDir, dirName);
        // Throws when the directory is missing and cannot be created, so a returned directory
        // exists.
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalArgumentException("Unable to create directory");
        }
        return dir;
    }

    fun deleteRecursively(file: File) {
        if (file.isFile && FileUtils.exists(file)) {
            file.delete()
            return
        }

        if (file.isDirectory) {
            val children = file.listFiles()
            if (children == null || children.size == 0) {
                file.delete()
                return
            }

            for (child in children)
                deleteRecursively(child)

            file.delete()
        }
    }

    fun exists(file: File?): Boolean {
        if (file == null) return false
        return file.exists()
    }
}
