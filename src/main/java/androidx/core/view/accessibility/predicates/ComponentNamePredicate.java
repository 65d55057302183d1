package androidx.core.view.accessibility.o0000o0;

import android.content.ComponentName;

import androidx.core.util.Predicate;

/**
 * Matches a component name equal to the given one.
 */
public final class oo000oo implements Predicate {
    public final ComponentName oooo0000oo0;

    public oo000oo(ComponentName componentName) {
        this.oooo0000oo0 = componentName;
    }

    @Override
    public final boolean test(Object object) {
        // Throws ClassCastException for a non-ComponentName argument. A null argument gives false.
        // The stored name must be non-null, since equals is called on it.
        return this.oooo0000oo0.equals((ComponentName) object);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return androidx.core.view.accessibility.oo0ooo.oo0o00.oooo0000oo0(this, predicate);
    }

    @Override
    public Predicate negate() {
        return androidx.core.view.accessibility.oo0ooo.oo0o00.o0o0o00(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return androidx.core.view.accessibility.oo0ooo.oo0o00.o0ooo0o00(this, predicate);
    }
}
