package androidx;

public class LoaderRegistry {
}
