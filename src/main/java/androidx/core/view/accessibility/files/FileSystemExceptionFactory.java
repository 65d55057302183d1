/*
 * Static factory for a java.nio FileSystemException that names a file, a second path and a reason,
 * all taken as given.
 */
package androidx.core.view.accessibility.files;

import java.nio.file.FileSystemException;

public abstract class FileSystemExceptionFactory {
    public static FileSystemException create(String file, String other, String reason) {
        // Returns the exception without throwing it. The arguments keep their order: file, other
        // path, reason.
        return new FileSystemException(file, other, reason);
    }
}
