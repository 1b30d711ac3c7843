package com.example.administrator.dmtest.bean;

/**
 * Weather reply (raw JSON of the weather service); present code reads none of its fields.
 */
public class WeatherBean {
}
