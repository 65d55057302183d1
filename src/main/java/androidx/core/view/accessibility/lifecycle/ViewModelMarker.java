/*
 * Declares an empty abstract class that holds no state of its own.
 */
package androidx.core.view.accessibility.lifecycle;

public abstract class ViewModelMarker {}
