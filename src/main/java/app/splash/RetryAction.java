/*
 * Runs after userRepository.logout succeeds in SplashViewModel.observeUser: it sets userLiveData
 * to TRUE and then loading to FALSE.
 */
package app.splash;


import kotlin.jvm.functions.Function0;
public final class RetryAction extends b0.r.c.i implements Function0<b0.l> {

  public final SplashViewModel viewModel;

  @Override
  public b0.l invoke() {
    this.viewModel.userLiveData.i(Boolean.TRUE);
    this.viewModel.loading.i(Boolean.FALSE);
    return b0.l.a;
  }

  public RetryAction(SplashViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
