/*
 * Rejects an incoming stream by closing it with REFUSED_STREAM after a Guards null check.
 */
package androidx;

import okhttp3.internal.http2.ErrorCode;

public final class RefuseStreamAction extends StreamAction {
    @Override
    public final void rejectStream(StreamHandle stream) {
        Guards.checkNotNull("stream", stream);
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
