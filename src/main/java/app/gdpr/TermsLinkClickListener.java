/*
 * Handles clicks on GdprFragment's legal links: kind 0 reads the privacy policy link string and
 * kind 1 the terms and conditions link string, and each goes with the fragment to the same helper.
 * Any other kind throws a NullPointerException on click.
 */
package app.gdpr;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.iqnautics.app.R;


public final class TermsLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public TermsLinkClickListener(int i, Object receiver) {
        this.kind = i;
        this.fragment = receiver;
    }

    @Override public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            Fragment fragment = (GdprFragment) this.fragment;
            // getString needs the fragment attached to a context, or it throws.
            String link = fragment.getString(R.string.link_privacy_policy);
            f.e.d.d0.a.D0(fragment, link);
        } else if (i == 1) {
            Fragment fragment = (GdprFragment) this.fragment;
            String link = fragment.getString(R.string.link_terms_and_conditions);
            f.e.d.d0.a.D0(fragment, link);
        } else {
            throw null;
        }
    }
}
