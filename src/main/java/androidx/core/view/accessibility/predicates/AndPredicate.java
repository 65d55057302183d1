/*
 * Combinator node that accepts an object only when both stored predicates do. test delegates to
 * Predicates.testAnd, and the and, or and negate methods wrap this node in new AndPredicate,
 * OrPredicate or NegatePredicate objects.
 */
package androidx.core.view.accessibility.predicates;

import androidx.core.util.Predicate;

/**
 * Logical AND of two predicates, where the first one is always tested first.
 */
public final class AndPredicate implements Predicate {
    /**
     * Neither operand is checked for null here; Predicates.and checks only the second one.
     */
    public final Predicate first;
    public final Predicate second;

    public AndPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate p) {
        // A null argument throws NullPointerException when the combined predicate is built, not
        // later when it is tested.
        return Predicates.and(this, p);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        // Wraps this node rather than applying De Morgan's law, so the negation runs the same
        // short-circuit test and inverts its result.
        return Predicates.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate p) {
        return Predicates.or(this, p);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object object) {
        // Short-circuits, so the second predicate is never tested when the first returns false,
        // and any side effects it has are skipped.
        return Predicates.testAnd(this.first, this.second, object);
    }


}
