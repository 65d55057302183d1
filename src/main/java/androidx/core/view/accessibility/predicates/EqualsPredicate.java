/*
 * Predicate that accepts objects equal to a stored value, as judged by that value's equals;
 * Predicates.isEqual creates it only for a non-null target.
 */
package androidx.core.view.accessibility.predicates;

import androidx.core.util.Predicate;

/**
 * Equality predicate that compares the stored value against each tested object.
 */
public final class EqualsPredicate implements Predicate {
    public final Object expected;

    public EqualsPredicate(Object expected) {
        // A null value here makes every test throw, because equals is called on it.
        this.expected = expected;
    }

    @Override
    public Predicate and(Predicate p) {
        return Predicates.and(this, p);
    }

    @Override
    public Predicate negate() {
        // Example: the negation of EqualsPredicate("a") rejects "a" and accepts "b" and null.
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate p) {
        return Predicates.or(this, p);
    }

    @Override
    public final boolean test(Object object) {
        // Calls expected.equals(object), so a null object passed in is allowed.
        return Predicates.testEqual(this.expected, object);
    }

}
