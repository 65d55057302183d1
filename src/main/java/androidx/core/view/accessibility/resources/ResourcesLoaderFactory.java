/*
 * Static factory for a new ResourcesLoader, which callers fill with ResourcesProvider objects and
 * add to Resources as extra resource sources.
 */
package androidx.core.view.accessibility.resources;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaderFactory {
    /**
     * ResourcesLoader exists only on API level 30 and higher. Each call returns a new loader with
     * no providers.
     */
    public static ResourcesLoader newLoader() {
        return new ResourcesLoader();
    }


}
