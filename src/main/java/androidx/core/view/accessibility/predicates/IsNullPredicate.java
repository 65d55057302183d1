package androidx.core.view.accessibility.oo0ooo;

import androidx.core.util.Predicate;

/**
 * Matches only null input and rejects every non-null object.
 */
public final class ooo0000000o implements Predicate {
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
        // Combinators route through the shared helpers, so null operands are rejected there.
        return oo0o00.o0ooo0o00(this, p);
    }

    @Override
    public final boolean test(Object object) {
        // The result is true only when the tested object is null.
        boolean result = oo0o00.ooooo(object);
        return result;
    }

}
