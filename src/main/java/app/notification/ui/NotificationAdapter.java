/*
 * Shows notifications in a list with three row layouts. getItemViewType maps each notification's
 * type ordinal to view type 0 (simple), 1 (confirmation) or 2 (response), onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder hands the item to that holder's
 * bind. Every holder's bind first runs the shared NotificationViewHolder.bind for avatar,
 * description, date and read state, and the confirmation and response holders then adjust their
 * own views. Accept and decline taps in confirmation rows reach the caller through
 * onRespondInvitation, which comes in through the constructor while DIFF_CALLBACK goes to the
 * superclass.
 */
package app.notification.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b0.r.b.p;

import com.google.android.material.button.MaterialButton;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.data.models.TripBasicKt;

import app.avatar.AvatarDrawableFactory;
import app.glide.GlideRequestBuilder;
import app.ids.ResourceIds;

import java.util.Date;

import y.u.e.o;

public final class NotificationAdapter extends y.t.i {
   /**
    * Passed to the superclass constructor. a compares whole notifications with b0.r.c.h.b, while b
    * matches them on timestamp alone, so two notifications with the same timestamp match in b even
    * if every other field differs.
    */
   public static final o.d DIFF_CALLBACK = new o.d() {
      @Override
      public boolean a(Object oldItem, Object newItem) {
         Notification oldNotification = (Notification) oldItem;
         Notification newNotification = (Notification) newItem;
         return b0.r.c.h.b(oldNotification, newNotification);
      }

      @Override
      public boolean b(Object oldItem, Object newItem) {
         Notification oldNotification = (Notification) oldItem;
         Notification newNotification = (Notification) newItem;
         return oldNotification.getTimestamp() == newNotification.getTimestamp();
      }
   };
   /**
    * Takes a trip id and the answer, TRUE to accept or FALSE to decline; ConfirmationClickListener
    * reaches it through ConfirmationViewHolder.getAdapter.
    */
   public final p<String, Boolean, b0.l> onRespondInvitation;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
      Notification notification = (Notification) this.a(position);
      // The item from a for this position can be null, and then bind is not called for this
      // holder.
      if (notification != null) {
         notificationHolder.bind(notification);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      NotificationViewHolder holder;
      // viewType values come from getItemViewType: 0 is the simple row, 1 the confirmation row
      // with buttons, 2 the response row. Each layout is inflated with attachToRoot false so
      // RecyclerView attaches it itself.
      switch (viewType) {
      case 0:
         holder = new SimpleViewHolder(LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.item_notification_simple, parent, false));
         break;
      case 1:
         holder = new ConfirmationViewHolder(LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.item_notification_confirmation, parent, false));
         break;
      case 2:
         holder = new ResponseViewHolder(LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.item_notification_response, parent, false));
         break;
      default:
         // sneakyThrow throws on its own; the outer throw only tells the compiler this branch
         // never returns, so an unknown viewType ends with a checked Exception leaving this
         // method.
         throw sneakyThrow(new Exception("ViewHolder type does not exist"));
      }

      return holder;
   }

   @Override
   public int getItemViewType(int position) {
      Notification notification = (Notification) this.a(position);
      // Example: a notification whose type ordinal is 5 gets view type 1 and so a
      // ConfirmationViewHolder, while ordinal 3 falls to 0, the simple layout.
      if (notification != null) {
         // Type ordinals 0 and 5 use the confirmation layout, 1 and 2 the response layout
         switch (notification.getType().ordinal()) {
         case 0:
         case 5:
            return 1;
         case 1:
         case 2:
            return 2;
         default:
            return 0;
         }
      }

      return super.getItemViewType(position);
   }

   public NotificationAdapter(p<? super String, ? super Boolean, b0.l> onRespondInvitation) {
      super(DIFF_CALLBACK);
      // The wildcard parameter lets callers pass a function with wider argument types; the
      // unchecked cast stores it under the exact type the listener calls.
      this.onRespondInvitation = (p<String, Boolean, b0.l>) onRespondInvitation;
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Each subclass calls this bind first and then adjusts its own views, which lets
    * ConfirmationViewHolder override the activated state set here.
    */
   public abstract class NotificationViewHolder extends RecyclerView.ViewHolder {
      public void bind(Notification notification) {
         View itemView = this.itemView;
         Context context = itemView.getContext();
         // The avatar request starts from getUserAvatar. Two drawables from AvatarDrawableFactory,
         // each made from the user name and two results of f.e.d.d0.a.A(context, 40), go to k and
         // s, and J applies the finished request to ivAvatar.
         GlideRequestBuilder<Drawable> request = f.e.d.d0.a.q1(context).t(notification.getUserAvatar());
         String userName = notification.getUserName();
         int width = f.e.d.d0.a.A(context, 40);
         request = request.k(AvatarDrawableFactory.create(context, userName, width, f.e.d.d0.a.A(context, 40)));
         userName = notification.getUserName();
         width = f.e.d.d0.a.A(context, 40);
         f.c.a.k avatarRequest = request.s(AvatarDrawableFactory.create(context, userName, width, f.e.d.d0.a.A(context, 40))).U().Q(f.c.a.u.g.D());
         avatarRequest.J((ImageView) itemView.findViewById(ResourceIds.ivAvatar));
         TextView descriptionView = (TextView) itemView.findViewById(ResourceIds.tvDescription);
         descriptionView.setText(notification.description(context));
         TextView timeTextView = (TextView) itemView.findViewById(ResourceIds.tvDate);
         // The shown date comes from f.e.d.d0.a.U applied to the current date and the notification
         // timestamp, then goes to S with a day, full month name and four-digit year pattern.
         Date date = f.e.d.d0.a.U(new Date(), notification.getTimestamp());
         String pattern = "dd MMMM yyyy";
         timeTextView.setText(f.e.d.d0.a.S(date, pattern));
         // Unread notifications are shown activated and read ones are not; setting it both ways
         // matters because RecyclerView reuses holders across items.
         itemView.setActivated(!notification.isRead());
      }

      public NotificationViewHolder(View itemView) {
         // For a view inflated with attachToRoot false, as in onCreateViewHolder, getRootView
         // returns that view itself.
         super(itemView.getRootView());
      }
   }

   public final class ConfirmationViewHolder extends NotificationViewHolder {
      @Override
      public void bind(Notification notification) {
         super.bind(notification);
         // getTripEndDate is compared in seconds. With the clock at 1,000,500 ms, now is 1000 s,
         // so an end date of 999 takes the expired branch while 1000 still shows the buttons,
         // since the test is strictly greater.
         if (System.currentTimeMillis() / 1000 > notification.getTripEndDate()) {
            View itemView = this.itemView;
            TextView noLongerActiveView = (TextView) itemView.findViewById(ResourceIds.tvFlotillaNoLongerActive);
            noLongerActiveView.setVisibility(View.VISIBLE);
            MaterialButton button = (MaterialButton) itemView.findViewById(ResourceIds.btAccept);
            button.setVisibility(View.GONE);
            button = (MaterialButton) itemView.findViewById(ResourceIds.btDecline);
            button.setVisibility(View.GONE);
            TextView overlapsView = (TextView) itemView.findViewById(ResourceIds.tvOverlaps);
            overlapsView.setVisibility(View.GONE);
            // Clears the unread highlight set by super.bind, so an expired invitation never
            // appears activated; the return skips all the button setup below.
            itemView.setActivated(false);
            return;
         }

         // Active invitations undo every visibility change of the expired branch, because a reused
         // holder may have shown an expired item before.
         View itemView = this.itemView;
         TextView noLongerActiveView = (TextView) itemView.findViewById(ResourceIds.tvFlotillaNoLongerActive);
         noLongerActiveView.setVisibility(View.GONE);
         MaterialButton button = (MaterialButton) itemView.findViewById(ResourceIds.btAccept);
         button.setVisibility(View.VISIBLE);
         button = (MaterialButton) itemView.findViewById(ResourceIds.btDecline);
         button.setVisibility(View.VISIBLE);
         button = (MaterialButton) itemView.findViewById(ResourceIds.btAccept);
         // New listeners are made on every bind so a tap always refers to the notification now
         // bound to this holder.
         button.setOnClickListener(new ConfirmationClickListener(0, this, notification));
         button = (MaterialButton) itemView.findViewById(ResourceIds.btDecline);
         button.setOnClickListener(new ConfirmationClickListener(1, this, notification));
         MaterialButton acceptButton = (MaterialButton) itemView.findViewById(ResourceIds.btAccept);
         // Accept is enabled only when there are no overlapping trips. Example: one overlapping
         // trip gives size 1, so accept is disabled and the overlaps text is shown.
         acceptButton.setEnabled(notification.getOverlappingTrips().size() <= 0);
         if (notification.getOverlappingTrips().size() > 0) {
            TextView overlapsView = (TextView) itemView.findViewById(ResourceIds.tvOverlaps);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // TripBasicKt.description turns the overlapping trips into text, which is copied into
            // an immutable SpannedString before display.
            builder.append(TripBasicKt.description(notification.getOverlappingTrips()));
            overlapsView.setText(new SpannedString(builder));
            overlapsView = (TextView) itemView.findViewById(ResourceIds.tvOverlaps);
            overlapsView.setVisibility(View.VISIBLE);
         } else {
            TextView overlapsView = (TextView) itemView.findViewById(ResourceIds.tvOverlaps);
            // Clearing the text as well as hiding the view keeps a reused row from carrying over
            // the previous item's overlap list.
            overlapsView.setText("");
            overlapsView = (TextView) itemView.findViewById(ResourceIds.tvOverlaps);
            overlapsView.setVisibility(View.GONE);
         }

      }

      // Adapter that owns this holder, used by the accept and decline listeners
      public NotificationAdapter getAdapter() {
         return NotificationAdapter.this;
      }

      public ConfirmationViewHolder(View itemView) {
         super(itemView);
      }
   }

   public final class ResponseViewHolder extends NotificationViewHolder {
      @Override
      public void bind(Notification notification) {
         super.bind(notification);
         View itemView = this.itemView;
         TextView responseView = (TextView) itemView.findViewById(ResourceIds.tvResponse);
         Context context = itemView.getContext();
         int labelId;
         // Only a b0.r.c.h.b match between getHasAccepted and Boolean.TRUE shows the accepted
         // label; any other outcome shows the declined label.
         if (b0.r.c.h.b(notification.getHasAccepted(), Boolean.TRUE)) {
            labelId = R.string.label_accepted;
         } else {
            labelId = R.string.label_declined;
         }

         responseView.setText(context.getString(labelId));
      }

      public ResponseViewHolder(View itemView) {
         super(itemView);
      }
   }

   /**
    * Used for notification types that need no extra views, so binding is just the shared base
    * bind.
    */
   public final class SimpleViewHolder extends NotificationViewHolder {
      @Override
      public void bind(Notification notification) {
         super.bind(notification);
      }

      public SimpleViewHolder(View itemView) {
         super(itemView);
      }
   }
}
