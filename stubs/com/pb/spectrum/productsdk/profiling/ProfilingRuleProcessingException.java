// Stand-in for the product SDK's exception of a failing rule.
package com.pb.spectrum.productsdk.profiling;

public class ProfilingRuleProcessingException extends Exception {

	private static final long serialVersionUID = 1L;
}
