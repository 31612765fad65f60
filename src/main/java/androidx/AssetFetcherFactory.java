package androidx;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
   AssetFetcher createAssetFetcher(AssetManager manager, String path);
}
