/*
 * Uncaught-exception handler that prints the throwable's stack trace and then ends the whole
 * process through the owning activity's exitApp.
 */
package com.valdafen.xloan.ui.base;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

class CrashHandler implements Thread.UncaughtExceptionHandler {

    final BaseActivity activity;

    CrashHandler(BaseActivity paramBaseActivity) {
        this.activity = paramBaseActivity;
    }

    @Override
    public void uncaughtException(Thread paramThread, Throwable paramThrowable) {
        paramThrowable.printStackTrace();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        paramThrowable.printStackTrace(new PrintWriter(byteArrayOutputStream));
        activity.exitApp();
    }
}
