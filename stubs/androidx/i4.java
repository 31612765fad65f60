// Stand-in for the image library's app-version signatures, one per package.
package androidx;

import java.util.concurrent.ConcurrentHashMap;

public final class i4 {
   public static final ConcurrentHashMap<String, ju> a = new ConcurrentHashMap<>();
}
