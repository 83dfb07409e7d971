/*
 * Models the rows of the settings list. Simple and Header rows carry a label resource, Switch2
 * also carries an on/off flag, and Email carries an address and a provider instead of a label. The
 * six Simple constants are shared instances that SettingClickHandler compares taps against.
 */
package app.settings;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.Provider;

public abstract class Setting {

  public static final Setting Companion = null;
  public static final Simple EditProfile = new Simple(R.string.label_edit_profile);
  public static final Simple PrivacyPolicy = new Simple(R.string.label_privacy_policy);
  public static final Simple TermsOfUse = new Simple(R.string.label_terms_of_use);
  public static final Simple SendFeedback = new Simple(R.string.label_send_feedback);
  public static final Simple Logout = new Simple(R.string.label_logout);
  public static final Setting.Simple DevOptions = new Simple(R.string.label_dev_options);
  /**
   * Null only for Email; the Header, Switch2 and Simple view holders fall back to 0 when it is
   * null.
   */
  public final Integer labelRes;

  /**
   * The second argument is not stored, and every subclass passes null for it.
   */
  public Setting(Integer labelRes, b0.r.c.f_2 marker) {
    this.labelRes = labelRes;
  }

  public static final class Simple extends Setting {

    public Simple(int labelRes) {
      super(labelRes, null);
    }
  }

  public static final class Switch2 extends Setting {
    public final boolean enabled;

    public Switch2(int labelRes, boolean enabled) {
      super(labelRes, null);
      this.enabled = enabled;
    }


  }

  public static final class Email extends Setting {

    public final String email;
    public final Provider provider;

    public Email(String email, Provider provider) {
      // Passes no label, since an email row shows the address text instead.
      super(null, null);
      b0.r.c.h.g(email, "email");
      b0.r.c.h.g(provider, "provider");
      this.email = email;
      this.provider = provider;
    }


  }

  public static final class Header extends Setting {
    public Header(int labelRes) {
      super(labelRes, null);
    }
  }

}
