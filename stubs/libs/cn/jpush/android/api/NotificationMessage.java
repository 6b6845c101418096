// Stand-in for the JPush Android SDK's cn.jpush.android.api.NotificationMessage: only the members the app calls.
package cn.jpush.android.api;

/**
 * A notification that arrived. The app only counts arrivals, so it carries nothing.
 */
public class NotificationMessage {
}
