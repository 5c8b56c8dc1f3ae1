/*
 * An eagerly created singleton whose report overloads take a source, an argument and an app id,
 * optionally with app and hotfix versions, and discard them.
 */
package com.taobao.hotfix.util;

public class NoOpReporter {

    private static NoOpReporter instance = new NoOpReporter();

    private NoOpReporter() {

    }

    public static NoOpReporter getInstance() {

        return instance;
    }

    public void report(
            String source,
            String arg,
            String appId) {

    }

    public void report(String source, String arg, String appId, String appVersion,
            String hotfixVersion) {
    }

}
