/*
 * An empty package-private class with no fields or methods.
 */
package cn.com.dravirex.net.monitor;

class ReachabilityPlaceholder {
}
