/*
 * Static helpers behind this package's predicate classes. and, or and negate build AndPredicate,
 * OrPredicate and NegatePredicate nodes, and isEqual chooses between IsNullPredicate and
 * EqualsPredicate. The test helpers hold the logic those nodes run in test. A combined predicate
 * is therefore a tree of nodes, walked from its root on every test call with nothing cached
 * between calls.
 */
package androidx.core.view.accessibility.predicates;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class Predicates {
    // Combines two predicates with a logical AND.
    public static Predicate and(Predicate p, Predicate other) {
        // Fails fast on a null operand. The receiver is not checked, because callers pass
        // themselves.
        Objects.requireNonNull(other);
        // Example: a.and(b).or(c) builds OrPredicate(AndPredicate(a, b), c). It tests a, then b
        // only if a passed, then c only if that result was false.
        return new AndPredicate(p, other);

    }

    public static boolean testAnd(Predicate p, Predicate second, Object object) {
        // Short-circuit AND: second is evaluated only when p accepts the object.
        return p.test(object) && second.test(object);
    }

    // Matches null when the target is null, otherwise uses equals().
    public static Predicate isEqual(Object targetRef) {
        // A null target gets a null check, because calling equals on null would throw.
        return targetRef == null ? new IsNullPredicate() : new EqualsPredicate(targetRef);
    }

    public static Predicate not(Predicate p) {
        // Uses p's own negate, so the result depends on p's implementation.
        Objects.requireNonNull(p);
        // For the classes in this package, negate wraps p in a NegatePredicate, so not(not(p))
        // nests two wrappers.
        return p.negate();
    }

    // Wraps a predicate so that its result is inverted.
    public static Predicate negate(Predicate p) {
        // Always allocates a new wrapper, so repeated negation nests wrappers.
        return new NegatePredicate(p);
    }

    // Combines two predicates with a logical OR.
    public static Predicate or(Predicate p, Predicate other) {
        // Fails fast on a null operand, just as the AND combinator does.
        Objects.requireNonNull(other);
        return new OrPredicate(p, other);
    }

    public static boolean testOr(Predicate p, Predicate second, Object object) {
        // Short-circuit OR: second is evaluated only when p rejects the object.
        return p.test(object) || second.test(object);
    }

    public static boolean isNull(Object o) {
        return Objects.isNull(o);
    }

    public static boolean testEqual(Object first, Object second) {
        // The stored value's equals decides. A null first argument throws NullPointerException.
        return first.equals(second);
    }

    public static boolean testNegated(Predicate predicate, Object object) {
        // Example: around an IsNullPredicate this returns false for null and true for any other
        // object.
        return !predicate.test(object);
    }
}
