/*
 * Static factory for java.nio NoSuchFileException, a FileSystemException subclass, built from a
 * file path, a second path and a reason.
 */
package androidx.core.view.accessibility.files;

import java.nio.file.NoSuchFileException;

public abstract class NoSuchFileExceptionFactory {
    /**
     * Returns the exception without throwing it. The other path and the reason are passed through
     * unchanged.
     */
    public static NoSuchFileException create(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
