/*
 * Loads the localized labels once per test through initialize and checks lookups by key. Every
 * label id of InternalRuleFactory's aggregators and a few statistics keys must resolve to text.
 * Unknown keys, and keys written with brackets or parentheses, must give null rather than an
 * exception.
 */
package com.pb.spectrum.profiling.common.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pb.spectrum.productsdk.profiling.deployable.ProfilingRuleMetadata;
import com.pb.spectrum.productsdk.profiling.deployable.RuleAggregator;
import com.pb.spectrum.profiling.common.ProfilingConstants;
import com.pb.spectrum.profiling.common.ProfilingUserInterfaceIds;
import com.pb.spectrum.profiling.common.deployable.InternalRule.InternalRuleFactory;

import org.junit.Test;

public class LocalizationManagerImplTest {

	@Test
	public void localizesStatisticLabels() {
		LocalizationManagerImpl manager = new LocalizationManagerImpl();
		manager.initialize();
		for (RuleAggregator aggregator : InternalRuleFactory.class.getAnnotation(ProfilingRuleMetadata.class).aggregatorInfo()) {
			// The label id is the assertion message, so a failure names the missing key.
			assertNotNull(aggregator.labelId(), manager.getLocalizedValue(aggregator.labelId()));
		}
		assertEquals("Maximum", manager.getLocalizedValue(ProfilingUserInterfaceIds.STATS_MAX));
		assertNotNull(manager.getLocalizedValue(ProfilingUserInterfaceIds.STATS_STD_DESCRIPTION));
		assertNotNull(manager.getLocalizedValue(ProfilingConstants.TABLE_DEFAULT_STATS_TAB));
	}

	@Test
	public void givesNullForUnknownAndIndexedKeys() {
		LocalizationManagerImpl manager = new LocalizationManagerImpl();
		manager.initialize();
		// A key under a known prefix but with no entry gives null, as does an unrelated key.
		assertNull(manager.getLocalizedValue("pb.metadata.profiling.server.stats.nothing"));
		assertNull(manager.getLocalizedValue("nothing.at.all"));
		// Bracket and parenthesis forms are not read as indexes or groups; they are missed keys
		// and give null.
		assertNull(manager.getLocalizedValue("pb[0]"));
		assertNull(manager.getLocalizedValue("pb(metadata)"));
	}
}
