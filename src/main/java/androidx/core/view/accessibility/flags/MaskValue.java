/*
 * Pairs an integer mask with an integer value, each read through a getter.
 */
package androidx.core.view.accessibility.flags;

public interface MaskValue {
   int getMask();

   int getValue();
}
