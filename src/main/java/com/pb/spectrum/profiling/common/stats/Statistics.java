package com.pb.spectrum.profiling.common.stats;

import com.pb.spectrum.profiling.common.results.AggregationResults;

/**
 * Interface for storing aggregation result
 *
 */
public interface Statistics {
	
	/**
	 * Get the unique id for this statistic. This id is unique to the field and the aggregator type.
	 * 
	 * @return the unique id for this statistic
	 */
	String getStatisticsID();

	/**
	 * Get the localized name for this statistic.
	 * 
	 * @return the localized name for this statistic.
	 */
	String getStatisticsName();
	
	/**
	 * Get the type of the aggregator:i.e COMPLETENESS,UNIQUE etc.
	 * 
	 * @return the type of the aggregator.
	 */
	String getAggregatorType();
	
	/**
	 * Get the aggregation results.
	 * 
	 * @return the the aggregation results.
	 */
	AggregationResults getAggregationResults();
	
	/**
	 * Get the profiling store field name (output name) of this statistic.
	 * Examples:[completeness], [unique]
	 * 
	 * @return the profiling store field name of the statistic.
	 */
	String getProfilingStoreFieldName();

}
