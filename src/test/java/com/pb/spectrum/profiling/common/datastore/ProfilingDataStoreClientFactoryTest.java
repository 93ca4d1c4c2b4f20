/*
 * Drives ProfilingStoreClient against a real node in this JVM. @BeforeClass starts one
 * EmbeddedElasticsearch for the class and gives its TransportClient to a shared factory, which
 * must have it before createESClient is called. Each test makes its own index from a distinct run
 * name, so tests don't see each other's rows, and deletes it at the end. Documents go in through
 * indexDocument and must be followed by close and refreshIndex before counts, searches or
 * aggregations see them, and the tests expect close and later indexDocument calls to report a
 * failed batch as ProfilingException.
 */
package com.pb.spectrum.profiling.common.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.pb.spectrum.profiling.common.ProfilingException;
import com.pb.spectrum.profiling.common.ProfilingUtil;
import com.pb.spectrum.profiling.common.datastore.elastic.ESDataType;
import com.pb.spectrum.profiling.common.datastore.elastic.ESFieldSchema;
import com.pb.spectrum.profiling.common.datastore.elastic.EmbeddedElasticsearch;
import com.pb.spectrum.profiling.common.datastore.elastic.IndexConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.aggregations.metrics.stats.extended.ExtendedStats;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProfilingDataStoreClientFactoryTest {

	private static EmbeddedElasticsearch elasticsearch;
	private static ProfilingDataStoreClientFactory factory = new ProfilingDataStoreClientFactory();
	private static final ESFieldSchema NAME = new ESFieldSchema("name", ESDataType.getESType("string"), true, true);
	private static final ESFieldSchema CITY = new ESFieldSchema("city", ESDataType.getESType("string"), true, true);
	/**
	 * AGE takes its type from a sample Integer value, while NAME and CITY take theirs from the
	 * type name string.
	 */
	private static final ESFieldSchema AGE = new ESFieldSchema("age", ESDataType.getESType((Object) 1), false, true);
	private static final List<ESFieldSchema> FIELDS = Arrays.asList(NAME, CITY, AGE);

	@BeforeClass
	public static void startElasticsearch() throws Exception {
		elasticsearch = new EmbeddedElasticsearch();
		factory.setTransportClient(elasticsearch.getTransportClient());
	}

	@AfterClass
	public static void stopElasticsearch() throws Exception {
		elasticsearch.close();
	}

	@Test
	public void storesSearchesAndAggregatesRows() throws Exception {
		ProfilingStoreClient store = factory.createESClient(ProfilingUtil.getDefaultIndexConfiguration("Run1"));
		store.createIndex(FIELDS);
		// A second createIndex on an existing index, with only NAME, is expected to pass without
		// an exception and to leave the three-field index usable.
		store.createIndex(Arrays.asList(NAME));
		store.indexDocument(row("Ann", "New York", 30));
		store.indexDocument(row("Bob", "Boston", 40));
		store.indexDocument(row("Cid", "New Haven", 50));
		// close comes before refreshIndex; without the refresh the node need not yet show the new
		// documents to the count or to searches.
		store.close();
		store.refreshIndex();
		assertEquals(3, store.getIndexedDocumentCount());

		// Asking for only name limits each hit's source to that one key, which the loop checks.
		SearchHits all = store.search(new String[] { "name" });
		assertEquals(3, all.getTotalHits());
		for (SearchHit hit : all) {
			assertEquals(new HashSet<>(Arrays.asList("name")), hit.getSource().keySet());
		}
		// Searching city for new is expected to match New York and New Haven but not Boston, so
		// only Ann and Cid come back.
		SearchHits newTowns = store.search(new String[] { "name", "city" }, "city", "new");
		HashSet<Object> names = new HashSet<>();
		for (SearchHit hit : newTowns) {
			names.add(hit.getSource().get("name"));
		}
		assertEquals(new HashSet<>(Arrays.asList("Ann", "Cid")), names);

		// Ages 30, 40 and 50 give count 3, min 30, max 50 and average (30+40+50)/3 = 40.
		ExtendedStats ages = store.getStatisticalAggregations(AGE);
		assertEquals(3, ages.getCount());
		assertEquals(30, ages.getMin(), 0);
		assertEquals(50, ages.getMax(), 0);
		assertEquals(40, ages.getAvg(), 0);
		try {
			// A string field has no numeric statistics, so the call must throw ProfilingException.
			store.getStatisticalAggregations(NAME);
			fail("a string field must be refused");
		} catch (ProfilingException expected) {
		}

		// The change goes only into the configuration object until updateReplicas pushes it to the
		// index; the node reports the setting back as the string "2".
		store.getIndexConfiguration().setNumberOfReplicas(2);
		store.updateReplicas();
		assertEquals("2", elasticsearch.getTransportClient().admin().indices().prepareGetSettings(store.getIndexName())
				.get().getSetting(store.getIndexName(), "index.number_of_replicas"));
		store.deleteIndex();
		assertFalse(elasticsearch.getTransportClient().admin().indices().prepareExists(store.getIndexName()).get().isExists());
		try {
			// A second delete of the same index must throw ProfilingException.
			store.deleteIndex();
			fail("a missing index must be reported");
		} catch (ProfilingException expected) {
		}
	}

	@Test
	public void failedBulkFailsTheNextDocument() throws Exception {
		IndexConfiguration configuration = ProfilingUtil.getDefaultIndexConfiguration("Run2");
		// A batch size of 1 with no concurrent commits sends the bad row on its own, so its
		// failure is reported by the very next indexDocument.
		configuration.setBatchSize(1);
		configuration.setConcurrentBatchCommit(0);
		ProfilingStoreClient store = factory.createESClient(configuration);
		store.createIndex(FIELDS);
		Map<String, Object> bad = row("Ann", "Boston", 30);
		// A word in the field the first indexed row made numeric is refused by the node.
		bad.put("age", "thirty");
		store.indexDocument(bad);
		try {
			store.indexDocument(row("Bob", "Boston", 40));
			fail("the failed batch must be reported");
		} catch (ProfilingException expected) {
		} finally {
			store.deleteIndex();
		}
	}

	@Test
	public void failedLastBatchFailsClose() throws Exception {
		// With the default configuration the bad row is still in the pending batch, so the failure
		// is expected only when close sends it.
		ProfilingStoreClient store = factory.createESClient(ProfilingUtil.getDefaultIndexConfiguration("Run3"));
		store.createIndex(FIELDS);
		Map<String, Object> bad = row("Ann", "Boston", 30);
		bad.put("age", "thirty");
		store.indexDocument(bad);
		try {
			store.close();
			fail("the failed last batch must be reported");
		} catch (ProfilingException expected) {
		} finally {
			store.deleteIndex();
		}
	}

	/**
	 * A mutable HashMap, so a test can overwrite a value such as age after building the row.
	 */
	private static Map<String, Object> row(String name, String city, int age) {
		Map<String, Object> row = new HashMap<>();
		row.put("name", name);
		row.put("city", city);
		row.put("age", age);
		return row;
	}
}
