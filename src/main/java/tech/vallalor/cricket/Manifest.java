/*
 * Holds a single permission-name string, reached as Manifest.permission.C2D_MESSAGE.
 */
package tech.vallalor.cricket;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.gsportshd.crickeliveline.permission.C2D_MESSAGE";
    }
}
