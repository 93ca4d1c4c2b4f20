/*
 * Loads en.json from the thread's context class loader into a nested map when initialize is
 * called, then resolves dotted keys against that map with Commons BeanUtils. A lookup made before
 * initialize, or after a failed read, sees an empty map and yields null.
 */
package com.pb.spectrum.profiling.common.locale;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.beanutils.expression.DefaultResolver;
import org.apache.commons.beanutils.expression.Resolver;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocalizationManagerImpl implements LocalizationManager {

	private Map<String, Object> jsonMap = new HashMap<String, Object>();
	private Log log = LogFactory.getLog(getClass());
	private final static String EN_JSON_FILE = "en.json";
	private Resolver resolver = new DefaultResolver();

	public void initialize() {
		InputStream enFile = Thread.currentThread().getContextClassLoader().getResourceAsStream(EN_JSON_FILE);
		try {
			ObjectMapper mapper = new ObjectMapper();
			// Replaces the whole map, so a second initialize reloads from scratch. On an
			// IOException the error is logged and the previous map stays.
			jsonMap = mapper.readValue(enFile,
					new TypeReference<HashMap<String, Object>>() {
					});
			
		} catch (IOException e) {
			log.error("Error in reading localization file: " + e.getMessage());
		}
	}


	@Override
	public String getLocalizedValue(String key) {
		try {
			// Keys using index or mapped syntax, such as a[0] or a(b), are refused up front, so
			// only plain dotted paths like stats.max reach the lookup.
			if (resolver.isIndexed(key) || resolver.isMapped(key)) return null;
			// Each dot-separated segment reads one level of the nested map, so a missing last
			// segment gives null.
			return (String)PropertyUtils.getProperty(jsonMap, key);			
		} catch (NestedNullException e) {		//Ignore NestedNULLException
			return null;
		} catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			log.error("Error in accessing localized property " + key + " : " + e.getMessage());
			return null;
		}
	}

}
