// Stand-in for the product SDK's types of a rule output field.
package com.pb.spectrum.productsdk.profiling;

public enum ProfilingRuleOutputFieldType {
	Integer, Float, Long, Double, Boolean, Date, String
}
