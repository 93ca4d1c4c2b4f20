/*
 * Pins ProfilingUtil's naming helpers and its clamping of a preview row range to fixed example
 * inputs, with no store involved. assertRange builds a PreviewRequest, lets
 * checkAndUpdateFromAndToValue change it in place, then reads both bounds back.
 */
package com.pb.spectrum.profiling.common;

import static org.junit.Assert.assertEquals;

import com.pb.spectrum.profiling.common.datastore.elastic.IndexConfiguration;
import com.pb.spectrum.profiling.common.results.PreviewRequest;

import org.junit.Test;

public class ProfilingUtilTest {

	@Test
	public void namesFieldsIndexesAndStats() {
		// The dot of "a.b" is dropped and the four parts are joined with underscores, giving
		// r1_ab_max_val.
		assertEquals("r1_ab_max_val", ProfilingUtil.getESFieldNameForRuleOpField("r1", "a.b", "max", "val"));
		IndexConfiguration byRun = ProfilingUtil.getDefaultIndexConfiguration("AB12");
		// The run id is lowercased and prefixed with prof_; the type name comes from the index
		// name without a dataset and from the lowercased dataset with one.
		assertEquals("prof_ab12", byRun.getIndexName());
		assertEquals("prof_ab12_type", byRun.getTypeName());
		IndexConfiguration byDataset = ProfilingUtil.getDefaultIndexConfiguration("AB12", "Customers");
		assertEquals("prof_ab12", byDataset.getIndexName());
		assertEquals("customers_type", byDataset.getTypeName());
		assertEquals("max_value", ProfilingUtil.getStatsName("max", "value"));
		assertEquals("max_label", ProfilingUtil.getStatsID("max", "label"));
	}

	@Test
	public void clampsPreviewRange() {
		// A from of 1 is expected to drop to 0 and a to of 5000 or 1000 to stop at 999, while a
		// from of 2 or 0 stays as given.
		assertRange(1, 5000, 0, 999);
		assertRange(2, 1000, 2, 999);
		assertRange(0, 999, 0, 999);
	}

	private static void assertRange(int from, int to, int expectedFrom, int expectedTo) {
		PreviewRequest request = new PreviewRequest();
		request.setFrom(from);
		request.setTo(to);
		ProfilingUtil.checkAndUpdateFromAndToValue(request);
		assertEquals(expectedFrom, request.getFrom());
		assertEquals(expectedTo, request.getTo());
	}
}
