package com.lorrora.android.qushop.data.carousel.module;

import com.google.gson.Gson;
import com.lorrora.android.qushop.data.carousel.Link;

import java.util.List;
import java.util.Map;

/**
 * Recommendation strip. Its view type 6 makes HomeData skip the divider in front of it.
 */
public class RecommendModule extends BaseModule {

    List<Link> recommendations;

    public RecommendModule(BaseSpec spec) {
        super(spec);
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    protected void parseData(Map<String, Object> data) {
        // Null or empty data leaves recommendations null, so the module is invalid.
        if (data == null || data.isEmpty()) return;
        Gson gson = new Gson();
        // Converts the value under the key to JSON and back to fill RecommendPayload. Only its
        // "items" entry is picked up, and Gson ignores other keys.
        String json = gson.toJson(data.get(key));
        RecommendPayload response = gson.fromJson(json, RecommendPayload.class);
        recommendations = response.getItems();
    }

    public List<Link> getRecommendations() {
        return recommendations;
    }

    @Override
    public boolean isValid() {
        // Invalid when there are no recommendations.
        return recommendations != null && !recommendations.isEmpty();
    }
}
