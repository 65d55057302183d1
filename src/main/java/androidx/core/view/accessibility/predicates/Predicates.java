package androidx.core.view.accessibility.oo0ooo;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class oo0o00 {
    // Combines two predicates with a logical AND.
    public static Predicate oooo0000oo0(Predicate p, Predicate other) {
        // Fails fast on a null operand. The receiver is not checked, because callers pass
        // themselves.
        Objects.requireNonNull(other);
        return new oo000oo(p, other);

    }

    public static boolean o000oo(Predicate p, Predicate second, Object object) {
        // Short-circuit AND: second is evaluated only when p accepts the object.
        return p.test(object) && second.test(object);
    }

    // Matches null when the target is null, otherwise uses equals().
    public static Predicate ooo0000000o(Object targetRef) {
        // A null target gets a null check, because calling equals on null would throw.
        return targetRef == null ? new ooo0000000o() : new ooooo(targetRef);
    }

    public static Predicate o00oooo0000(Predicate p) {
        // Uses p's own negate, so the result depends on p's implementation.
        Objects.requireNonNull(p);
        return p.negate();
    }

    // Wraps a predicate so that its result is inverted.
    public static Predicate o0o0o00(Predicate p) {
        // Always allocates a new wrapper, so repeated negation nests wrappers.
        return new o00oooo0000(p);
    }

    // Combines two predicates with a logical OR.
    public static Predicate o0ooo0o00(Predicate p, Predicate other) {
        // Fails fast on a null operand, just as the AND combinator does.
        Objects.requireNonNull(other);
        return new o0oo0000(p, other);
    }

    public static boolean o0oo0000(Predicate p, Predicate second, Object object) {
        // Short-circuit OR: second is evaluated only when p rejects the object.
        return p.test(object) || second.test(object);
    }

    public static boolean ooooo(Object o) {
        return Objects.isNull(o);
    }

    public static boolean oo000oo(Object first, Object second) {
        // The stored value's equals decides. A null first argument throws NullPointerException.
        return first.equals(second);
    }

    public static boolean oo000o00(Predicate predicate, Object object) {
        return !predicate.test(object);
    }
}
