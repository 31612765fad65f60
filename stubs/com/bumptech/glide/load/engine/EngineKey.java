// Stand-in for the image library's engine key.
package com.bumptech.glide.load.engine;

import androidx.CacheProvider;
import androidx.InstancePool;

public class EngineKey {
   /**
    * Stores neither argument.
    */
   public EngineKey(CacheProvider cacheProvider, InstancePool instancePool) {
   }
}
