package androidx;

public class CacheProvider {
}
