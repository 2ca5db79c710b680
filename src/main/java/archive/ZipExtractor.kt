package archive

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Extracts every entry of a zip archive into a directory, keeping the entry paths.
 */
class ZipExtractor(private val zipFile: File) {

  fun extractTo(destinationPath: String) {
    val destDir = File(destinationPath).apply { mkdirs() }
    val destCanonical = destDir.canonicalPath + File.separator
    ZipFile(zipFile).use { zip ->
      for (entry in zip.entries()) {
        val out = File(destDir, entry.name)
        // entries pointing outside the destination ("../x") are refused
        if (!out.canonicalPath.startsWith(destCanonical)) {
          throw IOException("Zip entry outside target dir: ${entry.name}")
        }
        if (entry.isDirectory) {
          out.mkdirs()
        } else {
          out.parentFile?.mkdirs()
          zip.getInputStream(entry).use { input ->
            out.outputStream().use { output -> input.copyTo(output) }
          }
        }
      }
    }
  }
}
