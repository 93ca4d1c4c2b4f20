// Stand-in for the product SDK's aggregator types.
package com.pb.spectrum.productsdk.profiling;

public enum AggregatorType {
	Frequency, Max, Min, Stddev, Variance, Avg, Completeness, Unique, Histogram, DateHistogram, Percentile
}
