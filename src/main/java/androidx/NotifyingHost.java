package androidx;

import java.util.ArrayList;
import java.util.List;

public class NotifyingHost {
   public final List<Object> items = new ArrayList<>();
   public Listener listener;

   public List<Object> snapshot() {
      return new ArrayList<>(items);
   }

   public interface Listener {
      void onUpdate(Object items);
   }
}
