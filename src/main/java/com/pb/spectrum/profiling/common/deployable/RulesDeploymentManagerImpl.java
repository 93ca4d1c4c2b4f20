/*
 * Keeps a registry of profiling rule factories as they are deployed and undeployed. deploy reads
 * the @Deployable and @ProfilingRuleMetadata annotations from the factory's class. It creates one
 * rule instance to capture output field types and the display name, and stores a
 * DeployedRulesMetadata under the deployable name. Two maps share that key and are updated
 * together by deploy and undeploy. The listing methods skip the entry keyed by INTERNAL_RULE.
 */
package com.pb.spectrum.profiling.common.deployable;

import com.pb.spectrum.productsdk.api.Deployable;
import com.pb.spectrum.productsdk.profiling.ChartsType;
import com.pb.spectrum.productsdk.profiling.ProfilingRuleOutputFieldType;
import com.pb.spectrum.productsdk.profiling.deployable.ProfilingRuleMetadata;
import com.pb.spectrum.productsdk.profiling.deployable.RuleAggregator;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRule;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRuleFactory;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutputField;
import com.pb.spectrum.profiling.common.ProfilingConstants;
import com.pb.spectrum.profiling.common.RuleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A utility class to get Profiling Rule Metadata .
 */
public class RulesDeploymentManagerImpl implements RulesDeploymentManager {

    private Log log = LogFactory.getLog(this.getClass());
    private Map<String,DeployedRulesMetadata> profilingRulesInfo = new HashMap<String,DeployedRulesMetadata>();
    private Map<String,String> ruleIdToRuleNameMap = new HashMap<>();
    @Override
    public boolean accepts(Object profilingRuleFactory) {
        // deploy casts its argument to ProfilingRuleFactory, so it expects only objects this
        // method accepted.
        return (profilingRuleFactory instanceof ProfilingRuleFactory);
    }

    @Override
    public void deploy(Object profilingRuleFactory) {
        Deployable deployableAnnotation = profilingRuleFactory.getClass().getAnnotation(Deployable.class);
        if(deployableAnnotation==null)
        {
            throw new IllegalArgumentException("Entity without @Deployable annotation passed in");
        }
        // A second factory with an already registered name is only logged. The first registration
        // stays in place, and no exception is thrown.
        if(profilingRulesInfo.get(deployableAnnotation.name())==null){

            DeployedRulesMetadata deployedRulesMetadata = new DeployedRulesMetadata();
            ProfilingRuleMetadata profilingRuleMetadata = profilingRuleFactory.getClass().getAnnotation(ProfilingRuleMetadata.class);
            // Checked after the @Deployable check, so a factory with @Deployable but no
            // @ProfilingRuleMetadata throws and registers nothing.
            if(profilingRuleMetadata==null)
            {
                throw new IllegalArgumentException("Rule without @ProfilingRuleMetadata annotation passed in");
            }


            deployedRulesMetadata.setProfilingRuleMetadata(profilingRuleMetadata);
            deployedRulesMetadata.setProfilingRuleFactory((ProfilingRuleFactory)profilingRuleFactory);
            // This instance exists only to read output fields and the display name; it is not
            // kept.
            ProfilingRule profilingRule = ((ProfilingRuleFactory) profilingRuleFactory).newInstance();
            List<RuleOutputField> ruleOutputFields = profilingRule.getRuleOutputFields();
            Map<String, ProfilingRuleOutputFieldType> ruleOutputFieldTypeMap = new HashMap<>();
            Map<String,ChartsType> aggregatorLabelToChartMap = new HashMap<>();
            Map<String,String> aggregatorLabelToGroupMap = new HashMap<>();
            // A null output field list leaves the type map empty instead of failing.
            if(ruleOutputFields != null ){
                for (RuleOutputField ruleOutputField: ruleOutputFields) {
                    ruleOutputFieldTypeMap.put(ruleOutputField.getName(),ruleOutputField.getType());
                }
            }
            // Label ids key both maps, so two aggregators with the same label id keep only the
            // later one's chart and group.
            for (RuleAggregator ruleAggregator: profilingRuleMetadata.aggregatorInfo()) {
                aggregatorLabelToChartMap.put(ruleAggregator.labelId(),ruleAggregator.chartType());
                aggregatorLabelToGroupMap.put(ruleAggregator.labelId(),ruleAggregator.groupName());
            }
            deployedRulesMetadata.setRuleOpFieldToTypeMap(ruleOutputFieldTypeMap);
            deployedRulesMetadata.setAggregatorLabelToChartMap(aggregatorLabelToChartMap);
            deployedRulesMetadata.setAggregatorLabelToGroupMap(aggregatorLabelToGroupMap);
            // Both registry maps are written only after every step above has succeeded, so an
            // exception earlier leaves no partial entry.
            profilingRulesInfo.put(deployableAnnotation.name(),deployedRulesMetadata);
            ruleIdToRuleNameMap.put(deployableAnnotation.name(),profilingRule.getDisplayName());
            log.info(String.format("Registered Profiling rule:%s ", deployableAnnotation.name()));

        }else{
            log.error(String.format("Profiling rule with name %s already exists",deployableAnnotation.name()));
        }


    }

    @Override
    public void undeploy(Object profilingRuleFactory) {
        Deployable deployableAnnotation = profilingRuleFactory.getClass().getAnnotation(Deployable.class);
        if(deployableAnnotation==null)
        {
            throw new IllegalArgumentException("Entity without @Deployable annotation passed in");
        }
        final String key = deployableAnnotation.name();
        // only remove the entry registered by this very factory
        DeployedRulesMetadata deployedRulesMetadata = profilingRulesInfo.get(key);
        // Compared by identity, so a different factory instance with the same name cannot remove
        // the registered one. An example is a duplicate that deploy only logged.
        if (deployedRulesMetadata != null && deployedRulesMetadata.getProfilingRuleFactory() == profilingRuleFactory) {
            profilingRulesInfo.remove(key);
            ruleIdToRuleNameMap.remove(key);
        }
    }

    @Override
    public Collection<String> getProfilingRuleNames() {
        List<String> ruleNameList = new ArrayList<>();
        // Display names come out in HashMap iteration order, not deployment order. Two rules with
        // the same display name both appear.
        for (Map.Entry<String,String> ruleNameEntry: ruleIdToRuleNameMap.entrySet()) {
            if(!ruleNameEntry.getKey().equals(ProfilingConstants.INTERNAL_RULE))
                ruleNameList.add(ruleIdToRuleNameMap.get(ruleNameEntry.getKey()));
        }
        return ruleNameList;
    }

    @Override
    public DeployedRulesMetadata getDeployedRuleInfo(String ruleName) {
        // The key is the @Deployable name used at registration. An unknown name returns null.
        return profilingRulesInfo.get(ruleName);
    }

    @Override
    public List<RuleInfo> getProfilingRulesInfo() {
        List<RuleInfo> ruleInfoList = new ArrayList<>();
        for (Map.Entry<String,DeployedRulesMetadata> deployedRulesMetadataEntry: profilingRulesInfo.entrySet()) {
            if(!deployedRulesMetadataEntry.getKey().equals(ProfilingConstants.INTERNAL_RULE)){
                RuleInfo ruleInfo = new RuleInfo();
                // Each call creates a fresh rule instance per entry, so options and availability
                // come from that new instance.
                ProfilingRule profilingRule = deployedRulesMetadataEntry.getValue().getProfilingRuleFactory().newInstance();
                ruleInfo.setLabel(profilingRule.getDisplayName());
                ruleInfo.setName(deployedRulesMetadataEntry.getKey());
                ruleInfo.setRuleOptionList(profilingRule.getOptions());
                ruleInfo.setRuleAvailability(profilingRule.configuredToRun());
                ruleInfo.setDescription(deployedRulesMetadataEntry.getValue().getProfilingRuleMetadata().description());
                ruleInfoList.add(ruleInfo);
            }
        }
        return ruleInfoList;
    }


}
