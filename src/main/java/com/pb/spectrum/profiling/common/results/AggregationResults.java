package com.pb.spectrum.profiling.common.results;

import com.pb.spectrum.profiling.common.ProfilingException;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * This interface provides standard methods to access/manage the aggregation results.
 *
 */
public interface AggregationResults extends Serializable {

	/**
	 * Get the aggregation description.
	 * 
	 * @return the aggregation description.
	 */
	String getDescription();

	/**
	 * Get the type of the aggregation results.
	 * 
	 * @return the type of the aggregation results 
	 */
	String getType();

	/**
	 * Set the type of the aggregation results
	 * 
	 * <p>
	 * <b>NOTE:</b> 
	 * <ul>
	 *   <li>This is not applicable on newly created aggregation results. The creator of the aggregation results 
	 *	   automatically assigns this using {@link #addResult(String, Object)} or {@link #addResults(Map)} method.</li>
	 *   <li>If new type contradicts the existing type (if exists), the modified type will have undefined value.</li>
	 * </ul>
	 *  
	 * <p>
	 * @param type the type
	 */
	void setType(String type);

	/**
	 * Get the aggregation record count.
	 * 
	 * @return the aggregation record count.
	 */
	long getTotalRecordCount();

	/**
	 * Set the record count for the aggregation result.
	 * 
	 * <p>
	 * @param totalRecordCount the total record count.
	 */
	void setTotalRecordCount(long totalRecordCount);

	/**
	 * Add the aggregation result with name to the existing aggregation results.
	 * 
	 * <p>
	 * <b>NOTE:</b> If the aggregation result already exists, it will be overridden with the new one.
	 * <p>
	 * @param resultName the name of the aggregation result.
	 * @param result the aggregation result.
	 * @throws ProfilingException if input result type contradicts with existing result types.
	 */
	void addResult(String resultName, Object result) throws ProfilingException;

	/**
	 * Add the aggregation results (resultName -> the aggregation result) to the existing aggregation results.
	 * 
	 * <p>
	 * <b>NOTE:</b> If the aggregation result already exists, it will be overridden with the new one.
	 * <p>
	 * @param results the aggregation results.
	 * @throws ProfilingException if input result type contradicts with existing result types.
	 */
	void addResults(Map<String, Object> results) throws ProfilingException;

	/**
	 * Get the aggregation result of the given name. 
	 * <p>
	 * <b>NOTE:</b> Aggregation result should deserialize using getResults().get(resultName) method.
	 * <p>
	 * @param resultName the name of the aggregation result.
	 * @return the aggregation result relevant to the given name.
	 */
	Object getResult(String resultName);

	/**
	 * Get all aggregation results.
	 * <p>
	 * <b>NOTE:</b> Aggregation result should deserialize using getResults().get(resultName) method
	 * <p>
	 * @return a Map of all aggregation results with name and it's result.
	 */
	Map<String, Object> getResults();

	/**
	 * Get all aggregation options of this aggregation. 
	 * Aggregation options are extra results/key attributes needed for understanding the aggregation result.
	 * <p>
	 * <b>NOTE:</b><br>
	 * <ul>
	 *   <li>The options will be added by the creator of the aggregation while creating aggregation result using 
	 *	     {@link #addOption(String, Object)} or {@link #addOptions(Map)} method.</li>
	 * </ul>
	 * <p>
	 * @return a Map of all the aggregation options.
	 */
	Map<String, Object> getOptions();

	/**
	 * Get the aggregation options for the given aggregation option name.
	 * Aggregation options are extra results/key attributes needed for understanding the aggregation result.
	 * <p>
	 * <b>NOTE:</b>  
	 * <ul>
	 *   <li>This should call only after adding static aggregation options through {@link #addOption(String, Object)}.</li>
	 * </ul>
	 * <p>
	 * @return the aggregation options for the given aggregation option name.
	 */
	Object getOptions(String optionName);
	
	/**
	 * Add the aggregation option with option name to the existing aggregation options.
	 * Aggregation options are extra results/key attributes needed for understanding the aggregation result.
	 * <p>
	 * <b>NOTE:</b> If the aggregation option already exists, it will be overridden with the new one.
	 * <p>
	 * @param optionName the name of the aggregation option.
	 * @param aggregationOption the aggregation option.
	 */
	void addOption(String optionName, Object aggregationOption);

	/**
	 * Add the aggregation options (optionName -> the aggregation option) to the existing aggregation options.
	 * Aggregation options are extra results/key attributes needed for understanding the aggregation result.
	 * <p>
	 * <b>NOTE:</b> If the aggregation option already exists, it will be overridden with the new one.
	 * <p>
	 * @param options the aggregation options.
	 */
	void addOptions(Map<String, Object> options) throws ProfilingException;

}
