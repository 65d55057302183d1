/*
 * Combinator node that accepts an object when either stored predicate does. test delegates to
 * Predicates.testOr, and further combinators wrap this node.
 */
package androidx.core.view.accessibility.predicates;

import androidx.core.util.Predicate;

/**
 * Logical OR of two predicates, where the first one is always tested first.
 */
public final class OrPredicate implements Predicate {
    /**
     * Always evaluated; second runs only when this one rejects the object.
     */
    public final Predicate first;
    public final Predicate second;

    public OrPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Predicate and(Predicate p) {
        // Chaining builds a new wrapper each time and leaves this instance unchanged.
        return Predicates.and(this, p);
    }

    @Override
    public Predicate negate() {
        // The resulting NegatePredicate accepts an object only when both operands reject it.
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate p) {
        return Predicates.or(this, p);
    }

    @Override
    public final boolean test(Object object) {
        // Short-circuits, so the second predicate is never tested when the first returns true.
        return Predicates.testOr(this.first, this.second, object);
    }

}
