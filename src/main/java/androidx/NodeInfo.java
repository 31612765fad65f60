package androidx;

public class NodeInfo {
}
