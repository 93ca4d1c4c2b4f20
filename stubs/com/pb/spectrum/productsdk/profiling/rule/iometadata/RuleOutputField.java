// Stand-in for the product SDK's output field of a rule: a name and its type.
package com.pb.spectrum.productsdk.profiling.rule.iometadata;

import com.pb.spectrum.productsdk.profiling.ProfilingRuleOutputFieldType;

public class RuleOutputField {

	private final String name;
	private final ProfilingRuleOutputFieldType type;

	public RuleOutputField(String name, ProfilingRuleOutputFieldType type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public ProfilingRuleOutputFieldType getType() {
		return type;
	}
}
