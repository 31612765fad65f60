// Stand-in for remote config's container of values.
package androidx;

import org.json.JSONObject;

public final class Lb {
   public final JSONObject a;

   public Lb(JSONObject values) {
      a = values;
   }

   public static Kb c() {
      return new Kb();
   }
}
