/*
 * Item factory for FinishOnClickModel: invoke gives an empty holding list, and create gives one
 * new model per call.
 */
package app.client.platform.data.remote.models.factories;

import app.client.platform.serialization.core.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class FinishOnClick
        implements app.client.platform.serialization.core.factory.ItemFactory {

    public static final FinishOnClick INSTANCE = new FinishOnClick();

    @Override
    public List<app.client.platform.data.remote.models.FinishOnClickModel> invoke (int capacity) {
        return new ArrayList(capacity);
    }

    /**
     * Each call yields a distinct new object, never a cached one.
     */
    @Override
    public BaseItem create () {
        return new app.client.platform.data.remote.models.FinishOnClickModel();
    }

}
