/*
 * Keeps named aggregation results and options in two hash maps, alongside a record count and a
 * description. The first result added fixes the result type as its runtime class name, and every
 * later result must have exactly that class. Options are stored without any such check.
 */
package com.pb.spectrum.profiling.common.results;

import com.pb.spectrum.profiling.common.ProfilingException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class AggregationResultsImpl implements AggregationResults {

	private String type;
	private String description = ""; 
	private long totalRecordCount = 0;
	private Map<String, Object> aggregationOptions = new HashMap<String, Object>();
	private Map<String, Object> results = new HashMap<String, Object>();

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;		
	}

	@Override
	public long getTotalRecordCount() {
		return totalRecordCount;
	}

	@Override
	public void setTotalRecordCount(long totalRecordCount) {
		this.totalRecordCount = totalRecordCount;		
	}

	@Override
	public void addResult(String resultName, Object result)
			throws ProfilingException {
		// Type stays null until the first result arrives, unless setType ran earlier. For example,
		// adding a Long sets type to java.lang.Long, so a later Double is rejected. A null result
		// has no class, and getClass throws NullPointerException.
		if(type == null) {
			type = result.getClass().getName();
		} else {			
			String newType = result.getClass().getName();
			if(!newType.equals(type)) {
				throw new ProfilingException(String.format("Aggregator should have same results type.Already added result type is %s and newly added result type is %s which are not compatible to each other", type, newType));				
			}
		}
		// A result with an existing name replaces the earlier value.
		results.put(resultName, result);		
	}

	@Override
	public void addResults(Map<String, Object> aggregationResults) throws ProfilingException {
		Entry<String, Object> mapEntry;
		for (Iterator<Entry<String, Object>> itr = aggregationResults.entrySet().iterator(); itr.hasNext();) {
			mapEntry = itr.next();
			// Entries go through addResult one at a time in the passed map's iteration order. If a
			// mismatch is hit partway, the entries already added stay.
			addResult(mapEntry.getKey(), mapEntry.getValue());				
		}			
	}

	@Override
	public Object getResult(String resultName) {
		return results.get(resultName);
	}

	@Override
	public Map<String, Object> getResults() {
		// Returns the live map, not a copy, so entries a caller puts into it skip the type check.
		return results;
	}

	@Override
	public Map<String, Object> getOptions() {
		return aggregationOptions;
	}

	@Override
	public Object getOptions(String optionName) {
		return aggregationOptions.get(optionName);
	}

	@Override
	public void addOption(String optionName, Object aggregationOption) {
		aggregationOptions.put(optionName, aggregationOption);		
	}

	@Override
	public void addOptions(Map<String, Object> aggregatorOptions) {
		Entry<String, Object> mapEntry;
		for (Iterator<Entry<String, Object>> itr = aggregatorOptions.entrySet().iterator(); itr.hasNext();) {
			mapEntry = itr.next();
			aggregationOptions.put(mapEntry.getKey(), mapEntry.getValue());				
		}			
	}
	
	public void setDescription(String description) {
		this.description = description;
	}	

}
