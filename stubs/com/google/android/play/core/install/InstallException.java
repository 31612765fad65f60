// Stand-in for the store's install exception.
package com.google.android.play.core.install;

public class InstallException extends Exception {
   public final int errorCode;

   public InstallException(int errorCode) {
      super("Install Error(" + errorCode + ")");
      this.errorCode = errorCode;
   }
}
