package androidx.core.view.accessibility.o0ooooo000o;

import java.nio.file.FileSystemException;

public abstract class oo00000o0 {
    public static FileSystemException oooo0000oo0(String file) {
        // Returns the exception rather than throwing it. A null file is passed through as given.
        return new FileSystemException(file);
    }
}
