/*
 * Empty marker type whose implementations are passed to ActivityTracker.addMarker.
 */
package analytics.lifecycle.tracker;

public interface Marker {
}
