/*
 * Checks that an AggregationResultsImpl accepts values of only one class: the first result fixes
 * the type and later ones of another class are refused with ProfilingException without being
 * stored. Options are kept in their own map, take values of any class and leave the results
 * untouched.
 */
package com.pb.spectrum.profiling.common.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pb.spectrum.profiling.common.ProfilingException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class AggregationResultsImplTest {

	@Test
	public void firstResultFixesTheType() throws ProfilingException {
		AggregationResultsImpl results = new AggregationResultsImpl();
		// The first value is an Integer, so getType reports java.lang.Integer.
		results.addResult("a", 1);
		assertEquals("java.lang.Integer", results.getType());
		try {
			results.addResult("b", 2L);
			fail("a Long after an Integer must be refused");
		} catch (ProfilingException expected) {
			assertFalse(results.getResults().containsKey("b"));
		}
		// Replacing a key with a value of the same class is allowed and overwrites it, so a now
		// reads 3.
		results.addResult("a", 3);
		assertEquals(3, results.getResult("a"));
	}

	@Test
	public void addResultsStopsAtTheFirstMismatch() {
		AggregationResultsImpl results = new AggregationResultsImpl();
		// A LinkedHashMap fixes the order: first goes in, second fails the String type, and third
		// is never reached.
		Map<String, Object> batch = new LinkedHashMap<>();
		batch.put("first", "x");
		batch.put("second", 2);
		batch.put("third", "z");
		try {
			results.addResults(batch);
			fail("an Integer after a String must be refused");
		} catch (ProfilingException expected) {
			assertEquals(Collections.singletonMap("first", "x"), results.getResults());
		}
	}

	@Test
	public void keepsOptions() {
		AggregationResultsImpl results = new AggregationResultsImpl();
		results.addOption("ImageName", "max");
		// Options are kept apart from results and are not held to the results' type, so a String
		// and an Integer both go in and results stay empty.
		results.addOptions(Collections.<String, Object>singletonMap("limit", 5));
		assertEquals("max", results.getOptions("ImageName"));
		assertEquals(5, results.getOptions("limit"));
		assertTrue(results.getResults().isEmpty());
	}
}
