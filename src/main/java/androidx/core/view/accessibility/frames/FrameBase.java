package androidx.core.view.accessibility.frames;

/**
 * Carries no state or behaviour; extending it adds only the type.
 */
public abstract class FrameBase {
}
