package androidx.core.view.accessibility.o0000o0o;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public abstract class oooo0000oo0 {

    /**
     * The charset decodes entry names. The caller must close the returned file.
     */
    public static ZipFile oooo0000oo0(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }
}
