/*
 * Forwards each AsyncTask stage to a listener. The pre- and post-execute hooks run on the UI
 * thread, while doInBackground hands the string parameters to the listener on the worker thread.
 * Whatever the listener returns becomes the result that onPostExecuteConcluded receives.
 */
package com.valneria.masterslot.gamewin.utils;

import android.os.AsyncTask;

/**
 * Hands each step of the task to its listener.
 */
public class CustomAsyncTask extends AsyncTask<String, Void, String> {

    public interface MyAsyncTaskListener {
        void onPreExecuteConcluded();

        String doInBackground(String... params);

        void onPostExecuteConcluded(String result);
    }

    private final MyAsyncTaskListener mListener;

    public CustomAsyncTask(MyAsyncTaskListener pListener) {
        mListener = pListener;
    }

    @Override
    protected void onPreExecute() {
        mListener.onPreExecuteConcluded();
    }

    @Override
    protected String doInBackground(String... params) {
        return mListener.doInBackground(params);
    }

    @Override
    protected void onPostExecute(String result) {
        mListener.onPostExecuteConcluded(result);
    }
}
