package com.raizlabs.android.dbflow.config;

/**
 * Holds every database of the app; FlowManager.init builds it.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        new LorbedorDBLorbedor_new_Database(this);
    }
}
