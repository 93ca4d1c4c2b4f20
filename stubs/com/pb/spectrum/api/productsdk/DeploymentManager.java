// Stand-in for the server API's deployment manager: the server hands each deployable to it.
package com.pb.spectrum.api.productsdk;

public interface DeploymentManager {

	boolean accepts(Object deployable);

	void deploy(Object deployable);

	void undeploy(Object deployable);
}
