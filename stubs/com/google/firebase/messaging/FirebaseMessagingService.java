// Stand-in for Firebase Messaging's service: each started intent is one running task, a(intent)
// ends the task for a handled intent, and the service stops once none is running.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public int runningTasks;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        runningTasks++;
        return START_NOT_STICKY;
    }

    public void a(Intent intent) {
        if (--runningTasks == 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
