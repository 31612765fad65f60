package androidx;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class BufferPool {
   public final List<Object> arrays = new ArrayList<>();

   // Hands back a kept array of the type that is at least size long, or a new one.
   public synchronized Object get(int size, Class arrayType) {
      for (Object array : arrays) {
         if (array.getClass() == arrayType && Array.getLength(array) >= size) {
            arrays.remove(array);
            return array;
         }
      }
      return Array.newInstance(arrayType.getComponentType(), size);
   }

   public synchronized void put(Object array) {
      arrays.add(array);
   }
}
