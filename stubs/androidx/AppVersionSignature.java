// Stand-in for the image library's app-version signatures, one per package.
package androidx;

import java.util.concurrent.ConcurrentHashMap;

public final class AppVersionSignature {
   public static final ConcurrentHashMap<String, Key> keys = new ConcurrentHashMap<>();
}
