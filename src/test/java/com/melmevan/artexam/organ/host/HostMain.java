package com.melmevan.artexam.organ.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The app's start command: boots Robolectric (the app's host here) by running HostRun through JUnit. */
public class HostMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(Request.method(HostRun.class, "run"));
        for (Failure f : r.getFailures()) System.err.println("HOST FAILURE: " + f.getTrace());
        // Robolectric leaves non-daemon threads running: exit explicitly, or exec:java waits forever
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
