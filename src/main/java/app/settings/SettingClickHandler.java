/*
 * Dispatches a tapped Setting by comparing it with the shared constants in Setting. EditProfile
 * passes Screen.editProfile to y0, PrivacyPolicy and TermsOfUse pass their link strings to C0,
 * SendFeedback starts an email chooser, and Logout shows the logout dialog. Any other setting
 * returns with no action, and every path returns b0.l.a.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;

import app.navigation.screens.Screen;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

public final class SettingClickHandler extends b0.r.c.i implements b0.r.b.l<Setting, b0.l> {

  public final SettingsFragment fragment;

  @Override
  public b0.l h(Setting o) {
    Setting setting = (Setting) o;
    b0.r.c.h.g(setting, "setting");
    Setting companion = Setting.Companion;
    // Setting.Simple declares no equals, so a separately built Simple with the same label is not
    // equal to these constants.
    if (b0.r.c.h.b(setting, Setting.EditProfile)) {
      f.e.d.d0.a.y0(fragment, Screen.editProfile);
    } else {
      companion = Setting.Companion;
      if (b0.r.c.h.b(setting, Setting.PrivacyPolicy)) {
        String link = fragment.getString(R.string.link_privacy_policy);
        b0.r.c.h.c(link, "getString(R.string.link_privacy_policy)");
        f.e.d.d0.a.C0(fragment, link);
      } else {
        companion = Setting.Companion;
        // The test is negated: TermsOfUse goes to the else branch further down, while every other
        // setting keeps being checked here.
        if (!b0.r.c.h.b(setting, Setting.TermsOfUse)) {
          companion = Setting.Companion;
          if (b0.r.c.h.b(setting, Setting.SendFeedback)) {
            String email = fragment.getString(R.string.email_feedback);
            b0.r.c.h.c(email, "getString(R.string.email_feedback)");
            // SENDTO with a mailto: URI addresses the message to the feedback email, and the
            // subject and body start out empty.
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setType("editedMessage/rfc822");
            intent.setData(Uri.parse("mailto:" + email));
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", "");
            // Wrapping the intent in a chooser titled with the send feedback label lets the user
            // pick which app handles it.
            fragment.startActivity(Intent.createChooser(intent,
                    fragment.getString(R.string.label_send_feedback)));
          } else {
            companion = Setting.Companion;
            if (b0.r.c.h.b(setting, Setting.Logout)) {
              SettingsFragment.showLogoutDialog(fragment);
            } else {
              companion = Setting.Companion;
              b0.r.c.h.b(setting, Setting.DevOptions);
            }
          }
        } else {
          String link = fragment.getString(R.string.link_terms_and_conditions);
          b0.r.c.h.c(link, "getString(R.string.link_terms_and_conditions)");
          f.e.d.d0.a.C0(fragment, link);
        }
      }
    }

    return b0.l.a;
  }

  public SettingClickHandler(SettingsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
