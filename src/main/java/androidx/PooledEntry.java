package androidx;

public class PooledEntry {
}
