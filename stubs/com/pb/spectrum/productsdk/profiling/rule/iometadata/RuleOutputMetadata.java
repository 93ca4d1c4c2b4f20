// Stand-in for the product SDK's RuleOutputMetadata: a type only.
package com.pb.spectrum.productsdk.profiling.rule.iometadata;

public class RuleOutputMetadata {
}
