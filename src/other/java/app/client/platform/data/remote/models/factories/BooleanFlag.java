/*
 * Item factory for BooleanFlagModel: invoke supplies an empty list to hold items, and create
 * supplies each new item.
 */
package app.client.platform.data.remote.models.factories;

import app.client.platform.serialization.core.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class BooleanFlag
        implements app.client.platform.serialization.core.factory.ItemFactory {

    public static final BooleanFlag INSTANCE = new BooleanFlag();

    /**
     * The capacity only presizes the backing array, so the returned list is empty, and a negative
     * value makes ArrayList throw.
     */
    @Override
    public List<app.client.platform.data.remote.models.BooleanFlagModel> invoke (int capacity) {
        return new ArrayList(capacity);
    }

    @Override
    public BaseItem create () {
        return new app.client.platform.data.remote.models.BooleanFlagModel();
    }

}
