package com.pb.spectrum.profiling.common;

import com.pb.spectrum.profiling.common.datastore.elastic.IndexConfiguration;
import com.pb.spectrum.profiling.common.results.PreviewRequest;

public class ProfilingUtil {

	/**
	 * Get ElasticSearch field name for ruleop for run
	 * 
	 * @param profileTableRunID
	 * @param columnName
	 * @param ruleName
	 * @param ruleOpFieldName
	 * @return
	 */
	public static String getESFieldNameForRuleOpField(String profileTableRunID, String columnName, String ruleName, String ruleOpFieldName) {

		// The parts are joined with underscores, and then every dot is stripped, because dots in
		// Elasticsearch field names act as object paths. Run "r1", column "a.b", rule "max" and
		// field "val" give "r1_ab_max_val". Columns "a.b" and "ab" therefore map to the same
		// field.
		String ruleOpField = String.format("%s_%s_%s_%s", profileTableRunID, columnName, ruleName, ruleOpFieldName);
		return ruleOpField.replaceAll("\\.", "");

	}

	/**
	 * Default Index configuration
	 * 
	 * @param profileTableRunID
	 * @return
	 */
	public static IndexConfiguration getDefaultIndexConfiguration(String profileTableRunID) {
		IndexConfiguration indexConfiguration = new IndexConfiguration();
		// Elasticsearch rejects uppercase index names. Run "AB12" gives index "prof_ab12" and type
		// "prof_ab12_type".
		indexConfiguration.setIndexName(String.format("%s_%s", ProfilingConstants.PROFILING, profileTableRunID.toLowerCase()));
		indexConfiguration.setTypeName(String.format("%s_type", indexConfiguration.getIndexName().toLowerCase()));
		return indexConfiguration;
	}

	/**
	 * Default Index configuration
	 * 
	 * @param profileTableRunID
	 * @param datasetName
	 * @return
	 */
	public static IndexConfiguration getDefaultIndexConfiguration(String profileTableRunID, String datasetName) {
		IndexConfiguration indexConfiguration = new IndexConfiguration();
		indexConfiguration.setIndexName(String.format("%s_%s", ProfilingConstants.PROFILING, profileTableRunID.toLowerCase()));
		// The index name is built the same way as in the one-argument version, but the type name
		// comes from the lowercased dataset name.
		indexConfiguration.setTypeName(String.format("%s_type", datasetName.toLowerCase()));
		return indexConfiguration;
	}

	/**
	 * Get statistics KPI name
	 * 
	 * @param ruleName
	 * @param ruleOpFieldName
	 * @return
	 */
	public static String getStatsName(String ruleName, String ruleOpFieldName) {
		// Same format as getStatsID: "max" and "value" give "max_value".
		return String.format("%s_%s", ruleName, ruleOpFieldName);
	}

	/**
	 * stats result KPI ID
	 * 
	 * @param ruleName
	 * @param aggregatorLabelName
	 * @return
	 */
	public static String getStatsID(String ruleName, String aggregatorLabelName) {
		return String.format("%s_%s", ruleName, aggregatorLabelName);
	}

	/**
	 * Method to check and update from and to in profPreviewRequest
	 * 
	 * @param profPreviewRequest
	 */
	public static void checkAndUpdateFromAndToValue(PreviewRequest profPreviewRequest) {
		// Only a from of exactly 1 becomes 0, and any to of 1000 or more becomes 999. From 1 and
		// to 5000 become 0 and 999, while from 2 stays 2.
		int from = (profPreviewRequest.getFrom() == 1) ? 0 : profPreviewRequest.getFrom();
		int to = profPreviewRequest.getTo() >= 1000 ? 999 : profPreviewRequest.getTo();
		profPreviewRequest.setFrom(from);
		profPreviewRequest.setTo(to);
	}

}
