package androidx;

public class JobSpec {
}
