/*
 * Object factory whose create call builds a new AboutModel each time; callers reach it through the
 * shared INSTANCE.
 */
package app.client.platform.data.remote.models.factories;

public class AboutFragment
        extends app.client.platform.serialization.core.factory.ObjectFactory {

    public static final AboutFragment INSTANCE = new AboutFragment();

    @Override
    public app.client.platform.serialization.core.BaseObject create() {
        return new app.client.platform.data.remote.models.AboutModel();
    }
}
