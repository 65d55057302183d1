/*
 * Opens a zip archive from a File for reading; failures such as a missing or malformed archive
 * surface as IOException.
 */
package androidx.core.view.accessibility.files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public abstract class ZipFileFromFileFactory {

    /**
     * The charset decodes entry names. The caller must close the returned file.
     */
    public static ZipFile open(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }
}
