package androidx.core.view.accessibility.sequences;

import kotlin.sequences.SequencesKt__SequenceBuilderKt;

/**
 * Adds no members of its own; everything available comes from the Kotlin class it extends.
 */
public abstract class SequenceBuilderBase extends SequencesKt__SequenceBuilderKt {
}
