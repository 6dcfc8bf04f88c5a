/*
 * Object factory producing a new ObjectModel on each create call, reached through the stateless
 * shared INSTANCE.
 */
package app.client.platform.data.remote.models.factories;

public class ObjectModelFactory
        extends app.client.platform.serialization.core.factory.ObjectFactory {
    public static final ObjectModelFactory INSTANCE = new ObjectModelFactory();

    @Override
    public app.client.platform.serialization.core.BaseObject create() {
        return new app.client.platform.data.remote.models.ObjectModel();
    }
}
