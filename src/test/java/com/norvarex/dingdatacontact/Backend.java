/*
 * A JUnit rule that starts a StubServer on port 0 before each test, letting the system pick a free
 * port, and stops it afterwards. It writes the actual port into the app's base URL so the app's
 * requests reach that server. signIn writes the account id and token into PreferenceStore. await
 * polls a condition, idling the main looper between polls, because callbacks posted to the main
 * looper only run when it is idled here.
 */
package com.norvarex.dingdatacontact;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.GEwQYAsVqy1P3sd1g9qq.PreferenceStore;
import stubserver.StubServer;

/**
 * Test rule: the stand-in backend on a free port with the app pointed at it; also signs a user in
 * and waits for network callbacks on the main looper.
 */
public final class Backend extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws IOException {
        server = new StubServer(0).start();
        // Calling before() again replaces both server and the URL, so after() stops whichever
        // server was started last.
        App.getUserInfo().setBmobUrl("http://localhost:" + server.getPort() + "/8/");
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void signIn(String userId, String token) {
        PreferenceStore.setAccid(userId);
        PreferenceStore.setNimToken(token);
    }

    public static void await(BooleanSupplier done) {
        // Ten-second deadline. Each pass checks the condition first, then idles the looper and
        // sleeps 20 ms, so a condition that is already true returns without idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of going on polling.
                throw new AssertionError(e);
            }
        }
    }
}
