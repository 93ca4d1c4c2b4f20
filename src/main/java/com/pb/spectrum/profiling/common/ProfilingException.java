package com.pb.spectrum.profiling.common;

/**
 * Checked exception of the profiling data store and aggregation results.
 */
public class ProfilingException extends Exception {

	private static final long serialVersionUID = 1L;

	public ProfilingException(String message) {
		super(message);
	}

	public ProfilingException(Throwable cause) {
		super(cause);
	}
}
