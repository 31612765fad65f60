package androidx;

public class InstancePool {
}
