// Stand-in for the product SDK's chart types.
package com.pb.spectrum.productsdk.profiling;

public enum ChartsType {
	Frequency, Widget, Donut, Histogram, Percentile
}
