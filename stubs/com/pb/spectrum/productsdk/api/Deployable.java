// Stand-in for the product SDK's annotation that names a deployable.
package com.pb.spectrum.productsdk.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Deployable {

	String name();
}
