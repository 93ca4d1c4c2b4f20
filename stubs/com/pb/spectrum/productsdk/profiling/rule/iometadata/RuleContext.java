// Stand-in for the product SDK's RuleContext: a type only.
package com.pb.spectrum.productsdk.profiling.rule.iometadata;

public class RuleContext {
}
