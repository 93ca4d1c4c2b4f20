// Stand-in for the server's performance monitor factory: only the member this library calls.
package com.g1.dcg.server.perfmon;

public class MonitorFactory {

	/**
	 * Starts timing under the given label; the timing ends with Monitor.stop.
	 */
	public static Monitor start(String label) {
		return new Monitor(label);
	}
}
