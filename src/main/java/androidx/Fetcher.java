package androidx;

public interface Fetcher {
}
