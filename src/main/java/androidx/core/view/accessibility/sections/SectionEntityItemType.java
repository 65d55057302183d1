package androidx.core.view.accessibility.o0ooo0000;

import com.chad.library.adapter.base.entity.SectionEntity;

public abstract class oooo0000oo0 {
    public static int oooo0000oo0(SectionEntity entity) {
        // Headers map to -99 and every other entity maps to -100, so only these two values are
        // returned. A null entity throws NullPointerException.
        return entity.isHeader() ? -99 : -100;
    }
}
