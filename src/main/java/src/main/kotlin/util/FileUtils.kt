package util

import com.evnemex.app.core.application.TSBApplication
import java.io.File

object FileUtils {
    fun getCacheSubdir(dirName: String): File {
        val context = TSBApplication.appContext
        val dir = File(context.cacheDir, dirName);
        // Throws only when the directory is absent and mkdirs fails. An existing directory is
        // returned as is.
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalArgumentException("Unable to create directory");
        }
        return dir;
    }

    fun File.deleteRecursively() {
        if (this.isFile && FileUtils.exists(this)) {
            this.delete()
            return
        }

        // Children go first because File.delete removes only empty directories. The results of
        // delete() are not checked.
        if (this.isDirectory) {
            val children = this.listFiles()
            // listFiles returns null on an I/O error. That case and an empty directory both just
            // delete the directory itself.
            if (children == null || children.size == 0) {
                this.delete()
                return
            }

            for (child in children)
                child.deleteRecursively()

            this.delete()
        }
    }

    fun exists(file: File?): Boolean {
        if (file == null) return false
        return file.exists()
    }
}
