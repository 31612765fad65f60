// Stand-in for the builder of remote config's container of values.
package androidx;

import org.json.JSONException;
import org.json.JSONObject;

public final class Kb {
   public JSONObject a = new JSONObject();

   // The container keeps its own copy of the values.
   public Lb a() throws JSONException {
      return new Lb(new JSONObject(a.toString()));
   }
}
