// Stand-in for the image library's cache-key signature.
package androidx;

public interface Key {
}
