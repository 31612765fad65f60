package androidx;

public abstract class SessionBase {
}
