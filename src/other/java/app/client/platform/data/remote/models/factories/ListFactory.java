/*
 * Item factory for ListModel: invoke yields an empty presized ArrayList, and create yields a new
 * ListModel.
 */
package app.client.platform.data.remote.models.factories;

import app.client.platform.data.remote.models.ListModel;

import java.util.ArrayList;
import java.util.List;

public class ListFactory
        implements app.client.platform.serialization.core.factory.ItemFactory {

    public static final ListFactory INSTANCE = new ListFactory();

    /**
     * For example, invoke(4) returns a list of size 0 with room for four entries before it grows.
     */
    @Override
    public List<ListModel> invoke (int capacity) {
        return new ArrayList(capacity);
    }

    @Override
    public app.client.platform.serialization.core.BaseItem create () {
        return new ListModel();
    }

}
