package androidx.core.view.accessibility.sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

/**
 * Stateless sequence with no elements; every operation returns the shared EMPTY instance.
 */
public final class EmptySequence implements Sequence<Object>, DropTakeSequence<Object> {
  public static final EmptySequence EMPTY = new EmptySequence();

  /**
   * Iteration ends at once: hasNext is false, and next throws NoSuchElementException.
   */
  @Override
  public Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }

  /**
   * Any n, including zero or a negative value, returns EMPTY unchecked, because taking from
   * nothing leaves nothing.
   */
  @Override
  public EmptySequence take(int n) {
    return EMPTY;
  }

  /**
   * Dropping any count from an empty sequence is still empty, so n is ignored.
   */
  @Override
  public EmptySequence drop(int n) {
    return EMPTY;
  }
}
