/*
 * Abstract subtype of SessionBase that declares no members of its own.
 */
package androidx;

public abstract class AbstractSession extends SessionBase {}
