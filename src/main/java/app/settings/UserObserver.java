/*
 * Rebuilds the settings menu from a User. Each non-null user yields a fresh LinkedHashMap with
 * four sections: account (email with provider, then edit profile), notifications (one push
 * switch), about (privacy policy, terms, feedback) and a final section holding logout. The map is
 * passed to menuItems only after it is complete. A null user leaves menuItems unchanged.
 */
package app.settings;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.NotificationsInfo;
import com.lordevel.iqnautics_android.data.models.User;

import java.util.LinkedHashMap;

import y.o.d0_2;
import y.o.e0_2;

public final class UserObserver<T> implements e0_2 {

  public final AccountViewModel viewModel;

  @Override
  public void a(Object value) {
    Boolean enabled;
    User exists = (User)value;
    final AccountViewModel viewModel = this.viewModel;
    if(exists != null) {
      d0_2 menuItems = viewModel.menuItems;
      LinkedHashMap map = new LinkedHashMap();
      Setting.Header accountHeader = new Setting.Header(R.string.label_account);
      Setting.Email email = new Setting.Email(exists.getEmail(), exists.getProvider());
      map.put(accountHeader, new Setting[]{email, Setting.EditProfile});
      Setting.Header notificationsHeader = new Setting.Header(R.string.label_notifications);
      NotificationsInfo notificationsInfo = exists.getNotificationsInfo();
      // The switch falls back to off when the user has no NotificationsInfo or when isEnabled()
      // returns null, so NotificationsInfo with a null flag gives false.
      boolean pushEnabled = notificationsInfo != null && (enabled = notificationsInfo.isEnabled()) != null ? enabled.booleanValue() : false;
      map.put(notificationsHeader, new Setting[]{new Setting.Switch2(R.string.label_push_notifications, pushEnabled)});
      Setting.Header aboutHeader = new Setting.Header(R.string.label_about);
      map.put(aboutHeader, new Setting[]{Setting.PrivacyPolicy, Setting.TermsOfUse, Setting.SendFeedback});
      map.put(new Setting.Header(R.string.label_bye), new Setting[]{Setting.Logout});
      menuItems.i(map);
    }
  }

  public UserObserver(AccountViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
