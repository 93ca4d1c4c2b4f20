/*
 * Maps a message key to its localized text; implementations choose the source.
 */
package com.pb.spectrum.profiling.common.locale;

public interface LocalizationManager {

	String getLocalizedValue(String messageKey);
	
}
