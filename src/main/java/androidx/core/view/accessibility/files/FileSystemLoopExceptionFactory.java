/*
 * Static factory for java.nio FileSystemLoopException, the exception that signals a cycle met
 * while walking a file tree.
 */
package androidx.core.view.accessibility.files;

import java.nio.file.FileSystemLoopException;

public abstract class FileSystemLoopExceptionFactory {
    /**
     * Returns the exception rather than throwing it. The caller must throw it for it to take
     * effect.
     */
    public static FileSystemLoopException create(String file) {
        return new FileSystemLoopException(file);
    }
}
