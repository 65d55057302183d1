package androidx.core.view.accessibility.o0ooooo000o;

import java.nio.file.FileSystemLoopException;

public abstract class o00o00o {
    /**
     * Returns the exception rather than throwing it. The caller must throw it for it to take
     * effect.
     */
    public static FileSystemLoopException oooo0000oo0(String file) {
        return new FileSystemLoopException(file);
    }
}
