package androidx;

import android.content.ContentResolver;
import android.net.Uri;

public class UriFetcher implements Fetcher {
   public UriFetcher(ContentResolver resolver, Uri uri, int kind) {
   }
}
