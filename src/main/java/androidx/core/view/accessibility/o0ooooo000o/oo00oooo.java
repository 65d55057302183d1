package androidx.core.view.accessibility.o0ooooo000o;

import java.nio.file.NoSuchFileException;

public abstract class oo00oooo {
    /**
     * Returns the exception without throwing it. The other path and the reason are passed through
     * unchanged.
     */
    public static NoSuchFileException oooo0000oo0(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
