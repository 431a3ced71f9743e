/*
 * Base for the Robolectric tests. startServer reads stubs/account.json, lets the test edit it,
 * writes the result to a temp file and starts a StubServer on it, publishing its address in the
 * api.url system property. startApp then builds Home and waits for the balance. The view helpers
 * read that Home, so home must be set, by startApp or by the test, before they are used. The
 * server is stopped after each test.
 */
package com.quanelio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanelio.Custom.Session_management;
import com.quanelio.UI.Activity.Home;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.StubServer;

/**
 * Starts the stand-in server on a copy of stubs/account.json (edited by the test), points the app
 * at it, and starts Home as the launcher does.
 */
public abstract class AppHarness {

    protected StubServer server;
    protected ActivityController<Home> controller;
    protected Home home;

    protected Session_management session() {
        return new Session_management(RuntimeEnvironment.getApplication());
    }

    protected void startServer(Consumer<JsonObject> edit) throws Exception {
        JsonObject account = JsonParser.parseString(Files.readString(Path.of("stubs/account.json"))).getAsJsonObject();
        edit.accept(account);
        Path file = Files.createTempFile("account", ".json");
        Files.writeString(file, account.toString());
        server = new StubServer(file, 0);
        server.start();
        // The app takes its server address from this property. startApp builds Home only after it
        // is set, and restarting the server sets it again.
        System.setProperty("api.url", server.url());
    }

    /** Starts Home against a server on the edited data and waits until the balance is shown. */
    protected Home startApp(Consumer<JsonObject> edit) throws Exception {
        startServer(edit);
        controller = Robolectric.buildActivity(Home.class).setup();
        home = controller.get();
        // isFinishing also ends the wait, so a start in which Home closes itself fails on the
        // test's own asserts rather than on a timeout.
        await(() -> !text(R.id.txt_amount).isEmpty() || home.isFinishing());
        return home;
    }

    /** Runs the main looper until the condition holds, as answers from the server come in. */
    protected static void await(BooleanSupplier condition) {
        // Polls for up to 10 seconds. Each round runs every due main-looper task, then sleeps 10
        // ms so answers arriving on network threads can post their callbacks.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    protected String text(int id) {
        return ((android.widget.TextView) view(id)).getText().toString();
    }

    protected Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    protected void tap(int id) {
        view(id).performClick();
        // Idling after the click runs the fragment transactions and posts it queued, so shown()
        // already sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }
}
