/*
 * Checks CrashHandler in two ways. An uncaught exception on any thread must append a report to
 * logging.txt under AppStorage.ROOT_DIR, kill the process, finish the activity and start
 * ErrorActivity. logException called directly must append one report after another. The log file
 * is deleted before each check, so what it holds comes only from the current test.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnetro.core.AppStorage;
import com.alnetro.core.CrashHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

public class CrashTest extends AppTestBase {

    /**
     * The whole log is read as one string in the platform's default charset. Each call rereads the
     * file, so a later call sees any report appended since.
     */
    private static String log() throws Exception {
        return new String(Files.readAllBytes(new File(AppStorage.ROOT_DIR, "logging.txt").toPath()));
    }

    @Test
    public void anUncaughtExceptionWritesItsReportAndOpensTheErrorScreen() throws Exception {
        open();
        new File(AppStorage.ROOT_DIR, "logging.txt").delete();
        // Installing the handler as the default is what routes the worker thread's exception to
        // it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(activity));
        SecurityManager previous = System.getSecurityManager();
        // CrashHandler ends the process with System.exit; this keeps the test run alive
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("broken page");
            });
            crashing.start();
            crashing.join();
        } finally {
            // Restoring in finally puts the previous manager back even if join is interrupted.
            System.setSecurityManager(previous);
        }
        assertTrue(log().startsWith("Exception Date Time: "));
        assertTrue(log().contains("Exception: broken page\nException Stacktrace: java.lang.IllegalStateException: broken page"));
        // The shadow records whether the handler called Process.killProcess on the app's own pid.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(activity.isFinishing());
        // The intent the handler started is read from the shadow and reused to build
        // ErrorActivity, so the error screen is checked with exactly what was sent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, next).setup().get();
        // The error screen's first content child is expected to be a TextView that mentions the
        // report.
        TextView text = (TextView) ((ViewGroup) error.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("report"));
    }

    @Test
    public void logExceptionAppendsAReport() throws Exception {
        new File(AppStorage.ROOT_DIR, "logging.txt").delete();
        CrashHandler.logException(new Exception("first"));
        CrashHandler.logException(new RuntimeException());
        // With no message, getMessage() is null and the report reads "Exception: null". The index
        // comparison proves the first report stays ahead of the second, so the file is appended
        // to, not overwritten.
        assertTrue(log().indexOf("Exception: first\n") < log().indexOf("Exception: null\n"));
        // Splitting on a line of twenty or more dashes gives two parts. Java drops trailing empty
        // parts, so a dash line after each report and a dash line only between them both give 2,
        // while one before each report would give 3.
        assertEquals(2, log().split("-{20,}\n").length);
    }
}
