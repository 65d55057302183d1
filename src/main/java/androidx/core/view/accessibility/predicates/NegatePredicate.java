/*
 * Predicate that inverts another one. Predicates.negate builds it, so every negate method in this
 * package returns one.
 */
package androidx.core.view.accessibility.predicates;

import androidx.core.util.Predicate;

/**
 * Negation wrapper whose test returns the opposite of the wrapped predicate.
 */
public final class NegatePredicate implements Predicate {
    /**
     * Not checked for null; a null target throws NullPointerException only when test runs.
     */
    public final Predicate target;

    public NegatePredicate(Predicate target) {
        this.target = target;
    }

    @Override
    public Predicate and(Predicate p) {
        // Example: NegatePredicate(p).and(q) accepts only objects that p rejects and q accepts,
        // and it tests q only for those objects.
        return Predicates.and(this, p);
    }

    @Override
    public Predicate negate() {
        // Negating again adds a second wrapper rather than returning the original target.
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate p) {
        return Predicates.or(this, p);
    }

    @Override
    public final boolean test(Object object) {
        // The wrapped predicate is evaluated on every call and its result is inverted.
        return Predicates.testNegated(this.target, object);
    }
}
