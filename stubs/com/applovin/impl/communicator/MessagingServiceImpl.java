// Stand-in for the AppLovin SDK's messaging service, with the single-letter helper the app's build
// gave it: e makes the daemon thread a messaging task runs on.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static Thread e(Runnable task) {
        Thread thread = new Thread(task, "AppLovinSdk:com.applovin.communicator");
        thread.setDaemon(true);
        return thread;
    }
}
