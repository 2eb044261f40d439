package com.valneria.masterslot.gamewin.sync;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import com.valneria.masterslot.gamewin.MainActivity;
import com.valneria.masterslot.gamewin.R;
import com.valneria.masterslot.gamewin.utils.ServiceHandler;
import com.valneria.masterslot.gamewin.utils.Session;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * First launch: restores the player's credits and high score from the players server, then counts
 * the launch so that the next one keeps its credits.
 */
public class RestoreAsync extends AsyncTask<Void, Void, String> {
    private final Activity mActivity;

    public RestoreAsync(Activity pActivity) {
        mActivity = pActivity;
    }

    // The player's saved record, or "" when offline, without an account or on a failed call
    @Override
    protected String doInBackground(Void... params) {
        if (!NetworkManager.isConnected(mActivity) || MainActivity.email == null) {
            return "";
        }
        try {
            return new ServiceHandler().makeServiceCall("http://api.example:3000/api/players/?email="
                    + URLEncoder.encode(MainActivity.email, "UTF-8"), ServiceHandler.GET);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            JSONObject player = new JSONObject(result);
            Session.setCredits(player.getInt("credits"));
            Session.setHighScore(player.getInt("highScore"));
            ((TextView) mActivity.findViewById(R.id.txt_credits)).setText(Session.getCredits() + "");
        } catch (JSONException e) {
            // nothing to restore
        }
        Session.setAppCount(Session.getAppCount() + 1);
    }
}
