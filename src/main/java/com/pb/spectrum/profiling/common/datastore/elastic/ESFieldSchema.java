/*
 * Holds the mapping for one index field: its name, its type, whether it is analyzed and indexed,
 * and its analyzer.
 */
package com.pb.spectrum.profiling.common.datastore.elastic;

public class ESFieldSchema {

	private String indexFieldName;
	private boolean isAnalyzed = true;
	private boolean isIndexed = true;
	/**
	 * The analyzer has neither a setter nor a constructor argument, so it is always
	 * ProfilerStoreConstants.ES_STANDARD_ANALYZER.
	 */
	private String fieldAnalyzer = ProfilerStoreConstants.ES_STANDARD_ANALYZER;
	private String type;

	public ESFieldSchema(String indexFieldName, String type, boolean isAnalyzed, boolean isIndexed) {
		this.indexFieldName = indexFieldName;
		this.isAnalyzed = isAnalyzed;
		this.type = type;
		this.isIndexed = isIndexed;
	}

	public String getFieldAnalyzer() {
		return fieldAnalyzer;
	}

	public String getType() {
		return type;
	}

	public boolean isAnalyzed() {
		return isAnalyzed;
	}

	public String getIndexFieldName() {
		return indexFieldName;
	}

}
