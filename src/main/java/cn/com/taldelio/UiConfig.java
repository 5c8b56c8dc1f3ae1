/*
 * A mutable global switch, off unless some caller sets it true.
 */
package cn.com.taldelio;

public class UiConfig {

    public static boolean enabled = false;
}
