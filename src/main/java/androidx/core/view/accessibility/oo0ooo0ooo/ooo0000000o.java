package androidx.core.view.accessibility.oo0ooo0ooo;

import android.content.res.loader.ResourcesLoader;

public abstract class ooo0000000o {
    /**
     * ResourcesLoader exists only on API level 30 and higher. Each call returns a new loader with
     * no providers.
     */
    public static ResourcesLoader oooo0000oo0() {
        return new ResourcesLoader();
    }


}
