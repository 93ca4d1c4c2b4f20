// Stand-in for the server API's Date value type: a type only.
package com.pb.spectrum.api.datetime;

public class Date {
}
