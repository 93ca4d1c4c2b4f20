// Stand-in for the product SDK's profiling rule: the members this library calls or implements.
package com.pb.spectrum.productsdk.profiling.rule;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.productsdk.profiling.ProfilingRuleProcessingException;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleContext;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutput;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutputField;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutputMetadata;

import java.util.Collections;
import java.util.List;

public interface ProfilingRule {

	String getDisplayName();

	RuleOutputMetadata init(RuleContext ruleContext);

	RuleOutput processValue(DataMap data) throws ProfilingRuleProcessingException;

	List<RuleOutputField> getRuleOutputFields();

	/**
	 * Names of the options the rule takes; none unless the rule says otherwise.
	 */
	default List<String> getOptions() {
		return Collections.emptyList();
	}

	/**
	 * Whether the rule can run as it is configured; true unless the rule says otherwise.
	 */
	default boolean configuredToRun() {
		return true;
	}
}
