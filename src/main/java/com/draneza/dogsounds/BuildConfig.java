package com.draneza.dogsounds;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
