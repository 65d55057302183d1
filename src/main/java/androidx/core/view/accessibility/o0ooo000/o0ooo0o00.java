package androidx.core.view.accessibility.o0ooo000;

import android.view.inspector.InspectionCompanion;

public abstract class o0ooo0o00 {
    /**
     * Builds the exception without throwing it, so the caller decides when to throw. Requires API
     * 29.
     */
    public static InspectionCompanion.UninitializedPropertyMapException oooo0000oo0() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
