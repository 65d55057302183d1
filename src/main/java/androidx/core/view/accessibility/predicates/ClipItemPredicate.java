/*
 * Bridges a java.util.function predicate over clip items into the androidx Predicate interface, so
 * clip-item tests can be joined with other predicates through the Predicates helpers. Each join
 * returns a new node.
 */
package androidx.core.view.accessibility.predicates;

import android.content.ClipData;

import androidx.core.util.Predicate;

/**
 * Wraps a {@link java.util.function.Predicate} over {@link ClipData.Item} as a {@link Predicate}.
 */
public final class ClipItemPredicate implements Predicate {
    /**
     * Set once in the constructor; every test call goes to this predicate.
     */
    public final java.util.function.Predicate itemPredicate;

    /**
     * The predicate is not checked for null, so a null one fails only when test runs.
     */
    public ClipItemPredicate(java.util.function.Predicate predicate) {
        // Stored as given, with no copy or extra wrapping.
        this.itemPredicate = predicate;
    }

    @Override
    public Predicate and(Predicate predicate) {
        // Combination is handed to a static helper, with this wrapper as the left operand.
        return Predicates.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        // Negation is handed to the same static helper that also builds and and or.
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        // Like and, this passes this wrapper first and the other predicate second.
        return Predicates.or(this, predicate);
    }

    @Override
    public final boolean test(Object o) {
        // The cast throws ClassCastException for anything other than a ClipData.Item; null passes
        // the cast and reaches the wrapped predicate.
        return itemPredicate.test((ClipData.Item) o);
    }
}
