// Stand-in for App Inventor's component library (see README, "Stand-ins"): thrown to stop the
// blocks that are running, without an error.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
