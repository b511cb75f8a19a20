package unnamed;

import com.google.gson.JsonObject;

public class JsonPayload {
    public Object value;
    // the value, under the name that the profile entries read
    public Object profile;

    /**
     * Always reports unlocked.
     */
    public boolean isLocked() {
        return false;
    }

    /**
     * The JSON object is not read here; only value is stored.
     */
    public JsonPayload(Object value, JsonObject object) {
        this.value = value;
        this.profile = value;
    }

    public void readJson(JsonObject object) {

    }

    public JsonPayload(Object value) {
        this.value = value;
        this.profile = value;
    }
}
