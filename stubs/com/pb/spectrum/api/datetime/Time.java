// Stand-in for the server API's Time value type: a type only.
package com.pb.spectrum.api.datetime;

public class Time {
}
