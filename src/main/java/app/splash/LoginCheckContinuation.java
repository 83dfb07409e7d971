/*
 * Coroutine body that calls LoginCheckKt.checkLogin once with the observer's fragment and the
 * received login flag. j makes a fresh copy bound to a new completion, and e builds that copy and
 * starts it through l. l is the resume point: label 0 makes the call and passes on the suspend
 * marker when checkLogin suspends, and label 1 means the call has finished.
 */
package app.splash;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Runs the splash login check (LoginCheck.kt) with the value LoginCheckObserver received.
 */
public final class LoginCheckContinuation extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
   public final LoginCheckObserver observer;
   public final boolean loggedIn;
   public int label;

   public LoginCheckContinuation(LoginCheckObserver observer, boolean loggedIn, b0.o.d completion) {
      super(2, completion);
      this.observer = observer;
      this.loggedIn = loggedIn;
   }

   @Override
   public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
      b0.r.c.h.g(completion, "completion");
      return (b0.o.d<b0.l>) (b0.o.d) new LoginCheckContinuation(this.observer, this.loggedIn, completion);
   }

   @Override
   public final Object e(Object p1, Object p2) {
      return ((LoginCheckContinuation) j(p1, (b0.o.d) p2)).l(b0.l.a);
   }

   @Override
   public final Object l(Object result) {
      if (this.label == 0) {
         f.e.d.d0.a.g1(result);
         // Set before the call so that when checkLogin resumes this object, l takes the finished
         // branch instead of calling again.
         this.label = 1;
         Object suspended = LoginCheckKt.checkLogin(this.observer.fragment, this.loggedIn, this);
         if (suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return suspended;
         }
      } else if (this.label == 1) {
         f.e.d.d0.a.g1(result);
      } else {
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return b0.l.a;
   }
}
