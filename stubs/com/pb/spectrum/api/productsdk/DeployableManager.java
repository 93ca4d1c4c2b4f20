// Stand-in for the server API's marker of a deployment manager.
package com.pb.spectrum.api.productsdk;

public @interface DeployableManager {
}
