/*
 * Stand-in for the publisher SDK's settings: the environment the SDK is installed for.
 */
package com.funplus.sdk;

public class FunplusSettings {

    private final String environment;

    private FunplusSettings(String environment) {
        this.environment = environment;
    }

    public static FunplusSettings productionFactory() {
        return new FunplusSettings("production");
    }

    @Override
    public String toString() {
        return environment;
    }
}
