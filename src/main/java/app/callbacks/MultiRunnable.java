/*
 * Runs one of four deferred actions selected by kind. It can forward a stored query to its
 * callback, or set up the messaging proxy notification once the API-level and preference checks
 * pass. It can also fetch a remote file's size and post it to the UI thread, or resynchronise an
 * IndicatorView's dots with its pager. Each kind casts target to the type it expects.
 */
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
                Context baseContext = ((FirebaseMessaging) target).d;
                Context applicationContext = baseContext.getApplicationContext();
                // Falls back to the base context when getApplicationContext returns null.
                Context appContext = applicationContext == null ? baseContext : applicationContext;

                SharedPreferences sharedPrefs = appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
                // Setup runs only while the "proxy_notification_initialized" preference is false
                // or absent; this block reads that preference but does not write it.
                if (!sharedPrefs.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation stays enabled unless the manifest metadata turns it off.
                    boolean delegationEnabled;
                    try {
                        Context packageContext = baseContext.getApplicationContext();
                        PackageManager packageManager = packageContext.getPackageManager();
                        if (packageManager != null) {
                            // GET_META_DATA is needed for appinfo.metaData to be filled in;
                            // without it the delegation key would never be found.
                            ApplicationInfo appinfo = packageManager.getApplicationInfo(packageContext.getPackageName(), PackageManager.GET_META_DATA);
                            if (appinfo != null) {
                                Bundle metadata = appinfo.metaData;
                                // Delegation follows the manifest's boolean only when the key is
                                // present. A missing PackageManager, ApplicationInfo, metadata
                                // bundle or key, or a NameNotFoundException, all give true.
                                if (metadata != null && metadata.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = appinfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                } else {
                                    delegationEnabled = true;
                                }
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }

                    // Below Android Q (API 29) no setup happens; Tasks.forResult(null) builds an
                    // already-completed task that is discarded.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        Tasks.forResult(null);
                    } else {
                        TaskCompletionSource task = new TaskCompletionSource<>();
                        // ProxySetupTask runs synchronously on the current thread, and the
                        // completion source passed to it is not kept here.
                        new ProxySetupTask(baseContext, delegationEnabled, task).run();
                    }
                }
            }
            return;

            case 2: {

                final VideoDetailScreen.SizeFetcher fetcher = (VideoDetailScreen.SizeFetcher)target;
                try {
                    // A malformed URL throws MalformedURLException, an IOException, so it ends up
                    // in the catch below like a network failure.
                    final URL url = new URL(fetcher.outer.url);
                    final URLConnection connection = url.openConnection();
                    connection.connect();
                    // getting file length
                    final int fileLength = connection.getContentLength();
                    fetcher.outer.size = String.valueOf(fileLength);
                    Log.i("sasa","file_size = "+fetcher.outer.size);
                    Log.d("Vimeo_size", "onResponse: "+fetcher.outer.size);
                    if(fetcher.outer.size!=null){
                        // Both branches post the same VideoDetailDialogTask, carrying the size and
                        // title, to the UI thread; only the else branch also assigns fetched.
                        if(fetcher.outer.fetched==false){

                            fetcher.outer.activity.runOnUiThread(new VideoDetailDialogTask(fetcher.outer,fetcher.outer.size,fetcher.outer.title,null));
                        }
                        else {
                            fetcher.outer.fetched = true;
                            fetcher.outer.activity.runOnUiThread(new VideoDetailDialogTask(fetcher.outer,fetcher.outer.size,fetcher.outer.title,null));
                        }
                        Log.d("Twitter_size", "if: " + fetcher.outer.size);
                    }else{
                        Log.d("Twitter_size", "else: " + fetcher.outer.size);

                    }


                } catch (final RuntimeException | IOException e) {
                    // On any failure the progress dialog, if present, is dismissed so it does not
                    // stay on screen, and no detail task is posted.
                    if (fetcher.outer.progressDialog != null) {
                        fetcher.outer.progressDialog.dismiss();
                    }
                    Log.d("chkwhy", "excep " + e);
                    e.printStackTrace();

                }
            }
            return;
            default: {
                  IndicatorView indicatorView = (IndicatorView)target;

                  // Matches the number of dot images to the pager's page count, e.g. 3 images and
                  // 5 pages adds 2, while 6 images and 4 pages removes the last 2.
                  if (indicatorView.images.size() < indicatorView.pager.getCount()) {
                      int size = indicatorView.pager.getCount() - indicatorView.images.size();
                      for (int i = 0; i < size; i++) {
                          // Passes the loop counter, which runs from 0 to the shortfall, rather
                          // than the page position of the new dot.
                          indicatorView.addImageView(i);
                      }
                  } else if (indicatorView.images.size() > indicatorView.pager.getCount()) {
                      int excess = indicatorView.images.size() - indicatorView.pager.getCount();
                      for (int j = 0; j < excess; j++) {
                          indicatorView.removeLastImageView();
                      }
                  }
                  // restore runs after the dot count is fixed and before the widths are reset
                  // below.
                  indicatorView.restore();

                  for(ImageView image : indicatorView.images){
                      // Every dot gets the same width, and the int cast drops any fractional
                      // pixel, e.g. 12.7 becomes 12.
                      image.getLayoutParams().width = (int) indicatorView.imageWidth;
                      image.requestLayout();
                  }
                  if (indicatorView.pager.isNotEmpty()) {
                      // The old listener is removed first, so only one page listener stays
                      // attached after repeated runs.
                      indicatorView.pager.removeOnPageChangeListener();
                      final OnPageChangeListenerHelper listener = indicatorView.createPageListener();
                      indicatorView.pager.addOnPageChangeListener(listener);
                      // Feeding the current page with offset 0 draws the indicator in its resting
                      // state without waiting for a scroll.
                      listener.onPageScrolled(indicatorView.pager.getCurrentItem(), 0.0F);
                  }

                  return;
            }
        }
    }

}
