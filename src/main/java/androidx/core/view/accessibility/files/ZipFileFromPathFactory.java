/*
 * Opens a zip archive named by a String path for reading; a missing or malformed archive surfaces
 * as IOException.
 */
package androidx.core.view.accessibility.files;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public abstract class ZipFileFromPathFactory {

    /**
     * The charset decodes entry names. The caller must close the returned file.
     */
    public static ZipFile open(String path, Charset charset) throws IOException {
        return new ZipFile(path, charset);
    }
}
