/*
 * Elasticsearch names and mapping keywords: the cluster and client names, the keys of a field
 * mapping (properties, type, index, analyzer), the "analyzed" and "not_analyzed" values for the
 * index setting, and the default analyzer that ESFieldSchema applies.
 */
package com.pb.spectrum.profiling.common.datastore.elastic;

/**
* Elastic Search specific constants
*
*/
public class ProfilerStoreConstants {


	public static final String ES_CLUSTER_NAME = "ES_Spectrum_Profiler_Data_Store";
	public static final String ES_CLIENT_NAME = "ES_Spectrum_Profiler_Data_Store_Client";

	public static final String ES_PROP = "properties";
	public static final String ES_STANDARD_ANALYZER = "Standard";

	public static final String ES_ANALYZED = "analyzed";
	public static final String ES_NOT_ANALYZED = "not_analyzed";

	public static final String ES_TYPE = "type";
	public static final String ES_INDEX = "index";
	public static final String ES_ANALYZER = "analyzer";
	public static final String ES_ANALYZER_SUPPORTED_DATA_TYPE = "text";
}
