package androidx;

public class LinkedTarget {
}
