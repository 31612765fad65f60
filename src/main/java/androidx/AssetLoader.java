package androidx;

import android.content.res.AssetManager;

public class AssetLoader implements DataLoader {
   public AssetLoader(AssetManager manager, StateHolder factory) {
   }
}
