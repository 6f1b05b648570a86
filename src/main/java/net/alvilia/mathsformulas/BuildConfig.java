package net.alvilia.mathsformulas;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
