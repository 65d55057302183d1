package androidx.core.view.accessibility.oo0ooo;

import androidx.core.util.Predicate;

/**
 * Negation wrapper whose test returns the opposite of the wrapped predicate.
 */
public final class o00oooo0000 implements Predicate {
    public final Predicate oooo0000oo0;

    public o00oooo0000(Predicate target) {
        this.oooo0000oo0 = target;
    }

    @Override
    public Predicate and(Predicate p) {
        return oo0o00.oooo0000oo0(this, p);
    }

    @Override
    public Predicate negate() {
        // Negating again adds a second wrapper rather than returning the original target.
        return oo0o00.o0o0o00(this);
    }

    @Override
    public Predicate or(Predicate p) {
        return oo0o00.o0ooo0o00(this, p);
    }

    @Override
    public final boolean test(Object object) {
        // The wrapped predicate is evaluated on every call and its result is inverted.
        boolean result = oo0o00.oo000o00(this.oooo0000oo0, object);
        return result;
    }
}
