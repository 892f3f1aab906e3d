// Stand-in for Firebase Remote Config's internal ConfigContainer (configcache.ConfigContainer).
package configcache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
                           JSONObject personalizationMetadata) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
    }
}
