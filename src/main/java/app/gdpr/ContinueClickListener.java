package app.gdpr;

import android.view.View;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.data.repository.AcceptGdprTask;
import app.data.repository.LiveDataExceptionHandler;
import app.lifecycle.ViewModelExtensions;
import app.outline.Outlines;
import app.util.Extensions;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each click starts a new accept request and builds a fresh chain: accept result, then message,
 * then user reload, then show the message and dismiss.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final GdprFragment fragment;

    public ContinueClickListener(GdprFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GdprViewModel viewModel = this.fragment.getViewModel();
        MediatorLiveData result = new MediatorLiveData<>();
        MediatorLiveData request = new MediatorLiveData<>();
        CoroutineScope scope = ViewModelExtensions.getViewModelScope(viewModel);
        MutableLiveData liveData = Outlines.newLiveData(scope, "scope");
        LiveDataExceptionHandler handler = new LiveDataExceptionHandler(CoroutineExceptionHandler.Key, liveData);
        // The handler and the task share liveData, and the request below observes that same
        // liveData.
        Extensions.launch(scope, v.a.r0.b_4.plus(handler), null, new AcceptGdprTask(liveData, null), 2, null);
        request.addSource(liveData, new EmptyResourceObserver<>(viewModel, request, liveData));
        result.addSource(request, new MessageObserver<>(viewModel, result, request));
        // The dialog closes only once a reloaded user with GDPR acceptance arrives. Observing with
        // the view lifecycle stops the callback when the view is destroyed.
        result.observe(this.fragment.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                Extensions.showMessage(fragment, str, false, 2);
                fragment.dismiss();
            }
        });
    }
}
