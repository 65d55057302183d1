/*
 * Stateless predicate that accepts only null; Predicates.isEqual returns it for a null target,
 * because EqualsPredicate would call equals on null.
 */
package androidx.core.view.accessibility.predicates;

import androidx.core.util.Predicate;

/**
 * Matches only null input and rejects every non-null object.
 */
public final class IsNullPredicate implements Predicate {
    @Override
    public Predicate and(Predicate p) {
        return Predicates.and(this, p);
    }

    @Override
    public Predicate negate() {
        // The negation accepts every non-null object and rejects null.
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate p) {
        // Combinators route through the shared helpers, so null operands are rejected there.
        return Predicates.or(this, p);
    }

    @Override
    public final boolean test(Object object) {
        // The result is true only when the tested object is null.
        return Predicates.isNull(object);
    }

}
