// Stand-in for the product SDK's annotation that describes a rule factory.
package com.pb.spectrum.productsdk.profiling.deployable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProfilingRuleMetadata {

	RuleAggregator[] aggregatorInfo();

	String description() default "";
}
