package com.pb.spectrum.profiling.common.deployable.InternalRule;

import com.pb.spectrum.productsdk.api.Deployable;
import com.pb.spectrum.productsdk.profiling.AggregatorType;
import com.pb.spectrum.productsdk.profiling.ChartsType;
import com.pb.spectrum.productsdk.profiling.deployable.ProfilingRuleMetadata;
import com.pb.spectrum.productsdk.profiling.deployable.RuleAggregator;
import com.pb.spectrum.productsdk.profiling.deployable.RuleAggregatorOptions;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRule;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRuleFactory;

/**
 * InternalRule is just dummy rule.It will be useful for applying more than one aggregator on same field.
 * 
 */
@Deployable(name = "Internal Rule")
@ProfilingRuleMetadata(aggregatorInfo = {
	@RuleAggregator(aggregatorName = "Internal_Frequency", aggregatorType = AggregatorType.Frequency, ruleFieldName = "", chartType = ChartsType.Frequency, labelId = "pb.metadata.profiling.server.stats.frequency"),
	@RuleAggregator(aggregatorName = "Internal_Max", aggregatorType = AggregatorType.Max, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName ="ImageName", optionValue = "max") }, chartType = ChartsType.Widget, labelId = "pb.metadata.profiling.server.stats.max"),
	@RuleAggregator(aggregatorName = "Internal_Min", aggregatorType = AggregatorType.Min, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName ="ImageName", optionValue = "min") }, chartType = ChartsType.Widget, labelId = "pb.metadata.profiling.server.stats.min"),
	@RuleAggregator(aggregatorName = "Internal_Std", aggregatorType = AggregatorType.Stddev, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName ="ImageName", optionValue = "stdDev") }, chartType = ChartsType.Widget, labelId = "pb.metadata.profiling.server.stats.stdev"),
	@RuleAggregator(aggregatorName = "Internal_Variance", aggregatorType = AggregatorType.Variance, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName ="ImageName", optionValue = "var") }, chartType = ChartsType.Widget, labelId = "pb.metadata.profiling.server.stats.variance"),
	@RuleAggregator(aggregatorName = "Internal_Avg", aggregatorType = AggregatorType.Avg, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName ="ImageName", optionValue = "avg") }, chartType = ChartsType.Widget, labelId = "pb.metadata.profiling.server.stats.avg"),
	@RuleAggregator(aggregatorName = "Internal_Completeness", aggregatorType = AggregatorType.Completeness, ruleFieldName = "", chartType = ChartsType.Donut, labelId = "pb.metadata.profiling.server.stats.completeness"),
	@RuleAggregator(aggregatorName = "Internal_Unique", aggregatorType = AggregatorType.Unique, ruleFieldName = "", chartType = ChartsType.Donut, labelId = "pb.metadata.profiling.server.stats.unique"),
	@RuleAggregator(aggregatorName = "Internal_Histogram", aggregatorType = AggregatorType.Histogram, ruleFieldName = "", chartType = ChartsType.Histogram, labelId = "pb.metadata.profiling.server.stats.histogram"),
	@RuleAggregator(aggregatorName = "Internal_DateHistogram", aggregatorType = AggregatorType.DateHistogram, ruleFieldName = "", chartType = ChartsType.Histogram, labelId = "pb.metadata.profiling.server.stats.datehistogram"),
	@RuleAggregator(aggregatorName = "Internal_Percentile", aggregatorType = AggregatorType.Percentile, ruleFieldName = "", chartType = ChartsType.Percentile, labelId = "pb.metadata.profiling.server.stats.percentile") }
	)
public class InternalRuleFactory implements ProfilingRuleFactory {

	// Each call returns a new InternalRule. The rule holds no state, so one instance per call is
	// enough. The factory annotation declares eleven aggregators, all with an empty ruleFieldName.
	// Only the five Widget aggregators (Max, Min, Std, Variance, Avg) carry an ImageName option.
	// The others take their chart type alone. Each aggregatorName starts with Internal_ and each
	// labelId is a message key. Adding an aggregator means adding one more RuleAggregator entry
	// here, with a distinct aggregatorName.
	public ProfilingRule newInstance() {
		return new InternalRule();
	}

}
