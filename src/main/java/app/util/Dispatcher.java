/*
 * Bundles a kind number with two mutable Object fields so one class can serve many callback roles.
 * Constructors fill the fields, and each interface method casts first and second to the types its
 * role expects. The kind-only constructor pre-fills the fields with fresh maps, counters or flags,
 * while the other constructors store the objects they are given. Roles shown here include ranking
 * a group's formats against a viewport limit, launching an in-app review screen and returning its
 * task, deleting buffered pings from a database, and forwarding text, messages and results to
 * stored delegates.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import asn.ark.amazfitwatches.activites.PrimaryScreen;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.cn1;
import com.google.android.gms.internal.ads.co1;
import com.google.android.gms.internal.ads.df2;
import com.google.android.gms.internal.ads.do1;
import com.google.android.gms.internal.ads.f01;
import com.google.android.gms.internal.ads.f60;
import com.google.android.gms.internal.ads.fn1;
import com.google.android.gms.internal.ads.i82;
import com.google.android.gms.internal.ads.if2;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.jf2;
import com.google.android.gms.internal.ads.k41;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.n90;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.pf1;
import com.google.android.gms.internal.ads.qf1;
import com.google.android.gms.internal.ads.r6_2;
import com.google.android.gms.internal.ads.yn0;
import com.google.android.gms.internal.ads.ze2;
import com.google.android.gms.internal.firebase_auth_api.ob_2;
import com.google.android.gms.internal.firebase_auth_api.vc_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.lang.ref.ReferenceQueue;
import java.math.BigInteger;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import dialogs.DialogController;

import client.CallbackPair;

import support.AdUtil;
import support.Worker;

public final class Dispatcher implements f60, pf1, qf1, yn0, df2, ob_2, com.google.android.gms.internal.measurement.z {
   /* Selects which behaviour the shared callbacks run. */
   public final int kind;

   /**
    * first and second are typed only by the constructor that filled them, so a method must be
    * called on an instance whose fields hold the types it casts to.
    */
   public Object first;
   public Object second;

   /**
    * Kind 4 leaves both fields null, and kind 6 sets BigInteger.ONE and the string "0". Kind 12
    * sets only an AtomicBoolean at false, and kind 15 sets a map with concurrency level 10 plus a
    * ReferenceQueue. Any other kind gets a default map and an AtomicInteger at zero.
    */
   public Dispatcher(int kind) {
      this.kind = kind;
      if (kind != 4) {
         if (kind != 6) {
            if (kind != 12) {
               if (kind != 15) {
                  this.first = new ConcurrentHashMap();
                  this.second = new AtomicInteger(0);
               } else {
                  this.first = new ConcurrentHashMap(16, 0.75F, 10);
                  this.second = new ReferenceQueue();
               }
            } else {
               this.first = new AtomicBoolean(false);
            }

         } else {
            this.first = BigInteger.ONE;
            this.second = "0";
         }
      }
   }

   public Dispatcher(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public Dispatcher(Context context, StateListener listener) {
      this.kind = 0;

      this.first = context;
      // Runs after kind and first are assigned, so the bridge receives this instance with both
      // already set.
      this.second = new ListenerBridge(this, listener);
   }

   /**
    * The dialog goes to first and the controller to second, which is the reverse of the parameter
    * order.
    */
   public Dispatcher(DialogController controller, AlertDialog dialog) {
      this.kind = 3;

      this.second = controller;
      this.first = dialog;
   }

   public Dispatcher(CallbackPair pair, ob_2 delegate) {
      this.kind = 13;

      this.second = pair;
      this.first = delegate;
   }

   /**
    * Kind 16 stores a main-looper Handler in second, which launchReviewFlow hands to the result
    * forwarder.
    */
   public Dispatcher(review.ReviewClient reviewClient) {
      this.kind = 16;

      this.second = new Handler(Looper.getMainLooper());
      this.first = reviewClient;
   }

   public Dispatcher(Worker worker, kd callback) {
      this.kind = 5;

      // Dereferences worker, so a null one fails here with a NullPointerException.
      worker.getClass();
      this.first = worker;
      this.second = callback;
   }

   /**
    * Computes a pixel ceiling from the viewport in config, then emits an if2 for each visited
    * format, flagged with whether its pixel count fits under that ceiling. The ceiling is the
    * smallest pixel count among visited formats that reach at least 98% of the viewport after it
    * is fitted to their aspect ratio.
    */
   @Override
   public final do1 a(int groupIndex, n90 group, int[] supports) {
      ze2 config = (ze2)this.first;
      int[] sizes = (int[])this.second;
      co1 ordering = jf2.e;
      int selectedSize = sizes[groupIndex];
      int maxWidth = config.a;
      int maxHeight;
      int maxPixels;
      // An unbounded width or height means no ceiling, so every emitted entry is marked within
      // limit.
      if (maxWidth != Integer.MAX_VALUE && (maxHeight = config.b) != Integer.MAX_VALUE) {
         int smallest = Integer.MAX_VALUE;

         for(int i = 0; ; ++i) {
            group.getClass();
            if (i > 0) {
               break;
            }

            o1_2 format = group.c[i];
            int width = format.p;
            if (width > 0) {
               int height = format.q;
               if (height > 0) {
                  // Swap the viewport when its orientation differs from the format's
                  int viewWidth;
                  int viewHeight;
                  // When rotation is allowed (config.c) and the orientations differ, the
                  // viewport's sides are exchanged. For example, a 1920x1080 format against a
                  // 1080x1920 viewport is compared with 1920x1080.
                  if (config.c && (width <= height ? 0 : 1) != (maxWidth <= maxHeight ? 0 : 1)) {
                     viewHeight = maxWidth;
                     viewWidth = maxHeight;
                  } else {
                     viewWidth = maxWidth;
                     viewHeight = maxHeight;
                  }

                  int widthByHeight = width * viewHeight;
                  int heightByWidth = height * viewWidth;
                  Point point;
                  // Fits the format's aspect ratio inside the viewport using ceiling division. For
                  // example, 640x480 in 1920x1080 gives 691200 < 921600, so the point is ((691200
                  // + 479) / 480, 1080) = (1440, 1080).
                  if (widthByHeight >= heightByWidth) {
                     point = new Point(viewWidth, (heightByWidth + width - 1) / width);
                  } else {
                     point = new Point((widthByHeight + height - 1) / height, viewHeight);
                  }

                  int pixels = format.p * height;
                  // A 1920x1080 format in a 1920x1080 viewport gives (1920, 1080); since 1920 >=
                  // 1881 and 1080 >= 1058, 2073600 becomes a candidate. The 640x480 case above
                  // falls short of 1411 and is skipped.
                  if (format.p >= (int)((float)point.x * 0.98F) && height >= (int)((float)point.y * 0.98F) && pixels < smallest) {
                     smallest = pixels;
                  }
               }
            }
         }

         // Stays Integer.MAX_VALUE when no format qualifies, which then acts as no ceiling.
         maxPixels = smallest;
      } else {
         maxPixels = Integer.MAX_VALUE;
      }

      cn1 builder = fn1.z();
      int index = 0;

      while(true) {
         group.getClass();
         if (index > 0) {
            return builder.r();
         }

         o1_2 format = group.c[index];
         int pixels;
         // A -1 in either dimension marks an unknown size, and its pixels of -1 pass only when
         // there is no ceiling.
         if (format.p != -1 && format.q != -1) {
            pixels = format.p * format.q;
         } else {
            pixels = -1;
         }

         boolean withinLimit = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;

         // supports is indexed the same way as the group's formats.
         builder.o(new if2(groupIndex, group, index, config, supports[index], withinLimit));
         ++index;
      }
   }

   /**
    * Calls a() on the stored r6_2, sets value on the result under the key held in second, and
    * returns that result.
    */
   @Override
   public final r6_2 b(com.google.android.gms.internal.measurement.n_2 value) {
      r6_2 copy = ((r6_2)this.first).a();
      copy.g((String)this.second, value);
      return copy;
   }

   /**
    * Needs a kind 16 instance, because second must be the Handler. It starts the Play Core wrapper
    * activity with the review's confirmation intent, the screen's current system UI flags, and a
    * forwarder tied to a fresh TaskSource, then returns that source's task.
    */
   public final tasks.Task launchReviewFlow(PrimaryScreen screen, ReviewInfo info) {
      Intent intent = new Intent(screen, PlayCoreDialogWrapperActivity.class);
      intent.putExtra("confirmation_intent", info.a());
      intent.putExtra("window_flags", screen.getWindow().getDecorView().getWindowSystemUiVisibility());
      support.TaskSource source = new support.TaskSource(9);
      intent.putExtra("result_receiver", new receiver.ResultForwarder((Handler)this.second, source));
      screen.startActivity(intent);
      return (tasks.Task)source.task;
   }

   /**
    * Deletes rows for the query id in second whose event_state is 0, with the 0 passed as the
    * string "0" to match the placeholder. It returns null.
    */
   @Override
   public final Object e_4(Object target) {
      String queryId = (String)this.second;
      SQLiteDatabase database = (SQLiteDatabase)target;
      int eventState = f01.t;
      database.delete("offline_buffered_pings", "gws_query_id = ? AND event_state = ?",
              new String[]{queryId, Integer.toString(0)});
      return null;
   }

   /**
    * Passes the stored context, the stored value and the given text to AdUtil.deliver, and reports
    * true once deliver returns.
    */
   @Override
   public final boolean g_5(String text) {
      Context context = (Context)this.first;
      String value = (String)this.second;
      Worker worker = AdUtil.worker;
      AdUtil adUtil = ads.Services.instance.adUtil;
      AdUtil.deliver(context, value, text);
      return true;
   }

   /**
    * Needs a Handler in first; the jd runnable carrying this instance and the result runs on that
    * handler's thread.
    */
   public final void postResult(ce result) {
      ((Handler)this.first).post(new jd(0, this, result));
   }

   /**
    * Hands the mp in second to Z1 on the k41's a field.
    */
   @Override
   public final void zza() {
      k41 source = (k41)this.first;
      mp value = (mp)this.second;
      source.a.Z1(value);
   }

   /**
    * Kind 13 role: forwards the message unchanged to the delegate in first.
    */
   @Override
   public final void g(String message) {
      ob_2 delegate = (ob_2)this.first;
      delegate.g(message);
   }

   @Override
   public final void e(Object target) {
      switch (this.kind) {
         case 9: {
            i82 listener = (i82)target;
            return;
         }
         default: {
            i82 listener = (i82)target;
            return;
         }
      }
   }

   /**
    * Kind 13 role: unpacks the CallbackPair in second and passes its second element, the response,
    * its first element as the ResultListener, and this to p.h.
    */
   @Override
   public final void f(Object target) {
      vc_2 response = (vc_2)target;
      CallbackPair pair = (CallbackPair)this.second;
      androidx.lifecycle.p.h((androidx.lifecycle.p)pair.second, response, (listeners.ResultListener)pair.first, this);
   }
}
