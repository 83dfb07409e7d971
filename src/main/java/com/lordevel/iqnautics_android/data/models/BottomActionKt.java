/*
 * Holds the fixed bottom actions as shared constants, each pairing an optional drawable resource
 * with a string label resource. Static getters return those same instances.
 */
package com.lordevel.iqnautics_android.data.models;

import com.iqnautics.app.R;

public final class BottomActionKt {
   /**
    * The photo actions pass null for the icon, so they come with no drawable.
    */
   public static final BottomAction TAKE_PHOTO = new BottomAction((Integer)null, R.string.label_take_photo);
   public static final BottomAction PICK_PHOTO = new BottomAction((Integer)null, R.string.label_pick_photo);
   public static final BottomAction ADD_MEMBER = new BottomAction(R.drawable.ic_member_add, R.string.label_add_member);
   public static final BottomAction EDIT_FLOTILLA = new BottomAction(R.drawable.ic_edit, R.string.label_edit_flotilla);
   public static final BottomAction DELETE_FLOTILLA = new BottomAction(R.drawable.ic_delete, R.string.label_delete_flotilla);
   /**
    * Leaving reuses the delete icon and differs from DELETE_FLOTILLA only in its label.
    */
   public static final BottomAction LEAVE_FLOTILLA = new BottomAction(R.drawable.ic_delete, R.string.label_leave_flotilla);

   /**
    * Each getter returns the same shared instance every time, so actions can be compared by
    * identity.
    */
   public static final BottomAction getADD_MEMBER() {
      return ADD_MEMBER;
   }

   public static final BottomAction getDELETE_FLOTILLA() {
      return DELETE_FLOTILLA;
   }

   public static final BottomAction getEDIT_FLOTILLA() {
      return EDIT_FLOTILLA;
   }

   public static final BottomAction getLEAVE_FLOTILLA() {
      return LEAVE_FLOTILLA;
   }

   public static final BottomAction getPICK_PHOTO() {
      return PICK_PHOTO;
   }

   public static final BottomAction getTAKE_PHOTO() {
      return TAKE_PHOTO;
   }
}
