/*
 * Every method of this rule returns null, so it reads no field of a record and declares no output
 * fields, metadata or display name of its own.
 */
package com.pb.spectrum.profiling.common.deployable.InternalRule;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.productsdk.profiling.ProfilingRuleProcessingException;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRule;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleContext;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutput;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutputField;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutputMetadata;

import java.util.List;

/**
 * InternalRule is just dummy rule.It will be useful for applying more than one aggregator on same field.
 * 
 *
 */
public class InternalRule implements ProfilingRule {

	public String getDisplayName() {
		return null;
	}

	public RuleOutputMetadata init(RuleContext ruleContext) {
		return null;
	}

	/**
	 * Returns null for every record, whatever the DataMap holds, so no per-record output and no
	 * ProfilingRuleProcessingException ever come from here.
	 */
	public RuleOutput processValue(DataMap data)
			throws ProfilingRuleProcessingException {
		return null;
	}

	public List<RuleOutputField> getRuleOutputFields() {
		return null;
	}
	
}
