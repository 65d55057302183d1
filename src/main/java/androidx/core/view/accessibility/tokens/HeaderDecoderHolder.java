package androidx.core.view.accessibility.tokens;

import android.graphics.ImageDecoder;

public abstract class HeaderDecoderHolder {
  /**
   * The cast is unchecked at compile time. A wrong type throws ClassCastException, and null passes
   * through as null.
   */
  public static ImageDecoder.OnHeaderDecodedListener getHeaderDecodedListener(Object listener) {
    return (ImageDecoder.OnHeaderDecodedListener) listener;
  }
}
