/**
 * Stand-in for RxPermissions' Permission (not served by the package registries here): one answer
 * to a runtime permission request.
 */
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
