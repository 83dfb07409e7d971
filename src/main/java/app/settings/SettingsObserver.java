/*
 * Observer that takes a LinkedHashMap of settings, makes it the adapter's settings map and calls
 * notifyDataSetChanged. A null adapter in the fragment fails before the map is stored.
 */
package app.settings;

import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

import java.util.LinkedHashMap;

import y.o.e0_2;

public final class SettingsObserver<T> implements e0_2 {
  public final SettingsFragment fragment;

  @Override
  public void a(Object o) {
    LinkedHashMap it = (LinkedHashMap) o;
    SettingsAdapter adapter = fragment.adapter;
    if (adapter == null) {
      b0.r.c.h.m("adapter");
      throw null;
    }
    b0.r.c.h.c(it, "it");
    b0.r.c.h.g(it, "value");
    // The map is stored as given and the whole list is refreshed, because SettingsAdapter
    // recomputes its count, types and items from this map on each call.
    adapter.settings = it;
    adapter.notifyDataSetChanged();
  }

  public SettingsObserver(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
