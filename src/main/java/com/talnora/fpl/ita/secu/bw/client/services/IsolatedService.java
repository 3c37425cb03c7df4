package com.talnora.fpl.ita.secu.bw.client.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.talnora.fpl.ita.secu.bw.client.IsolatedServiceApi;
import com.talnora.fpl.ita.secu.bw.client.trc.TRCUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * Service that implements the isolated service interface.
 */
public class IsolatedService extends Service {

    public String[] searchStrings = null;
    public String pathPattern = null;

    /**
     * Binder returned to clients bound to this service.
     */
    public final IsolatedServiceApi.IsolatedServiceStub binder = new IsolatedServiceApi.IsolatedServiceStub()
    {
        /**
         * Reads the file built from the path pattern and this process id and counts the lines
         * containing each search string; more than one match means detected.
         */
        @Override
        public final int checkTampering() {
            // onBind fills both fields only when at least two strings arrive. Otherwise they stay
            // null and the error status is returned.
            if (pathPattern == null || searchStrings == null) {
                Log.e("IsolatedService", "Strings are not defined");
                return TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR;
            }
            int result = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_DETECTED;
            int matchCount = 0;
            int pid = android.os.Process.myPid();
            // pathPattern must hold one format specifier for the pid. For example, "/x/%d/y" with
            // pid 1234 gives "/x/1234/y".
            String path = String.format(pathPattern,pid);
            File file = new File(path);
            try(
                    FileInputStream is = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is))
                    ) {

                String line;
                while((line = reader.readLine()) != null){
                    // A line containing two search strings counts twice, so a single line can push
                    // matchCount over the threshold.
                    for (String str : searchStrings) {
                        if (line.contains(str)){
                            matchCount++;
                        }
                    }
                }
                if (matchCount > 1 ){
                    result = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__DETECTED;
                }
            } catch (Exception e) {
                // A read failure is logged, and the error status is returned.
                Log.e("IsolatedService", "Error : ", e);
                result = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR;
            }

            return result;
        }
    };

    @Override
    public final IBinder onBind(Intent intent) {
        String[] strings = intent.getStringArrayExtra("isolatedServiceStrings");
        // The first string is the path pattern and the rest are search strings. With fewer than
        // two, values from an earlier bind are kept.
        if ( strings != null && strings.length > 1) {
            pathPattern = strings[0];
            searchStrings = Arrays.copyOfRange(strings, 1, strings.length);
        }
        return binder;
    }
}
