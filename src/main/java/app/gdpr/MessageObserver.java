/*
 * Second step of the acceptance chain. When the accept message arrives, it detaches request from
 * result and asks userRepository for the profile in a scope taken from the view model. It then
 * adds a userResult stage fed by UserResourceObserver. The message itself is held by
 * UserResultObserver, which releases it into result once a user value arrives.
 */
package app.gdpr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;


public final class MessageObserver<T> implements Observer<T> {
    public final GdprViewModel viewModel;
    public final y.o.b0_2 result;
    public final LiveData source;

    public MessageObserver(GdprViewModel gdprViewModel, y.o.b0_2 result, LiveData liveData) {
        this.viewModel = gdprViewModel;
        this.result = result;
        this.source = liveData;
    }

    @Override
    public final void onChanged(T t) {
        String str = (String) t;
        this.result.removeSource(this.source);
        GdprViewModel gdprViewModel = this.viewModel;
        y.o.b0_2 userResult = new y.o.b0_2<>();
        LiveData userData = gdprViewModel.userRepository.getProfile(x.a.a.a.a.V(gdprViewModel));
        userResult.addSource(userData, new UserResourceObserver<>(gdprViewModel, userResult, userData));
        this.result.addSource(userResult, new UserResultObserver<>(this, userResult, str));
    }
}
