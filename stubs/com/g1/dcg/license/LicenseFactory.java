// Stand-in for the licence server's factory: every licence it gives refuses its check.
package com.g1.dcg.license;

public class LicenseFactory {

	public License newLicense(String code) {
		return new License();
	}
}
