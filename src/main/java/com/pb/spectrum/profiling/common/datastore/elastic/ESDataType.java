/*
 * Maps three kinds of type description to Elasticsearch mapping type names: a profiling rule
 * output field type, a runtime Java value, and a lower-case property type name. All three
 * overloads fall back to "string" for anything they do not match, so unknown types are indexed as
 * strings rather than rejected.
 */
package com.pb.spectrum.profiling.common.datastore.elastic;

import com.pb.spectrum.api.datetime.Date;
import com.pb.spectrum.api.datetime.DateTime;
import com.pb.spectrum.api.datetime.Time;
import com.pb.spectrum.productsdk.profiling.ProfilingRuleOutputFieldType;

import java.math.BigDecimal;

/**
* Data type for storing into data store
*
*/
public class ESDataType {

	public static final String TYPE_STRING = "string";
	public static final String TYPE_INT = "integer";
	public static final String TYPE_LONG = "long";
	public static final String TYPE_FLOAT = "float";
	public static final String TYPE_DOUBLE = "double";
	public static final String TYPE_BOOL = "boolean";
	public static final String TYPE_DATE = "date";

	/**
	 * Each listed rule output type maps to the type name of the same kind, with Date mapping to
	 * "date". Any other enum constant takes the "string" default, and a null argument throws
	 * NullPointerException at the switch.
	 */
	public static String getESType(ProfilingRuleOutputFieldType profilingOutputFieldType) {
		String type;
		switch (profilingOutputFieldType) {
		case Integer:
			type = ESDataType.TYPE_INT;
			break;
		case Float:
			type = ESDataType.TYPE_FLOAT;
			break;
		case Long:
			type = ESDataType.TYPE_LONG;
			break;
		case Double:
			type = ESDataType.TYPE_DOUBLE;
			break;
		case Boolean:
			type = ESDataType.TYPE_BOOL;
			break;
		case Date:
			type = ESDataType.TYPE_DATE;
			break;
		default:
			type = ESDataType.TYPE_STRING;
		}

		return type;
	}
	
	/**
	 * Dates, date-times and times all map to "date", and BigDecimal maps to "double". A null
	 * object fails every instanceof test and so yields "string".
	 */
	public static String getESType(Object object) {
		String type;
		if (object instanceof Date) {
			type = TYPE_DATE;
		} else if (object instanceof DateTime) {
			type = TYPE_DATE;
		} else if (object instanceof Time) {
			type = TYPE_DATE;
		} else if (object instanceof Integer) {
			type = TYPE_INT;
		} else if (object instanceof Double) {
			type = TYPE_DOUBLE;
		} else if (object instanceof Float) {
			type = TYPE_FLOAT;
		} else if (object instanceof Long) {
			type = TYPE_LONG;
		} else if (object instanceof Boolean) {
			type = TYPE_BOOL;
		} else if (object instanceof BigDecimal) {
			type = TYPE_DOUBLE;
		} else {
			type = TYPE_STRING;
		}
		return type;
	}

	/**
	 * Matching is exact and case-sensitive, so "Integer" falls through to "string", and a null
	 * argument throws NullPointerException from the string switch.
	 */
	public static String getESType(String propertyType) {
		String type;
		switch (propertyType) {
		case "integer":
			type = TYPE_INT;
			break;
		case "float":
			type = TYPE_FLOAT;
			break;
		case "long":
			type = TYPE_LONG;
			break;
		case "double":
			type = TYPE_DOUBLE;
			break;
		case "boolean":
			type = TYPE_BOOL;
			break;
		case "bigdecimal":
			type = TYPE_DOUBLE;
			break;
		case "datetime":
			type = TYPE_DATE;
			break;
		case "date":
			type = TYPE_DATE;
			break;
		case "time":
			type = TYPE_DATE;
			break;
		default:
			type = TYPE_STRING;
		}

		return type;
	}
}
