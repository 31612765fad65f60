package androidx;

import android.content.res.AssetManager;

public class AssetFetcher {
   public AssetFetcher(AssetManager manager, String path, int kind) {
   }
}
