/*
 * Mutable settings for one profiling index. ProfilingUtil fills in the index and type names, while
 * the batching, shard and replica settings keep the defaults below unless a caller sets them.
 */
package com.pb.spectrum.profiling.common.datastore.elastic;

public class IndexConfiguration {
    
   private String indexName;
   /**
    * ProfilingUtil sets the type name either to the index name plus "_type" or to the lower-cased
    * dataset name plus "_type".
    */
   private String typeName;
   /**
    * The defaults are 5000 documents per batch, one shard, one replica, three concurrent batch
    * commits and a four-minute wait when closing batches. No setter checks its argument, so zero
    * or negative values are stored as given.
    */
   private int batchSize = 5000;
   private int numberOfShards = 1;
   private int numberOfReplicas = 1;
   private int concurrentBatchCommit =3;
   private int batchCloseWaitTimeInMinutes = 4;
   
   public int getBatchCloseWaitTimeInMinutes() {
        return batchCloseWaitTimeInMinutes;
    }
    public void setBatchCloseWaitTimeInMinutes(int batchCloseWaitTimeInMinutes) {
        this.batchCloseWaitTimeInMinutes = batchCloseWaitTimeInMinutes;
    }
    public int getConcurrentBatchCommit() {
        return concurrentBatchCommit;
    }
    public void setConcurrentBatchCommit(int concurrentBatchCommit) {
        this.concurrentBatchCommit = concurrentBatchCommit;
    }
    public int getNumberOfShards() {
      return numberOfShards;
   }
   public void setNumberOfShards(int numberofshards) {
      this.numberOfShards = numberofshards;
   }
   public String getIndexName() {
      return indexName;
   }
   public void setIndexName(String indexName) {
      this.indexName = indexName;
   }
   public int getBatchSize() {
      return batchSize;
   }
   public void setBatchSize(int batchSize) {
      this.batchSize = batchSize;
   }
   public String getTypeName() {
      return typeName;
   }
   public void setTypeName(String typeName) {
      this.typeName = typeName;
   }
   public int getNumberOfReplicas() {
      return numberOfReplicas;
   }
   public void setNumberOfReplicas(int numberofreplicas) {
      this.numberOfReplicas = numberofreplicas;
   }
   
}
