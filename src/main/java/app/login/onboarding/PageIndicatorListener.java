/*
 * PageChangeListener that passes each page index it receives to setSelection on the fragment's
 * PageIndicatorView, found by ResourceIds.pageIndicator, so the indicator follows the current
 * page.
 */
package app.login.onboarding;

import com.rd.PageIndicatorView;
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;

import app.ids.ResourceIds;
import app.client.core.common.PageChangeListener;

public final class PageIndicatorListener implements PageChangeListener {
    public final OnBoardingFragment fragment;

    public PageIndicatorListener(OnBoardingFragment onBoardingFragment) {
        this.fragment = onBoardingFragment;
    }

    @Override
    public void onPageChanged(int i) {
        // The view is looked up again on every change, and the cast requires that id to be a
        // PageIndicatorView.
        PageIndicatorView pageIndicatorView = (PageIndicatorView) this.fragment._$_findCachedViewById(ResourceIds.pageIndicator);
        b0.r.c.h.c(pageIndicatorView, "pageIndicator");
        pageIndicatorView.setSelection(i);
    }
}
