// Stand-in for a licence of the licence server: it refuses every check.
package com.g1.dcg.license;

public class License {

	License() {
	}

	public void check(String code) throws LicenseException {
		throw new LicenseException("No licence server: licence " + code + " is not available");
	}

	public void close() {
	}
}
