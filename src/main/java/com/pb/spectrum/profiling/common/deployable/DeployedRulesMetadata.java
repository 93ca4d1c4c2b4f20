/*
 * Mutable holder for one deployed profiling rule: its factory, its ProfilingRuleMetadata
 * annotation and three lookup maps. RulesDeploymentManagerImpl.deploy fills all of these. Getters
 * return the stored map objects themselves.
 */
package com.pb.spectrum.profiling.common.deployable;

import com.pb.spectrum.productsdk.profiling.ChartsType;
import com.pb.spectrum.productsdk.profiling.ProfilingRuleOutputFieldType;
import com.pb.spectrum.productsdk.profiling.deployable.ProfilingRuleMetadata;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRuleFactory;

import java.util.Map;

/**
 * This class is used to register Rule Metadata .
 */
public class DeployedRulesMetadata {

    /**
     * Used by undeploy for an identity match and by getProfilingRulesInfo to create fresh rule
     * instances.
     */
    private ProfilingRuleFactory profilingRuleFactory ;
    private ProfilingRuleMetadata profilingRuleMetadata ;
    /**
     * Keyed by the name of each rule output field, from a rule instance created at deploy time.
     */
    private Map<String, ProfilingRuleOutputFieldType> ruleOpFieldToTypeMap ;
    /**
     * Keyed by each aggregator's label id from the metadata annotation; the value is the chart
     * type for that label.
     */
    private Map<String, ChartsType> aggregatorLabelToChartMap ;
    /**
     * Uses the same label ids as the chart map; the value is the aggregator's group name.
     */
    private Map<String, String> aggregatorLabelToGroupMap ;

    public Map<String, String> getAggregatorLabelToGroupMap() {
        return aggregatorLabelToGroupMap;
    }

    public void setAggregatorLabelToGroupMap(Map<String, String> aggregatorLabelToGroupMap) {
        this.aggregatorLabelToGroupMap = aggregatorLabelToGroupMap;
    }

    public Map<String, ChartsType> getAggregatorLabelToChartMap() {
        return aggregatorLabelToChartMap;
    }

    public void setAggregatorLabelToChartMap(Map<String, ChartsType> aggregatorLabelToChartMap) {
        this.aggregatorLabelToChartMap = aggregatorLabelToChartMap;
    }

    public Map<String, ProfilingRuleOutputFieldType> getRuleOpFieldToTypeMap() {
        return ruleOpFieldToTypeMap;

    }

    public void setRuleOpFieldToTypeMap(Map<String, ProfilingRuleOutputFieldType> ruleOpFieldToTypeMap) {
        this.ruleOpFieldToTypeMap = ruleOpFieldToTypeMap;
    }

    public ProfilingRuleFactory getProfilingRuleFactory() {
        return profilingRuleFactory;
    }

    public void setProfilingRuleFactory(ProfilingRuleFactory profilingRuleFactory) {
        this.profilingRuleFactory = profilingRuleFactory;
    }

    public ProfilingRuleMetadata getProfilingRuleMetadata() {
        return profilingRuleMetadata;
    }

    public void setProfilingRuleMetadata(ProfilingRuleMetadata profilingRuleMetadata) {
        this.profilingRuleMetadata = profilingRuleMetadata;
    }
}
