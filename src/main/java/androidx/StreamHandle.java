package androidx;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;

public class StreamHandle {
   public ErrorCode errorCode;

   public void close(ErrorCode errorCode, IOException cause) {
      this.errorCode = errorCode;
   }
}
