package androidx;

public class MenuEntry {
}
