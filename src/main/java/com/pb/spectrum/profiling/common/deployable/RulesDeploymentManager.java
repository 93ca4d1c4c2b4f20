/*
 * Contract for the deployment manager of profiling rules: list rule display names, fetch
 * registered metadata by deployable name, and build descriptive info for each rule.
 */
package com.pb.spectrum.profiling.common.deployable;

import com.pb.spectrum.api.productsdk.DeployableManager;
import com.pb.spectrum.api.productsdk.DeploymentManager;
import com.pb.spectrum.profiling.common.RuleInfo;

import java.util.Collection;
import java.util.List;

@DeployableManager
public interface RulesDeploymentManager extends DeploymentManager {
    Collection<String> getProfilingRuleNames();
    DeployedRulesMetadata getDeployedRuleInfo(String ruleName);
    List<RuleInfo> getProfilingRulesInfo();
}
