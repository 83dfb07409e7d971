/*
 * Shows a list of BottomAction items as rows with an icon and a name, and reports taps.
 * ActionSheetFragment replaces the public actions list and calls notifyDataSetChanged.
 * onBindViewHolder then fills each row and attaches an ActionClickListener, which reaches
 * onActionChoose through the holder's getAdapter and passes it the row's action.
 */
package app.glide.alert;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b0.r.b.l;

import app.ids.ResourceIds;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.BottomAction;

import java.util.ArrayList;

public final class ActionAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty. Callers replace it as a whole and must notify the adapter, because
     * getItemCount and binding read it directly.
     */
    public ArrayList<BottomAction> actions;
    public final l<BottomAction, b0.l> onActionChoose;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            // The freshly inflated row has no parent yet, so getRootView yields the row itself.
            super(view.getRootView());
        }

        // Gives click listeners access to the adapter that owns this holder
        ActionAdapter getAdapter() {
            return ActionAdapter.this;
        }
    }

    @SuppressWarnings("unchecked")
    public ActionAdapter(l<? super BottomAction, b0.l> onActionChoose) {
        // The unchecked cast stores the callback under the narrower type that the click listener
        // calls it through.
        this.onActionChoose = (l<BottomAction, b0.l>) onActionChoose;
        this.actions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.actions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent to get its layout params, but does not attach the row, since
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_action, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Object obj = this.actions.get(i);
        BottomAction bottomAction = (BottomAction) obj;
        Number iconRes = bottomAction.getIconRes();
        // Holders are reused, so a row without an icon must clear the drawable, or it would keep
        // showing an earlier row's icon.
        if (iconRes != null) {
            int intValue = iconRes.intValue();
            View view = viewHolder.itemView;
            ((ImageView) view.findViewById(ResourceIds.ivActionIcon)).setImageResource(intValue);
            ImageView imageView = (ImageView) view.findViewById(ResourceIds.ivActionIcon);
            Context context = view.getContext();
            imageView.setColorFilter(y.i.f.a.c(context, R.color.gray_8393a7), PorterDuff.Mode.SRC_IN);
        } else {
            ((ImageView) viewHolder.itemView.findViewById(ResourceIds.ivActionIcon)).setImageDrawable(null);
        }
        View view2 = viewHolder.itemView;
        TextView textView = (TextView) view2.findViewById(ResourceIds.tvActionName);
        textView.setText(bottomAction.getNameRes());
        // A new listener on each bind captures this row's action, so a reused holder never reports
        // the action it showed before.
        viewHolder.itemView.setOnClickListener(new ActionClickListener(viewHolder, bottomAction));
    }
}
