// Stand-in for the CityPicker library, written from the app's calls.
package com.zaaach.citypicker.model;

public class LocatedCity {
}
