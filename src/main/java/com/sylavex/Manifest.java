package com.sylavex;

/*
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name formed from the application package plus C2D_MESSAGE.
         */
        public static final String C2D_MESSAGE="com.sylavex.permission.C2D_MESSAGE";
    }
}
