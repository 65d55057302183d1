package androidx.core.view.accessibility.o0ooooo000o;

import java.nio.file.FileSystemException;

public abstract class oooo0o00 {
    public static FileSystemException oooo0000oo0(String file, String other, String reason) {
        // Returns the exception without throwing it. The arguments keep their order: file, other
        // path, reason.
        return new FileSystemException(file, other, reason);
    }
}
