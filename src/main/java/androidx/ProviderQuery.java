package androidx;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
   void close();

   Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
}
