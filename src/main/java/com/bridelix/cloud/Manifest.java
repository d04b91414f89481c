/*
 * Declares the custom permission name as a string constant.
 */
package com.bridelix.cloud;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String bridge = "com.bridelix.cloud.andpermission.bridge";
    }
}
