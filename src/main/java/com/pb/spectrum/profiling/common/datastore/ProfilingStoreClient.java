package com.pb.spectrum.profiling.common.datastore;

import com.pb.spectrum.profiling.common.ProfilingException;
import com.pb.spectrum.profiling.common.datastore.elastic.ESFieldSchema;
import com.pb.spectrum.profiling.common.datastore.elastic.IndexConfiguration;

import java.util.List;
import java.util.Map;

import org.elasticsearch.client.Client;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.aggregations.metrics.stats.extended.ExtendedStats;

/**
* Profiling Store Client for data store 
*
*/

public interface ProfilingStoreClient {

	/**
	 * Create ES Index with field schema 
	 * @param profilingFieldSchemas
	 * @throws ProfilingException
	 */
	public void createIndex(List<ESFieldSchema> profilingFieldSchemas) throws ProfilingException;
	
	/**
	 * Index document into data store
	 * @param doc
	 * @throws ProfilingException
	 */
	public void indexDocument(Map<String, Object> doc) throws ProfilingException;
	
	/**
	 * Get underlying ES Transport Client 
	 * @return
	 */
	public Client getTransportClient();

	/**
	 * Get index name for data store index for profiling
	 * @return
	 */
	public String getIndexName() ;

	/**
	 * Get type name for data store index
	 * @return
	 */
	public String getTypeName();
	
	
	/**
	 * Get count of the number of indexed documents 
	 * @return the number of documents in the index
	 */
	public long getIndexedDocumentCount();
	
	
	/**
	 * Simple method to get index Configuration
	 * @return
	 */
	public  IndexConfiguration getIndexConfiguration();
	
	/**
	 * Method to get Statistical Aggregate results
	 * 
	 * @param field
	 * @return
	 * @throws ProfilingException
	 */
	public  ExtendedStats getStatisticalAggregations(ESFieldSchema field) throws ProfilingException;
	
	
	/**
	 * Delete the index from data store
	 * @throws ProfilingException 
	 */
	public void deleteIndex() throws ProfilingException;

	/**
	 * Search the data store for documents and return the given fields
	 * @param fields
	 * @param searchField
	 * @param searchString
	 */
	public  SearchHits search(String[] fields,String searchField,String searchString);
	
	/**
	 * Search the data store for documents and return the given fields
	 * @param fields
	 */
	public  SearchHits search(String[] fields);
	
	/**
	 * Refresh the index to make all the changes from indexing up until now visible 
	 * to Search
	 */
	public void refreshIndex();
	
	/**
	 * Close the client
	 * @throws ProfilingException if a batch failed or did not finish in time
	 */
	public void close() throws InterruptedException, ProfilingException;
	
	/**
	 * Flush pending documents to the data store
	 */
	public void flush();
	
	/**
	 * Set Index document count
	 * @param docCount
	 */
	public void updateIndexedDocCount(long docCount);

	/**
	 * Set Replicas
	 */
	public void updateReplicas();
}
