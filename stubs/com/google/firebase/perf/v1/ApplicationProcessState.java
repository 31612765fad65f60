// Stand-in for the performance library's process state.
package com.google.firebase.perf.v1;

/**
 * Lacks the library's unknown and mixed states.
 */
public enum ApplicationProcessState {
   FOREGROUND,
   BACKGROUND
}
