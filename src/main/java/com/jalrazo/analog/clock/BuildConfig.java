package com.jalrazo.analog.clock;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
