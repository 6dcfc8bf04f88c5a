/*
 * Carries a MediaProjection, which may be null, to event subscribers.
 */
package link.sdk.core.projection.feature.event

import android.media.projection.MediaProjection

class MediaProjectionReadyEvent(val mediaProjection: MediaProjection?)
