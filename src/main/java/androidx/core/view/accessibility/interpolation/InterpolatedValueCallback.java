package androidx.core.view.accessibility.interpolation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Ignores the frame's own start and end values and always blends between the fixed values given at
 * construction.
 */
public abstract class InterpolatedValueCallback<T> extends LottieValueCallback<T> {
  public final T startValue;
  public final T endValue;
  /**
   * This must be non-null, because getValue dereferences it on every frame without a check.
   */
  public final Interpolator interpolator;

  /**
   * Each instance gets its own LinearInterpolator, so the eased progress equals the raw progress,
   * e.g. 0.25 stays 0.25.
   */
  public InterpolatedValueCallback(T startValue, T endValue) {
    this(startValue, endValue, new LinearInterpolator());
  }

  /**
   * Values are stored as given, so mutable T objects stay shared with the caller.
   */
  public InterpolatedValueCallback(T startValue, T endValue, Interpolator interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
  }

  /**
   * This is called per frame; the overall animation progress is eased first, then handed to
   * interpolate.
   */
  @Override
  public T getValue(LottieFrameInfo<T> frameInfo) {
    // Some interpolators overshoot, so progress may fall outside 0 to 1 even though the input
    // stays within it.
    float progress = interpolator.getInterpolation(frameInfo.getOverallProgress());
    // With start 0, end 100 and progress 0.25, a linear blend would give 25.
    return interpolate(startValue, endValue, progress);
  }

  /**
   * Implementations must accept progress values below 0 or above 1 when a non-linear interpolator
   * is supplied.
   */
  public abstract T interpolate(T startValue, T endValue, float progress);
}
