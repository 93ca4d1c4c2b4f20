// Stand-in for the server's performance monitor: it times one call and logs it at debug level.
package com.g1.dcg.server.perfmon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Monitor {

	private static final Log log = LogFactory.getLog(Monitor.class);
	private final String label;
	private final long startNanos = System.nanoTime();

	Monitor(String label) {
		this.label = label;
	}

	public void stop() {
		long elapsedNanos = System.nanoTime() - startNanos;
		if (log.isDebugEnabled()) {
			log.debug(String.format("%s took %d us", label, elapsedNanos / 1000));
		}
	}
}
