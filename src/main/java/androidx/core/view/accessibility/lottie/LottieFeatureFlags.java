/*
 * Keeps a set of enabled Lottie feature flags; enableFlag adds or removes a flag, and
 * isFlagEnabled checks membership.
 */
package androidx.core.view.accessibility.lottie;

import android.os.Build;

import com.airbnb.lottie.LottieFeatureFlag;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;

/**
 * Holds the enabled flags. A flag only gets in if enabling it passed the SDK check.
 */
public class LottieFeatureFlags {
    public final HashSet enabledFlags = new HashSet<>();

    public boolean isFlagEnabled(LottieFeatureFlag lottieFeatureFlag) {
        return this.enabledFlags.contains(lottieFeatureFlag);
    }

    /**
     * Returns true only when the set changed, so enabling twice returns false. Disabling skips the
     * SDK check.
     */
    public boolean enableFlag(LottieFeatureFlag lottieFeatureFlag, boolean enabled) {
        if (enabled) {
            // Example: a flag with minRequiredSdkVersion 30 is added only when the device runs SDK
            // 30 or newer.
            if (Build.VERSION.SDK_INT >= lottieFeatureFlag.minRequiredSdkVersion) {
                return this.enabledFlags.add(lottieFeatureFlag);
            }
            // The warning names the flag and its minimum SDK, and nothing is added to the set.
            Logger.warning(String.format("%s is not supported pre SDK %d", lottieFeatureFlag.name(), Integer.valueOf(lottieFeatureFlag.minRequiredSdkVersion)));
            return false;
        }
        // remove returns false when the flag was not enabled, so disabling twice gives false the
        // second time.
        return this.enabledFlags.remove(lottieFeatureFlag);
    }
}
