// Stand-in for the server API's DateTime value type: a type only.
package com.pb.spectrum.api.datetime;

public class DateTime {
}
