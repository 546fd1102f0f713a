// Stand-in for the ad shell's config (the ad service cannot be had): holds the ad sources it is
// given, by position key; empty by default, so no ad shows.
package modules.ad.shell.config;

import com.icecream.adshell.http.AdBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private final Map<String, AdBean.AdSource> sources = new HashMap<>();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void setAdSource(String key, AdBean.AdSource source) {
        if (source == null) {
            sources.remove(key);
        } else {
            sources.put(key, source);
        }
    }

    public AdBean.AdSource getAdSource(String key) {
        return sources.get(key);
    }

    public List<AdBean.OperationData> getOperationDataList(String key) {
        AdBean.AdSource source = sources.get(key);
        return source == null ? null : source.getOperationData();
    }
}
