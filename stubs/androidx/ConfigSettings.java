// Stand-in for remote config's settings: fetch timeout and minimum fetch interval, in seconds.
package androidx;

public final class ConfigSettings {
   public long fetchTimeoutSeconds;
   public long minimumFetchIntervalSeconds;
}
