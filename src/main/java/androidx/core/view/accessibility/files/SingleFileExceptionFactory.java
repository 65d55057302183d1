/*
 * Static factory for a FileSystemException that names just one file, so its other path and reason
 * are null.
 */
package androidx.core.view.accessibility.files;

import java.nio.file.FileSystemException;

public abstract class SingleFileExceptionFactory {
    public static FileSystemException create(String file) {
        // Returns the exception rather than throwing it. A null file is passed through as given.
        return new FileSystemException(file);
    }
}
