/*
 * Registers a rule under the deployable name ProfilingConstants.INTERNAL_RULE and declares,
 * through its ProfilingRuleMetadata annotation, eleven aggregators: frequency, max, min, standard
 * deviation, variance, average, completeness, unique, histogram, date histogram and percentile.
 * Each entry gives an aggregator name with the Internal_ prefix, an aggregator type, a chart type
 * and a label id, and each leaves ruleFieldName empty. Only the five widget-chart entries (max,
 * min, standard deviation, variance and average) also pass a chart image name option, each with
 * its own default image constant. The rule the factory builds is the do-nothing InternalRule.
 */
package com.pb.spectrum.profiling.common.deployable.InternalRule;

import com.pb.spectrum.productsdk.api.Deployable;
import com.pb.spectrum.productsdk.profiling.AggregatorType;
import com.pb.spectrum.productsdk.profiling.ChartsType;
import com.pb.spectrum.productsdk.profiling.deployable.ProfilingRuleMetadata;
import com.pb.spectrum.productsdk.profiling.deployable.RuleAggregator;
import com.pb.spectrum.productsdk.profiling.deployable.RuleAggregatorOptions;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRule;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRuleFactory;
import com.pb.spectrum.profiling.common.ProfilingConstants;
import com.pb.spectrum.profiling.common.ProfilingUserInterfaceIds;

/**
 * InternalRule is just dummy rule.It will be useful for applying more than one aggregator on same field.
 * 
 */
@Deployable(name = ProfilingConstants.INTERNAL_RULE)
@ProfilingRuleMetadata(aggregatorInfo = {
	@RuleAggregator(aggregatorName = "Internal_Frequency", aggregatorType = AggregatorType.Frequency, ruleFieldName = "", chartType = ChartsType.Frequency, labelId = ProfilingUserInterfaceIds.STATS_FREQUENCY),
	@RuleAggregator(aggregatorName = "Internal_Max", aggregatorType = AggregatorType.Max, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName = ProfilingConstants.CHART_IMAGE_NAME, optionValue = ProfilingConstants.MAX_CHART_DEFAULT_IMAGE_NAME) }, chartType = ChartsType.Widget, labelId = ProfilingUserInterfaceIds.STATS_MAX),
	@RuleAggregator(aggregatorName = "Internal_Min", aggregatorType = AggregatorType.Min, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName = ProfilingConstants.CHART_IMAGE_NAME, optionValue = ProfilingConstants.MIN_CHART_DEFAULT_IMAGE_NAME) }, chartType = ChartsType.Widget, labelId = ProfilingUserInterfaceIds.STATS_MIN),
	@RuleAggregator(aggregatorName = "Internal_Std", aggregatorType = AggregatorType.Stddev, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName = ProfilingConstants.CHART_IMAGE_NAME, optionValue = ProfilingConstants.STDDEV_CHART_DEFAULT_IMAGE_NAME) }, chartType = ChartsType.Widget, labelId = ProfilingUserInterfaceIds.STATS_STD),
	@RuleAggregator(aggregatorName = "Internal_Variance", aggregatorType = AggregatorType.Variance, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName = ProfilingConstants.CHART_IMAGE_NAME, optionValue = ProfilingConstants.VAR_CHART_DEFAULT_IMAGE_NAME) }, chartType = ChartsType.Widget, labelId = ProfilingUserInterfaceIds.STATS_VARIANCE),
	@RuleAggregator(aggregatorName = "Internal_Avg", aggregatorType = AggregatorType.Avg, ruleFieldName = "", options = { @RuleAggregatorOptions(optionName = ProfilingConstants.CHART_IMAGE_NAME, optionValue = ProfilingConstants.AVG_CHART_DEFAULT_IMAGE_NAME) }, chartType = ChartsType.Widget, labelId = ProfilingUserInterfaceIds.STATS_AVG),
	@RuleAggregator(aggregatorName = "Internal_Completeness", aggregatorType = AggregatorType.Completeness, ruleFieldName = "", chartType = ChartsType.Donut, labelId = ProfilingUserInterfaceIds.STATS_COMPLETENESS),
	@RuleAggregator(aggregatorName = "Internal_Unique", aggregatorType = AggregatorType.Unique, ruleFieldName = "", chartType = ChartsType.Donut, labelId = ProfilingUserInterfaceIds.STATS_UNIQUE),
	@RuleAggregator(aggregatorName = "Internal_Histogram", aggregatorType = AggregatorType.Histogram, ruleFieldName = "", chartType = ChartsType.Histogram, labelId = ProfilingUserInterfaceIds.STATS_HISTOGRAM),
	@RuleAggregator(aggregatorName = "Internal_DateHistogram", aggregatorType = AggregatorType.DateHistogram, ruleFieldName = "", chartType = ChartsType.Histogram, labelId = ProfilingUserInterfaceIds.STATS_DATE_HISTOGRAM),
	@RuleAggregator(aggregatorName = "Internal_Percentile", aggregatorType = AggregatorType.Percentile, ruleFieldName = "", chartType = ChartsType.Percentile, labelId = ProfilingUserInterfaceIds.STATS_PERCENTILE) }
	)
public class InternalRuleFactory implements ProfilingRuleFactory {

	// The factory keeps no fields and no cache. The annotations above the class carry everything
	// it declares, and this method only supplies the rule object to pair with them.
	public ProfilingRule newInstance() {
		// Each call builds a new InternalRule. That rule holds no state, so separate instances
		// behave the same.
		return new InternalRule();
	}

}
