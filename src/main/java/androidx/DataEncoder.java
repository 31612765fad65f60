package androidx;

import java.io.File;

public interface DataEncoder {
   boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
