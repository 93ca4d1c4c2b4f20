/*
 * Checks the three getESType overloads against fixed inputs: an output field type, the class of a
 * value, and a property type name.
 */
package com.pb.spectrum.profiling.common.datastore.elastic;

import static org.junit.Assert.assertEquals;

import com.pb.spectrum.api.datetime.Date;
import com.pb.spectrum.api.datetime.DateTime;
import com.pb.spectrum.api.datetime.Time;
import com.pb.spectrum.productsdk.profiling.ProfilingRuleOutputFieldType;

import java.math.BigDecimal;

import org.junit.Test;

public class ESDataTypeTest {

	@Test
	public void mapsOutputFieldTypes() {
		assertEquals("integer", ESDataType.getESType(ProfilingRuleOutputFieldType.Integer));
		assertEquals("date", ESDataType.getESType(ProfilingRuleOutputFieldType.Date));
		assertEquals("string", ESDataType.getESType(ProfilingRuleOutputFieldType.String));
	}

	@Test
	public void mapsValueClasses() {
		// BigDecimal maps to double and Long to long, and the three date and time classes all map
		// to date.
		assertEquals("double", ESDataType.getESType((Object) new BigDecimal("1.5")));
		assertEquals("date", ESDataType.getESType((Object) new Date()));
		assertEquals("date", ESDataType.getESType((Object) new DateTime()));
		assertEquals("date", ESDataType.getESType((Object) new Time()));
		assertEquals("long", ESDataType.getESType((Object) 7L));
		// A Character has no type of its own and falls back to string.
		assertEquals("string", ESDataType.getESType((Object) 'c'));
	}

	@Test
	public void mapsPropertyTypeNamesCaseSensitively() {
		assertEquals("double", ESDataType.getESType("bigdecimal"));
		assertEquals("date", ESDataType.getESType("time"));
		assertEquals("integer", ESDataType.getESType("integer"));
		// Names match case-sensitively: integer maps to integer but Integer, like the unknown name
		// char, falls back to string.
		assertEquals("string", ESDataType.getESType("Integer"));
		assertEquals("string", ESDataType.getESType("char"));
	}
}
