/*
 * Image target that puts either a loaded bitmap or a drawable it is handed onto a chip's icon. The
 * holder's item view is cast to Chip in both paths, so it must be a Chip.
 */
package app.addmembers;

import com.bumptech.glide.request.transition.Transition;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.chip.Chip;

public final class ChipIconTarget extends f.c.a.u.j.c {
    public final ChipAdapter.ChipViewHolder holder;

    @Override
    public void c(Drawable drawable) {
        View itemView = this.holder.itemView;
        b0.r.c.h.c(itemView, "itemView");
        ((Chip)itemView).setChipIcon(drawable);
    }

    @Override
    public void b(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        b0.r.c.h.g(bitmap, "resource");
        View itemView = this.holder.itemView;
        b0.r.c.h.c(itemView, "itemView");
        Chip chip = (Chip)itemView;
        View chipView = this.holder.itemView;
        b0.r.c.h.c(chipView, "itemView");
        Context context = ((Chip)chipView).getContext();
        b0.r.c.h.c(context, "itemView.context");
        Resources resources = context.getResources();
        chip.setChipIcon(new BitmapDrawable(resources, bitmap));
    }

    @Override
    public void i(Drawable placeholder) {
    }

    public ChipIconTarget(ChipAdapter.ChipViewHolder holder, View view) {
        super(view);
        this.holder = holder;
    }
}
