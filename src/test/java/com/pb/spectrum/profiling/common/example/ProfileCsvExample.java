/*
 * main reads the CSV at args[0], takes the first row as column names and decides per column
 * whether every data value parses as a number. It creates one field schema per column, with the
 * type chosen from the first row's converted value, then indexes each row as a name-to-value map.
 * It closes and refreshes before counting and aggregating, as the store tests do, then prints
 * labeled min, max, average, standard deviation and variance for each numeric column. The index is
 * deleted before try-with-resources shuts the node down. The file needs a header and at least one
 * data row, and each row needs at least as many cells as the header.
 */
package com.pb.spectrum.profiling.common.example;

import com.pb.spectrum.profiling.common.ProfilingUserInterfaceIds;
import com.pb.spectrum.profiling.common.ProfilingUtil;
import com.pb.spectrum.profiling.common.datastore.ProfilingDataStoreClientFactory;
import com.pb.spectrum.profiling.common.datastore.ProfilingStoreClient;
import com.pb.spectrum.profiling.common.datastore.elastic.ESDataType;
import com.pb.spectrum.profiling.common.datastore.elastic.ESFieldSchema;
import com.pb.spectrum.profiling.common.datastore.elastic.EmbeddedElasticsearch;
import com.pb.spectrum.profiling.common.locale.LocalizationManagerImpl;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.search.aggregations.metrics.stats.extended.ExtendedStats;

/**
 * Profiles a CSV file as a caller of the library does: a header row of column names, then one
 * row per record, split on commas (quoted values are not read). Every row is stored in an
 * in-process Elasticsearch node, and the statistics of each numeric column are printed under
 * their localized labels.
 */
public class ProfileCsvExample {

	public static void main(String[] args) throws Exception {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(args[0]))) {
			// The limit -1 keeps trailing empty fields, so "a,b," splits into three cells, not
			// two.
			rows.add(line.split(",", -1));
		}
		// Removing the header leaves only data rows, which isNumeric, the type choice and the
		// indexing loop all walk.
		String[] header = rows.remove(0);
		LocalizationManagerImpl labels = new LocalizationManagerImpl();
		// Labels are loaded here, before the print calls look them up.
		labels.initialize();
		try (EmbeddedElasticsearch elasticsearch = new EmbeddedElasticsearch()) {
			ProfilingDataStoreClientFactory factory = new ProfilingDataStoreClientFactory();
			factory.setTransportClient(elasticsearch.getTransportClient());
			ProfilingStoreClient store = factory.createESClient(ProfilingUtil.getDefaultIndexConfiguration("example"));
			List<ESFieldSchema> fields = new ArrayList<>();
			// Whether each column is numeric is decided once, and the same choice sets its schema
			// type, the values indexed and whether it gets statistics.
			boolean[] numeric = new boolean[header.length];
			for (int column = 0; column < header.length; column++) {
				numeric[column] = isNumeric(rows, column);
				// A numeric column takes the type of a Double value and any other that of a
				// String; the first data row is only a sample.
				String type = ESDataType.getESType(value(rows.get(0)[column], numeric[column]));
				// The third argument is true only for text columns, as for NAME and CITY against
				// AGE in the store tests.
				fields.add(new ESFieldSchema(header[column], type, !numeric[column], true));
			}
			store.createIndex(fields);
			for (String[] row : rows) {
				Map<String, Object> document = new HashMap<>();
				for (int column = 0; column < header.length; column++) {
					document.put(header[column], value(row[column], numeric[column]));
				}
				store.indexDocument(document);
			}
			store.close();
			store.refreshIndex();
			System.out.println("Indexed rows: " + store.getIndexedDocumentCount());
			for (int column = 0; column < header.length; column++) {
				if (!numeric[column]) {
					continue;
				}
				// fields holds one schema per column in header order, so column indexes the
				// matching schema.
				ExtendedStats stats = store.getStatisticalAggregations(fields.get(column));
				System.out.println(header[column] + ":");
				print(labels, ProfilingUserInterfaceIds.STATS_MIN, stats.getMin());
				print(labels, ProfilingUserInterfaceIds.STATS_MAX, stats.getMax());
				print(labels, ProfilingUserInterfaceIds.STATS_AVG, stats.getAvg());
				print(labels, ProfilingUserInterfaceIds.STATS_STD, stats.getStdDeviation());
				print(labels, ProfilingUserInterfaceIds.STATS_VARIANCE, stats.getVariance());
			}
			store.deleteIndex();
		}
	}

	/**
	 * True only if every data row parses; the first failure stops the scan. Double.valueOf trims
	 * surrounding white space and accepts forms such as 1e3, but an empty cell fails, so one blank
	 * cell makes the whole column text.
	 */
	private static boolean isNumeric(List<String[]> rows, int column) {
		try {
			for (String[] row : rows) {
				Double.valueOf(row[column]);
			}
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static Object value(String text, boolean numeric) {
		return numeric ? (Object) Double.valueOf(text) : text;
	}

	private static void print(LocalizationManagerImpl labels, String labelId, double value) {
		// %.2f prints two decimals, so an average of 40 shows as 40.00, with the default locale's
		// decimal separator; a label id with no text prints as null.
		System.out.println(String.format("  %s: %.2f", labels.getLocalizedValue(labelId), value));
	}
}
