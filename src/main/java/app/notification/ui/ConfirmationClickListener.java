/*
 * Handles a tap on an invitation's accept or decline button by passing the notification's trip id
 * and a Boolean to the owning adapter's onRespondInvitation.e. Choice 0 sends TRUE, 1 sends FALSE,
 * and any other value does nothing.
 */
package app.notification.ui;

import android.view.View;

import com.lordevel.iqnautics_android.data.models.Notification;

public final class ConfirmationClickListener implements View.OnClickListener {
   // 0 accepts the invitation, 1 declines it
   public final int choice;
   /**
    * Must be a NotificationAdapter.ConfirmationViewHolder, and notification must be a
    * Notification. Both are stored as Object and cast only in onClick, so a wrong type fails on
    * tap, not at construction.
    */
   public final Object holder;
   public final Object notification;

   @Override
   public final void onClick(View view) {
      switch (this.choice) {
      case 0:
         ((NotificationAdapter.ConfirmationViewHolder) this.holder).getAdapter().onRespondInvitation
                 .e(((Notification) this.notification).getTripId(), Boolean.TRUE);
         break;
      case 1:
         ((NotificationAdapter.ConfirmationViewHolder) this.holder).getAdapter().onRespondInvitation
                 .e(((Notification) this.notification).getTripId(), Boolean.FALSE);
      }

   }

   public ConfirmationClickListener(int choice, Object holder, Object notification) {
      this.choice = choice;
      this.holder = holder;
      this.notification = notification;
   }
}
