package androidx.core.view.accessibility.oo0ooo;

import androidx.core.util.Predicate;

/**
 * Logical AND of two predicates, where the first one is always tested first.
 */
public final class oo000oo implements Predicate {
    public final Predicate oooo0000oo0;
    public final Predicate o0o0o00;

    public oo000oo(Predicate first, Predicate second) {
        this.oooo0000oo0 = first;
        this.o0o0o00 = second;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate p) {
        // A null argument throws NullPointerException when the combined predicate is built, not
        // later when it is tested.
        return oo0o00.oooo0000oo0(this, p);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return oo0o00.o0o0o00(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate p) {
        return oo0o00.o0ooo0o00(this, p);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object object) {
        // Short-circuits, so the second predicate is never tested when the first returns false,
        // and any side effects it has are skipped.
        boolean test = oo0o00.o000oo(this.oooo0000oo0, this.o0o0o00, object);
        return test;
    }


}
