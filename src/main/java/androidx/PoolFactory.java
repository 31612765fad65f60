package androidx;

public interface PoolFactory {
   Object createCacheKey();
}
