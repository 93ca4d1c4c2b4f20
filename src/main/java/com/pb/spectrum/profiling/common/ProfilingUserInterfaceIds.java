/*
 * Builds resource-key strings for profiling statistics by joining private prefix fragments, so
 * every statistic key starts with "pb.metadata.profiling.server.stats.". Each statistic has a name
 * key and a matching description key, which puts "description." before the suffix. The legend
 * constants are plain display words with no prefix.
 */
package com.pb.spectrum.profiling.common;

public class ProfilingUserInterfaceIds {

	/**
	 * Each private fragment ends with a dot, so joining them gives dot-separated keys with no
	 * extra separators; for example PROFILING_ID + STATS_ID + "max" gives
	 * "pb.metadata.profiling.server.stats.max".
	 */
	private static final String PROFILING_ID = "pb.metadata.profiling.server.";
	private static final String STATS_ID = "stats.";
	/**
	 * Only the semantic limit option key uses this fragment, giving
	 * "pb.metadata.profiling.server.stats.options.semanticlimit".
	 */
	private static final String OPTIONS = "options.";
	/**
	 * DESCRIPTION_ID goes between the stats fragment and the suffix, so STATS_MAX_DESCRIPTION is
	 * "pb.metadata.profiling.server.stats.description.max".
	 */
	private static final String DESCRIPTION_ID = "description.";

	public static final String STATS_MAX = PROFILING_ID + STATS_ID + "max";
	public static final String STATS_MAX_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "max";
	public static final String STATS_MIN = PROFILING_ID + STATS_ID + "min";
	public static final String STATS_MIN_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "min";
	public static final String STATS_AVG = PROFILING_ID + STATS_ID + "avg";
	public static final String STATS_AVG_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "avg";
	/**
	 * The two suffixes in this pair differ: "stdev" for the name key and "stddev" for the
	 * description key.
	 */
	public static final String STATS_STD = PROFILING_ID + STATS_ID + "stdev";
	public static final String STATS_STD_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "stddev";
	public static final String STATS_VARIANCE = PROFILING_ID + STATS_ID + "variance";
	public static final String STATS_VARIANCE_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "variance";
	public static final String STATS_FREQUENCY = PROFILING_ID + STATS_ID + "frequency";
	public static final String STATS_FREQUENCY_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "frequency";
	public static final String STATS_DATE_HISTOGRAM = PROFILING_ID + STATS_ID + "datehistogram";
	public static final String STATS_DATE_HISTOGRAM_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "datehistogram";
	public static final String STATS_UNIQUE = PROFILING_ID + STATS_ID + "unique";
	public static final String STATS_UNIQUE_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "unique";
	public static final String STATS_COMPLETENESS = PROFILING_ID + STATS_ID + "completeness";
	public static final String STATS_COMPLETENESS_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "completeness";
	public static final String STATS_HISTOGRAM = PROFILING_ID + STATS_ID + "histogram";
	public static final String STATS_HISTOGRAM_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "histogram";
        public static final String STATS_PERCENTILE = PROFILING_ID + STATS_ID + "percentile";
	public static final String STATS_PERCENTILE_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID + "percentile";
	
	/**
	 * Row-level keys follow the same name and description pattern; each description is split
	 * across two lines only for length.
	 */
	public static final String STATS_ROW_LEVEL_COMPLETENESS = PROFILING_ID + STATS_ID + "rowlevelcompleteness";
	public static final String STATS_ROW_LEVEL_COMPLETENESS_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID
			+ "rowlevelcompleteness";

	public static final String STATS_ROW_LEVEL_NULL_COUNT_FREQ = PROFILING_ID + STATS_ID + "rowlevelnullcountfrequency";
	public static final String STATS_ROW_LEVEL_NULL_COUNT_FREQ_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID
			+ "rowlevelnullcountfrequency";

	public static final String STATS_ROW_LEVEL_FREQ_BREAK_DOWN = PROFILING_ID + STATS_ID + "rowlevelfrequencybreakdown";
	public static final String STATS_ROW_LEVEL_FREQ_BREAK_DOWN_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID
			+ "rowlevelfrequencybreakdown";

	/**
	 * Model-level completeness has only a description key here, with no matching name constant in
	 * this class.
	 */
	public final static String STATS_MODEL_COMPLETENESS_DESCRIPTION = PROFILING_ID + STATS_ID + DESCRIPTION_ID
			+ "modellevelcompleteness";

	/**
	 * These legend labels are literal display text, not resource keys, grouped per KPI: valid and
	 * invalid, complete, null and empty string, and duplicates and uniques.
	 */
	public final static String LEGEND_VALID_KPI_LEGEND_INVALID = "Invalid";
	public final static String LEGEND_VALID_KPI_LEGEND_VALID = "Valid";

	public final static String LEGEND_COMPLETENESS_KPI_COMPLETENESS = "Complete";
	public final static String LEGEND_COMPLETENESS_KPI_NULL = "Null";
	public final static String LEGEND_COMPLETENESS_BLANK = "Empty String";

	public final static String LEGEND_UNIQUENESS_KPI_DUPLICATES = "Duplicates";
	public final static String LEGEND_UNIQUENESS_KPI_UNIQUE = "Uniques";

	// Options
	public final static String OPTION_VALID_KPI_SEMANTIC_LIMIT = PROFILING_ID + STATS_ID + OPTIONS + "semanticlimit";
}
