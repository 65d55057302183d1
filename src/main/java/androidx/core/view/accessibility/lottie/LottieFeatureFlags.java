package androidx.core.view.accessibility.ooooo00000o;

import android.os.Build;

import com.airbnb.lottie.LottieFeatureFlag;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;

/**
 * Holds the enabled flags. A flag only gets in if enabling it passed the SDK check.
 */
public class oooo0oo0o00 {
    public final HashSet oooo0000oo0 = new HashSet<>();

    public boolean o0o0o00(LottieFeatureFlag lottieFeatureFlag) {
        return this.oooo0000oo0.contains(lottieFeatureFlag);
    }

    /**
     * Returns true only when the set changed, so enabling twice returns false. Disabling skips the
     * SDK check.
     */
    public boolean oooo0000oo0(LottieFeatureFlag lottieFeatureFlag, boolean enabled) {
        if (enabled) {
            if (Build.VERSION.SDK_INT >= lottieFeatureFlag.minRequiredSdkVersion) {
                return this.oooo0000oo0.add(lottieFeatureFlag);
            }
            Logger.warning(String.format("%s is not supported pre SDK %d", lottieFeatureFlag.name(), Integer.valueOf(lottieFeatureFlag.minRequiredSdkVersion)));
            return false;
        }
        return this.oooo0000oo0.remove(lottieFeatureFlag);
    }
}
