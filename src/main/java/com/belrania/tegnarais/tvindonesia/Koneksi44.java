/*
 * Each download_data_from_link call queues a new LoadData on the AsyncTask executor that execute
 * uses. That executor runs tasks one at a time and in order, so Host44.finishDownloads can wait
 * for all of them by queueing a marker behind them. doInBackground does the GET off the main
 * thread. onPostExecute then runs on the main thread, so get_data is always called there and never
 * while a request is still in flight.
 */
package com.belrania.tegnarais.tvindonesia;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Downloads a link's body and hands it to the caller's get_data.
 */
public class Koneksi44 {

    download_complete caller;

    public interface download_complete {
        void get_data(String data);
    }

    Koneksi44(download_complete caller) {
        this.caller = caller;
    }

    public void download_data_from_link(String link) {
        new LoadData().execute(link);
    }

    class LoadData extends AsyncTask<String, String, String> {

        /**
         * Network I/O runs here because Android forbids it on the main thread.
         */
        protected String doInBackground(String... args) {

            String data = null;
            try {
                HttpClient httpclient = new DefaultHttpClient();
                // args[0] is the link. A string that is not a valid URI makes the HttpGet
                // constructor throw IllegalArgumentException, and the catch below takes that like
                // any network failure.
                HttpResponse response = httpclient.execute(new HttpGet(args[0]));
                data = EntityUtils.toString(response.getEntity());
                Log.i("Data JSON: ", data);

            } catch (Exception e) {
                // A failed download leaves data null, and nothing is handed on.
                e.printStackTrace();
            }
            return data;
        }

        protected void onPostExecute(String data) {
            super.onPostExecute(data);
            if (data != null) {
                caller.get_data(data);
            }
        }
    }
}
