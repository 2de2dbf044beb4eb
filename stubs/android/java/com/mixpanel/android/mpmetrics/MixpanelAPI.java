// Stand-in for the Mixpanel analytics client (it needs the maker's project token and servers):
// events, people properties and super properties are kept in memory, one instance per token;
// flush() drops what was kept. Not Mixpanel's code.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> INSTANCES = new HashMap<>();

    private final List<String> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final People people = new People();

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI instance = INSTANCES.get(token);
        if (instance == null) {
            instance = new MixpanelAPI();
            INSTANCES.put(token, instance);
        }
        return instance;
    }

    public boolean hasOptedOutTracking() {
        // Always false in this stub, unlike Mixpanel, which reports the user's stored opt-out
        // choice.
        return false;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        // The properties are dropped here, while Mixpanel sends them with the event.
        events.add(eventName);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties, true);
    }

    public People getPeople() {
        return people;
    }

    public synchronized void flush() {
        // This stub only discards the kept event names, whereas Mixpanel sends its queue to its
        // servers.
        events.clear();
    }

    static void copy(JSONObject from, JSONObject to, boolean overwrite) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (overwrite || !to.has(key)) {
                    to.put(key, from.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The signed-in user's profile properties. */
    public static class People {
        private final JSONObject properties = new JSONObject();

        public synchronized void set(JSONObject values) {
            copy(values, properties, true);
        }

        public synchronized void setOnce(JSONObject values) {
            copy(values, properties, false);
        }
    }
}
