// Stand-in for the product SDK's annotation of one aggregator option.
package com.pb.spectrum.productsdk.profiling.deployable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuleAggregatorOptions {

	String optionName();

	String optionValue();
}
