package androidx;

public interface DiagnosticsCallback {
   void logCompressedDiagnostic();

   void reportResult(int code, Object extra);
}
