// Stand-in for the server's record type that rules are handed: a type only.
package com.g1.dcg.stage;

public class DataMap {
}
