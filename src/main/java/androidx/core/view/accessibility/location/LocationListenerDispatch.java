/*
 * Static helpers that forward location events to a LocationListenerCompat. Only the batch location
 * change is delivered, with one onLocationChanged call per list entry in list order. The provider,
 * status and GPS status methods do nothing.
 */
package androidx.core.view.accessibility.location;

import android.location.Location;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import java.util.List;

public abstract class LocationListenerDispatch {
    public static void dispatchProviderDisabled(LocationListenerCompat listenerCompat, String str) {
    }

    public static void dispatchLocationsChanged(LocationListenerCompat listenerCompat, List<Location> list) {
        // An empty list produces no calls, and the size is read once before the loop.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            listenerCompat.onLocationChanged(list.get(i));
        }
    }

    public static void dispatchProviderEnabled(LocationListenerCompat listenerCompat, String str) {
    }

    public static void dispatchStatusChanged(LocationListenerCompat listenerCompat, String str, int i, Bundle bundle) {
    }

    public static void dispatchGpsStatusChanged(LocationListenerCompat listenerCompat, int i) {
    }
}
