package androidx.core.view.accessibility.o0000o0000;

import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

/**
 * Static access to the companion of {@link WindowMetricsCalculator}.
 */
public abstract class o000ooo0 {

    static {
        // Touches the companion so WindowMetricsCalculator is initialized along with this class.
        Object dummyReference = WindowMetricsCalculator.Companion;
    }

    /**
     * Gets or creates the {@link WindowMetricsCalculator} instance.
     */
    public static WindowMetricsCalculator oooo0000oo0() {
        return WindowMetricsCalculator.Companion.getOrCreate();
    }

    /**
     * Overrides the default {@link WindowMetricsCalculatorDecorator}.
     */
    public static void o0o0o00(WindowMetricsCalculatorDecorator decorator) {
        // The decorator is held by the companion, so it changes every later getOrCreate result in
        // the process until o0ooo0o00 resets it.
        WindowMetricsCalculator.Companion.overrideDecorator(decorator);
    }

    /**
     * Resets the {@link WindowMetricsCalculatorDecorator} to the default.
     */
    public static void o0ooo0o00() {
        // Undoes any o0o0o00 override for all callers, not only this class.
        WindowMetricsCalculator.Companion.reset();
    }
}
