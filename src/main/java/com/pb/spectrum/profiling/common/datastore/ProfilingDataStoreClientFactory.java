package com.pb.spectrum.profiling.common.datastore;

import com.pb.spectrum.profiling.common.ProfilingException;
import com.pb.spectrum.profiling.common.datastore.elastic.IndexConfiguration;
import com.pb.spectrum.profiling.common.datastore.elastic.ProfilingStoreClientImpl;

import org.elasticsearch.client.transport.TransportClient;

/**
* Factory class for creating ElasticSearch based Profiling Data Store Client
*
*/
public class ProfilingDataStoreClientFactory {

	/**
	 * Null until setTransportClient is called. Every client this factory creates shares this one
	 * transport client.
	 */
	private TransportClient transportClient;

	/**
	 * Setter for Transport Client
	 * 
	 * @param transportClient
	 */
	public void setTransportClient(TransportClient transportClient) {
		this.transportClient = transportClient;
	}

	/**
	 * Create instance of ElasticSearch Profiling store client
	 * 
	 * @param indexConfiguration
	 * @return
	 * @throws ProfilingException
	 */
	public ProfilingStoreClientImpl createESClient(IndexConfiguration indexConfiguration) throws ProfilingException {
		// Each call creates a new client over the shared transport client, bound to the given
		// index configuration.
		return new ProfilingStoreClientImpl(transportClient, indexConfiguration);
	}
}
