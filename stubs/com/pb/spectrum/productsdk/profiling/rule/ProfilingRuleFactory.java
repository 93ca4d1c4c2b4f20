// Stand-in for the product SDK's factory of profiling rules.
package com.pb.spectrum.productsdk.profiling.rule;

public interface ProfilingRuleFactory {

	ProfilingRule newInstance();
}
