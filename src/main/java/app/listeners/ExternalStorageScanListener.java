/*
 * A single shared scan-completion callback for MediaScannerConnection that only logs the scanned
 * path and its resulting URI at verbose level.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ExternalStorageScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public static final ExternalStorageScanListener INSTANCE = new ExternalStorageScanListener();
  
  @Override
  public final void onScanCompleted(String path, Uri uri) {
    Log.v("ExternalStorage", "Scanned " + path + ":");
    Log.v("ExternalStorage", "-> uri=" + uri);
  }
}
