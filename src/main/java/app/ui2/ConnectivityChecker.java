package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectivityChecker {

    public Activity activity;

    public ConnectivityChecker(Activity activity) {
        this.activity = activity;
    }
    /**
     * Runs the check off the main thread on the URL it is given (R.string.connectivity_check_url);
     * the result finishes the activity when it is false, i.e. when the server answers with no 2xx.
     */
    public class ConnectivityCheckTask extends AsyncTask<String, Void, Boolean> {

        @Override
        public Boolean doInBackground(String... urls) {
            boolean networkAvailable = false;
            boolean urlReachable = false;

            // Check network availability
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                networkAvailable = networkInfo != null && networkInfo.isConnected();
            }
            if (networkAvailable) {
                // Check URL reachability
                if (urls != null && urls.length > 0) {
                    String urlString = urls[0];
                    try {
                        URL url = new URL(urlString);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("GET");
                        int responseCode = connection.getResponseCode();
                        connection.disconnect();
                        // Only 2xx counts as reachable; redirects and errors give false.
                        urlReachable = (responseCode >= 200 && responseCode < 300);
                    } catch (IOException e) {
                        // No server answered at all: handled like no network, so the activity
                        // stays open and only the log below reports it.
                        Log.d("chkinter", "check server not reachable: " + e);
                        return true;
                    }
                }
            } else {
                // With no active network this returns true, so the activity is kept open and only
                // a failed request on a live network closes it.
                return true;
            }

            return urlReachable;
        }

        @Override
        public void onPostExecute(Boolean isAvailable) {
            if (isAvailable) {
                Log.d("chkinter", "available");
            } else {
                activity.finish();
                Log.d("chkinter", "not available");
            }
        }

    }
}
