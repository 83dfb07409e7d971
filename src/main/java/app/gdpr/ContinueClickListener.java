/*
 * Starts GDPR acceptance when the continue button is tapped and wires a chain of observers onto
 * the outcome. AcceptGdprTask is launched in a scope taken from the view model, and a
 * CoroutineErrorHandlerB built on the same liveData is added to the context. EmptyResourceObserver
 * passes the task's message from liveData into request, and MessageObserver moves it from request
 * into result. The fragment's observer on result then hands the string to W0 and dismisses the
 * dialog.
 */
package app.gdpr;

import android.view.View;

import androidx.lifecycle.Observer;

import app.repository.AcceptGdprTask;
import app.repository.CoroutineErrorHandlerB;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class ContinueClickListener implements View.OnClickListener {
    public final GdprFragment fragment;

    public ContinueClickListener(GdprFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GdprViewModel viewModel = this.fragment.getViewModel();
        y.o.b0_2 result = new y.o.b0_2<>();
        y.o.b0_2 request = new y.o.b0_2<>();
        CoroutineScope scope = x.a.a.a.a.V(viewModel);
        y.o.d0_2 liveData = f.b.a.a.a.u(scope, "scope");
        CoroutineErrorHandlerB handler = new CoroutineErrorHandlerB(CoroutineExceptionHandler.Key, liveData);
        f.e.d.d0.a.s0(scope, v.a.r0.b_4.plus(handler), null, new AcceptGdprTask(liveData, null), 2, null);
        // Sources are attached after the launch, and each observer in the chain removes its own
        // source once it has passed a value on.
        request.addSource(liveData, new EmptyResourceObserver<>(viewModel, request, liveData));
        result.addSource(request, new MessageObserver<>(viewModel, result, request));
        result.observe(this.fragment.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                f.e.d.d0.a.W0(fragment, str, false, 2);
                fragment.dismiss();
            }
        });
    }
}
