// Stand-in for the product SDK's RuleOutput: a type only.
package com.pb.spectrum.productsdk.profiling.rule.iometadata;

public class RuleOutput {
}
