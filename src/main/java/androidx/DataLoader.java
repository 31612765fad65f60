package androidx;

public interface DataLoader {
}
