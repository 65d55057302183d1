package androidx.core.view.accessibility.signals;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Once installed through Signal.handle it replaces the previous handler, so a delivered signal
 * does nothing at all.
 */
public final class SignalTerminationHandler implements SignalHandler {
  @Override
  public void handle(Signal signal) {}
}
