/*
 * RecyclerView adapter that shows one item per OnBoardingScreen in its public screens list.
 * onCreateViewHolder inflates item_on_boarding_screen without attaching it to the parent.
 * onBindViewHolder fills that item's background image, title and subtitle from the screen at the
 * given position.
 */
package app.login.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

import com.iqnautics.app.R;

import java.util.ArrayList;

public final class ScreenAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until a caller fills or replaces this list; both the
     * count and each bind read it directly.
     */
    public ArrayList<OnBoardingScreen> screens = new ArrayList<>();

    public final class ScreenViewHolder extends RecyclerView.ViewHolder {
        public ScreenViewHolder(View view) {
            super(view.getRootView());
            b0.r.c.h.g(view, "itemView");
        }
    }

    @Override
    public int getItemCount() {
        return this.screens.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast requires holders made by onCreateViewHolder below; any other ViewHolder type
        // throws ClassCastException.
        RecyclerView.ViewHolder screenHolder = (ScreenViewHolder) holder;
        b0.r.c.h.g(screenHolder, "holder");
        // The position must be within 0 to size-1, or get throws IndexOutOfBoundsException.
        Object obj = this.screens.get(i);
        b0.r.c.h.c(obj, "screens[position]");
        OnBoardingScreen onBoardingScreen = (OnBoardingScreen) obj;
        b0.r.c.h.g(onBoardingScreen, "screen");
        View view = screenHolder.itemView;
        b0.r.c.h.c(view, "itemView");
        ((ImageView) view.findViewById(ResourceIds.ivBackground)).setImageResource(onBoardingScreen.imageRes);
        View view2 = screenHolder.itemView;
        b0.r.c.h.c(view2, "itemView");
        ((TextView) view2.findViewById(ResourceIds.tvTitle)).setText(onBoardingScreen.titleRes);
        View view3 = screenHolder.itemView;
        b0.r.c.h.c(view3, "itemView");
        ((TextView) view3.findViewById(ResourceIds.tvSubtitle)).setText(onBoardingScreen.messageRes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b0.r.c.h.g(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_on_boarding_screen, viewGroup, false);
        b0.r.c.h.c(view, "LayoutInflater.from(pare…      false\n            )");
        return new ScreenViewHolder(view);
    }
}
