/*
 * Shows a LinkedHashMap of settings as one flat RecyclerView list, with each key followed by its
 * child array. getItemCount, getItemViewType and onBindViewHolder each recompute their answer from
 * the map on every call, and flattenSettings rebuilds the whole list for each position asked. The
 * map is replaced from outside, followed by notifyDataSetChanged. Taps on Simple rows go to
 * onSettingClicked, switch changes go to onPushNotificationsToggle, and view types 0 to 3 select
 * the header, simple, switch and email layouts.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

import com.iqnautics.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter {

  /**
   * Receives the Setting of a tapped Simple row.
   */
  public final b0.r.b.l<Setting, b0.l> onSettingClicked;
  /**
   * Receives the new checked state of a Switch2 row's switch, once that row's listener has been
   * set in bind.
   */
  public final b0.r.b.l<Boolean, b0.l> onPushNotificationsToggle;

  /**
   * Keys are the top-level rows and values are their children, where null means none; insertion
   * order sets the list order. SettingsObserver replaces the whole map.
   */
  public LinkedHashMap<Setting, Setting[]> settings;

  /** Each key followed by its child settings, in insertion order. */
  public final ArrayList<Setting> flattenSettings() {
    ArrayList list = new ArrayList();
    Iterable keys = (Iterable) this.settings.keySet();
    b0.r.c.h.c(keys, "settings.keys");
    Iterator iterator = keys.iterator();

    // For the map {A: [x, y], B: null} the result is [A, x, y, B].
    while (iterator.hasNext()) {
      Object next = iterator.next();
      Setting setting = (Setting) next;
      list.add(setting);
      Setting[] children = (Setting[]) this.settings.get(setting);
      if (children != null) {
        int length = children.length;
        List childList;
        // The array length chooses one of three ways to build the child list that is then
        // appended.
        if (length != 0) {
          if (length != 1) {
            childList = new ArrayList(new b0.n.b(children, false));
          } else {
            childList = f.e.d.d0.a.u0(children[0]);
          }
        } else {
          childList = b0.n.d.e_3;
        }
        list.addAll(childList);
      }
    }

    return list;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SettingsAdapter.SettingViewHolder settingHolder = (SettingsAdapter.SettingViewHolder) holder;
    b0.r.c.h.g(settingHolder, "holder");
    Object item = this.flattenSettings().get(position);
    b0.r.c.h.c(item, "flattenSettings[position]");
    settingHolder.bind((Setting) item);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    try {
      b0.r.c.h.g(parent, "parent");
      switch (viewType) {
        case 0:
          holder = new SettingsAdapter.HeaderViewHolder(f.b.a.a.a.t(parent, R.layout.item_setting_header, parent, false, "LayoutInflater.from(pare\u2026lse\n                    )"));
          break;
        case 1:
          holder = new SettingsAdapter.SimpleViewHolder(f.b.a.a.a.t(parent, R.layout.item_setting_simple, parent, false, "LayoutInflater.from(pare\u2026lse\n                    )"));
          break;
        case 2:
          holder = new SettingsAdapter.SwitchViewHolder(f.b.a.a.a.t(parent, R.layout.item_setting_switch, parent, false, "LayoutInflater.from(pare\u2026lse\n                    )"));
          break;
        case 3:
          holder = new SettingsAdapter.EmailViewHolder(f.b.a.a.a.t(parent, R.layout.item_setting_email, parent, false, "LayoutInflater.from(pare\u2026lse\n                    )"));
          break;
        default:
          // This is a checked Exception, rethrown unchanged through sneakyThrow below, so the
          // method needs no throws clause.
          throw new Exception("This view type = " + viewType + " is not supported");
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns, so this throw only lets the statement end the block.
      throw sneakyThrow(thrown);
    }

    return holder;
  }

  public SettingsAdapter(b0.r.b.l<? super Setting, b0.l> onSettingClicked, b0.r.b.l<? super Boolean, b0.l> onPushNotificationsToggle) {
    super();
    b0.r.c.h.g(onSettingClicked, "onSettingClicked");
    b0.r.c.h.g(onPushNotificationsToggle, "onPushNotificationsToggle");

    this.onSettingClicked = (b0.r.b.l) onSettingClicked;
    this.onPushNotificationsToggle = (b0.r.b.l) onPushNotificationsToggle;
    this.settings = new LinkedHashMap();
    // Ids are just positions (see getItemId), so an id follows the slot in the list rather than
    // the setting in it.
    this.setHasStableIds(true);
  }

  @Override
  public int getItemCount() {
    // Counts every key plus the length of each non-null child array. For {A: [x, y], B: null} it
    // gives 2 + 2 + 0 = 4, matching the size of flattenSettings.
    int count = this.settings.keySet().size();
    Iterable keys = (Iterable) this.settings.keySet();
    b0.r.c.h.c(keys, "settings.keys");
    Iterator iterator = keys.iterator();

    while (iterator.hasNext()) {
      Object next = iterator.next();
      Setting setting = (Setting) next;
      Setting[] children = (Setting[]) this.settings.get(setting);
      count += children != null ? children.length : 0;
    }

    return count;
  }

  @Override
  public long getItemId(int position) {
    // If the map changes, a row's id stays with its slot rather than with its setting.
    return (long) position;
  }

  @Override
  public int getItemViewType(int position) {
    // Anything that is not a Header, Switch2 or Email gets type 1, and that includes every Simple.
    Setting setting = (Setting) this.flattenSettings().get(position);
    int viewType;
    if (setting instanceof Setting.Header) {
      viewType = 0;
    } else if (setting instanceof Setting.Switch2) {
      viewType = 2;
    } else if (setting instanceof Setting.Email) {
      viewType = 3;
    } else {
      viewType = 1;
    }

    return viewType;
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable and its stack trace reach
    // the caller without being wrapped.
    throw (T) thrown;
  }

  /**
   * Base holder whose bind receives the setting at the holder's flattened position.
   */
  public abstract class SettingViewHolder extends RecyclerView.ViewHolder {

    public SettingViewHolder(View itemView) {
      super(itemView.getRootView());
      b0.r.c.h.g(itemView, "itemView");
    }

    public abstract void bind(Setting setting);
  }

  public final class HeaderViewHolder extends SettingsAdapter.SettingViewHolder {

    @Override
    public void bind(Setting setting) {
      b0.r.c.h.g(setting, "setting");
      // Type 0 is only ever given to a Header, so this cast matches what onCreateViewHolder paired
      // it with.
      Setting header = (Setting.Header) setting;
      View view = this.itemView;
      b0.r.c.h.c(view, "itemView");
      TextView nameView = (TextView) view.findViewById(ResourceIds.tvName);
      Integer labelRes = header.labelRes;

      // Falls back to 0 when labelRes is null.
      nameView.setText(labelRes != null ? labelRes.intValue() : 0);
    }

    public HeaderViewHolder(View itemView) {
      super(itemView);
      b0.r.c.h.g(itemView, "itemView");
    }
  }

  public final class SwitchViewHolder extends SettingsAdapter.SettingViewHolder {

    @Override
    public void bind(Setting setting) {
      b0.r.c.h.g(setting, "setting");
      Setting.Switch2 switchSetting = (Setting.Switch2) setting;
      View view = this.itemView;
      b0.r.c.h.c(view, "itemView");
      TextView nameView = (TextView) view.findViewById(ResourceIds.tvName);
      Integer labelRes = switchSetting.labelRes;
      nameView.setText(labelRes != null ? labelRes.intValue() : 0);

      view = this.itemView;
      b0.r.c.h.c(view, "itemView");
      Switch switchView = (Switch) view.findViewById(ResourceIds.swIsOn);
      b0.r.c.h.c(switchView, "itemView.swIsOn");
      boolean checked = switchView.isChecked();
      // The switch is only touched when its shown state differs from the setting, such as a
      // recycled holder showing on for a setting that is off.
      if (checked != switchSetting.enabled) {
        view = this.itemView;
        b0.r.c.h.c(view, "itemView");
        switchView = (Switch) view.findViewById(ResourceIds.swIsOn);
        b0.r.c.h.c(switchView, "itemView.swIsOn");
        // The previous bind's listener is taken off first, so a rebind sends no toggle of its own.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(switchSetting.enabled);
      }

      view = this.itemView;
      b0.r.c.h.c(view, "itemView");
      ((Switch) view.findViewById(ResourceIds.swIsOn)).setOnCheckedChangeListener(
              new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                  // Each bind sets a fresh listener, which replaces the one left by an earlier
                  // bind of this holder.
                  onPushNotificationsToggle.h(isChecked);
                }
              });
    }

    public SwitchViewHolder(View itemView) {
      super(itemView);
      b0.r.c.h.g(itemView, "itemView");
    }
  }

  public final class EmailViewHolder extends SettingsAdapter.SettingViewHolder {

    @Override
    public void bind(Setting setting) {
      b0.r.c.h.g(setting, "setting");
      Setting.Email emailSetting = (Setting.Email) setting;
      View view = this.itemView;
      b0.r.c.h.c(view, "itemView");
      TextView nameView = (TextView) view.findViewById(ResourceIds.tvName);
      b0.r.c.h.c(nameView, "itemView.tvName");
      String email = emailSetting.email;
      // Email rows show the address rather than a label resource.
      nameView.setText(email);
      view = this.itemView;
      b0.r.c.h.c(view, "itemView");
      ImageView providerView = (ImageView) view.findViewById(ResourceIds.ivProvider);
      // The icon resource comes from the provider.
      int iconRes = emailSetting.provider.getIconRes();
      providerView.setImageResource(iconRes);
    }

    public EmailViewHolder(View itemView) {
      super(itemView);
      b0.r.c.h.g(itemView, "itemView");
    }
  }

  public final class SimpleViewHolder extends SettingsAdapter.SettingViewHolder {

    @Override
    public void bind(Setting setting) {
      b0.r.c.h.g(setting, "setting");
      Setting simple = (Setting.Simple) setting;
      View view = this.itemView;
      b0.r.c.h.c(view, "itemView");
      TextView nameView = (TextView) view.findViewById(ResourceIds.tvName);
      Integer labelRes = simple.labelRes;

      nameView.setText(labelRes != null ? labelRes.intValue() : 0);
      // A fresh listener on each bind captures this setting, so a recycled holder reports the
      // setting it currently shows.
      this.itemView.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          onSettingClicked.h(setting);
        }
      });
    }

    public SimpleViewHolder(View itemView) {
      super(itemView);
      b0.r.c.h.g(itemView, "itemView");
    }
  }
}
