/*
 * Checks RulesDeploymentManagerImpl's handling of rule factories: which objects it accepts, the
 * metadata it reads from @Deployable and @ProfilingRuleMetadata on deploy, and how undeploy and
 * the listings behave. A manager is built fresh in each test, so nothing deployed carries over.
 * LengthRuleFactory is the fully annotated case. The internal factory is deployed next to it to
 * show that its metadata can be looked up by name while it is left out of both rule listings.
 * Factories lacking either annotation must be refused with IllegalArgumentException.
 */
package com.pb.spectrum.profiling.common.deployable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.productsdk.api.Deployable;
import com.pb.spectrum.productsdk.profiling.AggregatorType;
import com.pb.spectrum.productsdk.profiling.ChartsType;
import com.pb.spectrum.productsdk.profiling.ProfilingRuleOutputFieldType;
import com.pb.spectrum.productsdk.profiling.deployable.ProfilingRuleMetadata;
import com.pb.spectrum.productsdk.profiling.deployable.RuleAggregator;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRule;
import com.pb.spectrum.productsdk.profiling.rule.ProfilingRuleFactory;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleContext;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutput;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutputField;
import com.pb.spectrum.productsdk.profiling.rule.iometadata.RuleOutputMetadata;
import com.pb.spectrum.profiling.common.RuleInfo;
import com.pb.spectrum.profiling.common.deployable.InternalRule.InternalRuleFactory;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RulesDeploymentManagerImplTest {

	/**
	 * One aggregator with label id length.max, Widget chart and group Lengths over the field
	 * length; these values are what the three metadata maps are checked against.
	 */
	@Deployable(name = "Length")
	@ProfilingRuleMetadata(description = "Length of a value", aggregatorInfo = {
		@RuleAggregator(aggregatorName = "Length_Max", aggregatorType = AggregatorType.Max, ruleFieldName = "length", chartType = ChartsType.Widget, labelId = "length.max", groupName = "Lengths") })
	public static class LengthRuleFactory implements ProfilingRuleFactory {
		// Each call returns a new rule; only getDisplayName and getRuleOutputFields give values
		// the assertions read, and the other two methods return null.
		public ProfilingRule newInstance() {
			return new ProfilingRule() {
				public String getDisplayName() {
					return "Value length";
				}

				public RuleOutputMetadata init(RuleContext ruleContext) {
					return null;
				}

				public RuleOutput processValue(DataMap data) {
					return null;
				}

				public List<RuleOutputField> getRuleOutputFields() {
					return Collections.singletonList(new RuleOutputField("length", ProfilingRuleOutputFieldType.Integer));
				}
			};
		}
	}

	@Deployable(name = "Unannotated")
	public static class UnannotatedRuleFactory extends InternalRuleFactory {
	}

	@Test
	public void deploysRulesAndLeavesTheInternalRuleOutOfListings() {
		RulesDeploymentManagerImpl manager = new RulesDeploymentManagerImpl();
		LengthRuleFactory length = new LengthRuleFactory();
		assertTrue(manager.accepts(length));
		assertFalse(manager.accepts("not a factory"));
		// Deploying the internal factory first shows that its metadata can be looked up yet stays
		// out of getProfilingRuleNames and getProfilingRulesInfo.
		manager.deploy(new InternalRuleFactory());
		manager.deploy(length);

		DeployedRulesMetadata info = manager.getDeployedRuleInfo("Length");
		assertSame(length, info.getProfilingRuleFactory());
		// The maps are keyed by label id for chart and group and by output field name for type,
		// each holding the single entry from the annotation.
		assertEquals(Collections.singletonMap("length.max", ChartsType.Widget), info.getAggregatorLabelToChartMap());
		assertEquals(Collections.singletonMap("length.max", "Lengths"), info.getAggregatorLabelToGroupMap());
		assertEquals(Collections.singletonMap("length", ProfilingRuleOutputFieldType.Integer), info.getRuleOpFieldToTypeMap());
		// The internal rule is expected to have 11 aggregator labels and no output fields.
		assertEquals(11, manager.getDeployedRuleInfo("Internal Rule").getAggregatorLabelToChartMap().size());
		assertTrue(manager.getDeployedRuleInfo("Internal Rule").getRuleOpFieldToTypeMap().isEmpty());

		// Only the Length rule is listed, under the display name its rule returns rather than its
		// deployable name.
		assertEquals(Collections.singletonList("Value length"), manager.getProfilingRuleNames());
		List<RuleInfo> rulesInfo = manager.getProfilingRulesInfo();
		assertEquals(1, rulesInfo.size());
		assertEquals("Length", rulesInfo.get(0).getName());
		assertEquals("Value length", rulesInfo.get(0).getLabel());
		assertEquals("Length of a value", rulesInfo.get(0).getDescription());
		assertTrue(rulesInfo.get(0).isRuleAvailability());
	}

	@Test
	public void keepsTheFirstFactoryOfANameAndUndeploysOnlyIt() {
		RulesDeploymentManagerImpl manager = new RulesDeploymentManagerImpl();
		LengthRuleFactory first = new LengthRuleFactory();
		LengthRuleFactory second = new LengthRuleFactory();
		manager.deploy(first);
		manager.deploy(second);
		assertSame(first, manager.getDeployedRuleInfo("Length").getProfilingRuleFactory());
		manager.undeploy(second);
		assertSame(first, manager.getDeployedRuleInfo("Length").getProfilingRuleFactory());
		manager.undeploy(first);
		assertNull(manager.getDeployedRuleInfo("Length"));
		assertTrue(manager.getProfilingRuleNames().isEmpty());
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesAFactoryWithoutDeployable() {
		new RulesDeploymentManagerImpl().deploy(new ProfilingRuleFactory() {
			public ProfilingRule newInstance() {
				return null;
			}
		});
	}

	@Test
	public void refusesAFactoryWithoutRuleMetadata() {
		RulesDeploymentManagerImpl manager = new RulesDeploymentManagerImpl();
		try {
			manager.deploy(new UnannotatedRuleFactory());
			fail("a factory without @ProfilingRuleMetadata must be refused");
		} catch (IllegalArgumentException expected) {
			// A refused deploy must leave nothing registered under the factory's name.
			assertNull(manager.getDeployedRuleInfo("Unannotated"));
		}
	}
}
