package androidx;

public class EncodeOptions {
}
