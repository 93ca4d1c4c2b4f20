// Stand-in for the product SDK's annotation of one aggregator of a rule.
package com.pb.spectrum.productsdk.profiling.deployable;

import com.pb.spectrum.productsdk.profiling.AggregatorType;
import com.pb.spectrum.productsdk.profiling.ChartsType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuleAggregator {

	String aggregatorName();

	AggregatorType aggregatorType();

	String ruleFieldName();

	RuleAggregatorOptions[] options() default {};

	ChartsType chartType();

	String labelId();

	String groupName() default "";
}
