/*
 * Static factory that creates InspectionCompanion.UninitializedPropertyMapException with its
 * no-argument constructor, returning a new instance on each call.
 */
package androidx.core.view.accessibility.inspector;

import android.view.inspector.InspectionCompanion;

public abstract class UninitializedPropertyMapExceptionFactory {
    /**
     * Builds the exception without throwing it, so the caller decides when to throw. Requires API
     * 29.
     */
    public static InspectionCompanion.UninitializedPropertyMapException create() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
