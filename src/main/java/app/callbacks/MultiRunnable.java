package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import app.dialog.VideoDetailDialogTask;
import app.dialog.VideoDetailScreen;

import com.google.firebase.messaging.FirebaseMessaging;

import indicator.IndicatorView;
import notification.ProxySetupTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Shared runnable for four tasks chosen by kind; target must be the type that branch casts to, or
 * a ClassCastException follows.
 */
public final class MultiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MultiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                RequestHolder holder = (RequestHolder)target;
                holder.listener.onQuery(holder.tag, holder.items);
            }
            return;
            case 1: {
                Context base_context = ((FirebaseMessaging) target).d;
                Context applicationContext = base_context.getApplicationContext();
                // Falls back to the given context when no application context exists, so
                // preference reads still work.
                Context app_context = applicationContext == null ? base_context : applicationContext;

                SharedPreferences sharedPrefs = app_context.getSharedPreferences("com.google.firebase.messaging", 0);
                // This flag is only read here, never written, so the setup below runs every time
                // this branch executes until other code sets it.
                if (!sharedPrefs.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation stays enabled unless the manifest metadata turns it off.
                    boolean allow_proxy;
                    try {
                        Context appcontext2 = base_context.getApplicationContext();
                        PackageManager packageManager = appcontext2.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would
                            // be null and the default would always apply.
                            ApplicationInfo appinfo = packageManager.getApplicationInfo(appcontext2.getPackageName(), 128);
                            if (appinfo != null) {
                                Bundle metadata = appinfo.metaData;
                                if (metadata != null && metadata.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    allow_proxy = appinfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                } else {
                                    allow_proxy = true;
                                }
                            } else {
                                allow_proxy = true;
                            }
                        } else {
                            allow_proxy = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        allow_proxy = true;
                    }

                    int paltformver = Build.VERSION.SDK_INT;
                    boolean chkVErsionCompat = paltformver >= 29;

                    // Below API 29 nothing is set up; a completed task is built and its result
                    // ignored.
                    if (!chkVErsionCompat) {
                        Tasks.forResult(null);
                    } else {
                        TaskCompletionSource task = new TaskCompletionSource<>();
                        new ProxySetupTask(base_context, allow_proxy, task).run();
                    }
                }
            }
            return;

            case 2: {

                final VideoDetailScreen.SizeFetcher mFetcher = (VideoDetailScreen.SizeFetcher)target;
                try {
                    final URL url = new URL(mFetcher.outer.url);
                    final URLConnection conection = url.openConnection();
                    conection.connect();
                    // getting file length
                    final int lenghtOfFile = conection.getContentLength();
                    // getContentLength returns -1 when the length is unknown, which becomes the
                    // string "-1" here.
                    mFetcher.outer.size = String.valueOf(lenghtOfFile);
                    Log.i("sasa","file_size = "+mFetcher.outer.size);
                    Log.d("Vimeo_size", "onResponse: "+mFetcher.outer.size);
                    // String.valueOf never returns null, so the else branch cannot run.
                    if(mFetcher.outer.size!=null){
                        if(mFetcher.outer.fetched==false){

                            mFetcher.outer.activity.runOnUiThread(new VideoDetailDialogTask(mFetcher.outer,mFetcher.outer.size,mFetcher.outer.title,null));
                        }
                        else {
                            mFetcher.outer.fetched = true;
                            mFetcher.outer.activity.runOnUiThread(new VideoDetailDialogTask(mFetcher.outer,mFetcher.outer.size,mFetcher.outer.title,null));
                        }
                        Log.d("Twitter_size", "if: " + mFetcher.outer.size);
                    }else{
                        Log.d("Twitter_size", "else: " + mFetcher.outer.size);

                    }


                } catch (final RuntimeException | IOException e) {
                    if (mFetcher.outer.progressDialog != null) {
                        mFetcher.outer.progressDialog.dismiss();
                    }
                    Log.d("chkwhy", "excep " + e);
                    e.printStackTrace();

                }
            }
            return;
            default: {
                  IndicatorView mHolder = (IndicatorView)target;

                  // Grows or shrinks the indicator images until there is one per pager page; for
                  // example 3 images and 5 pages adds 2.
                  if (mHolder.images.size() < mHolder.pager.getCount()) {
                      int size = mHolder.pager.getCount() - mHolder.images.size();
                      for (int i = 0; i < size; i++) {
                          mHolder.addImageView(i);
                      }
                  } else if (mHolder.images.size() > mHolder.pager.getCount()) {
                      int size2 = mHolder.images.size() - mHolder.pager.getCount();
                      for (int j = 0; j < size2; j++) {
                          mHolder.removeLastImageView();
                      }
                  }
                  mHolder.restore();

                  for(ImageView image : mHolder.images){
                      image.getLayoutParams().width = (int) mHolder.imageWidth;
                      image.requestLayout();
                  }
                  // The old listener is removed before adding a new one so scroll events are not
                  // delivered twice; the immediate scroll call syncs the indicator to the current
                  // page.
                  if (mHolder.pager.isNotEmpty()) {
                      mHolder.pager.removeOnPageChangeListener();
                      final OnPageChangeListenerHelper listener = mHolder.createPageListener();
                      mHolder.pager.addOnPageChangeListener(listener);
                      listener.onPageScrolled(mHolder.pager.getCurrentItem(), 0.0F);
                  }

                  return;
            }
        }
    }

}
