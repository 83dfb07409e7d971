// Stand-in for the renamed com.facebook.GraphResponse: the JSON object a graph request answered with.
package f.d;

import org.json.JSONObject;

public class w {
    private final JSONObject jsonObject;

    w(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
