/*
 * Keeps one process-wide SecureRandom in a static field, reachable directly or through the
 * singleton's getter.
 */
package androidx.core.view.accessibility.crypto;

import java.security.SecureRandom;

public final class RandomHolder {
    public static final SecureRandom random = new SecureRandom();

    public final static RandomHolder INSTANCE = new RandomHolder();

    public final SecureRandom getRandom() {
        return random;
    }
}
