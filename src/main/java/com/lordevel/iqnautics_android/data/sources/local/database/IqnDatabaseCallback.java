/*
 * Subclass of j.b whose one override, a(db), passes db to h.g and does nothing more.
 */
package com.lordevel.iqnautics_android.data.sources.local.database;

import b0.r.c.h;

import y.v.j;
import y.x.a.b;

public final class IqnDatabaseCallback extends j.b {
    @Override
    public void a(b db) {
        h.g(db, "db");
    }
}
