/*
 * Shared string constants for profiling. PROFILING prefixes the Elasticsearch index names that
 * ProfilingUtil builds, giving "prof_" plus the lower-cased run ID. The rest are field names,
 * resource keys, email template file names and chart image names.
 */
package com.pb.spectrum.profiling.common;

public class ProfilingConstants {

	public static final String INTERNAL_RULE = "Internal Rule";

	public static final String PROFILING = "prof";

	public static final String TABLE_LEVEL_STATS_FIELD="TableLevelStatsField";
	public static final String MODEL_DEFAULT_STATS_TAB = "pb.metadata.profiling.server.stats.groupname.modeldefaultgroupname";
	public static final String TABLE_DEFAULT_STATS_TAB = "pb.metadata.profiling.server.stats.groupname.tabledefaultgroupname";

	/**
	 * The directory ends in a slash, so a template name can be appended directly:
	 * EMAIL_TEMPLATES_DIR + PROFILE_RUN_SUCCESS_NOTIFY_TEMPLATE gives
	 * "emailtemplates/ProfileRunSuccessNotification.txt".
	 */
	public static final String EMAIL_TEMPLATES_DIR = "emailtemplates/";
	public static final String PROFILE_RUN_SUCCESS_NOTIFY_TEMPLATE = "ProfileRunSuccessNotification.txt";
	public static final String PROFILE_RUN_FAIL_NOTIFY_TEMPLATE = "ProfileRunFailNotification.txt";

	public static final String TABLE_LEVEL_NULL_FIELD="TableLevelNullField";

	public static final String CHART_IMAGE_NAME = "ImageName";
	public static final String MAX_CHART_DEFAULT_IMAGE_NAME = "max";
	public static final String MIN_CHART_DEFAULT_IMAGE_NAME = "min";
	public static final String AVG_CHART_DEFAULT_IMAGE_NAME = "avg";
	public static final String STDDEV_CHART_DEFAULT_IMAGE_NAME = "stdDev";
	public static final String VAR_CHART_DEFAULT_IMAGE_NAME = "var";

}
