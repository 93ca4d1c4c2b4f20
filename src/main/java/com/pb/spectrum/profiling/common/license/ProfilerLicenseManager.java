package com.pb.spectrum.profiling.common.license;

import com.g1.dcg.license.License;
import com.g1.dcg.license.LicenseException;
import com.g1.dcg.license.LicenseFactory;

/**
 * 
 * Manages the profiler server license
 *
 */
public class ProfilerLicenseManager {

	/** Internal constant representing the license for the Spectrum Quality Profiler */
	private static final String MODULE_LICENSE_CODE = "SQP";

	/**
	 * Must be set through setLicenseFactory before checkLicense is called.
	 */
	private LicenseFactory licenseFactory;

	public void setLicenseFactory(LicenseFactory licenseFactory) {
		this.licenseFactory = licenseFactory;
	}

	/**
	 * Check whether the license for SQP is available
	 * @throws LicenseException if the license for SQP is not available or invalid
	 */
	public void checkLicense() throws LicenseException {
		License profilerLicense = null;
		try {
			profilerLicense = licenseFactory.newLicense(MODULE_LICENSE_CODE);
			profilerLicense.check(MODULE_LICENSE_CODE);
		} finally {
			// The license is closed whether the check passes or throws. It is still null only when
			// newLicense itself failed, leaving nothing to close.
			if (null != profilerLicense) {
				profilerLicense.close();
			}
		}
	}
	
}
