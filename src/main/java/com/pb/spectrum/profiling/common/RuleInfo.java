/*
 * Holds the name, label, description, option names and availability flag of one deployed rule as
 * plain mutable properties with no checks, so a field never set reads back as null, or false for
 * the flag.
 */
package com.pb.spectrum.profiling.common;

import java.util.List;

/**
 * Describes one deployed profiling rule, as RulesDeploymentManagerImpl.getProfilingRulesInfo
 * gives it.
 */
public class RuleInfo {

	private String name;
	private String label;
	private String description;
	/**
	 * Kept by reference: a caller that changes the list after setRuleOptionList changes what
	 * getRuleOptionList returns, since neither method copies it.
	 */
	private List<String> ruleOptionList;
	private boolean ruleAvailability;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<String> getRuleOptionList() {
		return ruleOptionList;
	}

	public void setRuleOptionList(List<String> ruleOptionList) {
		this.ruleOptionList = ruleOptionList;
	}

	public boolean isRuleAvailability() {
		return ruleAvailability;
	}

	public void setRuleAvailability(boolean ruleAvailability) {
		this.ruleAvailability = ruleAvailability;
	}
}
