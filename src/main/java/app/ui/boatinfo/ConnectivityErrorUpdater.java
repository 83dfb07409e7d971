/*
 * Runnable that updates the no-connectivity label inside a container from a ConnectivityState,
 * reading the flag only when run executes, so the value at that moment takes effect. When
 * connected, the label stays visible but gets empty text and zero padding. When disconnected, it
 * gets 10 dp horizontal and 5 dp vertical padding plus the no-internet message. Each step looks
 * the label up again by id in the container and fails if that id is absent.
 */
package app.ui.boatinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.extensions.FragmentExtensionsKt;
import app.ids.ResourceIds;

import com.iqnautics.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityErrorUpdater implements Runnable {
    public final ViewGroup container;
    public final ConnectivityState state;

    @Override
    public final void run() {
        // The label is set VISIBLE in both branches; only its text and padding distinguish the
        // connected state.
        if (this.state.connected) {
            TextView textView = (TextView) this.container.findViewById(ResourceIds.tvErrorNoConnectivity);
            Intrinsics.checkNotNullExpressionValue(textView, "tvErrorNoConnectivity");
            textView.setVisibility(View.VISIBLE);
            TextView textView2 = (TextView) this.container.findViewById(ResourceIds.tvErrorNoConnectivity);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvErrorNoConnectivity");
            textView2.setText("");
            ((TextView) this.container.findViewById(ResourceIds.tvErrorNoConnectivity)).setPadding(0, 0, 0, 0);
            return;
        }
        TextView textView3 = (TextView) this.container.findViewById(ResourceIds.tvErrorNoConnectivity);
        Intrinsics.checkNotNullExpressionValue(textView3, "tvErrorNoConnectivity");
        textView3.setVisibility(View.VISIBLE);
        TextView textView4 = (TextView) this.container.findViewById(ResourceIds.tvErrorNoConnectivity);
        Context context = this.state.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        int dpToPx = FragmentExtensionsKt.dpToPx(context, 10);
        Context context2 = this.state.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "view.context");
        int dpToPx2 = FragmentExtensionsKt.dpToPx(context2, 5);
        Context context3 = this.state.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "view.context");
        int dpToPx3 = FragmentExtensionsKt.dpToPx(context3, 10);
        Context context4 = this.state.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "view.context");
        // setPadding takes left, top, right and bottom, so this gives 10 dp sides and 5 dp top and
        // bottom; the dp values are converted with the state view's context, while the label is
        // found in the container.
        textView4.setPadding(dpToPx, dpToPx2, dpToPx3, FragmentExtensionsKt.dpToPx(context4, 5));
        TextView textView5 = (TextView) this.container.findViewById(ResourceIds.tvErrorNoConnectivity);
        Intrinsics.checkNotNullExpressionValue(textView5, "tvErrorNoConnectivity");
        // This branch runs only when connected is false, so the ternary always picks the error
        // string here.
        Object string = !this.state.connected ? this.container.getContext().getString(R.string.error_no_internet) : "";
        textView5.setText((CharSequence) string);
    }

    public ConnectivityErrorUpdater(@NonNull ViewGroup container, @NonNull ConnectivityState state) {
        super();
        this.container = container;
        this.state = state;
    }
}
