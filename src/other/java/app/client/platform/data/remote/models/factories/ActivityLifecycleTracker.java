/*
 * Object factory: create returns a new ActivityLifecycleModel on every call and keeps no state
 * between calls.
 */
package app.client.platform.data.remote.models.factories;

public class ActivityLifecycleTracker
        extends app.client.platform.serialization.core.factory.ObjectFactory {
    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    @Override
    public app.client.platform.serialization.core.BaseObject create() {
        return new app.client.platform.data.remote.models.ActivityLifecycleModel();
    }
}
