/*
 * Combines Android activity lifecycle callbacks with a lifecycle listener in one contract, where
 * track takes the application context, app identifiers and an endpoint, and other methods add
 * markers, set user details and expose session state.
 */
package analytics.lifecycle.tracker;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface ActivityTracker extends Application.ActivityLifecycleCallbacks, analytics.lifecycle.tracker.events.callbacks.LifecycleListener {

    void track(Context applicationContext, analytics.lifecycle.tracker.config.AppId appId, String appCode,
               String endpointUrl, boolean useTestMode);

    void addMarker(Marker marker);

    Map<String, analytics.lifecycle.tracker.session.model.state.SessionInfo> getSessions();

    boolean isEnabled();

    boolean isStarted();

    void setUserInfo(String userId, String userName);

    String getSessionId();

    void setDebug(boolean isDebug);
}
