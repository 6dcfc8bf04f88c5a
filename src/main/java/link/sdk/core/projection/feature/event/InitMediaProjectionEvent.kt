/*
 * Carries the screen-capture result code and its data intent.
 */
package link.sdk.core.projection.feature.event

import android.content.Intent

class InitMediaProjectionEvent(val resultCode: Int, val data: Intent)
