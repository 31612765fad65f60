// Stand-in for remote config's container of values.
package androidx;

import org.json.JSONObject;

public final class ConfigContainer {
   public final JSONObject values;

   public ConfigContainer(JSONObject values) {
      this.values = values;
   }

   public static ConfigContainerBuilder newBuilder() {
      return new ConfigContainerBuilder();
   }
}
