package androidx.core.view.accessibility.oo0ooo;

import androidx.core.util.Predicate;

/**
 * Equality predicate that compares the stored value against each tested object.
 */
public final class ooooo implements Predicate {
    public final Object oooo0000oo0;

    public ooooo(Object expected) {
        // A null value here makes every test throw, because equals is called on it.
        this.oooo0000oo0 = expected;
    }

    @Override
    public Predicate and(Predicate p) {
        return oo0o00.oooo0000oo0(this, p);
    }

    @Override
    public Predicate negate() {
        return oo0o00.o0o0o00(this);
    }

    @Override
    public Predicate or(Predicate p) {
        return oo0o00.o0ooo0o00(this, p);
    }

    @Override
    public final boolean test(Object object) {
        // Calls expected.equals(object), so a null object passed in is allowed.
        boolean result = oo0o00.oo000oo(this.oooo0000oo0, object);
        return result;
    }

}
