/*
 * Wraps an Elasticsearch TransportClient for the single index and type named in an
 * IndexConfiguration. Callers create the index from a list of field schemas, then pass documents
 * to indexDocument, which turns each map into a JSON source and queues it in a BulkProcessor built
 * in the constructor. The bulk listener runs on other threads and records failures in two volatile
 * fields; the next indexDocument call or close turns them into a ProfilingException. The index is
 * created with refresh disabled, so refreshIndex must run before searches or statistics can see
 * newly indexed documents. getStatisticalAggregations caches one result per field for the life of
 * the instance.
 */
package com.pb.spectrum.profiling.common.datastore.elastic;

import com.g1.cdq.util.StringUtil;
import com.g1.dcg.server.perfmon.Monitor;
import com.g1.dcg.server.perfmon.MonitorFactory;
import com.pb.spectrum.profiling.common.ProfilingException;
import com.pb.spectrum.profiling.common.datastore.ProfilingStoreClient;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.elasticsearch.action.admin.indices.create.CreateIndexResponse;
import org.elasticsearch.action.admin.indices.delete.DeleteIndexRequest;
import org.elasticsearch.action.admin.indices.delete.DeleteIndexResponse;
import org.elasticsearch.action.admin.indices.exists.indices.IndicesExistsResponse;
import org.elasticsearch.action.bulk.BulkProcessor;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchType;
import org.elasticsearch.client.Client;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.unit.ByteSizeUnit;
import org.elasticsearch.common.unit.ByteSizeValue;
import org.elasticsearch.common.xcontent.XContentBuilder;
import org.elasticsearch.common.xcontent.XContentFactory;
import org.elasticsearch.index.IndexNotFoundException;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.metrics.ValuesSourceMetricsAggregationBuilder;
import org.elasticsearch.search.aggregations.metrics.stats.extended.ExtendedStats;

/**
 * Elastic Search Client Wrapper
 *
 */
public class ProfilingStoreClientImpl implements ProfilingStoreClient {

    private static final                   Log          log = LogFactory.getLog(ProfilingStoreClientImpl.class);
    //ES TransportClient
    private TransportClient transportClient;
    /**
     * Supplies the index name, type name, batch size, batch concurrency, close wait time and
     * replica count that every method reads.
     */
    private IndexConfiguration indexConfiguration;
    /**
     * Counts documents handed to indexDocument, not documents Elasticsearch has confirmed;
     * updateIndexedDocCount replaces the value.
     */
    private volatile long totalRecordCount;
    /**
     * Extended stats keyed by index field name. getStatisticalAggregations fills it, and nothing
     * here removes entries.
     */
    private Map<String, ExtendedStats> numericFieldsStats = new HashMap<>();
    /**
     * Built once in the constructor and used for every IndexRequest, flush and close.
     */
    private BulkProcessor bulkProcessor;
    /**
     * Set by bulk listener callbacks on other threads and read by indexDocument on the caller's
     * thread, hence volatile. Nothing ever resets the flag to false.
     */
    private volatile boolean errorOccurredInBulkCommit;
    /**
     * Paired with the flag above. Each failing callback overwrites it, so the message of the last
     * failed batch is the one reported.
     */
    private volatile String errorMessageInBulkCommit;


    /**
     * The bulk processor is built here, so batch size and concurrency are read from the
     * configuration once; changing them on the configuration afterwards has no effect on batching.
     */
    public ProfilingStoreClientImpl(TransportClient transportClient, IndexConfiguration indexConfiguration
    ) {
        this.transportClient = transportClient;
        this.indexConfiguration = indexConfiguration;
        createBulkProcessor();
    }

    @Override
    public void createIndex(List<ESFieldSchema> esFieldSchemaList) throws ProfilingException {
      try{
          // Creation happens only when the index is missing, so calling this on an existing index
          // keeps its settings and mapping unchanged.
          boolean isExists = this.transportClient.admin().indices().prepareExists(indexConfiguration.getIndexName()).execute().actionGet().isExists();
          // if Index is not there create it .
          if (!isExists) {
              // One shard, no replicas, refresh disabled and async translog durability. The field
              // limit is the schema size plus 100, so a schema of 40 fields gives a limit of 140.
              // updateReplicas later sets the configured replica count.
              Settings settings = Settings.builder().put("number_of_shards", 1)
                      .put("index.mapping.total_fields.limit", esFieldSchemaList.size() + 100)
                      .put("refresh_interval", -1)
                      .put( "index.translog.durability","async")
                      .put("index.number_of_replicas", 0)
                      .build();
              XContentBuilder xContentBuilder = createMappingBuilder(indexConfiguration.getTypeName(), esFieldSchemaList);
              CreateIndexResponse createIndexResponse = transportClient.admin().indices().prepareCreate(indexConfiguration.getIndexName())
                      .setSettings(settings).addMapping(indexConfiguration.getTypeName(), xContentBuilder).execute().actionGet();
              log.debug(createIndexResponse.toString());
          }
      }catch(Exception e){
          // Any failure is wrapped in ProfilingException, whether from the existence check, the
          // mapping build or the create call.
          throw new ProfilingException(e);
      }

    }

    @Override
    public void indexDocument(Map<String,Object> dataMap) throws ProfilingException {

        // Stopped in the finally block, so the timing is recorded even when the call throws.
        Monitor addMonitor = MonitorFactory.start("SearchIndex.es.addDoc");
        try{
            // Once any earlier batch has failed, every later call throws the stored message and
            // queues nothing more.
            if(errorOccurredInBulkCommit){
                throw new ProfilingException(errorMessageInBulkCommit);
            }
            // Incremented before the JSON is built, so a document whose conversion then throws
            // IOException is still counted.
            totalRecordCount++;
            // No id is given, so Elasticsearch generates one for each document. When the queue
            // reaches the batch size, this add also sends a batch.
            bulkProcessor.add(new IndexRequest(this.indexConfiguration.getIndexName(), this.indexConfiguration.getTypeName()).source(createJSONObject(dataMap)));
        }catch (IOException e) {
            throw new ProfilingException(e);
        } finally {
            addMonitor.stop();
        }

    }

    /**
     * Each map entry becomes one top-level field of the JSON object; an empty map produces an
     * empty object.
     */
    private XContentBuilder createJSONObject(Map<String, Object> dataMap) throws IOException {
        XContentBuilder contentBuilder = XContentFactory.jsonBuilder().startObject();
        for (Map.Entry<String, Object> data : dataMap.entrySet()) {
            contentBuilder.field(data.getKey(), data.getValue());
        }
        contentBuilder.endObject();
        return contentBuilder;
    }

    @Override
    public ExtendedStats getStatisticalAggregations(ESFieldSchema esFieldSchema) throws ProfilingException {
        // Only int, float, double, long and date fields pass. Any other type throws before a query
        // is sent.
        if (!esFieldSchema.getType().equals(ESDataType.TYPE_INT) && !esFieldSchema.getType().equals(ESDataType.TYPE_FLOAT)
                && !esFieldSchema.getType().equals(ESDataType.TYPE_DOUBLE) && !esFieldSchema.getType().equals(ESDataType.TYPE_LONG) && !esFieldSchema.getType().equals(ESDataType.TYPE_DATE)) {
            throw new ProfilingException(String.format("Can not run statistical analysis on :Field name :%s, Field Type :%s", esFieldSchema.getIndexFieldName(), esFieldSchema.getType()));

        }
        // Only the first call for a field queries Elasticsearch. Later calls return the stored
        // result, so documents indexed after that first call are not reflected.
        if (numericFieldsStats.get(esFieldSchema.getIndexFieldName()) == null) {
            // The aggregation is registered as "ExtendedStatsRule" and read back from the response
            // under the same name.
            ValuesSourceMetricsAggregationBuilder extendedStatsBuilder = AggregationBuilders.extendedStats("ExtendedStatsRule").field(esFieldSchema.getIndexFieldName());
            // No query is set, so the stats cover every document in the index.
            SearchResponse searchResponse = transportClient.prepareSearch(indexConfiguration.getIndexName()).addAggregation(extendedStatsBuilder).execute()
                    .actionGet();
            ExtendedStats extendedStats = searchResponse.getAggregations().get("ExtendedStatsRule");
            numericFieldsStats.put(esFieldSchema.getIndexFieldName(), extendedStats);
            return extendedStats;
        } else
            return numericFieldsStats.get(esFieldSchema.getIndexFieldName());

    }


    @Override
    public void deleteIndex() throws ProfilingException {
        try {
        DeleteIndexResponse delete = this.transportClient.admin().indices().delete(new DeleteIndexRequest(indexConfiguration.getIndexName())).actionGet();
        // An unacknowledged deletion is treated as a failure, not logged and ignored.
        if (!delete.isAcknowledged()) {
            throw new ProfilingException("Index Deletion not acknowledged: Index Name: " + indexConfiguration.getIndexName());
        }
        log.debug("Index Deleted Successfully: Index Name: " + indexConfiguration.getIndexName());
        }catch (IndexNotFoundException ie) {
            // A missing index is logged and then rethrown wrapped; other runtime exceptions from
            // the call pass through unwrapped.
            log.error("Index Not found  ... indexName"+ indexConfiguration.getIndexName());
            throw new ProfilingException(ie);
        }

    }

    @Override
    public SearchHits search(String[] outputFieldNames, String searchField, String searchString) {
        // DFS_QUERY_THEN_FETCH first gathers term statistics across shards before scoring. The
        // returned source is limited to outputFieldNames with no excludes. No size is set, so
        // Elasticsearch's default page of hits applies.
        SearchResponse response = this.getTransportClient().prepareSearch(this.indexConfiguration.getIndexName()).setTypes(this.indexConfiguration.getTypeName()).setSearchType(SearchType.DFS_QUERY_THEN_FETCH).setFetchSource(outputFieldNames, (String[])null).setQuery(QueryBuilders.matchQuery(searchField, searchString)).execute().actionGet();
        return response.getHits();
    }

     @Override
     public SearchHits search(String[] outputFieldNames) {
         // Same request shape as the match search above, but with a match-all query.
         SearchResponse response = this.getTransportClient().prepareSearch(this.indexConfiguration.getIndexName()).setTypes(this.indexConfiguration.getTypeName()).setSearchType(SearchType.DFS_QUERY_THEN_FETCH).setFetchSource(outputFieldNames, (String[])null).setQuery(QueryBuilders.matchAllQuery()).execute().actionGet();
         return response.getHits();
     }

    @Override
    public void refreshIndex() {
        // Needed because the index is created with refresh_interval -1. Without this call, newly
        // indexed documents stay invisible to search and aggregations.
        transportClient.admin().indices().prepareRefresh(indexConfiguration.getIndexName()).get();
    }

    /**
     * Builds the mapping as the type name, then properties with one entry per schema field, then
     * _source enabled and _all disabled.
     */
    private static  XContentBuilder createMappingBuilder(String typeName, List<ESFieldSchema> esFieldSchemaList) throws IOException {
        try {
            XContentBuilder mappingBuilder = XContentFactory.jsonBuilder().startObject().startObject(typeName);
            // startObject returns the same builder, so propertiesBuilder and mappingBuilder are
            // one object positioned inside the properties block. The start and end calls must stay
            // balanced and in order.
            XContentBuilder propertiesBuilder = mappingBuilder.startObject(ProfilerStoreConstants.ES_PROP);
            for (ESFieldSchema esField : esFieldSchemaList) {
                // The analyzed flag chooses which constant is written as the field's index
                // setting.
                String indexAnalysis = esField.isAnalyzed() ? ProfilerStoreConstants.ES_ANALYZED : ProfilerStoreConstants.ES_NOT_ANALYZED;
                String analyzerName = esField.getFieldAnalyzer().toLowerCase();
                propertiesBuilder.startObject(esField.getIndexFieldName()).field(ProfilerStoreConstants.ES_TYPE, esField.getType()).field(ProfilerStoreConstants.ES_INDEX, indexAnalysis);
                // The analyzer is written only when its name is non-blank and the field type
                // equals the one type that supports analyzers.
                if (!StringUtil.isBlank(analyzerName) && esField.getType().equals(ProfilerStoreConstants.ES_ANALYZER_SUPPORTED_DATA_TYPE))
                    propertiesBuilder.field(ProfilerStoreConstants.ES_ANALYZER, analyzerName);

                propertiesBuilder.endObject();
            }
            // Closes properties before the _source and _all blocks, which are siblings of it
            // inside the type object.
            propertiesBuilder.endObject();
            mappingBuilder.startObject("_source").field("enabled", true).endObject();
            mappingBuilder.startObject("_all").field("enabled", false).endObject();
            // Closes the type object and then the root object.
            mappingBuilder.endObject().endObject();
            log.debug("----------- mappingBuilder -------------- \n " + mappingBuilder.string());

            return mappingBuilder;
        } catch (IOException e) {
            log.error("Exception occurred while setting properties in mapping.", e);
            // Rethrown after logging, so createIndex wraps it in ProfilingException.
            throw e;
        }

    }

    private void createBulkProcessor(){
        // A batch is sent when batchSize actions are queued or 2 GB is buffered, with up to the
        // configured number of concurrent requests. Failures are only recorded here and are
        // reported by the next indexDocument call and by close.
        bulkProcessor = BulkProcessor.builder(
                transportClient,
                new BulkProcessor.Listener() {
                    @Override
                    public void beforeBulk(long l, BulkRequest bulkRequest) {

                    }


                    @Override
                    public void afterBulk(long l, BulkRequest bulkRequest, BulkResponse bulkResponse) {
                        // Even one failed item marks the whole run as failed, although the other
                        // items of that batch were stored.
                        if(bulkResponse.hasFailures()){
                            // remembered so that the next indexDocument call fails
                            errorOccurredInBulkCommit = true;
                            errorMessageInBulkCommit = bulkResponse.buildFailureMessage();
                        }
                    }

                    @Override
                    public void afterBulk(long l, BulkRequest bulkRequest, Throwable throwable) {
                        // remembered so that the next indexDocument call fails
                        errorOccurredInBulkCommit = true;
                        // The message combines the throwable's message with its stack trace
                        // rendered as an array string.
                        errorMessageInBulkCommit = String.format("%s\n,Details:%s",throwable.getMessage(),Arrays.toString(throwable.getStackTrace()));
                    }
                })
                .setBulkActions(indexConfiguration.getBatchSize())
                .setBulkSize(new ByteSizeValue(2, ByteSizeUnit.GB))
                .setConcurrentRequests(indexConfiguration.getConcurrentBatchCommit())
                .build();

    }

    @Override
    public Client getTransportClient() {
        return transportClient;
    }


    @Override
    public String getIndexName() {
        return indexConfiguration.getIndexName();
    }


    @Override
    public String getTypeName() {
        return indexConfiguration.getTypeName();
    }



    @Override
    public long getIndexedDocumentCount() {
        return totalRecordCount;
    }

    @Override
    public IndexConfiguration getIndexConfiguration() {
        return indexConfiguration;
    }

    @Override
    public void close() throws InterruptedException, ProfilingException {
        // Sends pending requests and waits up to the configured number of minutes for outstanding
        // batches to finish. Batches still running then, or any recorded bulk failure, fail the call.
        if (!bulkProcessor.awaitClose(indexConfiguration.getBatchCloseWaitTimeInMinutes(), TimeUnit.MINUTES)) {
            throw new ProfilingException("Bulk requests not finished within " + indexConfiguration.getBatchCloseWaitTimeInMinutes() + " minutes: Index Name: " + indexConfiguration.getIndexName());
        }
        if (errorOccurredInBulkCommit) {
            // Raised even when every batch completed in time, if any earlier batch had failed.
            throw new ProfilingException(errorMessageInBulkCommit);
        }
    }

    @Override
    public void flush() {
        // Sends whatever is queued now, without waiting for the batch size. With concurrent
        // requests above zero the send is asynchronous, so the call can return before the
        // documents are stored.
        bulkProcessor.flush();
    }

    @Override
    public void updateIndexedDocCount(long indexedCount) {
        // Overwrites the running counter; later indexDocument calls keep incrementing from this
        // value.
        this.totalRecordCount = indexedCount;
    }

    @Override
    public void updateReplicas() {
        // Replaces the zero replicas set at creation with the configured replica count.
        this.transportClient.admin().indices().prepareUpdateSettings(this.indexConfiguration.getIndexName())
                .setSettings(Settings.builder().put(
                        "index.number_of_replicas", indexConfiguration.getNumberOfReplicas())).get();
    }
}
