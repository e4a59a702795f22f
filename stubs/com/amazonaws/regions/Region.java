/*
 * The AWS SDK's region also answers which services it supports and gives their endpoints, while
 * this one only holds the name and the domain.
 */
package com.amazonaws.regions;

/**
 * Stand-in for the AWS SDK's region: its name and its domain.
 */
public final class Region {
    private final String name;
    private final String domain;

    public Region(String name, String domain) {
        this.name = name;
        this.domain = domain;
    }

    public String getName() {
        return this.name;
    }

    public String getDomain() {
        return this.domain;
    }
}
