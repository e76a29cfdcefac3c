/*
 * Mirrors the nesting of city.json for a JSON parser. Each Data holds a province name and its
 * cities, and each City holds a name and its county names as plain strings. Every field is
 * read-only through getters.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * The provinces of city.json, each with its cities and their counties.
 */
public class CityBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        private List<City> city;

        public String getName() {
            return name;
        }

        public List<City> getCity() {
            return city;
        }

        public static class City {
            private String name;
            private List<String> county;

            public String getName() {
                return name;
            }

            public List<String> getCounty() {
                return county;
            }
        }
    }
}
