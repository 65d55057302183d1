/*
 * Holds one header fragment and reacts to fragment back stack events. The started and committed
 * callbacks go to shared static helpers, while the overall change notification is passed to a
 * static method of the header fragment class along with the stored header.
 */
package androidx.core.view.accessibility.fragment;

import androidx.core.view.accessibility.backstack.BackStackCallbacks;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceHeaderFragmentCompat;

// Forwards back stack changes of the child fragment manager to the header fragment.
public final class BackStackHeaderListener implements
        FragmentManager.OnBackStackChangedListener {
    public final PreferenceHeaderFragmentCompat header;

    public BackStackHeaderListener(PreferenceHeaderFragmentCompat header) {
        this.header = header;
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        // Both per-fragment callbacks hand this listener, the fragment and the pop flag to
        // BackStackCallbacks.
        BackStackCallbacks.onBackStackChangeCommitted(this, fragment, pop);
    }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        BackStackCallbacks.onBackStackChangeStarted(this, fragment, pop);
    }

    @Override
    public final void onBackStackChanged() {
        PreferenceHeaderFragmentCompat.o0o0o00(header);
    }
}
