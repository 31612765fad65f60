// Stand-in for the builder of remote config's container of values.
package androidx;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
   public JSONObject values = new JSONObject();

   // The container keeps its own copy of the values.
   public ConfigContainer build() throws JSONException {
      return new ConfigContainer(new JSONObject(values.toString()));
   }
}
