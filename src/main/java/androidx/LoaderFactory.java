package androidx;

public interface LoaderFactory {
   DataLoader buildLoader(LoaderRegistry registry);
}
