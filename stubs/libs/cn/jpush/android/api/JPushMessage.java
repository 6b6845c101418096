// Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushMessage: only the members the app calls.
package cn.jpush.android.api;

/**
 * The result of an alias or tag operation: the caller's sequence and 0 on success.
 */
public class JPushMessage {

    private final int sequence;
    private final int errorCode;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
