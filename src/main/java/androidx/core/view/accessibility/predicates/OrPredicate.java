package androidx.core.view.accessibility.oo0ooo;

import androidx.core.util.Predicate;

/**
 * Logical OR of two predicates, where the first one is always tested first.
 */
public final class o0oo0000 implements Predicate {
    public final Predicate oooo0000oo0;
    public final Predicate o0o0o00;

    public o0oo0000(Predicate first, Predicate second) {
        this.oooo0000oo0 = first;
        this.o0o0o00 = second;
    }

    @Override
    public Predicate and(Predicate p) {
        // Chaining builds a new wrapper each time and leaves this instance unchanged.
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
        // Short-circuits, so the second predicate is never tested when the first returns true.
        boolean test = oo0o00.o0oo0000(this.oooo0000oo0, this.o0o0o00, object);
        return test;
    }

}
