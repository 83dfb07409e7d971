/*
 * Lets rows of a member list be swiped left to delete, painting a red strip with a white delete
 * icon behind the moving row. ItemTouchHelper calls getMovementFlags to decide which rows may
 * move, onChildDraw on each frame of the swipe, and onSwiped once the row has been swiped off,
 * which hands the row's position to the adapter. Header rows get no flags, and dragging is never
 * enabled.
 */
package app.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.trip.detail.MemberListAdapter;

import com.iqnautics.app.R;

public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public SwipeDeleteCallback(Context context, MemberListAdapter adapter, RecyclerView recyclerView) {
        // no drag, swipe left only
        super(0, ItemTouchHelper.LEFT);
        this.adapter = adapter;
        // The icon is tinted white once here; if the resource can't be loaded it stays null and
        // onChildDraw paints only the background.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(context, android.R.color.white));
        } else {
            drawable = null;
        }
        this.deleteIcon = drawable;
        this.background = new ColorDrawable(ContextCompat.getColor(context, R.color.red_f20d0d));
        // A paint with the CLEAR transfer mode erases the pixels it covers instead of painting
        // over them; it is used to wipe the strip when a swipe is cancelled.
        Paint clearPaint1 = new Paint();
        clearPaint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = clearPaint1;
    }

    public final MemberListAdapter adapter;
    public final Drawable deleteIcon;
    public final ColorDrawable background;
    public final Paint clearPaint;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Header rows return 0 flags, so ItemTouchHelper never starts a swipe on them.
        if (viewHolder instanceof MemberListAdapter.HeaderViewHolder) {
            return 0;
        }

        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() -itemView.getTop();
        // A dX of 0 with no active touch means the row has settled back in place after the user
        // let go short of the swipe threshold.
        boolean isCanceled = dX == 0f && !isCurrentlyActive;

        if (isCanceled) {
            c.drawRect(itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom(), clearPaint);
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        // dX is negative for a left swipe, so the red area runs from right+dX to right: with right
        // at 1080 and dX at -300 it covers x 780 to 1080, and it grows as the row slides.
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(c);

        if (deleteIcon == null)  return;

        // Using the same margin from the right edge and from the top keeps the icon vertically
        // centred: a row height of 168 and a 48-pixel icon give a margin of 60, so with right at
        // 1080 the icon spans x 972 to 1020 and y top+60 to top+108.
        int deleteIconMargin = (itemHeight - deleteIcon.getIntrinsicHeight()) / 2;
        int deleteIconLeft = itemView.getRight() - deleteIconMargin - deleteIcon.getIntrinsicWidth();
        int deleteIconRight = itemView.getRight() - deleteIconMargin;
        int deleteIconTop = itemView.getTop() + deleteIconMargin;
        int deleteIconBottom = deleteIconTop + deleteIcon.getIntrinsicHeight();

        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
        deleteIcon.draw(c);

        // The superclass call moves the row view by dX after the background and icon are drawn
        // beneath it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reorder moves are refused; only swipes are handled.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter asks to confirm the removal; a cancel redraws the row in place.
        adapter.deleteMemberAt(viewHolder.getAdapterPosition());
    }
}
