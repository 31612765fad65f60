package androidx;

import android.net.Uri;

public interface UriFetcherFactory {
   Fetcher openUri(Uri uri);
}
