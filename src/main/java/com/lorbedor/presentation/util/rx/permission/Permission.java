/*
 * Holds one permission's name, whether it was granted, and whether Android advises showing a
 * rationale before asking again; all three fields are fixed at construction.
 */
package com.lorbedor.presentation.util.rx.permission;

/**
 * One runtime permission and the user's answer.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
