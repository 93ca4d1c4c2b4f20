/*
 * Expects checkLicense to throw LicenseException when the manager's LicenseFactory gives out a
 * License whose check refuses every code, as the License built by this LicenseFactory does.
 */
package com.pb.spectrum.profiling.common.license;

import com.g1.dcg.license.LicenseException;
import com.g1.dcg.license.LicenseFactory;

import org.junit.Test;

public class ProfilerLicenseManagerTest {

	@Test(expected = LicenseException.class)
	public void refusesWithoutALicence() throws LicenseException {
		ProfilerLicenseManager manager = new ProfilerLicenseManager();
		manager.setLicenseFactory(new LicenseFactory());
		manager.checkLicense();
	}
}
